/*
 * onCreate does everything here. It forces light mode, binds the views, sets the terms title, and
 * loads a URL from string resources with JavaScript on. The progress bar stays up and the WebView
 * stays hidden until onPageFinished hides the bar and reveals the page. The back arrow calls
 * onBackPressed.
 */
package com.brararo.customer;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Shows the terms and conditions page in a WebView, reusing the privacy-policy layout with its own title.
 */
public class TermsConditionActivity extends AppCompatActivity {

    ImageView iv_back;
    private WebView webView;
    ProgressBar progressbar;
    TextView tvTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces day colors for the whole app before the layout inflates.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_privacy_policy);
        iv_back = findViewById(R.id.iv_back);
        webView = findViewById(R.id.webview);
        progressbar = findViewById(R.id.progress_bar);
        tvTitleName = findViewById(R.id.tvTitleName);
        tvTitleName.setText(getString(R.string.terms_condition));
        progressbar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode with a wide viewport fits the page to the screen width instead of showing
        // it at desktop scale.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(getString(R.string.terms_url));
        // This also fires after any in-view navigation, which only repeats the same visibility
        // swap.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                progressbar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the screen just as the system Back would.
                onBackPressed();

            }
        });
    }

}
