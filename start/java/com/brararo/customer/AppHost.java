package com.brararo.customer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brararo.customer.ServerConfig.API;
import com.brararo.stubs.ApiServer;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric: starts the API stand-in (stubs/) on 127.0.0.1, points
 * API.BaseURL at it and starts the content providers the manifest declares, which Robolectric
 * does not start by itself. Used by the start (AppStart) and the tests.
 */
public class AppHost {
    public static ApiServer start() throws Exception {
        ApiServer server = ApiServer.start(0);
        API.BaseURL = server.baseUrl();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.brararo.customer.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.brararo.customer.com.squareup.picasso");
        return server;
    }

    /** Runs main-looper tasks until cond holds: Retrofit posts its callbacks to the main looper. */
    public static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews (buttons and fields too), one a line. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) sb.append(s).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
