package com.brararo.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.brararo.customer.Adapter.TabAdapter;
import com.brararo.customer.AppConfig.Session;
import com.google.android.material.tabs.TabLayout;

/**
 * Home screen inside the drawer. The Morning and Evening tabs load today's delivery and switch the
 * three static panels: no delivery (shown until a tab answers), today's delivery, explore.
 */
public class HomeActivity extends DrawerActivity {

    /**
     * Static because the tab fragments read the user id and switch the panels through the class.
     */
    public static Session session;
    public static LinearLayout lyt_no_delivery, lyt_today_delivery, lyt_explore;
    ImageView iv_menu, iv_notification;
    Button bt_explore;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        session = new Session(getApplicationContext());
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_home, frameLayout);
        iv_menu = findViewById(R.id.iv_menu);
        iv_notification = findViewById(R.id.iv_notification);
        bt_explore = findViewById(R.id.bt_explore);
        lyt_no_delivery = findViewById(R.id.lyt_no_delivery);
        lyt_today_delivery = findViewById(R.id.lyt_today_delivery);
        lyt_explore = findViewById(R.id.lyt_explore);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.nav_open, R.string.nav_close);
        drawer.addDrawerListener(drawerToggle);

        // The pager sits in lyt_today_delivery, which starts INVISIBLE rather than GONE so the
        // pager is measured and both tabs load at once.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.Morning));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.Evening));
        viewPager.setAdapter(new TabAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(navigationView);
            }
        });
        iv_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, NotificationActivity.class));
            }
        });
        bt_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, ExploreActivity.class));
            }
        });

        // The service calls startForeground in its onCreate, so it is started as a foreground
        // service; it posts its reminder only when handled at 15:15.
        ContextCompat.startForegroundService(this, new Intent(this, PushNotificationService.class));
    }
}
