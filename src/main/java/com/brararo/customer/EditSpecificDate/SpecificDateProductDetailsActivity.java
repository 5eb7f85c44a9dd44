/*
 * Edits one product entry of a delivery list kept in the Session under
 * "specific_date_product_list", covering quantity, morning/evening session, weekdays and a start
 * date. onCreate first loads the values. They come from the stored entry whose product id and
 * category id match the intent extras, or otherwise from the extras themselves. getweekData then
 * paints the weekday toggles, after which the views are filled and click listeners attached. All
 * listeners share the activity's string flags (Mon..Sun as "Yes"/"No", Morning/Evening as "1"/"0")
 * and unit. UpdateProductItem turns these back into a ProductList and hands the list to the
 * session, while removeProduct drops the matching entry; both then leave via onBackPressed.
 */
package com.brararo.customer.EditSpecificDate;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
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
import com.brararo.customer.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Single screen whose state lives entirely in the fields below; listeners read and write those
 * fields directly, and nothing is persisted until confirm or remove is pressed.
 */
public class SpecificDateProductDetailsActivity extends AppCompatActivity {
    Button bt_confirm, bt_remove;
    TextView tvProduct_name, tvProduct_desc, tv_cost, tv_qty, tvMorning, tvEvening, tvMontoSat, tvCustom, tvMonday, tvTuesday,
            tvWednesday, tvThursday, tvFriday, tvSaturday, tvSunday, tv_preferred_date, tvViewMore;
    /**
     * Day flags hold "Yes" or "No" once getweekData has run, and Morning/Evening hold "1" or "0"
     * once onCreate has applied preferred_time; the empty-string defaults are only seen before
     * that. preferred_time uses the codes "M,E", "M", "E" or an empty string.
     */
    String Mon = "", Tue = "", Wed = "", Thu = "", Fri = "", Sat = "", Sun = "", Morning = "", Evening = "",
            product_name = "", product_desc = "", category_name = "", price = "", preferred_time = "", service_date = "";
    /**
     * unit is the quantity shown in tv_qty; the minus button never takes it below 0 and confirm
     * refuses 0. category_id and product_id together identify the stored entry to update or
     * remove.
     */
    int category_id, product_id, unit = 0;
    ImageView iv_add, iv_remove, iv_back;
    LinearLayout lyt_startfrom, lytPreferred_day;
    /**
     * A new dialog is built on every tap of the start-date row; the field just keeps the latest
     * one.
     */
    DatePickerDialog picker;
    Session session;
    Animation animation;
    View vStartFrom_line;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the app-wide default night mode to off before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_specific_product_details);
        // The session must exist before sessionDataCheck, which reads the stored list through it;
        // onResume also reads it.
        session = new Session(SpecificDateProductDetailsActivity.this);

        // One shared animation instance is attached to whichever view is clicked.
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_btn);

        // Every view must be bound before sessionDataCheck, which sets bt_remove's visibility, and
        // before getweekData, which colours the day views.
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
        vStartFrom_line = findViewById(R.id.vStartFrom_line);
        lytPreferred_day = findViewById(R.id.lytPreferred_day);

        // A failure while loading is caught here so the screen is still built; any field not yet
        // assigned keeps its declared default.
        try {
            sessionDataCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must follow sessionDataCheck, because it normalises the loaded day flags to "Yes"/"No"
        // and colours the toggles from them.
        getweekData();

        tvProduct_name.setText(product_name);
        tvProduct_desc.setText(product_desc);
        tv_preferred_date.setText(service_date);
        // For example, a price of "40" is shown as "Cost: 40 INR".
        tv_cost.setText("Cost: "+price+" INR");
        tv_qty.setText(String.valueOf(unit));
        // Translates the stored preferred_time code into the two toggle flags and their colours.
        // "M,E" turns both on, "M" only morning and "E" only evening; anything else, including an
        // empty string, turns both off. UpdateProductItem performs the reverse mapping.
        if (preferred_time.equals("M,E")){
            tvMorning.setBackgroundColor(getColor(R.color.app_red));
            tvMorning.setTextColor(getColor(R.color.white));
            Morning = "1";
            tvEvening.setBackgroundColor(getColor(R.color.app_red));
            tvEvening.setTextColor(getColor(R.color.white));
            Evening = "1";
        } else if (preferred_time.equals("M")){
            tvMorning.setBackgroundColor(getColor(R.color.app_red));
            tvMorning.setTextColor(getColor(R.color.white));
            Morning = "1";
            tvEvening.setBackgroundColor(getColor(R.color.light_grey));
            tvEvening.setTextColor(getColor(R.color.black));
            Evening = "0";
        } else if (preferred_time.equals("E")){
            tvMorning.setBackgroundColor(getColor(R.color.light_grey));
            tvMorning.setTextColor(getColor(R.color.black));
            Morning = "0";
            tvEvening.setBackgroundColor(getColor(R.color.app_red));
            tvEvening.setTextColor(getColor(R.color.white));
            Evening = "1";
        } else {
            tvMorning.setBackgroundColor(getColor(R.color.light_grey));
            tvMorning.setTextColor(getColor(R.color.black));
            Morning = "0";
            tvEvening.setBackgroundColor(getColor(R.color.light_grey));
            tvEvening.setTextColor(getColor(R.color.black));
            Evening = "0";
        }

        // The start-date row, its divider and the preferred-day block are hidden at creation; the
        // date label shows the loaded service_date.
        lyt_startfrom.setVisibility(View.GONE);
        vStartFrom_line.setVisibility(View.GONE);

        lytPreferred_day.setVisibility(View.GONE);

        lyt_startfrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lyt_startfrom.setAnimation(animation);
                // The picker opens on today's date, read from the device calendar.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(SpecificDateProductDetailsActivity.this, R.style.DialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, hence the +1, and there is no
                                // zero padding: dayOfMonth 5 and monthOfYear 2 give "5/3/"
                                // followed by the year. Only the field and the label change;
                                // nothing is saved until confirm.
                                service_date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                tv_preferred_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                            }
                        }, year, month, day);
                // The minimum is the current moment, so days before today cannot be chosen.
                picker.getDatePicker().setMinDate(System.currentTimeMillis());
                picker.show();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_back.setAnimation(animation);
                onBackPressed();
            }
        });

        iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    iv_remove.setAnimation(animation);
                    // Works on a copy and clamps at zero. With unit 0 the count becomes -1 and is
                    // reset to 0, so label and unit stay 0; with unit 3 both become 2.
                    int count = unit;
                    --count;
                    if (count < 0) {
                        count = 0;
                    }
                    tv_qty.setText(String.valueOf(count));
                    unit = count;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    iv_add.setAnimation(animation);
                    // There is no upper bound; each tap adds one.
                    int count = unit + 1;
                    tv_qty.setText(String.valueOf(count));
                    unit = count;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The "Mon to Sat" preset marks all seven days "Yes", including Sunday. It highlights
        // itself over Custom and disables the individual day toggles, so they cannot be flipped
        // while the preset is active.
        tvMontoSat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvMontoSat.setAnimation(animation);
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
                tvSunday.setBackground(getDrawable(R.drawable.round_weekday_red));
                tvSunday.setTextColor(getColor(R.color.white));
                Sun = "Yes";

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

        // The Custom preset resets every day to "No" and re-enables the day toggles, so days are
        // then picked one by one.
        tvCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCustom.setAnimation(animation);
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

        // Each day toggle flips its own flag: "No" becomes "Yes" with the red drawable, and any
        // other value becomes "No" with the plain one. The same pattern repeats for every weekday
        // below; only the background changes, not the text colour.
        tvMonday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvMonday.setAnimation(animation);
                if (Mon.equals("No")) {
                    Mon = "Yes";
                    tvMonday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else {
                    Mon = "No";
                    tvMonday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });

        tvTuesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTuesday.setAnimation(animation);
                if (Tue.equals("No")) {
                    Tue = "Yes";
                    tvTuesday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else {
                    Tue = "No";
                    tvTuesday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });

        tvWednesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvWednesday.setAnimation(animation);
                if (Wed.equals("No")) {
                    Wed = "Yes";
                    tvWednesday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else {
                    Wed = "No";
                    tvWednesday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });

        tvThursday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvThursday.setAnimation(animation);
                if (Thu.equals("No")) {
                    Thu = "Yes";
                    tvThursday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else {
                    Thu = "No";
                    tvThursday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });

        tvFriday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvFriday.setAnimation(animation);
                if (Fri.equals("No")) {
                    Fri = "Yes";
                    tvFriday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else {
                    Fri = "No";
                    tvFriday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });

        tvSaturday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSaturday.setAnimation(animation);
                if (Sat.equals("No")) {
                    Sat = "Yes";
                    tvSaturday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else {
                    Sat = "No";
                    tvSaturday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });

        tvSunday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSunday.setAnimation(animation);
                if (Sun.equals("No")) {
                    Sun = "Yes";
                    tvSunday.setBackground(getDrawable(R.drawable.round_weekday_red));
                } else {
                    Sun = "No";
                    tvSunday.setBackground(getDrawable(R.drawable.round_weekday));
                }
            }
        });

        // Evening toggles between "0" and "1" independently of Morning, so both can be on, which
        // saves as "M,E".
        tvEvening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEvening.setAnimation(animation);
                if (Evening.equals("0")) {
                    tvEvening.setBackgroundColor(getColor(R.color.app_red));
                    tvEvening.setTextColor(getColor(R.color.white));
                    Evening = "1";
                } else {
                    tvEvening.setBackgroundColor(getColor(R.color.light_grey));
                    tvEvening.setTextColor(getColor(R.color.black));
                    Evening = "0";
                }
            }
        });

        // Morning toggles between "0" and "1" the same way; its flag still counts on save even
        // when onResume has hidden the view.
        tvMorning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvMorning.setAnimation(animation);
                if (Morning.equals("0")) {
                    tvMorning.setBackgroundColor(getColor(R.color.app_red));
                    tvMorning.setTextColor(getColor(R.color.white));
                    Morning = "1";
                } else {
                    tvMorning.setBackgroundColor(getColor(R.color.light_grey));
                    tvMorning.setTextColor(getColor(R.color.black));
                    Morning = "0";
                }
            }
        });

        // Quantity is checked before session, so with unit 0 and no session chosen only the
        // quantity alert appears. Saving happens only when unit is above 0 and at least one of
        // Morning/Evening is "1"; days and date are not checked here.
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_confirm.setAnimation(animation);
                if (unit == 0) {
                    AppInfo.showAlert(getString(R.string.PleaseAddQuantities), SpecificDateProductDetailsActivity.this);
                } else if (Morning.equals("0") && Evening.equals("0")) {
                    AppInfo.showAlert(getString(R.string.PleaseSelectPreferredSession), SpecificDateProductDetailsActivity.this);
                } else {
                    UpdateProductItem();
                }
            }
        });

        // Goes back exactly like the back arrow, without saving any edits.
        tvViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvViewMore.setAnimation(animation);
                onBackPressed();
            }
        });

        // Removal does not check quantity or session; it deletes the entry and leaves the screen.
        bt_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_remove.setAnimation(animation);
                removeProduct();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the stored tomorrow_time_check is "1" or "2" the morning option is hidden. Only
        // visibility changes, so a Morning flag of "1" loaded earlier still goes into
        // preferred_time on save. This runs on every resume, including right after onCreate on
        // first start.
        if (session.getData("tomorrow_time_check").equals("1")||session.getData("tomorrow_time_check").equals("2")){
            tvMorning.setVisibility(View.GONE);
        } else {
            tvMorning.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the editing fields by looking for a stored entry whose product id and category id
     * equal the intent extras (0 when an extra is missing). A match supplies unit, preferred time,
     * start date and day flags from storage, while name, description, category and price still
     * come from the extras. With no match, or an empty or absent list, every value comes from the
     * extras. getStringExtra returns null for a missing key, so calling toString on it throws and
     * control passes to the catch.
     */
    public void sessionDataCheck() {
        try {
            ArrayList<ProductList> products = new ArrayList<>();
            products = session.getProduct("specific_date_product_list");
            // A null result from the session is treated as an empty list, which takes the
            // extras-only branch below.
            if (products == null) {
                products = new ArrayList<ProductList>();
            }

            int size = products.size();
            if (size != 0) {
                boolean prdExistInList = false;
                for (int i = 0; i < products.size(); i++) {
                    // Both ids must match; the same product id under a different category counts
                    // as a different entry.
                    if (products.get(i).getPrdId() == getIntent().getIntExtra("product_id", 0)
                            && products.get(i).getPrdCategoryID() == getIntent().getIntExtra("category_id", 0)) {
                        prdExistInList = true;
                        product_name = getIntent().getStringExtra("product_name").toString().trim();
                        product_desc = getIntent().getStringExtra("product_desc").toString().trim();
                        category_name = getIntent().getStringExtra("category_name").toString().trim();
                        category_id = getIntent().getIntExtra("category_id", 0);
                        product_id = getIntent().getIntExtra("product_id", 0);
                        unit = products.get(i).getUnit();
                        price = getIntent().getStringExtra("price").toString().trim();
                        preferred_time = products.get(i).getPreferredTime();
                        service_date = products.get(i).getService_from_date();

                        Mon = products.get(i).getDelivery_mon();
                        Tue = products.get(i).getDelivery_tue();
                        Wed = products.get(i).getDelivery_wed();
                        Thu = products.get(i).getDelivery_thu();
                        Fri = products.get(i).getDelivery_fri();
                        Sat = products.get(i).getDelivery_sat();
                        Sun = products.get(i).getDelivery_sun();

                        // The remove button is made visible only when the product is already in
                        // the stored list.
                        bt_remove.setVisibility(View.VISIBLE);
                    }
                }
                if (prdExistInList == false) {
                    product_name = getIntent().getStringExtra("product_name").toString().trim();
                    product_desc = getIntent().getStringExtra("product_desc").toString().trim();
                    category_name = getIntent().getStringExtra("category_name").toString().trim();
                    category_id = getIntent().getIntExtra("category_id", 0);
                    product_id = getIntent().getIntExtra("product_id", 0);
                    // Here unit and the schedule come from the extras "unit", "preferred_time",
                    // "service_date" and "mon" to "sun"; trim is applied only to name,
                    // description, category and price.
                    unit = getIntent().getIntExtra("unit", 0);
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
            } else {
                product_name = getIntent().getStringExtra("product_name").toString().trim();
                product_desc = getIntent().getStringExtra("product_desc").toString().trim();
                category_name = getIntent().getStringExtra("category_name").toString().trim();
                category_id = getIntent().getIntExtra("category_id", 0);
                product_id = getIntent().getIntExtra("product_id", 0);
                unit = getIntent().getIntExtra("unit", 0);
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
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the edits. It rebuilds preferred_time from the two flags and reads the stored list. It
     * then replaces the entry with matching ids or appends a new one, passes the list to
     * SpecificDateAddProduct and leaves the screen.
     */
    public void UpdateProductItem() {
        try {
            ArrayList<ProductList> arrList = new ArrayList<ProductList>();

            // Reverse of the mapping in onCreate: for example Morning "1" and Evening "0" give
            // "M". Confirm calls this only when at least one flag is "1", so from that path the
            // code is never empty.
            if (Morning.equals("1") && Evening.equals("1")) {
                preferred_time = "M,E";
            } else if (Morning.equals("1") && Evening.equals("0")) {
                preferred_time = "M";
            } else if (Morning.equals("0") && Evening.equals("1")) {
                preferred_time = "E";
            } else if (Morning.equals("0") && Evening.equals("0")) {
                preferred_time = "";
            }

            //Get List from session
            ArrayList<ProductList> session_products = new ArrayList<ProductList>();
            // A null list is treated as empty, which sends control to the single-entry branch
            // below.
            session_products = session.getProduct("specific_date_product_list");
            if (session_products == null) {
                session_products = new ArrayList<ProductList>();
            }

            if (session_products.size() != 0) {
                boolean prdExistInList = false;
                for (int i = 0; i < session_products.size(); i++) {
                    if (session_products.get(i).getPrdId() == product_id
                            && session_products.get(i).getPrdCategoryID() == category_id) {
                        // The replacement keeps the stored name, description, price and category
                        // name, and takes the schedule, date and unit from the screen. The ids are
                        // copied from the stored entry and equal the current ones by the match.
                        ProductList model = new ProductList(session_products.get(i).getPrdName(),
                                session_products.get(i).getPrdDesc(), session_products.get(i).getPrdPrice(),
                                session_products.get(i).getCategoryName(), preferred_time,
                                Mon, Tue, Wed, Thu, Fri, Sat, Sun, service_date,
                                session_products.get(i).getPrdId(), session_products.get(i).getPrdCategoryID(), unit);
                        session_products.set(i, model);
                        prdExistInList = true;
                    }
                }

                // When nothing matched, a new entry is built entirely from the screen fields,
                // including the intent price, and appended at the end.
                if (prdExistInList == false) {
                    ProductList model = new ProductList();
                    model.setPrdCategoryID(category_id);
                    model.setCategoryName(category_name);
                    model.setPrdId(product_id);
                    model.setPrdName(product_name);
                    model.setDelivery_sun(Sun);
                    model.setDelivery_mon(Mon);
                    model.setDelivery_thu(Thu);
                    model.setDelivery_tue(Tue);
                    model.setDelivery_wed(Wed);
                    model.setDelivery_fri(Fri);
                    model.setDelivery_sat(Sat);
                    model.setPreferredTime(preferred_time);
                    model.setService_from_date(service_date);
                    model.setUnit(unit);
                    model.setPrdPrice(price);
                    session_products.add(model);
                }
                // The whole list, untouched entries included, is handed back to the session.
                session.SpecificDateAddProduct(session_products);
            } else {
                // When nothing is stored yet, a fresh list holding just this entry is saved.
                ProductList model = new ProductList();
                model.setPrdCategoryID(category_id);
                model.setCategoryName(category_name);
                model.setPrdId(product_id);
                model.setPrdName(product_name);
                model.setDelivery_sun(Sun);
                model.setDelivery_mon(Mon);
                model.setDelivery_thu(Thu);
                model.setDelivery_tue(Tue);
                model.setDelivery_wed(Wed);
                model.setDelivery_fri(Fri);
                model.setDelivery_sat(Sat);
                model.setPreferredTime(preferred_time);
                model.setService_from_date(service_date);
                model.setUnit(unit);
                model.setPrdPrice(price);
                arrList.add(model);
                session.SpecificDateAddProduct(arrList);
            }
            // Reached only after saving; if an exception is thrown earlier, the catch prints it
            // and the screen stays open.
            onBackPressed();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Deletes stored entries whose product id and category id match the current ones, writes the
     * list back and leaves the screen. The list is read through getSpecificDateProduct under the
     * same key used elsewhere.
     */
    public void removeProduct() {
        try {
            if (Morning.equals("1") && Evening.equals("1")) {
                preferred_time = "M,E";
            } else if (Morning.equals("1") && Evening.equals("0")) {
                preferred_time = "M";
            } else if (Morning.equals("0") && Evening.equals("1")) {
                preferred_time = "E";
            } else if (Morning.equals("0") && Evening.equals("0")) {
                preferred_time = "";
            }

            //Get List from session
            ArrayList<ProductList> products = new ArrayList<ProductList>();
            products = session.getSpecificDateProduct("specific_date_product_list");
            // A null list is treated as empty, in which case nothing is written.
            if (products == null) {
                products = new ArrayList<ProductList>();
            }

            if (products.size() != 0) {
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).getPrdId() == product_id
                            && products.get(i).getPrdCategoryID() == category_id) {
                        products.remove(i);
                    }
                }
                // The write happens whenever the list was non-empty when read, so removing the
                // last entry still writes an empty list.
                session.SpecificDateAddProduct(products);
            }
            // Leaves the screen even when no entry matched.
            onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Normalises and paints the weekday state. Each flag that is exactly "Yes" stays "Yes";
     * anything else, including "" or "yes" (equals is case-sensitive), becomes "No". Each day view
     * gets the matching drawable. The preset buttons and toggle enablement are then set from the
     * result.
     */
    public void getweekData() {
        if (Mon.equals("Yes")) {
            Mon = "Yes";
            tvMonday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else {
            Mon = "No";
            tvMonday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if (Tue.equals("Yes")) {
            Tue = "Yes";
            tvTuesday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else {
            Tue = "No";
            tvTuesday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if (Wed.equals("Yes")) {
            Wed = "Yes";
            tvWednesday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else {
            Wed = "No";
            tvWednesday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if (Thu.equals("Yes")) {
            Thu = "Yes";
            tvThursday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else {
            Thu = "No";
            tvThursday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if (Fri.equals("Yes")) {
            Fri = "Yes";
            tvFriday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else {
            Fri = "No";
            tvFriday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if (Sat.equals("Yes")) {
            Sat = "Yes";
            tvSaturday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else {
            Sat = "No";
            tvSaturday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        if (Sun.equals("Yes")) {
            Sun = "Yes";
            tvSunday.setBackground(getDrawable(R.drawable.round_weekday_red));
        } else {
            Sun = "No";
            tvSunday.setBackground(getDrawable(R.drawable.round_weekday));
        }

        // Sunday is not part of this check: if Mon through Sat are "Yes", the Mon-to-Sat preset
        // shows as active and all seven toggles are disabled, whatever Sunday holds. If Mon to Fri
        // are "Yes" and Sat is "No", Custom shows as active with the toggles enabled.
        if (Mon.equals("Yes") && Tue.equals("Yes") && Wed.equals("Yes")
                && Thu.equals("Yes") && Fri.equals("Yes") && Sat.equals("Yes")) {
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
        } else {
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
