/*
 * Confirmation screen whose single button opens the payment list, so the user can see the payment
 * just made.
 */
package com.brararo.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class MyPaymentsSuccess extends AppCompatActivity {

    TextView bt_go_to_payment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_payment_complete);

        bt_go_to_payment = findViewById(R.id.bt_go_to_payment);
        bt_go_to_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent sets no flags, so a new list screen is pushed on top of this one and
                // pressing back from it returns here.
                Intent intent = new Intent(MyPaymentsSuccess.this, MyPaymentsListActivity.class);
                startActivity(intent);
            }
        });
    }
}
