/*
 * Shows the return policy page in a WebView, reusing the privacy policy layout with the title
 * changed. The remote page loads with JavaScript and wide-viewport settings. A progress bar stays
 * visible until the first page finishes, and then the WebView takes its place.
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

public class ReturnPolicyActivity extends AppCompatActivity {

    ImageView iv_back;
    private WebView webView;
    ProgressBar progressbar;
    TextView tvTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // The layout is shared with the privacy policy screen; only the title text and the URL
        // differ.
        setContentView(R.layout.activity_privacy_policy);
        iv_back = findViewById(R.id.iv_back);
        webView = findViewById(R.id.webview);
        progressbar = findViewById(R.id.progress_bar);
        tvTitleName = findViewById(R.id.tvTitleName);
        tvTitleName.setText(getString(R.string.ReturnPolicy));
        // The WebView stays hidden while loading, so a half-drawn page is never shown.
        progressbar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(getString(R.string.return_policy_url));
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
                onBackPressed();

            }
        });
    }

}
