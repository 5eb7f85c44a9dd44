/*
 * Lets a customer review and change the products delivered on one chosen date, then send the whole
 * set to the server. Picking a day, on the CalendarView or through the "date" intent extra,
 * triggers two loads. getSpecificDate_Data loads that day's server subscriptions into
 * subscriptionListData. getLocalSpecificDate reads locally added products from the session list
 * "specific_date_product_list". Submit merges both lists with the pending deletions in strDaleteID
 * into one request through UpdateSubscriptionData, and both a successful submit and cancel empty
 * the stored local list. The current time of day decides which alerts appear, whether today's date
 * may be submitted, and the "tomorrow_time_check" value saved in the session.
 */
package com.brararo.customer.EditSpecificDate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.Adapter.EditSubscriptionListAdapter;
import com.brararo.customer.AppConfig.AppInfo;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.EditSubscriptionModel.Date_AddSubscriptionRequest;
import com.brararo.customer.Model.EditSubscriptionModel.Date_ProductItem;
import com.brararo.customer.Model.EditSubscriptionModel.RequestSpecifiDateData;
import com.brararo.customer.Model.EditSubscriptionModel.ResponseSpecificDateData;
import com.brararo.customer.Model.EditSubscriptionModel.SpecificDateSubscription;
import com.brararo.customer.Model.ProductList;
import com.brararo.customer.Model.SubscriptionResponse;
import com.brararo.customer.R;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity passes itself as the callback to both list adapters, so removals in either list
 * arrive through listenerMethod or listenerMethod_local.
 */
public class EditSpecificDateActivity extends AppCompatActivity implements EditSubscriptionListAdapter.MyCallBack, NewProductListSpecificDateAdapter.MyCallBack {
    CalendarView cvCalendar;
    RecyclerView rvList, rvSpecificList;
    LinearLayout lytempty;
    TextView bt_cancel, bt_submit, tvDisplayMessage;
    /**
     * IDs of server subscriptions marked for removal, sent as the deleted-subscriptions field on
     * submit. It is static, so it can be read and written without an activity instance.
     * getSpecificDate_Data resets it to "" whenever a date is loaded.
     */
    public static String strDaleteID = "";
    private APIInterface mAPIService;
    Session session;
    /**
     * Server subscriptions for SelectedDate, emptied as soon as a fetch starts and rebuilt when it
     * succeeds. Submit sends each entry with its id, or with an empty id when the id is 0.
     */
    public static ArrayList<SpecificDateSubscription> subscriptionListData;
    EditSubscriptionListAdapter subscriptionListAdapter;
    private MaterialCalendarView calendarView;
    private List<CalendarDay> selectedDates = new ArrayList<>();
    /**
     * The date being edited, always in "dd/MM/yyyy" form. Submit parses it to choose between the
     * future-day path and the today path, and stamps it on every product item as the preferred
     * date.
     */
    String SelectedDate = "";
    TextView bt_Add_more_product;
    /**
     * Products added on this device for the date, read from the session by getLocalSpecificDate.
     * Each one is sent as a new item with an empty id.
     */
    ArrayList<ProductList> local_subscriptionListData;
    NewProductListSpecificDateAdapter localSpecificDateAdapter;

    /**
     * Must run after setContentView, because every findViewById here reads the inflated layout.
     * The empty layout starts visible until a list has content.
     */
    public void Delarations(){
        cvCalendar = findViewById(R.id.cvCalendar);
        rvList = findViewById(R.id.rvList);
        lytempty = findViewById(R.id.lytempty);
        bt_cancel = findViewById(R.id.bt_cancel);
        bt_submit = findViewById(R.id.bt_submit);
        rvSpecificList = findViewById(R.id.rvSpecificList);
        bt_Add_more_product = findViewById(R.id.bt_Add_more_product);
        tvDisplayMessage= findViewById(R.id.tvDisplayMessage);

        session = new Session(EditSpecificDateActivity.this);
        mAPIService = APIClient.getClient().create(APIInterface.class);
        // Starts non-null so the size checks in getLocalSpecificDate and in the submit listener
        // work before the first fetch returns.
        subscriptionListData = new ArrayList<>();
        lytempty.setVisibility(View.VISIBLE);
        tvDisplayMessage.setText("No Data Found");
        // Days before the current moment cannot be picked, so the listener only ever sees today or
        // a later day.
        cvCalendar.setMinDate(System.currentTimeMillis());
        cvCalendar.setMinDate(System.currentTimeMillis());
        cvCalendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based. Adding 1 and padding both fields gives two
                // digits each: month index 2 and day 5 become "05/03/" followed by the year.
                month = month + 1;
                String formattedMonth = "" + month;
                String formattedDayOfMonth = "" + dayOfMonth;

                if(formattedMonth.length() == 1){
                    formattedMonth = "0" +formattedMonth;
                }
                if(formattedDayOfMonth.length() == 1){
                    formattedDayOfMonth = "0"+formattedDayOfMonth;
                }
                String strDate = formattedDayOfMonth + "/" + (formattedMonth) + "/" + year;

                // Both calendars are set to midnight with zero milliseconds, so equals compares
                // whole days; any leftover time of day would stop today from ever matching.
                Calendar todayCalendar = Calendar.getInstance();
                todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
                todayCalendar.set(Calendar.MINUTE, 0);
                todayCalendar.set(Calendar.SECOND, 0);
                todayCalendar.set(Calendar.MILLISECOND, 0);

                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.set(year, month - 1, dayOfMonth, 0, 0, 0);
                selectedCalendar.set(Calendar.MILLISECOND, 0);

                // Midnight of the following day, compared with the picked day to detect tomorrow.
                Calendar tomorrowCalendar = (Calendar) todayCalendar.clone();
                tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);
                // Stays null below API 26. checkTime then receives "null", which fails its
                // pattern, so none of the time-window alerts in this listener appear.
                String clockChecking = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    DateFormat localTimeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
                    clockChecking = localTimeFormatter.format(new Date());
                }
                // Today sets session flag "2" and shows the add-more button only when
                // AppInfo.checkTime_for_today allows it. One alert appears for [00:00:00,
                // 11:45:00) and another for [11:45:00, 18:00:00). The fetch is asynchronous, so
                // getLocalSpecificDate runs against the already emptied server list and may show
                // the empty layout until the response arrives.
                if (selectedCalendar.equals(todayCalendar)) {
                    // selected date is today's date
                    getSpecificDate_Data(strDate);
                    getLocalSpecificDate();
                    session.setData("tomorrow_time_check","2");
                    if(AppInfo.checkTime_for_today()){
                        bt_Add_more_product.setVisibility(View.VISIBLE);
                    }
                    else{
                        bt_Add_more_product.setVisibility(View.GONE);
                    }
                    if (checkTime("00:00:00", "11:45:00", String.valueOf(clockChecking))) {
                        AppInfo.showAlert(getString(R.string.today_message_12_am_to_1145_am), EditSpecificDateActivity.this);
                    } else if (checkTime("11:45:00", "18:00:00", String.valueOf(clockChecking))) {
                        AppInfo.showAlert(getString(R.string.today_message_11_45_am_to_06_pm), EditSpecificDateActivity.this);
                    }
                } else if (selectedCalendar.equals(tomorrowCalendar)) {
                    // selected date is tomorrow's date
                    if(checkTime_for_tomorrow()){
                        getSpecificDate_Data(strDate);
                        getLocalSpecificDate();
                        session.setData("tomorrow_time_check","0");
                        bt_Add_more_product.setVisibility(View.VISIBLE);
                    }
                    else {
                        getSpecificDate_Data(strDate);
                        session.setData("tomorrow_time_check","1");
                        bt_Add_more_product.setVisibility(View.VISIBLE);
                        getLocalSpecificDate();
                    }
                    // The alert shows from 18:00:00 up to but not including 23:59:59.
                    if (checkTime("18:00:00", "23:59:59", String.valueOf(clockChecking))) {
                        AppInfo.showAlert(getString(R.string.tomorrw_message_06_PM_to_1159PM), EditSpecificDateActivity.this);
                    }
                } else {
                    // selected date is not today's or tomorrow's date
                    getSpecificDate_Data(strDate);
                    session.setData("tomorrow_time_check","0");
                    bt_Add_more_product.setVisibility(View.VISIBLE);
                    getLocalSpecificDate();
                }
                // Assigned only after the fetch has started. Submit reads it, so it must stay the
                // date the lists were loaded for.
                SelectedDate = strDate;
            }
        });

    }

    /**
     * Runs Delarations, chooses the starting date from the "date" extra and, at the end, wipes the
     * stored local products. onResume follows onCreate, so it then reloads that now empty list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces light mode for the whole app, not only this screen.
        AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_edit_specific_date);

        Delarations();

        String clockChecking = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DateFormat localTimeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
            clockChecking = localTimeFormatter.format(new Date());
        }
        try {
            // The extra is read as "yyyy-MM-dd" and split into year, month and day. parseInt
            // accepts unpadded parts such as "3", which the padding below turns into "03". A
            // missing extra, too few parts or a non-number throws and lands in the outer catch,
            // which loads today instead.
            String StringDate = getIntent().getStringExtra("date");
            String[] date = StringDate.split("-", 0);
            int day = Integer.parseInt(date[2]);
            int month = Integer.parseInt(date[1]);
            int year = Integer.parseInt(date[0]);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            long milliTime = calendar.getTimeInMillis();
            // Moves the calendar view to the requested day, animated and centred.
            cvCalendar.setDate(milliTime, true, true);

            String formattedMonth = "" + month;
            String formattedDayOfMonth = "" + day;

            if (formattedMonth.length() == 1) {
                formattedMonth = "0" + formattedMonth;
            }
            if (formattedDayOfMonth.length() == 1) {
                formattedDayOfMonth = "0" + formattedDayOfMonth;
            }
            String strDate = formattedDayOfMonth + "/" + (formattedMonth) + "/" + year;

           SelectedDate = strDate;

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date strdate = null;
            try {
                // If parsing fails, strdate stays null and the after call below throws, so the
                // outer catch falls back to today.
                strdate = sdf.parse(SelectedDate.toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // selected date lies in the future: flagged as the calendar flags the same date
            if (strdate.after(new Date())) {
                // strdate is midnight of the requested day, so this branch runs only for days
                // after today, while today and past days take the else branch. The local list is
                // not read here; onResume loads it.
                getSpecificDate_Data(strDate);
                Calendar tomorrow = Calendar.getInstance();
                tomorrow.add(Calendar.DATE, 1);
                // Compares formatted strings, so tomorrow is matched by day whatever the clock
                // says. For example, at 17:59 tomorrow's flag becomes "0", and at 18:00 it becomes
                // "1".
                boolean isTomorrow = sdf.format(tomorrow.getTime()).equals(strDate);
                session.setData("tomorrow_time_check", isTomorrow && !checkTime_for_tomorrow() ? "1" : "0");
                bt_Add_more_product.setVisibility(View.VISIBLE);

                if (isTomorrow && checkTime("18:00:00", "23:59:59", String.valueOf(clockChecking))) {
                    AppInfo.showAlert(getString(R.string.tomorrw_message_06_PM_to_1159PM), EditSpecificDateActivity.this);
                }
            }else{
                // For today or a past day, the date is replaced by today's, so a past extra is
                // never loaded. The flag, button and alerts match the calendar's today branch.
                DateFormat formart = new SimpleDateFormat("dd/MM/yyyy");
                SelectedDate = formart.format(new Date());
                getSpecificDate_Data(SelectedDate);
                session.setData("tomorrow_time_check","2");
                if(AppInfo.checkTime_for_today()){
                    bt_Add_more_product.setVisibility(View.VISIBLE);
                }
                else{
                    bt_Add_more_product.setVisibility(View.GONE);
                }
                if (checkTime("00:00:00", "11:45:00", String.valueOf(clockChecking))) {
                    AppInfo.showAlert(getString(R.string.today_message_12_am_to_1145_am), EditSpecificDateActivity.this);
                } else if (checkTime("11:45:00", "18:00:00", String.valueOf(clockChecking))) {
                    AppInfo.showAlert(getString(R.string.today_message_11_45_am_to_06_pm), EditSpecificDateActivity.this);
                }
          }
        } catch (Exception e) {
            // Fallback for any failure above, including a missing extra; it behaves as if today
            // had been requested.
            DateFormat formart = new SimpleDateFormat("dd/MM/yyyy");
            SelectedDate = formart.format(new Date());
            getSpecificDate_Data(SelectedDate);
            session.setData("tomorrow_time_check","2");
            if(AppInfo.checkTime_for_today()){
                bt_Add_more_product.setVisibility(View.VISIBLE);
            }
            else{
                bt_Add_more_product.setVisibility(View.GONE);
            }
            if (checkTime("00:00:00", "11:45:00", String.valueOf(clockChecking))) {
                AppInfo.showAlert(getString(R.string.today_message_12_am_to_1145_am), EditSpecificDateActivity.this);
            } else if (checkTime("11:45:00", "18:00:00", String.valueOf(clockChecking))) {
                AppInfo.showAlert(getString(R.string.today_message_11_45_am_to_06_pm), EditSpecificDateActivity.this);
            }
        }

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuses only when there is nothing to send: no pending deletions and both lists
                // empty. A deletion on its own is still submitted.
                if (strDaleteID.equals("") && local_subscriptionListData.size() == 0 && subscriptionListData.size() == 0) {
                    AppInfo.showAlert("No data found.", EditSpecificDateActivity.this);
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strdate = null;
                    try {
                        strdate = sdf.parse(SelectedDate.toString().trim());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    String clockChecking = null;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DateFormat localTimeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
                        clockChecking = localTimeFormatter.format(new Date());
                    }
                    // A future day submits at once. For today, a warning blocks submission from
                    // 11:45:00 to just before 23:59:59 and from 00:00:00 to just before 09:00:00.
                    // So today submits only from 09:00:00 to just before 11:45:00, or below API 26
                    // where both checks fail on "null". For example, 10:30 submits and 12:00
                    // warns.
                    if (strdate.after(new Date())) {
                        UpdateSubscriptionData();
                    } else {
                        if (checkTime("11:45:00", "23:59:59", String.valueOf(clockChecking))) {
                            AppInfo.showAlert_warning(getString(R.string.today_message_11_45_am_to_06_pm), EditSpecificDateActivity.this);
                        } else if (checkTime("00:00:00","09:00:00",String.valueOf(clockChecking))){
                            AppInfo.showAlert_warning(getString(R.string.today_message_11_45_am_to_06_pm), EditSpecificDateActivity.this);
                        }
                        else{
                            UpdateSubscriptionData();
                        }
                    }
                }
            }

        });
        // Discards the local additions by saving an empty list to the session before leaving;
        // nothing is sent to the server.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                local_subscriptionListData.clear();
                local_subscriptionListData = new ArrayList<>();
                session.SpecificDateAddProduct(local_subscriptionListData);
                onBackPressed();
            }
        });
        // Opens the product browser. On return, onResume re-reads the session list, so anything
        // saved to it in the meantime appears.
        bt_Add_more_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplication(), SpecificDateExploreActivity.class);
                startActivity(i);
            }
        });

        // Clears the stored local products each time the activity is created, so additions left
        // from an earlier visit are not carried into this one.
        local_subscriptionListData = new ArrayList<>();
        local_subscriptionListData.clear();
        local_subscriptionListData = new ArrayList<>();
        session.SpecificDateAddProduct(local_subscriptionListData);

    }

    /**
     * Rebuilds the local list and its adapter from the session every time the screen comes to the
     * foreground, including right after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getLocalSpecificDate();

    }

    /**
     * Returns true when currentTime lies in the half-open window [timeStart, timeEnd), with all
     * three parsed as times on the same base day. With start "11:45:00" and end "18:00:00",
     * "11:45:00" and "17:59:59" give true, while "18:00:00" gives false. Single-digit fields such
     * as "9:00:00" fail the pattern and give false.
     */
    public boolean checkTime(String timeStart,String timeEnd,String currentTime){

        // All three values must be exactly two-digit "HH:mm:ss". Below API 26 the caller passes
        // String.valueOf(null), which is "null", so the result is false and no alert is shown.
        if ((timeStart.matches("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$"))
                && (timeEnd.matches("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$"))
                && (currentTime.matches("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$"))) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

            Date startDate = null;
            try {
                startDate = simpleDateFormat.parse(timeStart);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(startDate);
            Date currentDate = null;
            try {
                currentDate = simpleDateFormat.parse(currentTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentDate);
            Date endDate = null;
            try {
                endDate = simpleDateFormat.parse(timeEnd);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endDate);

            // Zero-padded "HH:mm:ss" strings sort in time order, so this string comparison detects
            // an end earlier than the start. In that case both end and current are moved one day
            // later before comparing.
            if (timeEnd.compareTo(timeStart) < 0) {
                endCalendar.add(Calendar.DATE, 1);
                currentCalendar.add(Calendar.DATE, 1);
            }

            Date actualTime = currentCalendar.getTime();

            // after-or-equal makes the start inclusive, and before makes the end exclusive.
            if ((actualTime.after(startCalendar.getTime()) ||
                    actualTime.compareTo(startCalendar.getTime()) == 0)
                    && actualTime.before(endCalendar.getTime())) {

                return true;
            } else {
                return false;
            }


        } else {
            return false;
        }
    }

    /**
     * Replaces the local list with the one stored in the session, or an empty one when nothing is
     * stored, then binds a fresh adapter. The empty layout shows only when this list and the
     * server list are both empty.
     */
    public void getLocalSpecificDate() {
        local_subscriptionListData = new ArrayList<>();
        try {
            local_subscriptionListData = new ArrayList<>();
            local_subscriptionListData = session.getProduct("specific_date_product_list");
            if (local_subscriptionListData == null) {
                local_subscriptionListData = new ArrayList<>();
            }

            if(local_subscriptionListData.size() == 0) {
                rvSpecificList.setVisibility(View.GONE);
            }else{
                rvSpecificList.setVisibility(View.VISIBLE);
            }
            // A new adapter is built on every call instead of updating the old one, with this
            // activity as its callback.
            localSpecificDateAdapter = new NewProductListSpecificDateAdapter(EditSpecificDateActivity.this, local_subscriptionListData, "", this);
            rvSpecificList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rvSpecificList.setAdapter(localSpecificDateAdapter);

            if (local_subscriptionListData.size() == 0 && subscriptionListData.size() == 0 ) {
                lytempty.setVisibility(View.VISIBLE);
            } else {
                lytempty.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the server subscriptions for one "dd/MM/yyyy" date, identified by the session's
     * user_id and business_name. The request runs asynchronously, and lists and views change only
     * in the callbacks. The surrounding catch covers only the synchronous setup.
     */
    public void getSpecificDate_Data(String currentdate) {
        try {
            RequestSpecifiDateData requestdata = new RequestSpecifiDateData();
            requestdata.setUserId(session.getData("user_id"));
            requestdata.setBusinessName(session.getData("business_name"));
            requestdata.setDate(currentdate);
            // The previous date's items and deletions are dropped before the fetch, so a failed
            // fetch leaves nothing of that date to submit for this one.
            strDaleteID = "";
            subscriptionListData = new ArrayList<>();
            rvList.setVisibility(View.GONE);

            Call<ResponseSpecificDateData> call = mAPIService.mysubscription(requestdata);
            // The dialog is modal and not cancelable, so the screen is blocked until onResponse or
            // onFailure dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
            call.enqueue(new Callback<ResponseSpecificDateData>() {
                @Override
                public void onResponse(Call<ResponseSpecificDateData> call, Response<ResponseSpecificDateData> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        ResponseSpecificDateData data = response.body();
                        // Only a body status of 200 fills the list. Any other status hides the
                        // list and shows the empty message when there are no local products. An
                        // unsuccessful HTTP response only dismisses the dialog, leaving the list
                        // hidden.
                        if (data.getStatus() == 200) {
                            strDaleteID = "";
                            ArrayList<SpecificDateSubscription> responcelist = new ArrayList<>();
                            responcelist = (ArrayList<SpecificDateSubscription>) data.getData().getSubscriptions();
                            subscriptionListData = new ArrayList<>();
                            // Each entry is copied field by field into a new object before it goes
                            // to the adapter.
                            for (int i = 0; i < responcelist.size(); i++) {
                                SpecificDateSubscription datalist = new SpecificDateSubscription();
                                // When the response's isOccasional is 0, every id becomes 0, so
                                // UpdateSubscriptionData sends these entries with an empty id.
                                // Otherwise each entry keeps its server id.
                                if (data.getData().getIsOccasional() == 0) {
                                    datalist.setId(0);
                                } else {
                                    datalist.setId(responcelist.get(i).getId());
                                }
                                datalist.setProductId(responcelist.get(i).getProductId());
                                datalist.setProductName(responcelist.get(i).getProductName());
                                datalist.setCategoryName(responcelist.get(i).getCategoryName());
                                datalist.setCategoryId(responcelist.get(i).getCategoryId());
                                datalist.setUserId(responcelist.get(i).getUserId());
                                datalist.setServiceFromDate(responcelist.get(i).getServiceFromDate());
                                datalist.setPreferredTime(responcelist.get(i).getPreferredTime());
                                datalist.setProductUnit(responcelist.get(i).getProductUnit());
                                datalist.setProductCost(responcelist.get(i).getProductCost());
                                datalist.setBusinessName(responcelist.get(i).getBusinessName());
                                datalist.setSunday(responcelist.get(i).getSunday());
                                datalist.setSaturday(responcelist.get(i).getSaturday());
                                datalist.setFriday(responcelist.get(i).getFriday());
                                datalist.setThursday(responcelist.get(i).getThursday());
                                datalist.setWednesday(responcelist.get(i).getWednesday());
                                datalist.setTuesday(responcelist.get(i).getTuesday());
                                datalist.setMonday(responcelist.get(i).getMonday());
                                subscriptionListData.add(datalist);
                            }

                            rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            subscriptionListAdapter = new EditSubscriptionListAdapter(EditSpecificDateActivity.this, subscriptionListData, EditSpecificDateActivity.this);
                            rvList.setAdapter(subscriptionListAdapter);
                            if (subscriptionListData == null) {
                                subscriptionListData = new ArrayList<>();
                            }

                            // The empty layout appears only when the local products are empty too,
                            // so local additions stop the screen from reporting no data.
                            if (subscriptionListData.size() == 0) {
                                if(local_subscriptionListData.size() == 0) {
                                    lytempty.setVisibility(View.VISIBLE);
                                    tvDisplayMessage.setText("No Data Found");
                                }
                                rvList.setVisibility(View.GONE);
                            } else {
                                lytempty.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if(local_subscriptionListData.size() == 0) {
                                lytempty.setVisibility(View.VISIBLE);
                                tvDisplayMessage.setText("No Data Found");
                            }
                            rvList.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseSpecificDateData> call, Throwable t) {
                    // Nothing is retried on a network or conversion failure; the server list stays
                    // empty and hidden.
                    progressDialog.dismiss();
                    if(local_subscriptionListData.size() == 0) {
                        lytempty.setVisibility(View.VISIBLE);
                    }
                    rvList.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only before 18:00:00.000 today by the device clock; at exactly 18:00 it is already
     * false.
     */
    public boolean checkTime_for_tomorrow() {
        Calendar now = Calendar.getInstance();
        Calendar sixPMCal = Calendar.getInstance();
        sixPMCal.set(Calendar.HOUR_OF_DAY, 18); // 6 PM
        sixPMCal.set(Calendar.MINUTE, 0);
        sixPMCal.set(Calendar.SECOND, 0);
        sixPMCal.set(Calendar.MILLISECOND, 0);
        if (now.before(sixPMCal)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends every local product and every server entry in one request, each stamped with
     * SelectedDate, together with the pending deletions. For example, two local products and three
     * server entries, one with id 0, give five items, three of them with an empty id.
     */
    public void UpdateSubscriptionData() {

        try {
            ArrayList<Date_ProductItem> productList = new ArrayList<>();
            for (int i = 0; i < local_subscriptionListData.size(); i++) {
                Date_ProductItem item = new Date_ProductItem();
                // Numeric fields go out as strings through String.valueOf. The server entry's cost
                // is converted the same way below, while the local price is passed as returned.
                item.setCategoryId(String.valueOf(local_subscriptionListData.get(i).getPrdCategoryID()));
                item.setProductId(String.valueOf(local_subscriptionListData.get(i).getPrdId()));
                item.setProductUnit(String.valueOf(local_subscriptionListData.get(i).getUnit()));
                item.setProductName(local_subscriptionListData.get(i).getPrdName());
                item.setCategoryName(local_subscriptionListData.get(i).getCategoryName());
                item.setProductCost(local_subscriptionListData.get(i).getPrdPrice());
                item.setPreferredTime(local_subscriptionListData.get(i).getPreferredTime());
                item.setPreferredDates(SelectedDate);
                item.setId("");
                productList.add(item);
            }
            for (int i = 0; i < subscriptionListData.size(); i++) {
                Date_ProductItem item = new Date_ProductItem();
                item.setCategoryId(String.valueOf(subscriptionListData.get(i).getCategoryId()));
                item.setProductId(String.valueOf(subscriptionListData.get(i).getProductId()));
                item.setProductUnit(String.valueOf(subscriptionListData.get(i).getProductUnit()));
                item.setProductName(subscriptionListData.get(i).getProductName());
                item.setCategoryName(subscriptionListData.get(i).getCategoryName());
                item.setProductCost(String.valueOf(subscriptionListData.get(i).getProductCost()));
                item.setPreferredTime(subscriptionListData.get(i).getPreferredTime());
                item.setPreferredDates(SelectedDate);
                if (subscriptionListData.get(i).getId() == 0) {
                    item.setId("");
                } else {
                    item.setId(String.valueOf(subscriptionListData.get(i).getId()));
                }
                productList.add(item);
            }
            Date_AddSubscriptionRequest request = new Date_AddSubscriptionRequest();
            request.setUserId(session.getData("user_id"));
            request.setBusinessName(session.getData("business_name"));
            // Unlike the fetch request, the submit request also carries the session's branch
            // value.
            request.setBranchId(session.getData("branch"));
            request.setDeletedSubscriptions(strDaleteID);
            request.setProductItems(productList);

            Call<SubscriptionResponse> call = mAPIService.occasional_ssubscription(request);
            final ProgressDialog progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
            call.enqueue(new Callback<SubscriptionResponse>() {
                @Override
                public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                    progressDialog.dismiss();
                    // A successful HTTP response clears the stored local products and hands the
                    // server message to AppInfo.showAlert_and_onBack. In every other case the
                    // local products stay stored for another attempt.
                    if (response.isSuccessful()) {
                        local_subscriptionListData.clear();
                        local_subscriptionListData = new ArrayList<>();
                        session.SpecificDateAddProduct(local_subscriptionListData);
                        AppInfo.showAlert_and_onBack(response.body().getMsg().toString(), EditSpecificDateActivity.this);
                    } else {
                        // On an HTTP error only the reason phrase is shown in a toast; nothing is
                        // cleared.
                        Toast.makeText(getApplicationContext(), response.message().toString(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                    // On a network failure the local products are kept and only the server list
                    // view is hidden.
                    progressDialog.dismiss();
                    if(local_subscriptionListData.size() == 0) {
                        lytempty.setVisibility(View.VISIBLE);
                    }
                    rvList.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads both list sizes at call time, so the all-removed message appears only once both lists
     * are empty.
     */
    @Override
    public void listenerMethod(String str) {
        if(subscriptionListData.size() == 0 && local_subscriptionListData.size() == 0){
            lytempty.setVisibility(View.VISIBLE);
            tvDisplayMessage.setText(getString(R.string.all_product_removed));
        }
    }

    /**
     * Same check as listenerMethod, reached through the other adapter's callback interface.
     */
    @Override
    public void listenerMethod_local(String str) {
        if(subscriptionListData.size() == 0 && local_subscriptionListData.size() == 0){
            lytempty.setVisibility(View.VISIBLE);
            tvDisplayMessage.setText(getString(R.string.all_product_removed));
        }
    }
}
