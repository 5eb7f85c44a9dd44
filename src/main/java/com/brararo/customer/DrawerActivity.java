/*
 * Sets up a screen with a navigation drawer whose links live in the NavigationView header rather
 * than in menu items. onCreate inflates the layout, looks up each header link and gives it a click
 * handler that opens another activity. The drawer, toggle, navigation view and content frame are
 * public or protected, so classes that extend this one can reach them. onPostCreate depends on
 * drawerToggle already holding a toggle when it runs.
 */
package com.brararo.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brararo.customer.AppConfig.Session;
import com.google.android.material.navigation.NavigationView;

public class DrawerActivity extends AppCompatActivity {

    /**
     * This screen's own drawer. The close calls below act on it.
     */
    public DrawerLayout drawer;
    /**
     * Read only in onPostCreate, so it must be assigned before that call or syncState throws a
     * NullPointerException.
     */
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    /**
     * The content_frame container in activity_drawer; protected so code extending this class can
     * place its own views inside it.
     */
    protected FrameLayout frameLayout;
    LinearLayout lyt_account, lyt_subscription, lyt_invoice, lyt_payments, lyt_support, lyt_promotion, lyt_cookie_policy, lyt_return_policy, lyt_terms_condition, lyt_shiping_policy;
    Session session;
    ImageView iv_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode is forced off app-wide before the layout is inflated, so the drawer is built
        // with day resources.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_drawer);
        // Session is built on the application context, so it does not hold on to this activity.
        session = new Session(getApplicationContext());
        frameLayout = findViewById(R.id.content_frame);
        navigationView = findViewById(R.id.nav_view);
        drawer = findViewById(R.id.drawer_layout);
        // All links are searched in the first header view, not in the activity layout; if that
        // header lacks one of these IDs, the matching setOnClickListener call below throws a
        // NullPointerException.
        View headerview = navigationView.getHeaderView(0);
        iv_close = headerview.findViewById(R.id.iv_close);
        lyt_account = headerview.findViewById(R.id.lyt_account);
        lyt_subscription = headerview.findViewById(R.id.lyt_subscription);
        lyt_invoice = headerview.findViewById(R.id.lyt_invoice);
        lyt_payments = headerview.findViewById(R.id.lyt_payments);
        lyt_support = headerview.findViewById(R.id.lyt_support);
        lyt_promotion = headerview.findViewById(R.id.lyt_promotion);
        lyt_cookie_policy = headerview.findViewById(R.id.lyt_cookie_policy1);
        lyt_return_policy = headerview.findViewById(R.id.lyt_return_policy1);
        lyt_terms_condition = headerview.findViewById(R.id.lyt_terms_condition1);
        lyt_shiping_policy = headerview.findViewById(R.id.lyt_shiping_policy1);

        // Account-type entries close the drawer before starting the next screen, so it is already
        // shut when the user comes back.
        lyt_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                startActivity(new Intent(DrawerActivity.this, MyAccountActivity.class));
            }
        });

        lyt_subscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                startActivity(new Intent(DrawerActivity.this, MySubscriptionActivity.class));
            }
        });

        lyt_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                startActivity(new Intent(DrawerActivity.this, MyInvoiceActivity.class));
            }
        });

        lyt_payments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                startActivity(new Intent(DrawerActivity.this, MyPaymentsListActivity.class));
            }
        });

        lyt_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                startActivity(new Intent(DrawerActivity.this, SupportActivity.class));
            }
        });

        lyt_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                startActivity(new Intent(DrawerActivity.this, PromotionActivity.class));
            }
        });

        // The header's close icon only shuts the drawer and starts nothing.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
            }
        });
        // The four policy entries start their screen without closing the drawer, so the drawer is
        // still open when the user returns.
        lyt_cookie_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DrawerActivity.this, CookiePolicyActivity.class));
            }
        });
        lyt_return_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DrawerActivity.this, ReturnPolicyActivity.class));
            }
        });
        lyt_terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DrawerActivity.this, TermsConditionActivity.class));
            }
        });
        lyt_shiping_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DrawerActivity.this, ShippingTransitActivity.class));
            }
        });
    }

    /**
     * Runs after any saved drawer state is restored, so the toggle's indicator matches whether the
     * drawer is open or closed.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }
}
