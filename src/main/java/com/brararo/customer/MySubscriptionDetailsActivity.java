/*
 * Loads one existing subscription from the launching Intent, lets the user change its quantity,
 * delivery days, morning/evening session and start date, and sends either an update or a delete
 * through the Retrofit APIInterface. onCreate fills the fields through sessionDataCheck, paints
 * them through getweekData, and wires click listeners that read and write the same string flags
 * (Mon to Sun as "Yes"/"No", Morning and Evening as "1"/"0") and the static unit. Confirming runs
 * a validation chain, then CheckTimeLogic, which checks the current time of day and whether today
 * is a chosen delivery day before UpdateDatatoServer asks for confirmation and posts the request.
 * Removing applies the same time-of-day gate before DeleteSubscriptionAlert, which relies on the
 * static service and id that onCreate sets.
 */
package com.brararo.customer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brararo.customer.AppConfig.AppInfo;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.SubscripeDeleteResponse;
import com.brararo.customer.Model.SubscriptionDeleteRequest;
import com.brararo.customer.Model.UpdateSubscriptionRequest;
import com.brararo.customer.Model.UpdateSubscriptionResponse;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every listener is registered in onCreate; the other methods run from those listeners, except
 * sessionDataCheck and getweekData, which onCreate calls directly before wiring them.
 */
public class MySubscriptionDetailsActivity extends AppCompatActivity {
    /**
     * Static so the static DeleteSubscriptionAlert can reach it; it is only assigned in onCreate,
     * so that method depends on an instance of this activity having been created first.
     */
    private static APIInterface mAPIService;
    TextView tvProduct_name,tvProduct_desc,tvMontoSat,tv_cost,tvCategoryName,
            tvCustom,tvMonday,tvTuesday,tvWednesday,tvThursday,tvFriday,tvSaturday,tvViewMore,
            tvSunday,tvMorning,tvEvening,tv_qty,tv_preferred_date;
    ImageView iv_remove,iv_back,iv_add;
    LinearLayout lyt_startfrom;
    /**
     * Kept as a field and replaced on each tap of the start-date row; only the dialog the user
     * confirms writes service_date.
     */
    DatePickerDialog picker;
    /**
     * Delivery-day flags, sent to the server as they are; after getweekData each holds exactly
     * "Yes" or "No", and both the day toggles and the empty-selection check in the confirm handler
     * depend on that.
     */
    String Mon = "",Tue = "",Wed = "",Thu = "",Fri = "",Sat = "",Sun = "";
    /**
     * Session flags holding "1" when selected and "0" when not; they are turned into
     * preferred_time only when the update is confirmed.
     */
    String Morning = "",Evening = "";
    /**
     * Values from the Intent: preferred_time uses the codes "M,E", "M", "E" or "", service_date is
     * a day/month/year string that the date picker overwrites, and price must hold an integer for
     * the update request.
     */
    String product_name = "",product_desc = "",category_name = "",price = "",preferred_time="",service_date="";
    /**
     * Supplies user_id and business_name for the update request.
     */
    Session session;
    Button bt_confirm,bt_remove;
    /**
     * Static so DeleteSubscriptionAlert can read subscripe_id; unit is the current quantity,
     * changed in place by the plus and minus buttons and sent as the product unit.
     */
    static int product_id,category_id,unit,subscripe_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode applies process-wide in AppCompat, so this forces the light theme
        // for every activity, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_product_details);

        session = new Session(this);
        // The same instance serves both the update and the delete calls.
        mAPIService = APIClient.getClient().create(APIInterface.class);
        tvProduct_name = findViewById(R.id.tvProduct_name);
        tvProduct_desc = findViewById(R.id.tvProduct_desc);
        tv_qty = findViewById(R.id.tv_qty);
        tvMontoSat = findViewById(R.id.tvMontoSat);
        tvCustom = findViewById(R.id.tvCustom);
        tvMonday = findViewById(R.id.tvMonday);
        tvTuesday = findViewById(R.id.tvTuesday);
        tvWednesday = findViewById(R.id.tvWednesday);
        tvThursday = findViewById(R.id.tvThursday);
        tvFriday = findViewById(R.id.tvFriday);
        tvSaturday = findViewById(R.id.tvSaturday);
        lyt_startfrom = findViewById(R.id.lyt_startfrom);
        iv_remove = findViewById(R.id.iv_remove);
        iv_add = findViewById(R.id.iv_add);
        iv_back = findViewById(R.id.iv_back);
        tvSunday = findViewById(R.id.tvSunday);
        bt_confirm = findViewById(R.id.bt_confirm);
        tvMorning = findViewById(R.id.tvMorning);
        tvEvening = findViewById(R.id.tvEvening);
        tv_preferred_date = findViewById(R.id.tv_preferred_date);
        tv_cost = findViewById(R.id.tv_cost);
        bt_remove = findViewById(R.id.bt_remove);
        tvViewMore = findViewById(R.id.tvViewMore);

        tvCategoryName = findViewById(R.id.tvCategoryName);
        // The layout is shared with product details, so the title, confirm label and remove button
        // are switched here for the subscription case.
        tvCategoryName.setText(getString(R.string.MySubscription));
         bt_confirm.setText(getString(R.string.UPDATESUBSCRIPTION));
        bt_remove.setVisibility(View.VISIBLE);
        // Must run before the lines below, which copy the fields it fills into the views; if an
        // extra is missing, the fields after it keep their earlier values.
        try {
            sessionDataCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Turns any day value other than "Yes" into "No" and paints the day and preset views to
        // match, so later "No" comparisons see every unselected day.
        getweekData();
        tvProduct_name.setText(product_name);
        tvProduct_desc.setText(product_desc);
        tv_preferred_date.setText(service_date);
        // Shows the price string with a fixed currency label; it is not multiplied by unit here.
        tv_cost.setText("Cost: "+price+" "+"INR");
        tv_qty.setText(String.valueOf(unit));

        // Maps the stored preferred_time code onto the two session toggles; any other value,
        // including an empty string, leaves both off, and the confirm handler then refuses to
        // continue until one is picked.
        if (preferred_time.equals("M,E")){
            tvMorning.setBackgroundColor(getColor(R.color.app_red));
            tvMorning.setTextColor(getColor(R.color.white));
            Morning = "1";
            tvEvening.setBackgroundColor(getColor(R.color.app_red));
            tvEvening.setTextColor(getColor(R.color.white));
            Evening = "1";
        }else if(preferred_time.equals("M")){
            tvMorning.setBackgroundColor(getColor(R.color.app_red));
            tvMorning.setTextColor(getColor(R.color.white));
            Morning = "1";
            tvEvening.setBackgroundColor(getColor(R.color.light_grey));
            tvEvening.setTextColor(getColor(R.color.black));
            Evening = "0";
        }else if(preferred_time.equals("E")){
            tvMorning.setBackgroundColor(getColor(R.color.light_grey));
            tvMorning.setTextColor(getColor(R.color.black));
            Morning = "0";
            tvEvening.setBackgroundColor(getColor(R.color.app_red));
            tvEvening.setTextColor(getColor(R.color.white));
            Evening = "1";

        }else{
            tvMorning.setBackgroundColor(getColor(R.color.light_grey));
            tvMorning.setTextColor(getColor(R.color.black));
            Morning = "0";
             tvEvening.setBackgroundColor(getColor(R.color.light_grey));
            tvEvening.setTextColor(getColor(R.color.black));
            Evening = "0";
        }

        // Opens a date picker starting at today; the chosen date is only stored here and is
        // compared with the current date later in CheckTimeLogic.
        lyt_startfrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(MySubscriptionDetailsActivity.this,R.style.DialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, so it is shifted by one; values are
                                // not zero-padded, e.g. dayOfMonth 5 and monthOfYear 2 give "5/3/"
                                // followed by the year, which the dd/MM/yyyy parse in
                                // CheckTimeLogic still reads.
                                service_date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                tv_preferred_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                            }
                        }, year, month, day);
                // Blocks days before today; today itself stays selectable because the minimum is
                // the current instant, not the next day.
                picker.getDatePicker().setMinDate(System.currentTimeMillis());
                picker.show();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Lowers unit by one but never below zero; a zero quantity is then rejected by the confirm
        // handler.
        iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    int value = unit;
                    if (value > 0) {
                        value = value - 1;
                    }
                    tv_qty.setText(String.valueOf(value));
                    unit = value;
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Raises unit with no upper limit; both buttons write the new value to tv_qty and unit
        // together so the label and the field stay equal.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try{
                    int value = unit;
                    value = value + 1;
                    tv_qty.setText(String.valueOf(value));
                    unit = value;
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Selects Monday to Saturday, clears Sunday, and disables the single-day views so the
        // selection cannot be changed one day at a time.
        tvMontoSat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvMonday.setBackground(getDrawable(R.drawable.round_weekday_red));
                tvMonday.setTextColor(getColor(R.color.white));
                Mon = "Yes";

                tvTuesday.setBackground(getDrawable(R.drawable.round_weekday_red));
                tvTuesday.setTextColor(getColor(R.color.white));
                Tue = "Yes";

                tvWednesday.setBackground(getDrawable(R.drawable.round_weekday_red));
                tvWednesday.setTextColor(getColor(R.color.white));
                Wed = "Yes";

                tvThursday.setBackground(getDrawable(R.drawable.round_weekday_red));
                tvThursday.setTextColor(getColor(R.color.white));
                Thu = "Yes";

                tvFriday.setBackground(getDrawable(R.drawable.round_weekday_red));
                tvFriday.setTextColor(getColor(R.color.white));
                Fri = "Yes";

                tvSaturday.setBackground(getDrawable(R.drawable.round_weekday_red));
                tvSaturday.setTextColor(getColor(R.color.white));
                Sat = "Yes";

                tvSunday.setBackground(getDrawable(R.drawable.round_weekday));
                tvSunday.setTextColor(getColor(R.color.white));
                Sun = "No";

                tvMontoSat.setBackgroundColor(getColor(R.color.app_red));
                tvMontoSat.setTextColor(getColor(R.color.white));

                tvCustom.setBackgroundColor(getColor(R.color.light_grey));
                tvCustom.setTextColor(getColor(R.color.black));

                tvMonday.setEnabled(false);
                tvTuesday.setEnabled(false);
                tvWednesday.setEnabled(false);
                tvThursday.setEnabled(false);
                tvFriday.setEnabled(false);
                tvSaturday.setEnabled(false);
                tvSunday.setEnabled(false);
            }
        });

        // Switches to custom selection: clears all seven days to "No", highlights the custom
        // option and re-enables the single-day views so they can be toggled; until one is picked
        // the confirm handler rejects the form.
        tvCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvMonday.setBackground(getDrawable(R.drawable.round_weekday));
                tvMonday.setTextColor(getColor(R.color.white));
                Mon = "No";

                tvTuesday.setBackground(getDrawable(R.drawable.round_weekday));
                tvTuesday.setTextColor(getColor(R.color.white));
                Tue = "No";

                tvWednesday.setBackground(getDrawable(R.drawable.round_weekday));
                tvWednesday.setTextColor(getColor(R.color.white));
                Wed = "No";

                tvThursday.setBackground(getDrawable(R.drawable.round_weekday));
                tvThursday.setTextColor(getColor(R.color.white));
                Thu = "No";

                tvFriday.setBackground(getDrawable(R.drawable.round_weekday));
                tvFriday.setTextColor(getColor(R.color.white));
                Fri = "No";

                tvSaturday.setBackground(getDrawable(R.drawable.round_weekday));
                tvSaturday.setTextColor(getColor(R.color.white));
                Sat = "No";

                tvSunday.setBackground(getDrawable(R.drawable.round_weekday));
                tvSunday.setTextColor(getColor(R.color.white));
                Sun = "No";

                tvMontoSat.setBackgroundColor(getColor(R.color.light_grey));
                tvMontoSat.setTextColor(getColor(R.color.black));

                tvCustom.setBackgroundColor(getColor(R.color.app_red ));
                tvCustom.setTextColor(getColor(R.color.white));

                tvMonday.setEnabled(true);
                tvTuesday.setEnabled(true);
                tvWednesday.setEnabled(true);
                tvThursday.setEnabled(true);
                tvFriday.setEnabled(true);
                tvSaturday.setEnabled(true);
                tvSunday.setEnabled(true);

            }
        });

        // Flips Monday between "No" and "Yes" and swaps its drawable, leaving the text white in
        // both states. The same pattern repeats for each day below, and these listeners only fire
        // while the views are enabled, that is, in custom mode.
        tvMonday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Mon.equals("No")){
                    Mon = "Yes";
                    tvMonday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else{
                    Mon = "No";
                    tvMonday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });
        tvTuesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Tue.equals("No")){
                    Tue = "Yes";
                    tvTuesday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else{
                    Tue = "No";
                    tvTuesday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });
        tvWednesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Wed.equals("No")){
                     Wed = "Yes";
                    tvWednesday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else{
                    Wed = "No";
                    tvWednesday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });
        tvThursday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Thu.equals("No")){
                    Thu = "Yes";
                    tvThursday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else{
                    Thu = "No";
                    tvThursday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });

        tvFriday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Fri.equals("No")){
                    Fri = "Yes";
                    tvFriday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else{
                    Fri = "No";
                    tvFriday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });

        tvSaturday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Sat.equals("No")){
                    Sat = "Yes";
                    tvSaturday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else{
                    Sat = "No";
                    tvSaturday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });

        tvSunday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Sun.equals("No")){
                    Sun = "Yes";
                    tvSunday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else{
                    Sun = "No";

                    tvSunday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });

        // Flips the evening toggle between "0" and "1" with matching colours; morning works the
        // same way below, and both may be on at once.
        tvEvening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Evening.equals("0")){
                     tvEvening.setBackgroundColor(getColor(R.color.app_red));
                     tvEvening.setTextColor(getColor(R.color.white));
                    Evening = "1";
                } else{

                     tvEvening.setBackgroundColor(getColor(R.color.light_grey));
                     tvEvening.setTextColor(getColor(R.color.black));
                    Evening = "0";
                }
            }
        });

        tvMorning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Morning.equals("0")){
                     tvMorning.setBackgroundColor(getColor(R.color.app_red));
                     tvMorning.setTextColor(getColor(R.color.white));
                    Morning = "1";
                } else{

                     tvMorning.setBackgroundColor(getColor(R.color.light_grey));
                     tvMorning.setTextColor(getColor(R.color.black));
                    Morning = "0";
                }
            }
        });

        // Checks quantity, session, delivery days and start date in that order, showing an alert
        // for the first one that fails; only when all pass does CheckTimeLogic decide whether and
        // how to send the update.
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (unit == 0){
                    AppInfo.showAlert(getString(R.string.PleaseAddQuantities), MySubscriptionDetailsActivity.this);
                }
                else  if (Morning.equals("0") && Evening.equals("0")){
                    AppInfo.showAlert(getString(R.string.PleaseSelectPreferredSession), MySubscriptionDetailsActivity.this);
                }else if (Mon.equals("No") && Tue.equals("No") && Wed.equals("No") && Thu.equals("No") && Fri.equals("No") &&
                        Sat.equals("No") && Sun.equals("No")){
                    AppInfo.showAlert(getString(R.string.PleaseSelectDeliveryDays), MySubscriptionDetailsActivity.this);
                } else if (service_date.equals("")){
                    AppInfo.showAlert(getString(R.string.Pleaseselectstartfromdate), MySubscriptionDetailsActivity.this);
                 }else {
                    CheckTimeLogic();
                }

            }
        });

        // The view-more link here just leaves the screen, like the back arrow.
        tvViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        bt_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current time is formatted as "HH:mm:ss", so only the time of day is compared,
                // without the date or milliseconds.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss",
                        Locale.US);
                Date date = new Date();
                String now = dateFormat.format(date);

                // Deletion is refused with a warning from 18:00 to 09:00 and from 11:45 to 15:00,
                // so it only goes ahead between 09:00 and 11:45 or between 15:00 and 18:00; e.g.
                // now "10:30:00" fails all three checks and opens the delete confirmation.
                if (checkTime("18:00:00","23:59:59",now) || checkTime("00:00:00","09:00:00",now)){
                    AppInfo.showAlert_warning(getString(R.string.morning_message), MySubscriptionDetailsActivity.this);
                } else if (checkTime("11:45:00","15:00:00",now)){
                    AppInfo.showAlert_warning(getString(R.string.evening_message), MySubscriptionDetailsActivity.this);
                } else {
                    DeleteSubscriptionAlert(MySubscriptionDetailsActivity.this);
                }
            }
        });

    }

    /**
     * Shows a non-cancelable yes/no dialog; only "yes" builds and sends the update, while "no"
     * just closes it.
     */
    public void UpdateDatatoServer(){

        Dialog dialog = new Dialog(MySubscriptionDetailsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_complete_dialogbox);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(getString(R.string.Areyousure_update));

        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();

                    // Turns the two session flags back into the preferred_time code that onCreate
                    // reads, e.g. Morning "1" and Evening "0" give "M".
                    if(Morning.equals("1") && Evening.equals("1")){
                        preferred_time = "M,E";
                        }
                    else if(Morning.equals("1") && Evening.equals("0")){
                        preferred_time = "M";
                    }
                    else if (Morning.equals("0") && Evening.equals("1")){
                        preferred_time = "E";
                    }
                    else if (Morning.equals("0") && Evening.equals("0")){
                        preferred_time = "";
                    }

                    // Built from the fields as edited on this screen plus user_id and
                    // business_name from Session; the day flags go out as "Yes"/"No" strings and
                    // service_date in day/month/year form.
                    UpdateSubscriptionRequest updateSubscriptionRequest = new UpdateSubscriptionRequest();
                    updateSubscriptionRequest.setId(subscripe_id);
                    updateSubscriptionRequest.setUserId(session.getData("user_id"));
                    updateSubscriptionRequest.setBusinessName(session.getData("business_name"));
                    updateSubscriptionRequest.setProductId(product_id);
                    updateSubscriptionRequest.setCategoryId(category_id);
                    updateSubscriptionRequest.setProductName(product_name);
                    updateSubscriptionRequest.setCategoryName(category_name);
                    updateSubscriptionRequest.setProductUnit(unit);
                    // price must be an integer string; a value such as "45.5" makes
                    // Integer.valueOf throw, and the surrounding catch then ends the click before
                    // the call is created.
                    updateSubscriptionRequest.setProductCost(Integer.valueOf(price));
                    updateSubscriptionRequest.setPreferredTime(preferred_time);
                    updateSubscriptionRequest.setMonday(Mon);
                    updateSubscriptionRequest.setTuesday(Tue);
                    updateSubscriptionRequest.setWednesday(Wed);
                    updateSubscriptionRequest.setThursday(Thu);
                    updateSubscriptionRequest.setFriday(Fri);
                    updateSubscriptionRequest.setSaturday(Sat);
                    updateSubscriptionRequest.setSunday(Sun);
                    updateSubscriptionRequest.setServiceFromDate(service_date);

                    // enqueue runs the call asynchronously and Retrofit delivers the callbacks on
                    // the Android main thread, so they can touch dialogs and views directly.
                    Call<UpdateSubscriptionResponse> mService = mAPIService.update_subscripe(updateSubscriptionRequest);

                    final ProgressDialog progressDialog = new ProgressDialog(MySubscriptionDetailsActivity.this, R.style.MyAlertDialogStyle);
                    progressDialog.setMessage(getString(R.string.loading));
                    progressDialog.setCancelable(false);
                    // Non-cancelable, so the user waits for a callback; both callbacks dismiss it
                    // first.
                    progressDialog.show();

                    mService.enqueue(new Callback<UpdateSubscriptionResponse>() {
                        @Override
                        public void onResponse(Call<UpdateSubscriptionResponse> call, Response<UpdateSubscriptionResponse> response) {
                            progressDialog.dismiss();
                            // Success is decided by the status field inside the body as well as
                            // the HTTP result: 200 shows the server message through
                            // showAlert_and_onBack, any other status through showAlert. When
                            // isSuccessful is false, only the progress dialog is closed.
                            if (response.isSuccessful()) {
                                UpdateSubscriptionResponse message = response.body();
                                int status = message.getStatus();
                                if(status ==200){
                                    String msg = message.getMsg();
                                    AppInfo.showAlert_and_onBack(msg, MySubscriptionDetailsActivity.this);
                                }else{
                                    String msg = message.getMsg();
                                    AppInfo.showAlert(msg, MySubscriptionDetailsActivity.this);
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateSubscriptionResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            // onFailure covers cases with no usable response, such as network
                            // errors, and shows a generic toast instead of a server message.
                            Toast.makeText(MySubscriptionDetailsActivity.this, getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Decides how an update that passed validation proceeds, based on the chosen start date, the
     * current time of day and whether today is one of the selected delivery days; every path that
     * continues ends in UpdateDatatoServer.
     */
    private void CheckTimeLogic() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date datetime = null;
        try {
            // Reads the start date from the label, which is written together with service_date
            // both in onCreate and in the date picker callback.
            datetime = sdf.parse(tv_preferred_date.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date currentDate = new Date();
        // The parsed date is midnight at the start of that day, so a start date of today never
        // counts as after now and takes the time-window path, while a later day goes straight to
        // UpdateDatatoServer; e.g. at 14:00 a start of today gives midnight, which is before
        // 14:00.
        if (datetime.after(currentDate)) {
            UpdateDatatoServer();
        } else{
            // "selected" means today's weekday is one of the chosen delivery days.
            String cday = getCurrentDay();
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss",
                    Locale.US);
            Date date = new Date();
            String now = dateFormat.format(date);

            if (cday.equals("selected")){

                // Same blocked windows as for removal: 18:00 to 09:00 and 11:45 to 15:00 only show
                // a warning. Past this check the time lies between 09:00 and 11:45 or between
                // 15:00 and 18:00.
                if (checkTime("18:00:00","23:59:59",now) || checkTime("00:00:00","09:00:00",now)){
                    AppInfo.showAlert_warning(getString(R.string.morning_message), MySubscriptionDetailsActivity.this);
                } else if (checkTime("11:45:00","15:00:00",now)){
                    AppInfo.showAlert_warning(getString(R.string.evening_message), MySubscriptionDetailsActivity.this);
                } else if(Morning.equals("1") && Evening.equals("1")){
                    Dialog dialog = new Dialog(MySubscriptionDetailsActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.custom_dialogbox1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView tv_message = dialog.findViewById(R.id.tv_message);

                    if (checkTime("15:00:00","18:00:00",now)){
                        tv_message.setText(getString(R.string.tomorrow_update_message_evening));
                    } else {
                        tv_message.setText(getString(R.string.tomorrow_update_message));
                     }

                    Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            UpdateDatatoServer();
                        }
                    });

                    dialog.show();
                }else if (Morning.equals("1")){

                    if (checkTime("09:00:00","11:45:00",now)) {

                        Dialog dialog = new Dialog(MySubscriptionDetailsActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.custom_dialogbox1);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView tv_message = dialog.findViewById(R.id.tv_message);
                        tv_message.setText(getString(R.string.tomorrow_update_message));

                        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                UpdateDatatoServer();
                            }
                        });

                        dialog.show();
                    } else {
                        UpdateDatatoServer();
                    }
                }else if (Evening.equals("1")){
                    if (checkTime("15:00:00","18:00:00",now)) {

                        Dialog dialog = new Dialog(MySubscriptionDetailsActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.custom_dialogbox1);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView tv_message = dialog.findViewById(R.id.tv_message);
                        tv_message.setText(getString(R.string.tomorrow_update_message_evening));

                        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                UpdateDatatoServer();
                            }
                        });

                        dialog.show();
                    } else {
                        UpdateDatatoServer();
                    }
                }

            } else {

                // Today is not a delivery day, so no notice is shown; the blocked windows still
                // apply and any other time goes straight to UpdateDatatoServer.
                if (checkTime("18:00:00","23:59:59",now) || checkTime("00:00:00","09:00:00",now)){
                    AppInfo.showAlert_warning(getString(R.string.morning_message), MySubscriptionDetailsActivity.this);
                } else if (checkTime("11:45:00","15:00:00",now)){
                    AppInfo.showAlert_warning(getString(R.string.evening_message), MySubscriptionDetailsActivity.this);
                } else {
                    UpdateDatatoServer();
                }

            }

        }
    }

    /**
     * Returns true when referredTime lies in the half-open range from start, inclusive, to end,
     * exclusive; all three must be zero-padded 24-hour "HH:mm:ss" strings, and any that is not
     * makes the result false without parsing.
     */
    public boolean checkTime(String referredStartTime,String referredEndTime, String referredTime)
    {
        // Regex to check valid time in 24 hours format.
        String regex = "^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$";

        Pattern pattern = Pattern.compile(regex);

        Matcher m1 = pattern.matcher(referredStartTime);
        Matcher m2 = pattern.matcher(referredEndTime);
        Matcher m3 = pattern.matcher(referredTime);

        // Each string is parsed with the same pattern, giving a Date on one fixed day, so only the
        // time of day takes part in the comparison.
        if (m1.matches() && m2.matches() && m3.matches()) {

            Date startDate = null;
            try {
                startDate = new SimpleDateFormat("HH:mm:ss").parse(referredStartTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calStart = Calendar.getInstance();
            calStart.setTime(startDate);

            Date targetDate = null;
            try {
                targetDate = new SimpleDateFormat("HH:mm:ss").parse(referredTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calActual = Calendar.getInstance();
            calActual.setTime(targetDate);

            Date endTime = null;
            try {
                endTime = new SimpleDateFormat("HH:mm:ss").parse(referredEndTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calEnd = Calendar.getInstance();
            calEnd.setTime(endTime);


            // Because the pattern forces fixed-width, zero-padded fields, comparing the strings
            // orders the times correctly; an end before the start marks a window that crosses
            // midnight and moves end and actual forward a day. Every call in this class passes an
            // end later than its start, so this branch is not taken from here.
            if(referredEndTime.compareTo(referredStartTime) < 0)
            {
                calEnd.add(Calendar.DATE, 1);
                calActual.add(Calendar.DATE, 1);
            }

            Date actualTime = calActual.getTime();
            // Example: with 09:00:00 to 11:45:00, "09:00:00" returns true and "11:45:00" returns
            // false, so adjacent windows such as 11:45 to 15:00 and 15:00 to 18:00 never both
            // match the same instant.
            if ( (actualTime.after(calStart.getTime()) ||
                    actualTime.compareTo(calStart.getTime()) == 0)
                    && actualTime.before(calEnd.getTime()) )
                return true;
            else
                return false;
        }
        else
            return false;
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting one gives 0 to 6,
     * which picks the matching day flag, e.g. Wednesday is 4, becomes 3 and reads Wed. Returns
     * "selected" when that flag is "Yes", otherwise an empty string.
     */
    public String getCurrentDay(){
        String days[] = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
         // Get a calendar instance, which defaults to "now"
        Calendar calendar = Calendar.getInstance();
         // Get day of week from Calendar.DAY_OF_WEEK
        int locDOW = calendar.get(Calendar.DAY_OF_WEEK);
        int wkDOW = (locDOW - 1);

        String selected = "";
        switch(wkDOW){
            case 0:
                if (Sun.equals("Yes")){return "selected";}else{return "";}
            case 1:
                if (Mon.equals("Yes")){return "selected";}else{return "";}
            case 2:
                if (Tue.equals("Yes")){return "selected";}else{return "";}
            case 3:
                if (Wed.equals("Yes")){return "selected";}else{return "";}
            case 4:
                if (Thu.equals("Yes")){return "selected";}else{return "";}
            case 5:
                if (Fri.equals("Yes")){return "selected";}else{return "";}
            case 6:
                if (Sat.equals("Yes")){return "selected";}else{return "";}
        }
        // Only reached for an index outside 0 to 6, which the 1 to 7 range of DAY_OF_WEEK does not
        // produce.
        return selected;
    }

    /**
     * Copies the Intent extras into the fields in the order below; int extras fall back to 0 when
     * absent, while a missing string extra makes toString throw, so reading stops there, control
     * moves to the catch, and every later field keeps its previous value.
     */
    public void sessionDataCheck(){
        try {
            // Name, description, category and price are trimmed; preferred_time, service_date and
            // the day flags are not, so they must arrive exactly as onCreate and getweekData
            // compare them, e.g. "M" but not "M ".
            product_name = getIntent().getStringExtra("product_name").toString().trim();
            product_desc = getIntent().getStringExtra("product_desc").toString().trim();
            category_name = getIntent().getStringExtra("category_name").toString().trim();

            category_id = getIntent().getIntExtra("category_id", 0);
            product_id = getIntent().getIntExtra("product_id", 0);
            unit = getIntent().getIntExtra("unit", 0);
            price = getIntent().getStringExtra("price").toString().trim();
            preferred_time  = getIntent().getStringExtra("preferred_time").toString();
            service_date  = getIntent().getStringExtra("service_date").toString();
            Mon = getIntent().getStringExtra("mon").toString();
            Tue = getIntent().getStringExtra("tue").toString();
            Wed = getIntent().getStringExtra("wed").toString();
            Thu = getIntent().getStringExtra("thu").toString();
            Fri = getIntent().getStringExtra("fri").toString();
            Sat = getIntent().getStringExtra("sat").toString();
            Sun = getIntent().getStringExtra("sun").toString();
            subscripe_id = getIntent().getIntExtra("subscripe_id", 0);

        }catch(Exception e){
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static and given the Activity explicitly, so dialogs, strings and toasts use that activity;
     * it reads the static mAPIService and subscripe_id, which onCreate and sessionDataCheck fill.
     * The non-cancelable yes/no dialog sends the delete only on "yes".
     */
    public static void DeleteSubscriptionAlert(Activity activity){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_complete_dialogbox);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(activity.getString(R.string.Areyousureyouwanttodelete));

        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();

                    SubscriptionDeleteRequest subscriptionDeleteRequest = new SubscriptionDeleteRequest();
                    // The delete request carries the id as a string, so the int is converted here.
                    subscriptionDeleteRequest.setId(String.valueOf(subscripe_id));
                    Call<SubscripeDeleteResponse> mService = mAPIService.delete_subscripe(subscriptionDeleteRequest);

                    final ProgressDialog progressDialog = new ProgressDialog(activity, R.style.MyAlertDialogStyle);
                    progressDialog.setMessage(activity.getString(R.string.loading));
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    mService.enqueue(new Callback<SubscripeDeleteResponse>() {
                        @Override
                        public void onResponse(Call<SubscripeDeleteResponse> call, Response<SubscripeDeleteResponse> response) {
                            progressDialog.dismiss();
                            // Handled like the update response: status 200 in the body shows the
                            // message through showAlert_and_onBack, other statuses through
                            // showAlert, and an unsuccessful HTTP response only closes the
                            // progress dialog.
                            if (response.isSuccessful()) {
                                SubscripeDeleteResponse message = response.body();
                                int status = message.getStatus();
                                if(status ==200){
                                    String msg = message.getMsg();
                                    AppInfo.showAlert_and_onBack(msg, activity);
                                }else{
                                    String msg = message.getMsg();
                                    AppInfo.showAlert(msg, activity);
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<SubscripeDeleteResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(activity, activity.getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Normalises each day flag to exactly "Yes" or "No" and paints the day views, then chooses
     * between the Monday-to-Saturday preset and custom mode from those flags.
     */
    public void getweekData(){

        if (Mon.equals("Yes")){
            Mon = "Yes";
            tvMonday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else{
            Mon = "No";
            tvMonday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if (Tue.equals("Yes")){
            Tue = "Yes";
            tvTuesday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else{
            Tue = "No";
            tvTuesday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if (Wed.equals("Yes")){
            Wed = "Yes";
            tvWednesday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else{
            Wed = "No";
            tvWednesday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if (Thu.equals("Yes")){
            Thu = "Yes";
            tvThursday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else{
            Thu = "No";
            tvThursday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if (Fri.equals("Yes")){
            Fri = "Yes";
            tvFriday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else{
            Fri = "No";
            tvFriday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if (Sat.equals("Yes")){
            Sat = "Yes";
            tvSaturday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else{
            Sat = "No";
            tvSaturday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if (Sun.equals("Yes")){
            Sun = "Yes";
            tvSunday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else{
            Sun = "No";
            tvSunday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        // The preset is shown whenever Monday to Saturday are all "Yes", whatever Sunday holds;
        // e.g. all seven "Yes" still shows the preset with the day views disabled, while Sunday
        // keeps "Yes" and its red drawable. Otherwise custom mode is highlighted and the day views
        // are enabled for toggling.
        if (Mon.equals("Yes") && Tue.equals("Yes") && Wed.equals("Yes") && Thu.equals("Yes") && Fri.equals("Yes") && Sat.equals("Yes")){
            tvMontoSat.setTextColor(getColor(R.color.white));
            tvMontoSat.setBackgroundColor(getColor(R.color.app_red));
            tvCustom.setBackgroundColor(getColor(R.color.light_grey));
            tvCustom.setTextColor(getColor(R.color.black));

            tvMonday.setEnabled(false);
            tvTuesday.setEnabled(false);
            tvWednesday.setEnabled(false);
            tvThursday.setEnabled(false);
            tvFriday.setEnabled(false);
            tvSaturday.setEnabled(false);
            tvSunday.setEnabled(false);

        }else{
            tvMontoSat.setTextColor(getColor(R.color.black));
            tvMontoSat.setBackgroundColor(getColor(R.color.light_grey));
            tvCustom.setBackgroundColor(getColor(R.color.app_red));
            tvCustom.setTextColor(getColor(R.color.white));

            tvMonday.setEnabled(true);
            tvTuesday.setEnabled(true);
            tvWednesday.setEnabled(true);
            tvThursday.setEnabled(true);
            tvFriday.setEnabled(true);
            tvSaturday.setEnabled(true);
            tvSunday.setEnabled(true);
        }
    }

}
