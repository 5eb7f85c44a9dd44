/*
 * onCreate forces light mode, binds the back arrow, the call row and the number label, and sets
 * two click handlers. The call row builds a tel: URI from the label's current text and passes it
 * to ACTION_DIAL. That opens the dialer prefilled but does not place the call, so no call
 * permission is needed.
 */
package com.brararo.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Shows the support number from the layout; tapping the call row opens the dialer with it.
 */
public class SupportActivity extends AppCompatActivity {

    ImageView iv_back;
    LinearLayout lytCall;
    TextView tvCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_support);
        iv_back = findViewById(R.id.iv_back);
        lytCall = findViewById(R.id.lytCall);
        tvCall = findViewById(R.id.tvCall);

        lytCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only spaces are stripped, so a label "012 345 6789" becomes "tel:0123456789",
                // while dashes or brackets pass through unchanged.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvCall.getText().toString().replace(" ", ""))));
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the screen the same way the system Back does.
                onBackPressed();
            }
        });
    }
}
