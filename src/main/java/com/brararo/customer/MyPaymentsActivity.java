/*
 * Shows a payment page in a WebView, built from the HTML text passed in the data extra, and
 * watches where it navigates. Every link load stays inside the WebView, and a progress view is
 * shown from page start to page finish. A started URL beginning with the redirect_url resource
 * opens MyPaymentsSuccess, and one beginning with cancel_url does not; in both cases goTohome
 * leaves this screen one second later.
 */
package com.brararo.customer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class MyPaymentsActivity extends AppCompatActivity {

    ImageView iv_back;
    WebView webview;
    LinearLayout lytProgress;
    /**
     * HTML text from MyInvoiceActivity; getStringExtra returns null if the activity was started
     * without the data extra.
     */
    String htmldata = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_payments);
        htmldata = getIntent().getStringExtra("data");
        iv_back = findViewById(R.id.iv_back);
        webview = findViewById(R.id.webview);
        lytProgress = findViewById(R.id.lytProgress);
        webview.getSettings().setJavaScriptEnabled(true);
        // The anonymous client extends the inner WebViewClient below, and each override calls
        // super first, so the progress view is still shown and hidden alongside the URL checks.
        webview.setWebViewClient(new MyPaymentsActivity.WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(webview, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Leave the payment page once the gateway redirects to the success or cancel URL;
                // success also opens the payment-complete screen
                if (url.startsWith(getString(R.string.redirect_url))) {
                    startActivity(new Intent(MyPaymentsActivity.this, MyPaymentsSuccess.class));
                    goTohome();
                } else if (url.startsWith(getString(R.string.cancel_url))) {
                    goTohome();
                }
            }
        });
        webview.loadData(htmldata, "text/html", "UTF-8");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            lytProgress.setVisibility(View.VISIBLE);
        }

        /**
         * Loading the URL here and returning true keeps each navigation inside this WebView, so it
         * also passes through onPageStarted and its redirect checks.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            lytProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Handler() binds to the current thread's looper, here the main thread, since onPageStarted
     * runs there; the back action fires 1000 ms after this call.
     */
    public void goTohome() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
