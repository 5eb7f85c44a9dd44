/*
 * Displays a single image with its title and a back button. The extras are read once in onCreate;
 * Picasso loads the image asynchronously and shows no_image if loading fails.
 */
package com.brararo.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.squareup.picasso.Picasso;

/**
 * Shows one promotional banner at full width with its title, from the "ImageURL" and "Title" extras.
 */
public class FullScreenViewActivity extends AppCompatActivity {

    ImageView iv_back, idIVImage;
    TextView tvTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme for the whole app process, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_full_view);
        iv_back = findViewById(R.id.iv_back);
        idIVImage = findViewById(R.id.idIVImage);
        tvTitleName = findViewById(R.id.tvTitleName);
        tvTitleName.setText(getIntent().getStringExtra("Title"));
        Picasso.get()
                .load(getIntent().getStringExtra("ImageURL"))
                .error(getDrawable(R.drawable.no_image))
                .into(idIVImage);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon acts like the system back key.
                onBackPressed();
            }
        });
    }
}
