package com.brararo.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brararo.stubs.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Test support: the stand-in in-process, and moving through the app as a user does. */
public class Flow {
    public static final String DEMO_PHONE = "9876543210";
    public final ApiServer server;

    public Flow() throws Exception {
        server = AppHost.start();
    }

    public static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Sets up the activity that was started last, checking its class. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = app().getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the launcher: Login → OTP (the stand-in's OTP) → Home, once its tabs have answered. */
    public HomeActivity signIn(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        login.findViewById(R.id.lyt_login_click).performClick();
        AppHost.idleUntil(() -> app().peekNextStartedActivity() != null);
        OTPActivity otp = next(OTPActivity.class);
        // the OTP screen verifies by itself once four digits are typed
        ((EditText) otp.findViewById(R.id.pin_view)).setText(server.otpFor(phone));
        AppHost.idleUntil(() -> app().peekNextStartedActivity() != null);
        HomeActivity home = next(HomeActivity.class);
        // both tabs have answered
        AppHost.idleUntil(() -> home.getSupportFragmentManager().getFragments().size() == 2
                && home.getSupportFragmentManager().getFragments().stream()
                .allMatch(f -> f.getView().findViewById(R.id.lytloading).getVisibility() != View.VISIBLE));
        return home;
    }
}
