/*
 * Builds the app's modal one-button message dialogs and answers whether the current time falls in
 * today's edit window. The three public alert methods differ only in the layout they inflate and
 * in whether the button also runs the activity's back action; all of them go through showDialog.
 * Each layout must contain tv_message and btn_cancel, because showDialog looks both up by id.
 * checkTime_for_today reads the device clock in the default time zone on each call and keeps no
 * state.
 */
package com.brararo.customer.AppConfig;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brararo.customer.R;

import java.util.Calendar;

/**
 * Shared message dialogs and the time rule for editing today's order.
 */
public class AppInfo {

    /**
     * Uses the standard dialog layout; its button only dismisses.
     */
    public static void showAlert(String message, Activity activity) {
        showDialog(R.layout.custom_dialogbox, message, activity, false);
    }

    /**
     * Same as showAlert, but its button also leaves the screen.
     */
    public static void showAlert_and_onBack(String message, Activity activity) {
        showDialog(R.layout.custom_dialogbox, message, activity, true);
    }

    /**
     * Same flow with update_dialogbox; the button only dismisses.
     */
    public static void showAlert_warning(String message, Activity activity) {
        showDialog(R.layout.update_dialogbox, message, activity, false);
    }

    private static void showDialog(int layout, String message, final Activity activity, final boolean goBack) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and touches outside do nothing; btn_cancel is the only
        // way to close it.
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before the back action runs, so it is gone before the
                // activity may finish.
                if (goBack) {
                    activity.onBackPressed();
                }
            }
        });
        dialog.show();
    }

    /**
     * True from 09:00:00 up to but not including 11:45:00, the window in which today's evening
     * order can still be changed.
     */
    public static boolean checkTime_for_today() {
        Calendar now = Calendar.getInstance();
        // Cloning keeps today's date and time zone, so only the clock fields are replaced.
        Calendar start = (Calendar) now.clone();
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // Cloned from start, so its seconds and milliseconds are already zero.
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.HOUR_OF_DAY, 11);
        end.set(Calendar.MINUTE, 45);
        // Start is inclusive and end exclusive: 09:00:00.000 and 11:44:59 return true, while
        // 08:59:59 and 11:45:00.000 return false.
        return !now.before(start) && now.before(end);
    }
}
