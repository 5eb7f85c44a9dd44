/*
 * Drives the signed-in Home screen under Robolectric against the in-process ApiServer that Flow
 * starts. Each test signs in through Flow, which returns only once both session tabs have
 * answered. Helpers then read the screen: tab gathers a tab fragment's shown texts, view finds a
 * view inside one tab, pull fires a tab's refresh listener, and next pops started-activity
 * intents. Server state (per-session delivery status, subscriptions removed through the app's own
 * API client) is changed either before sign-in or before a pull, because screens only show it on
 * their next fetch.
 */
package com.brararo.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brararo.customer.Map.CustomMapFragment;
import com.brararo.customer.Model.SubscriptionDeleteRequest;
import com.brararo.customer.ServerConfig.API;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;
import com.brararo.customer.TabActivity.Evening;
import com.brararo.customer.TabActivity.Morning;
import com.google.android.material.tabs.TabLayout;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Home, today's delivery per session, Track my cup, the 15:15 reminder. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    Flow flow;
    /**
     * Captured when the test instance is built, before any localTimeIs call, so tearDown can put
     * the JVM-wide default back; otherwise a shifted zone would leak into later tests in the same
     * process.
     */
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        flow = new Flow();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        flow.server.stop();
    }

    /** The shown texts of a tab's page, after its lists are laid out. */
    static String tab(HomeActivity home, Class<? extends Fragment> type) throws InterruptedException {
        // The tab counts as answered once its loading panel is no longer visible, whether the call
        // succeeded or failed. The extra 100 ms of main-looper time lets the lists lay out and
        // bind their rows before the texts are read.
        AppHost.idleUntil(() -> view(home, type, R.id.lytloading).getVisibility() != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Fragments are matched with isInstance, so the first fragment of the given type wins;
        // Home holds one Morning and one Evening.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return AppHost.texts(f.getView());
        }
        throw new AssertionError(type + " not loaded");
    }

    /**
     * Searches inside the tab's own view, not the activity. Both tabs use the same ids
     * (lytloading, tvNodata, tvTrack_my_cup), so an activity-wide lookup could return the other
     * tab's view.
     */
    static View view(HomeActivity home, Class<? extends Fragment> type, int id) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(id);
        }
        throw new AssertionError(type + " not loaded");
    }

    /** Pulls a tab's list down: its refresh listener runs, then the reply is awaited. */
    static void pull(HomeActivity home, Class<? extends Fragment> type) throws Exception {
        // SwipeRefreshLayout offers no public way to trigger its listener without a drag gesture.
        // Reflection therefore reads the private mListener field and calls onRefresh directly, the
        // same call a finished pull makes. A rename of that field in the library makes this throw
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(home, type, R.id.pullToRefresh))).onRefresh();
        View loading = view(home, type, R.id.lytloading);
        AppHost.idleUntil(() -> loading.getVisibility() != View.VISIBLE);
    }

    /**
     * Runs synchronously through the app's Retrofit client, so the server has dropped the
     * subscription before the next screen fetches. The reply's status must be 200; a missing body
     * fails with a NullPointerException rather than an assertion.
     */
    static void deleteSubscription(String id) throws Exception {
        SubscriptionDeleteRequest request = new SubscriptionDeleteRequest();
        request.setId(id);
        assertEquals(200, (int) APIClient.getClient().create(APIInterface.class).delete_subscripe(request).execute().body().getStatus());
    }

    static String next() {
        // Consumes the intent. The `while (next() != null);` loops in the tests drain intents left
        // over from sign-in, so that Flow.next, which checks the class of the next intent, sees
        // the one a click starts.
        Intent intent = Flow.app().getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Draws the drawer's frames until it is open (or closed); whether it got there. */
    static boolean drawerSettles(HomeActivity home, boolean open) {
        // DrawerLayout moves its settling drawer from computeScroll, which only runs while the
        // view is drawn. Each step therefore advances the main looper by 50 ms and draws the decor
        // view onto a 1×1 bitmap. After 20 steps, about 1 s of looper time, the result is false if
        // the drawer has not reached the wanted state.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20 && home.drawer.isDrawerOpen(home.navigationView) != open; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.getWindow().getDecorView().draw(canvas);
        }
        return home.drawer.isDrawerOpen(home.navigationView) == open;
    }

    @Test
    public void homeOpensTheDrawerItsEntriesNotificationsAndTabs() throws Exception {
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        // Home starts PushNotificationService on creation; the reminder test reuses that same
        // intent.
        assertEquals(PushNotificationService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        while (next() != null) ;
        home.findViewById(R.id.iv_menu).performClick();
        assertTrue(drawerSettles(home, true));
        // Taken from the first Home before a second one is built, so the close click below goes to
        // the first activity's header.
        View header = home.navigationView.getHeaderView(0);
        // With a second Home created, the first one's close still closes its own drawer.
        Robolectric.buildActivity(HomeActivity.class).setup();
        header.findViewById(R.id.iv_close).performClick();
        assertTrue(drawerSettles(home, false));
        // This array and screens are parallel: clicking ids[i] must start screens[i]. Keep both
        // the same length and order.
        int[] ids = {R.id.lyt_account, R.id.lyt_subscription, R.id.lyt_invoice, R.id.lyt_payments, R.id.lyt_support,
                R.id.lyt_promotion, R.id.lyt_cookie_policy1, R.id.lyt_return_policy1, R.id.lyt_terms_condition1, R.id.lyt_shiping_policy1};
        Class<?>[] screens = {MyAccountActivity.class, MySubscriptionActivity.class, MyInvoiceActivity.class,
                MyPaymentsListActivity.class, SupportActivity.class, PromotionActivity.class, CookiePolicyActivity.class,
                ReturnPolicyActivity.class, TermsConditionActivity.class, ShippingTransitActivity.class};
        for (int i = 0; i < ids.length; i++) {
            header.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), next());
        }
        home.findViewById(R.id.iv_notification).performClick();
        assertEquals(NotificationActivity.class.getName(), next());
        // The tabs and the pager follow each other.
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(home.getString(R.string.Morning), tabs.getTabAt(0).getText().toString());
        // Selecting tab 1 must move the ViewPager to page 1.
        tabs.getTabAt(1).select();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void todaysDeliveryShowsEachSessionItsContainersAndTracksTheCup() throws Exception {
        // Both statuses are set before sign-in, so Home's first fetch already carries them.
        flow.server.setDeliveryStatus("M", "Started");
        flow.server.setDeliveryStatus("E", "Delivered");
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        // Read through HomeActivity's static fields, not through the home instance.
        assertEquals(View.VISIBLE, HomeActivity.lyt_today_delivery.getVisibility());
        assertEquals(View.GONE, HomeActivity.lyt_explore.getVisibility());
        String morning = tab(home, Morning.class);
        assertTrue(morning, morning.contains("Started\n"));
        // Expected morning row: item name, then "Qty : 4", then "Cost : 20 INR", each on its own
        // line in the joined texts.
        assertTrue(morning, morning.contains("Filter Coffee\nQty : 4\nCost : 20 INR"));
        assertTrue(morning, morning.contains(home.getString(R.string.track_my_cup)));
        assertEquals("1", ((TextView) view(home, Morning.class, R.id.tv_container_count)).getText().toString());
        // An evening already delivered shows the server's status, without tracking or containers.
        String evening = tab(home, Evening.class);
        assertTrue(evening, evening.contains("Delivered\n") && evening.contains("Masala Tea\nQty : 3"));
        assertFalse(evening, evening.contains(home.getString(R.string.track_my_cup)));
        assertFalse(evening, evening.contains(home.getString(R.string.pending_containers)));

        // tv_view opens a dialog listing the pending containers. The 100 ms idle lets the dialog's
        // list lay out before its texts are read.
        view(home, Morning.class, R.id.tv_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String containers = AppHost.texts(dialog.getWindow().getDecorView());
        assertTrue(containers, containers.contains("Coffee\n(1 litre flask)"));
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());

        while (next() != null) ;
        view(home, Morning.class, R.id.tvTrack_my_cup).performClick();
        TrackMyCupActivity track = Flow.next(TrackMyCupActivity.class);
        assertEquals("Ravi Kumar", ((TextView) track.findViewById(R.id.tvName)).getText().toString());
        assertEquals("9000000001", ((TextView) track.findViewById(R.id.tvCall)).getText().toString());
        // locationResponse is filled in asynchronously after the screen opens, so the assertions
        // below wait for it.
        AppHost.idleUntil(() -> track.locationResponse != null);
        assertEquals("12.9760", track.locationResponse.getData().getLatitude());
        // The latitude is read from getData() and the longitude from getCustomerUser(), two
        // separate parts of the same response.
        assertEquals("77.6412", track.locationResponse.getCustomerUser().getLongitude());
        // The map's wrapper reports each touch to the fragment's drag listener.
        CustomMapFragment map = (CustomMapFragment) track.getFragmentManager().findFragmentById(R.id.map);
        // A one-element array lets the lambda store the event despite Java's effectively-final
        // rule.
        MotionEvent[] seen = new MotionEvent[1];
        map.setOnDragListener(e -> seen[0] = e);
        // downTime 0, eventTime 0, ACTION_DOWN at (10, 10), no meta state. It is dispatched to the
        // fragment view's parent wrapper, not to the map view itself.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        ((View) map.getView().getParent()).dispatchTouchEvent(down);
        // The listener must receive exactly the event that was dispatched to the wrapper.
        assertEquals(down, seen[0]);
        // The call row starts an ACTION_DIAL intent whose tel: URI holds the number shown in
        // tvCall.
        track.findViewById(R.id.lytCall).performClick();
        Intent dial = Flow.app().getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000001", dial.getDataString());
    }

    @Test
    public void morningOnlyDeliveryAndItsStatusOnRefresh() throws Exception {
        // Removing subscription "2" drops the evening delivery, leaving morning only, as the
        // evening assertions below show.
        deleteSubscription("2");
        flow.server.setDeliveryStatus("M", "Not Started");
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        assertEquals(View.VISIBLE, HomeActivity.lyt_today_delivery.getVisibility());
        String morning = tab(home, Morning.class);
        assertTrue(morning, morning.contains("Not Started\n") && morning.contains("Filter Coffee"));
        assertFalse(morning, morning.contains(home.getString(R.string.track_my_cup)));
        assertFalse(tab(home, Evening.class).contains("Masala Tea"));
        // With no evening delivery, the evening tab shows its no-data panel instead of rows.
        assertEquals(View.VISIBLE, view(home, Evening.class, R.id.tvNodata).getVisibility());
        // The delivery starts; pulling the list down shows it and offers tracking.
        flow.server.setDeliveryStatus("M", "Started");
        // Only the morning tab is refreshed; its loading panel must clear before its texts are
        // read again.
        pull(home, Morning.class);
        morning = tab(home, Morning.class);
        assertTrue(morning, morning.contains("Started\n") && !morning.contains("Not Started"));
        assertTrue(morning, morning.contains(home.getString(R.string.track_my_cup)));
    }

    @Test
    public void eveningOnlyDeliveryThenExploreWhenNothingIsLeft() throws Exception {
        // Removing subscription "1" drops the morning delivery, leaving evening only.
        deleteSubscription("1");
        flow.server.setDeliveryStatus("E", "Started");
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        assertEquals(View.VISIBLE, HomeActivity.lyt_today_delivery.getVisibility());
        assertFalse(tab(home, Morning.class).contains("Filter Coffee"));
        assertEquals(View.VISIBLE, view(home, Morning.class, R.id.tvNodata).getVisibility());
        String evening = tab(home, Evening.class);
        assertTrue(evening, evening.contains("Started\n") && evening.contains("Masala Tea"));
        // Tracking from the evening tab follows the evening's executive.
        while (next() != null) ;
        view(home, Evening.class, R.id.tvTrack_my_cup).performClick();
        // The tracking screen is started with the executive's name as the "name" extra.
        assertEquals("Ravi Kumar", Flow.app().getNextStartedActivity().getStringExtra("name"));
        // With both subscriptions now gone, the single pull on the morning tab is enough for Home
        // to hide both the today and no-delivery panels and show explore.
        deleteSubscription("2");
        pull(home, Morning.class);
        assertEquals(View.GONE, HomeActivity.lyt_today_delivery.getVisibility());
        assertEquals(View.GONE, HomeActivity.lyt_no_delivery.getVisibility());
        assertEquals(View.VISIBLE, HomeActivity.lyt_explore.getVisibility());
        home.findViewById(R.id.bt_explore).performClick();
        assertEquals(ExploreActivity.class.getName(), next());
    }

    @Test
    public void aServerErrorEndsTheLoadingAndAFailureAfterLeavingIsDropped() throws Exception {
        // Signs in against the working base URL first, so that session data exist before every
        // call is redirected to a path that answers 404.
        flow.signIn(Flow.DEMO_PHONE);
        // The stand-in serves nothing under this path: every call answers HTTP 404.
        API.BaseURL = flow.server.baseUrl() + "none/";
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = c.get();
        AppHost.idleUntil(() -> home.getSupportFragmentManager().getFragments().size() == 2);
        for (Class<? extends Fragment> type : Arrays.asList(Morning.class, Evening.class)) {
            tab(home, type);
            // After an HTTP error, each tab must leave loading and show its data panel rather than
            // stay stuck on the spinner.
            assertEquals(type.getSimpleName(), View.VISIBLE, view(home, type, R.id.lytdata).getVisibility());
        }
        // Both tabs ask again, the server is gone, and Home closes before the failures arrive.
        flow.server.stop();
        // The else branch treats every non-Morning fragment as Evening; Home holds only those two
        // tabs here.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Morning) ((Morning) f).getTodayListData();
            else ((Evening) f).getTodayListData();
        }
        // Home is paused, stopped and destroyed while both requests are still in flight, so their
        // failures arrive after the activity is gone.
        c.pause().stop().destroy();
        // The app's Retrofit call factory is cast to OkHttpClient to reach its dispatcher. Waiting
        // for zero running calls means the late failures have come back before the test ends.
        Dispatcher calls = ((OkHttpClient) APIClient.getClient().callFactory()).dispatcher();
        AppHost.idleUntil(() -> calls.runningCallsCount() == 0);
    }

    /** Sets the default time zone so that local time now is hh:mm:30. */
    static void localTimeIs(int hh, int mm) {
        // now is the time of day in milliseconds since UTC midnight, because epoch time counts
        // from UTC midnight.
        long day = 24 * 3600 * 1000L, now = System.currentTimeMillis() % day;
        // The target time is hh:mm:30. floorMod keeps the result in [0, day). Example at 10:00:00
        // UTC: now = 36,000,000 and target 15:14:30 = 54,870,000, so offset = 18,870,000, i.e.
        // UTC+05:14:30. The 30 s leaves room on both sides before the minute changes while the
        // test runs.
        long offset = Math.floorMod((hh * 3600 + mm * 60 + 30) * 1000L - now, day);
        // Offsets above half a day are moved a day back, keeping the zone within ±12 h. Example at
        // 20:00 UTC: floorMod gives 69,270,000, which becomes −17,130,000, i.e. UTC−04:45:30, and
        // 20:00 − 4:45:30 = 15:14:30.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Test"));
    }

    @Test
    public void theReminderIsPostedWhenHandledAt1515Only() throws Exception {
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        Intent started = shadowOf(home).getNextStartedService();
        // The service is created directly, and onHandleIntent is called synchronously on the test
        // thread so the time check runs at the zone just set.
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class, started).create().get();
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        localTimeIs(15, 14);
        service.onHandleIntent(started);
        // At 15:14 nothing may be posted under this id; the same id is then checked at 15:15.
        assertNull(shadowOf(manager).getNotification(234));
        localTimeIs(15, 15);
        service.onHandleIntent(started);
        Notification reminder = shadowOf(manager).getNotification(234);
        assertNotNull(reminder);
        assertEquals("Brararo", shadowOf(reminder).getContentTitle().toString());
        Intent[] opens = shadowOf(reminder.contentIntent).getSavedIntents();
        // Only the last intent saved in the content PendingIntent is checked; it must open
        // NotificationActivity.
        assertEquals(NotificationActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }
}
