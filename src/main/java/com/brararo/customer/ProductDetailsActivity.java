/*
 * Shows one product's subscription settings (quantity, morning/evening session, delivery weekdays
 * and a start date) and writes them into the cart list that Session keeps under "product_list".
 * onCreate first fills the shared fields from a matching cart entry, or from the launching
 * intent's extras when none matches. It then turns the weekday flags into "Yes"/"No" and paints
 * every chip to match. The selection listeners change only these fields and views; nothing is
 * written until confirm passes its checks or the remove button is pressed. Saving and removing
 * both rewrite the whole cart list and then close the screen with onBackPressed.
 */
package com.brararo.customer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.brararo.customer.Model.ProductList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * All selection state lives in the string fields below rather than in the views, so the views are
 * repainted by hand whenever a field changes.
 */
public class ProductDetailsActivity extends AppCompatActivity {


    TextView tvProduct_name,tvSunday,tvMonday,tvTuesday,tvWednesday,tvThursday,tvFriday,tvSaturday;
    TextView tvProduct_desc,tvMorning,tvEvening,tvMontoSat,tvCustom,tv_preferred_date,tv_cost;
    ImageView iv_add,iv_remove,iv_back;
    LinearLayout lyt_startfrom;
    Session session;
    TextView tv_qty;
    Animation animation;
    DatePickerDialog picker;
    Button bt_confirm,bt_remove;
    TextView tvViewMore;

    /**
     * After getweekData each day flag holds exactly "Yes" or "No", and the click handlers test for
     * those strings. Morning and Evening hold "1" for selected and "0" for not.
     */
    String Mon="",Tue="",Wed="",Thu="",Fri="",Sat="",Sun="",Morning="",Evening="";
    /**
     * preferred_time is "M,E", "M", "E" or "". service_date is "d/M/yyyy" when set by the picker,
     * but may be zero-padded when it comes from the cart. selected_day is "1" when the start date
     * is today, "2" when it is tomorrow, and "" otherwise.
     */
    String product_name="",product_desc="",service_date="",category_name="",price="",preferred_time="",selected_day="";
    /**
     * unit is the quantity; the minus button never takes it below 0. product_id and category_id
     * together identify the cart entry this screen edits.
     */
    int unit=0,category_id,product_id;


    /**
     * Builds the screen in a fixed order: look up the views, load the data, paint the day chips,
     * work out which day the start date falls on, fill in the texts, paint the session chips, then
     * attach the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Forces the light theme for the whole app, whatever the system setting is.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    setContentView(R.layout.activity_product_details);
    // Session gives access to the stored cart. All three cart methods below read it and write it
    // back through this object.
    session = new Session(ProductDetailsActivity.this);


    // A single shared animation instance is attached to whichever control was tapped.
    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_btn);
    tvProduct_name = (TextView) findViewById(R.id.tvProduct_name);
    tvProduct_desc = (TextView) findViewById(R.id.tvProduct_desc);
    tv_qty = (TextView) findViewById(R.id.tv_qty);
    tvMontoSat = (TextView) findViewById(R.id.tvMontoSat);
    tvCustom = (TextView) findViewById(R.id.tvCustom);
    tvMonday = (TextView) findViewById(R.id.tvMonday);
    tvTuesday= (TextView) findViewById(R.id.tvTuesday);
    tvWednesday = (TextView) findViewById(R.id.tvWednesday);
    tvThursday = (TextView) findViewById(R.id.tvThursday);
    tvFriday= (TextView) findViewById(R.id.tvFriday);
    tvSaturday= (TextView) findViewById(R.id.tvSaturday);
    lyt_startfrom = (LinearLayout) findViewById(R.id.lyt_startfrom);
    iv_remove = (ImageView) findViewById(R.id.iv_remove);
    iv_add = (ImageView) findViewById(R.id.iv_add);
    iv_back = (ImageView) findViewById(R.id.iv_back);
    tvSunday = (TextView) findViewById(R.id.tvSunday);
    bt_confirm = (Button) findViewById(R.id.bt_confirm);
    tvMorning = (TextView) findViewById(R.id.tvMorning);
    tvEvening = (TextView) findViewById(R.id.tvEvening);
    tv_preferred_date = (TextView) findViewById(R.id.tv_preferred_date);
    tv_cost = (TextView) findViewById(R.id.tv_cost);
    bt_remove = (Button) findViewById(R.id.bt_remove);
    tvViewMore = (TextView) findViewById(R.id.tvViewMore);


    // sessionDataCheck has to come after the view lookups, because it shows bt_remove. It also has
    // to come before getweekData and the setText calls, which read the fields it fills.
    try {
        sessionDataCheck();
    } catch (Exception e) {
        e.printStackTrace();
    }

    // Turns the loaded day flags into "Yes"/"No" and selects either the Mon–Sat or the Custom
    // mode. The day toggles rely on this, because they test only for "No".
    getweekData();

    // A start date kept in the cart is today or tomorrow just as a picked one is.
    try {
        // Parsing and then formatting again pads the day and month, so a stored "5/3/…" becomes
        // "05/03/…" and compares equal to today's formatted string. An empty or unparsable
        // service_date throws here, and selected_day stays "".
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        String start = formatter.format(formatter.parse(service_date));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Yields "1" for today, "2" for tomorrow and "" for any other day. Confirm reads this
        // value to choose its time-window dialog.
        selected_day = start.equals(formatter.format(new Date())) ? "1" : start.equals(formatter.format(tomorrow.getTime())) ? "2" : "";
    } catch (Exception e) {
        e.printStackTrace();
    }

    tvProduct_name.setText(product_name);
    tvProduct_desc.setText(product_desc);
    tv_preferred_date.setText(service_date);
    // The price string is shown exactly as loaded; it is not multiplied by the quantity.
    tv_cost.setText("Cost: "+price+" INR");
    tv_qty.setText(String.valueOf(unit));


    // Turns the stored session code into the two chip flags: "M,E" selects both, "M" only morning,
    // "E" only evening. Any other value, including "", selects neither.
    if(preferred_time.equals("M,E")){
        tvMorning.setBackgroundColor(getColor(R.color.app_red));
        tvMorning.setTextColor(getColor(R.color.white));
        Morning = "1";

        tvEvening.setBackgroundColor(getColor(R.color.app_red));
        tvEvening.setTextColor(getColor(R.color.white));
        Evening= "1";
    } else if(preferred_time.equals("M")){

        tvMorning.setBackgroundColor(getColor(R.color.app_red));
        tvMorning.setTextColor(getColor(R.color.white));
        Morning = "1";

        tvEvening.setBackgroundColor(getColor(R.color.light_grey));
        tvEvening.setTextColor(getColor(R.color.black));
        Evening= "0";
    }
    else if (preferred_time.equals("E")){
        tvMorning.setBackgroundColor(getColor(R.color.light_grey));
        tvMorning.setTextColor(getColor(R.color.black));
        Morning = "0";

        tvEvening.setBackgroundColor(getColor(R.color.app_red));
        tvEvening.setTextColor(getColor(R.color.white));
        Evening= "1";
    }
    else {
        tvMorning.setBackgroundColor(getColor(R.color.light_grey));
        tvMorning.setTextColor(getColor(R.color.black));
        Morning = "0";

        tvEvening.setBackgroundColor(getColor(R.color.light_grey));
        tvEvening.setTextColor(getColor(R.color.black));
        Evening= "0";
    }



    // Lets the user choose the start date. The picker opens on the current date.
    lyt_startfrom.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            lyt_startfrom.setAnimation(animation);
            Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog
            picker = new DatePickerDialog(ProductDetailsActivity.this, R.style.DialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                            // Stored without zero padding, so a day of 5 and a month index of 2
                            // give "5/3/yyyy". Code that compares dates must format both sides
                            // first, as below.
                            service_date = dayOfMonth+"/"+(monthOfYear+1)+"/"+year;

                            String pattern = "dd/MM/yyyy";
                            SimpleDateFormat formatter = new SimpleDateFormat(pattern);

                            tv_preferred_date.setText(dayOfMonth+"/"+(monthOfYear+1)+"/"+year);

                            Calendar cal = Calendar.getInstance();
                            // cal keeps the current time of day. Only the date part matters,
                            // because the checks below compare dd/MM/yyyy strings.
                            cal.set(year,monthOfYear,dayOfMonth);


                            Calendar today = Calendar.getInstance();

                            Calendar tomorrow = Calendar.getInstance();
                            tomorrow.add(Calendar.DATE,1);


                            // Reduces each Calendar to its formatted date so that only the day
                            // counts: the same day as now gives "1", the next day gives "2", and
                            // any later day gives "".
                            if(formatter.format(cal.getTime()).equals(formatter.format(today.getTime()))){
                                selected_day ="1";
                            }
                            else if(formatter.format(cal.getTime()).equals(formatter.format(tomorrow.getTime()))){
                                selected_day ="2";
                            }
                            else {
                                selected_day ="";
                            }




                        }
                    }, year, month, day);
            picker.getDatePicker().setMinDate(System.currentTimeMillis()); //This will add minimum date as today
            picker.show();
        }
    });



    iv_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            iv_back.setAnimation(animation);
            onBackPressed();
        }
    });


    // Decreases the quantity by one but stops at 0, so tapping at 0 leaves 0 shown.
    iv_remove.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                iv_remove.setAnimation(animation);
                // Works on a copy and writes unit back only after the label is updated.
                int unit_ct = unit;
                if(unit_ct > 0){
                    unit_ct--;
                }
                String qty = String.valueOf(unit_ct);
                tv_qty.setText(qty);
                unit=unit_ct;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });


    // Increases the quantity by one and shows the new value. There is no upper limit in this
    // handler.
    iv_add.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                iv_add.setAnimation(animation);
                int unit_ct = unit+1;
                String qty = String.valueOf(unit_ct);
                tv_qty.setText(qty);
                unit=unit_ct;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });


    // Mon–Sat preset: marks Monday to Saturday "Yes" and Sunday "No", then locks every day chip so
    // this pattern cannot be edited one day at a time.
    tvMontoSat.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvMontoSat.setAnimation(animation);
            tvMonday.setBackground(getDrawable(R.drawable.round_weekday_red));
            tvMonday.setTextColor(getColor(R.color.white));
            Mon= "Yes";

            tvTuesday.setBackground(getDrawable(R.drawable.round_weekday_red));
            tvTuesday.setTextColor(getColor(R.color.white));
            Tue= "Yes";

            tvWednesday.setBackground(getDrawable(R.drawable.round_weekday_red));
            tvWednesday.setTextColor(getColor(R.color.white));
            Wed= "Yes";

            tvThursday.setBackground(getDrawable(R.drawable.round_weekday_red));
            tvThursday.setTextColor(getColor(R.color.white));
            Thu= "Yes";

            tvFriday.setBackground(getDrawable(R.drawable.round_weekday_red));
            tvFriday.setTextColor(getColor(R.color.white));
            Fri= "Yes";

            tvSaturday.setBackground(getDrawable(R.drawable.round_weekday_red));
            tvSaturday.setTextColor(getColor(R.color.white));
            Sat= "Yes";

            // Sunday is painted unselected and set to "No", even if it was chosen before.
            tvSunday.setBackground(getDrawable(R.drawable.round_weekday));
            tvSunday.setTextColor(getColor(R.color.white));
            Sun= "No";


            tvMontoSat.setBackgroundColor(getColor(R.color.app_red));
            tvMontoSat.setTextColor(getColor(R.color.white));

            tvCustom.setBackgroundColor(getColor(R.color.light_grey));
            tvCustom.setTextColor(getColor(R.color.black));


            // Disabled views do not fire their click listeners, so the day toggles below do
            // nothing until Custom re-enables them.
            tvMonday.setEnabled(false);
            tvTuesday.setEnabled(false);
            tvWednesday.setEnabled(false);
            tvThursday.setEnabled(false);
            tvFriday.setEnabled(false);
            tvSaturday.setEnabled(false);
            tvSunday.setEnabled(false);
        }
    });


    // Custom preset: clears all seven days to "No" and unlocks the chips, so the user starts from
    // an empty week.
    tvCustom.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            tvCustom.setAnimation(animation);
            tvMonday.setBackground(getDrawable(R.drawable.round_weekday));
            tvMonday.setTextColor(getColor(R.color.white));
            Mon= "No";

            tvTuesday.setBackground(getDrawable(R.drawable.round_weekday));
            tvTuesday.setTextColor(getColor(R.color.white));
            Tue= "No";

            tvWednesday.setBackground(getDrawable(R.drawable.round_weekday));
            tvWednesday.setTextColor(getColor(R.color.white));
            Wed= "No";

            tvThursday.setBackground(getDrawable(R.drawable.round_weekday));
            tvThursday.setTextColor(getColor(R.color.white));
            Thu= "No";

            tvFriday.setBackground(getDrawable(R.drawable.round_weekday));
            tvFriday.setTextColor(getColor(R.color.white));
            Fri= "No";

            tvSaturday.setBackground(getDrawable(R.drawable.round_weekday));
            tvSaturday.setTextColor(getColor(R.color.white));
            Sat= "No";

            tvSunday.setBackground(getDrawable(R.drawable.round_weekday));
            tvSunday.setTextColor(getColor(R.color.white));
            Sun= "No";

            tvMontoSat.setBackgroundColor(getColor(R.color.light_grey));
            tvMontoSat.setTextColor(getColor(R.color.black));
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
    });

    // Each day chip flips its flag: "No" becomes "Yes" with the red background, and any other
    // value becomes "No" with the plain one. The text colour is not changed.
    tvMonday.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            tvMonday.setAnimation(animation);

            // Testing for "No" rather than "Yes" means any value other than "No" counts as
            // selected and is flipped off.
            if(Mon.equals("No")){
                Mon= "Yes";
                tvMonday.setBackground(getDrawable(R.drawable.round_weekday_red));
            }
            else {
                Mon= "No";
                tvMonday.setBackground(getDrawable(R.drawable.round_weekday));
            }

        }
    });


    tvTuesday.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            tvTuesday.setAnimation(animation);

            if(Tue.equals("No")){
                Tue= "Yes";
                tvTuesday.setBackground(getDrawable(R.drawable.round_weekday_red));
            }
            else {
                Tue= "No";
                tvTuesday.setBackground(getDrawable(R.drawable.round_weekday));
            }

        }
    });

    tvWednesday.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvWednesday.setAnimation(animation);

            if(Wed.equals("No")){
                Wed= "Yes";
                tvWednesday.setBackground(getDrawable(R.drawable.round_weekday_red));
            }
            else {
                Wed= "No";
                tvWednesday.setBackground(getDrawable(R.drawable.round_weekday));
            }

        }
    });



    tvThursday.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            tvThursday.setAnimation(animation);

            if(Thu.equals("No")){
                Thu= "Yes";
                tvThursday.setBackground(getDrawable(R.drawable.round_weekday_red));
            }
            else {
                Thu= "No";
                tvThursday.setBackground(getDrawable(R.drawable.round_weekday));
            }

        }
    });



    tvFriday.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvFriday.setAnimation(animation);

            if(Fri.equals("No")){
                Fri= "Yes";
                tvFriday.setBackground(getDrawable(R.drawable.round_weekday_red));
            }
            else {
                Fri= "No";
                tvFriday.setBackground(getDrawable(R.drawable.round_weekday));
            }

        }
    });


    tvSaturday.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvSaturday.setAnimation(animation);

            if(Sat.equals("No")){
                Sat= "Yes";
                tvSaturday.setBackground(getDrawable(R.drawable.round_weekday_red));
            }
            else {
                Sat= "No";
                tvSaturday.setBackground(getDrawable(R.drawable.round_weekday));
            }

        }
    });




    tvSunday.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            tvSunday.setAnimation(animation);

            if(Sun.equals("No")){
                Sun= "Yes";
                tvSunday.setBackground(getDrawable(R.drawable.round_weekday_red));
            }
            else {
                Sun= "No";
                tvSunday.setBackground(getDrawable(R.drawable.round_weekday));
            }

        }
    });


    // Flips the evening session between "0" (grey) and "1" (red). The morning chip below works the
    // same way, and the two are independent, so both may be selected.
    tvEvening.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvEvening.setAnimation(animation);
            if(Evening.equals("0")){
                tvEvening.setBackgroundColor(getColor(R.color.app_red));
                tvEvening.setTextColor(getColor(R.color.white));
                Evening = "1";
            }
            else {
                tvEvening.setBackgroundColor(getColor(R.color.light_grey));
                tvEvening.setTextColor(getColor(R.color.black));
                Evening = "0";
            }

        }
    });



    tvMorning.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            tvMorning.setAnimation(animation);

            if(Morning.equals("0")){
                tvMorning.setBackgroundColor(getColor(R.color.app_red));
                tvMorning.setTextColor(getColor(R.color.white));
                Morning = "1";
            }
            else {
                tvMorning.setBackgroundColor(getColor(R.color.light_grey));
                tvMorning.setTextColor(getColor(R.color.black));
                Morning = "0";
            }

        }
    });




    // Confirm runs four checks in a fixed order and shows only the first one that fails: quantity
    // above 0, at least one session, at least one day, and a start date. Only then does it decide
    // whether to ask before saving.
    bt_confirm.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bt_confirm.setAnimation(animation);

            if(unit == 0){
                AppInfo.showAlert(getString(R.string.PleaseAddQuantities), ProductDetailsActivity.this);
            }
            else if(Morning.equals("0") && Evening.equals("0")){
                AppInfo.showAlert(getString(R.string.PleaseSelectPreferredSession), ProductDetailsActivity.this);
            }
            else if(Mon.equals("No") && Tue.equals("No") && Wed.equals("No") && Thu.equals("No") && Fri.equals("No") && Sat.equals("No") && Sun.equals("No")){
                AppInfo.showAlert(getString(R.string.PleaseSelectDeliveryDays), ProductDetailsActivity.this);
            }
            else if(service_date.equals("")){
                AppInfo.showAlert(getString(R.string.Pleaseselectstartfromdate), ProductDetailsActivity.this);
            }
            else{

                // Below API 26 currTime stays null and String.valueOf turns it into "null". That
                // string fails checkTime's pattern, so every window check is false and the item is
                // saved without a dialog.
                String currTime = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
                    Date date = new Date();

                    currTime = dateFormat.format(date);
                }

                // Start today: before 11:45 gives message_1, 11:45 up to 18:00 gives message_2,
                // and 18:00 up to 23:59:59 gives message_3. Each start time is inclusive and each
                // end time exclusive, so 11:45:00 exactly falls in the second window.
                if(checkTime("00:00:00","11:45:00",String.valueOf(currTime)) && selected_day.equals("1")){
                    showAlert(getString(R.string.message_1), ProductDetailsActivity.this);
                }
                else if(checkTime("11:45:00","18:00:00",String.valueOf(currTime)) && selected_day.equals("1")){
                    showAlert(getString(R.string.message_2), ProductDetailsActivity.this);
                }
                else if(checkTime("18:00:00","23:59:59",String.valueOf(currTime)) && selected_day.equals("1")){
                    showAlert(getString(R.string.message_3), ProductDetailsActivity.this);
                }
                else if(checkTime("18:00:00","23:59:59",String.valueOf(currTime)) && selected_day.equals("2")){
                    showAlert(getString(R.string.message_3), ProductDetailsActivity.this);
                }
               else {
                   // No window matched, so the item is saved and the screen closes at once.
                   UpdateProductItem();
                }
            }
        }
    });

        // Closes the screen like the back arrow does, without saving any changes.
        tvViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvViewMore.setAnimation(animation);
                onBackPressed();
            }
        });



        // Removes this product's entry from the stored cart and closes the screen. The button is
        // shown only when sessionDataCheck found an existing entry.
        bt_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_remove.setAnimation(animation);
                removeProduct();
            }
        });


    }

    //================================= -Get Session Data -=================================//
    public void sessionDataCheck(){
        // The cart entry with the same product and category id as the intent is the source of
        // truth for the editable settings; the intent supplies the display texts. Any exception,
        // such as a missing string extra failing on toString, ends in a toast.
        try {

            ArrayList<ProductList>List = new ArrayList<ProductList>();
            // Reads the cart list that Session keeps under "product_list". A null result is
            // treated as an empty cart.
            List = session.getProduct("product_list");
            if (List == null) {
                List = new ArrayList<ProductList>();
            }


            String found="0";
            if(List.size() != 0){

                for (int i = 0; i < List.size(); i++) {

                    // The ids come from the intent, with 0 as the default. If more than one entry
                    // matches, the last one wins, because each match overwrites the fields.
                    if(List.get(i).getPrdId() == getIntent().getIntExtra("product_id",0) && List.get(i).getPrdCategoryID() == getIntent().getIntExtra("category_id",0)){

                        // Name, description, category name and price always come from the intent,
                        // even for an entry that is already in the cart.
                        product_name = getIntent().getStringExtra("product_name").toString().trim();
                        product_desc = getIntent().getStringExtra("product_desc").toString().trim();
                        category_name = getIntent().getStringExtra("category_name").toString().trim();
                        category_id = getIntent().getIntExtra("category_id",0);
                        product_id = getIntent().getIntExtra("product_id",0);
                        // Quantity, session, start date and day flags come from the stored entry,
                        // so earlier choices reappear for editing.
                        unit = List.get(i).getUnit();
                        price = getIntent().getStringExtra("price").toString().trim();

                        preferred_time = List.get(i).getPreferredTime();
                        service_date = List.get(i).getService_from_date();
                        Mon = List.get(i).getDelivery_mon();
                        Tue = List.get(i).getDelivery_tue();
                        Wed = List.get(i).getDelivery_wed();
                        Thu = List.get(i).getDelivery_thu();
                        Fri = List.get(i).getDelivery_fri();
                        Sat = List.get(i).getDelivery_sat();
                        Sun = List.get(i).getDelivery_sun();

                        found = "1";
                        // An existing entry can be removed, so the remove button is shown only in
                        // this case.
                        bt_remove.setVisibility(View.VISIBLE);

                    }
                }
            } if(found.equals("0")){
                product_name = getIntent().getStringExtra("product_name").toString().trim();
                product_desc = getIntent().getStringExtra("product_desc").toString().trim();
                category_name = getIntent().getStringExtra("category_name").toString().trim();
                category_id = getIntent().getIntExtra("category_id",0);
                product_id = getIntent().getIntExtra("product_id",0);
                unit = getIntent().getIntExtra("unit",0);
                price = getIntent().getStringExtra("price").toString().trim();

                preferred_time = getIntent().getStringExtra("preferred_time").toString();
                service_date = getIntent().getStringExtra("service_date").toString();
                Mon = getIntent().getStringExtra("mon").toString();
                Tue = getIntent().getStringExtra("tue").toString();
                Wed = getIntent().getStringExtra("wed").toString();
                Thu = getIntent().getStringExtra("thu").toString();
                Fri = getIntent().getStringExtra("fri").toString();
                Sat = getIntent().getStringExtra("sat").toString();
                Sun = getIntent().getStringExtra("sun").toString();
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }


    //================================= -Update Cart Item-=================================//
    public void UpdateProductItem(){
        // Saves the current selections into the stored cart, then closes the screen. Both confirm
        // and the dialog's Accept button end up here.
        try {
            ArrayList<ProductList> productLists = new ArrayList<ProductList>();
            // Rebuilds the session code from the two chip flags, the reverse of the mapping in
            // onCreate: "1"/"1" gives "M,E", "1"/"0" gives "M", "0"/"1" gives "E", and "0"/"0"
            // gives "".
            if(Morning.equals("1") && Evening.equals("1")){
                preferred_time = "M,E";
            }
            else if(Morning.equals("1") && Evening.equals("0")){
                preferred_time = "M";
            }
            else if (Morning.equals("0") && Evening.equals("1")){
                preferred_time = "E";
            }
            else if(Morning.equals("0") && Evening.equals("0")){
                preferred_time = "";
            }

            ArrayList<ProductList>List = new ArrayList<ProductList>();
            List = session.getProduct("product_list");
            if (List == null) {
                List = new ArrayList<ProductList>();
            }

            // A non-empty cart is updated in place, and a new entry is appended only when no entry
            // matches. An empty cart gets a fresh one-entry list.
            if (List.size() != 0) {
                String found = "0";
                for (int i = 0; i < List.size(); i++) {
                    if (List.get(i).getPrdId() == product_id && List.get(i).getPrdCategoryID() == category_id) {

                        // Rebuilds the matching entry. Its stored name, description, price,
                        // category name and ids are kept, and the session, days, start date and
                        // quantity are replaced with the current values.
                        List.set(i, new ProductList(List.get(i).getPrdName(), List.get(i).getPrdDesc(), List.get(i).getPrdPrice(), List.get(i).getCategoryName(),preferred_time,Mon,Tue,Wed,Thu,Fri,Sat,Sun,service_date,List.get(i).getPrdId(), List.get(i).getPrdCategoryID(), unit));
                        found = "1";
                    }
                }
                // No matching entry was found, so a new one is built from this screen's fields and
                // added at the end.
                if (found.equals("0")) {

                    ProductList productList  = new ProductList();
                    productList.setPrdCategoryID(category_id);
                    productList.setCategoryName(category_name);
                    productList.setPrdId(product_id);
                    productList.setPrdName(product_name);
                    productList.setDelivery_sun(Sun);
                    productList.setDelivery_mon(Mon);
                    productList.setDelivery_thu(Thu);
                    productList.setDelivery_tue(Tue);
                    productList.setDelivery_wed(Wed);
                    productList.setDelivery_fri(Fri);
                    productList.setDelivery_sat(Sat);
                    productList.setPreferredTime(preferred_time);
                    productList.setService_from_date(service_date);
                    productList.setUnit(unit);
                    productList.setPrdPrice(price);
                    List.add(productList);
                }
                // Writes the whole list back, replacing the stored cart.
                session.AddProduct(List);

            } else {

                ProductList productList  = new ProductList();
                productList.setPrdCategoryID(category_id);
                productList.setCategoryName(category_name);
                productList.setPrdId(product_id);
                productList.setPrdName(product_name);
                productList.setDelivery_sun(Sun);
                productList.setDelivery_mon(Mon);
                productList.setDelivery_thu(Thu);
                productList.setDelivery_tue(Tue);
                productList.setDelivery_wed(Wed);
                productList.setDelivery_fri(Fri);
                productList.setDelivery_sat(Sat);
                productList.setPreferredTime(preferred_time);
                productList.setService_from_date(service_date);
                productList.setUnit(unit);
                productList.setPrdPrice(price);
                productLists.add(productList);
                session.AddProduct(productLists);
            }

            // Leaving the screen is the only sign given that the save worked. On an exception the
            // catch only logs, and the screen stays open.
            onBackPressed();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //================================= -Remove Cart Item-=================================//
    public void removeProduct(){
        // Deletes every stored entry whose product and category id match this screen, writes the
        // list back, and closes the screen.
        try {

            if(Morning.equals("1") && Evening.equals("1")){
                preferred_time = "M,E";
            }
            else if(Morning.equals("1") && Evening.equals("0")){
                preferred_time = "M";
            }
            else if (Morning.equals("0") && Evening.equals("1")){
                preferred_time = "E";
            }
            else if(Morning.equals("0") && Evening.equals("0")){
                preferred_time = "";
            }

            // Loads the cart the same way as sessionDataCheck, with null treated as empty.
            ArrayList<ProductList>List = new ArrayList<ProductList>();
            List = session.getProduct("product_list");
            if (List == null) {
                List = new ArrayList<ProductList>();
            }

            if (List.size() != 0) {
                for (int i = 0; i < List.size(); i++) {
                    if (List.get(i).getPrdId() == product_id && List.get(i).getPrdCategoryID() == category_id) {
                        List.remove(i);
                    }
                }
                // The list is written back only if it was non-empty when read. An empty cart is
                // left as stored.
                session.AddProduct(List);
            }
            // The screen closes whether or not a matching entry was found.
            onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //================================= -Get Week Day Change -=================================//
    public void getweekData(){
        // Turns each day flag into "Yes" or "No" and paints its chip to match. Anything other than
        // exactly "Yes", such as "", becomes "No".
        if(Mon.equals("Yes")){
            Mon= "Yes";
            tvMonday.setBackground(getDrawable(R.drawable.round_weekday_red));
        }
        else {
            Mon= "No";
            tvMonday.setBackground(getDrawable(R.drawable.round_weekday));
        }
        if(Tue.equals("Yes")){
            Tue= "Yes";
            tvTuesday.setBackground(getDrawable(R.drawable.round_weekday_red));
        }
        else {
            Tue= "No";
            tvTuesday.setBackground(getDrawable(R.drawable.round_weekday));
        }
        if(Wed.equals("Yes")){
            Wed= "Yes";
            tvWednesday.setBackground(getDrawable(R.drawable.round_weekday_red));
        }
        else {
            Wed= "No";
            tvWednesday.setBackground(getDrawable(R.drawable.round_weekday));
        }
        if(Thu.equals("Yes")){
            Thu= "Yes";
            tvThursday.setBackground(getDrawable(R.drawable.round_weekday_red));
        }
        else {
            Thu= "No";
            tvThursday.setBackground(getDrawable(R.drawable.round_weekday));
        }
        if(Fri.equals("Yes")){
            Fri= "Yes";
            tvFriday.setBackground(getDrawable(R.drawable.round_weekday_red));
        }
        else {
            Fri= "No";
            tvFriday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if(Sat.equals("Yes")){
            Sat= "Yes";
            tvSaturday.setBackground(getDrawable(R.drawable.round_weekday_red));
        }
        else {
            Sat= "No";
            tvSaturday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if(Sun.equals("Yes")){
            Sun= "Yes";
            tvSunday.setBackground(getDrawable(R.drawable.round_weekday_red));
        }
        else {
            Sun= "No";
            tvSunday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        // The Mon–Sat mode is chosen when all six weekdays are "Yes". Sunday is not checked, so a
        // stored Sunday "Yes" keeps its red chip but the chip is locked with the rest.
        if(Mon.equals("Yes") && Tue.equals("Yes") && Wed.equals("Yes") && Thu.equals("Yes") && Fri.equals("Yes") && Sat.equals("Yes")) {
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
        }
        else {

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

    //================================= -Confirmation dialog; Accept saves the cart item-=================================//
    private void showAlert(String message, Activity activity) {
        // Shows a confirmation dialog with the given message, in which Cancel only closes the
        // dialog and Accept saves the item. It uses its own animation instance, loaded from the
        // passed activity.
        final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.animation_btn);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // It cannot be dismissed with back or an outside tap, so one of the two buttons must close
        // it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_complete_dialogbox);
        // A transparent window background lets the shape of the custom layout show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        final Button btn_no = dialog.findViewById(R.id.btn_no);
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_no.setText("Cancel");
        btn_yes.setText("Accept");

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_no.setAnimation(animation);
                dialog.dismiss();
            }
        });

        // Accept saves first and then dismisses. UpdateProductItem already calls onBackPressed, so
        // the screen is closing when the dialog is closed.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_no.setAnimation(animation);
                UpdateProductItem();
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    //=================================-Check whether the current time lies between start and end time -=================================//
    public boolean checkTime(String startTime,String endTime,String currentTime){


            // Returns true when currentTime lies in the range from startTime (inclusive) to
            // endTime (exclusive). All three must be 24-hour HH:mm:ss strings, or the result is
            // false.
            boolean valid = false;
            // The pattern accepts hours 00–23 and minutes and seconds 00–59, each exactly two
            // digits. That fixed zero-padded form is what makes the string comparison further down
            // order correctly.
            if(startTime.matches("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$") && endTime.matches("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$") && currentTime.matches("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$")) {

                Date startDate = null;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    // Each value is parsed with only a time of day, so all three land on the same
                    // base day and can be compared as instants.
                    startDate = sdf.parse(startTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startDate);


                Date nowDate = null;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    nowDate = sdf.parse(currentTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.setTime(nowDate);


                Date endDate = null;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    endDate = sdf.parse(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDate);


                // Range crosses midnight: shift end and current time to the next day
                if (endTime.compareTo(startTime) < 0) {
                    endCalendar.add(Calendar.DATE, 1);
                    currentCalendar.add(Calendar.DATE, 1);
                }

                Date actualTime = currentCalendar.getTime();
                // The start counts as inside the range, so
                // checkTime("11:45:00","18:00:00","11:45:00") is true.
                boolean startCheck = actualTime.after(startCalendar.getTime()) || actualTime.compareTo(startCalendar.getTime()) == 0;
                // The end counts as outside, so checkTime("00:00:00","11:45:00","11:45:00") is
                // false.
                boolean endCheck = actualTime.before(endCalendar.getTime());
                if (startCheck && endCheck) {
                    valid = true;
                } else {
                    valid = false;
                }
            }


            return valid;
        }
    }
