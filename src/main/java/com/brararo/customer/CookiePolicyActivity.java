/*
 * Shows the web page whose address is the string resource cookie_URL inside a WebView, with a
 * progress bar covering it until the page finishes loading; the top back icon leaves the screen
 * the same way the system back key does.
 */
package com.brararo.customer;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class CookiePolicyActivity extends AppCompatActivity {

    ProgressBar progressbar;
    ImageView iv_back;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_cookie_policy);
        iv_back = findViewById(R.id.iv_back);
        webView = findViewById(R.id.webview);
        progressbar = (ProgressBar) findViewById(R.id.progress_bar);
        // Until onPageFinished runs, only the spinner is shown and the WebView takes no layout
        // space (GONE rather than INVISIBLE).
        progressbar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        // JavaScript is allowed for the page; overview mode together with the wide viewport lets a
        // desktop-width page scale down to the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.loadUrl(getString(R.string.cookie_URL));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // show the page once loading is done
                progressbar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

            }
        });

        // Routing through onBackPressed keeps the icon in step with any back handling the activity
        // has.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
