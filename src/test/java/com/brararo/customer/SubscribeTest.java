/*
 * Robolectric tests covering subscriptions: browsing Explore, adding products to the cart in
 * Session, subscribing, then updating and deleting subscriptions, followed by direct checks of the
 * cart, timing and time-window rules. Each test pins the local clock to exact times of day by
 * replacing the default time zone with localTime, and restores the saved zone in tearDown. Small
 * helpers open screens, click through views, wait for each ProgressDialog to close and read the
 * text of the latest dialog, so tests read as user steps. A new Flow and its server are created
 * per test, and the server is stopped afterwards.
 */
package com.brararo.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.AppConfig.AppInfo;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.EditSpecificDate.EditSpecificDateActivity;
import com.brararo.customer.Model.ProductList;
import com.brararo.customer.Model.SignUp.RegistrationRequest;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    Flow flow;
    /**
     * Captured once per test instance, before setUp moves the clock, so tearDown can restore the
     * real zone.
     */
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // Each test starts at 12:00 local time, so rules that depend on the clock do not depend on
        // when the suite runs. This is set before Flow is built.
        localTime(12, 0);
        flow = new Flow();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        flow.server.stop();
    }

    // ---- moving through the app as a user ----

    /**
     * Sets the default time zone so that the local time is hh:mm:00 exactly now (java.time keeps
     * the offset to the minute, so the stand-in's dates agree).
     */
    static void localTime(int hh, int mm) {
        // Target milliseconds of the day minus the current UTC milliseconds of the day, folded
        // into [-12h, +12h). Example: for 12:00 while UTC is 10:00, the difference is +7,200,000
        // ms, so the zone is GMT+02:00. For 00:00 while UTC is 23:00, the difference is
        // -82,800,000 ms, which folds to +3,600,000 ms (+1h). The long constant keeps the
        // multiplication from overflowing.
        int day = 86400000, off = (int) ((((hh * 60 + mm) * 60000L - System.currentTimeMillis() % day) % day + day + day / 2) % day - day / 2);
        // The offset is rounded to whole minutes only for the zone's name; the zone itself keeps
        // the exact millisecond offset.
        int min = Math.round(off / 60000f);
        // The clock keeps running after this call, so tests call localTime again just before an
        // action that reads the time.
        TimeZone.setDefault(new SimpleTimeZone(off, String.format("GMT%s%02d:%02d", min < 0 ? "-" : "+", Math.abs(min) / 60, Math.abs(min) % 60)));
    }

    /** A customer with no subscriptions yet (so Home offers Explore), signed in. */
    static HomeActivity newCustomer(Flow flow, String phone) throws Exception {
        RegistrationRequest r = new RegistrationRequest();
        r.setBusinessName("Corner Cafe");
        r.setContactPersonName("Ravi");
        r.setPhoneNumber(phone);
        r.setBranchId("1");
        // Registers the customer directly through the API client, not through the sign-up screen,
        // then signs in with the OTP flow.
        assertTrue(APIClient.getClient().create(APIInterface.class).register(r).execute().isSuccessful());
        return flow.signIn(phone);
    }

    static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Lays the list out 1080 pixels wide and up to 9000 tall, so holders exist for the visible
        // rows; without the layout, findViewHolderForAdapterPosition can return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rows(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        // Each row's texts are joined with newlines turned into spaces and ended by "| ", which is
        // the format the expected strings use.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) sb.append(AppHost.texts(row(rv, i)).replace('\n', ' ')).append("| ");
        return sb.toString();
    }

    /** Waits for the app's calls: each shows a ProgressDialog until its answer. */
    static void loaded() throws Exception {
        // The app shows a ProgressDialog during each call, so the wait ends once no shown
        // ProgressDialog is still showing.
        AppHost.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    static String dialogMessage() {
        // Assumes the latest dialog is a message dialog that contains tv_message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    static void click(Activity a, int... ids) {
        // The clicks happen in the given order, which matters because later views react to the
        // choices made before them.
        for (int id : ids) a.findViewById(id).performClick();
    }

    static void clickDialog(int id) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        loaded();
    }

    static String date(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        // Day and month are not zero-padded (e.g. 5/3/2025), and one is added to the month because
        // Calendar months start at zero.
        return c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
    }

    /** Picks the start date `days` from today in the screen's date picker. */
    static void pickStart(Activity screen, int days) {
        screen.findViewById(R.id.lyt_startfrom).performClick();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, the same as DatePickerDialog's, so no adjustment is
        // needed here.
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date listener that is posted to the main looper, so the screen has the date
        // before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ExploreActivity explore(HomeActivity home) throws Exception {
        // Explore is offered only to customers with no subscriptions, so this check fails for the
        // demo customer.
        assertEquals(View.VISIBLE, HomeActivity.lyt_explore.getVisibility());
        click(home, R.id.bt_explore);
        ExploreActivity explore = Flow.next(ExploreActivity.class);
        loaded();
        return explore;
    }

    static ProductDetailsActivity product(Activity list, int position) {
        row(list.findViewById(R.id.rvProductList), position).findViewById(R.id.lytProduct).performClick();
        return Flow.next(ProductDetailsActivity.class);
    }

    /** Explore card → product → units, a session, Mon–Sun, start in 3 days → confirm. */
    static void addToCart(ExploreActivity explore, int card, int position, int units, int session) throws Exception {
        explore.findViewById(card).performClick();
        ProductDetailsActivity details = product(Flow.next(ProductListActivity.class), position);
        for (int i = 0; i < units; i++) click(details, R.id.iv_add);
        // Selects the session and Mon-Sat after the units are set; the confirm must finish the
        // details screen, which shows that every check passed.
        click(details, session, R.id.tvMontoSat);
        pickStart(details, 3);
        click(details, R.id.bt_confirm);
        assertTrue(details.isFinishing());
    }

    static MySubscriptionActivity mySubscriptions(HomeActivity home) throws Exception {
        home.navigationView.getHeaderView(0).findViewById(R.id.lyt_subscription).performClick();
        MySubscriptionActivity mine = Flow.next(MySubscriptionActivity.class);
        loaded();
        return mine;
    }

    static MySubscriptionDetailsActivity subscription(HomeActivity home, int position) throws Exception {
        row(mySubscriptions(home).findViewById(R.id.subscription_list), position).findViewById(R.id.lytProduct).performClick();
        return Flow.next(MySubscriptionDetailsActivity.class);
    }

    // ---- subscribing and changing subscriptions ----

    @Test
    public void exploreAndSubscribe() throws Exception {
        HomeActivity home = newCustomer(flow, "9000000001");
        ExploreActivity explore = explore(home);
        // Tea at list position 1 with 2 units in the morning, then coffee at position 0 with 1
        // unit in the evening, so the cart has one item for each session.
        addToCart(explore, R.id.lyt_refreshing_tea, 1, 2, R.id.tvMorning);
        addToCart(explore, R.id.lyt_strong_coffee, 0, 1, R.id.tvEvening);
        click(explore, R.id.btnSubscribe);
        loaded();
        assertEquals(explore.getString(R.string.subscription_done), dialogMessage());

        assertEquals("Tea Ginger Tea Qty :  2 Cost : 15 INR Morning Evening | Coffee Filter Coffee Qty :  1 Cost : 20 INR Morning Evening | ",
                rows(mySubscriptions(home).findViewById(R.id.subscription_list)));
        MySubscriptionDetailsActivity coffee = subscription(home, 1);
        // The coffee subscription is stored as "E" (evening), starting on the date picked 3 days
        // ahead.
        assertEquals("E " + date(3), coffee.preferred_time + " " + ((TextView) coffee.findViewById(R.id.tv_preferred_date)).getText());
    }

    @Test
    public void updateThenDeleteASubscription() throws Exception {
        // 16:30 is a time at which the update and delete below show their confirmation dialogs.
        localTime(16, 30);
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        MySubscriptionDetailsActivity details = subscription(home, 0);
        click(details, R.id.tvMontoSat);
        // Mon-Sat sets Saturday on and Sunday off.
        assertEquals("Yes No", details.Sat + " " + details.Sun);
        // Custom mode then toggles Monday and Friday; the later assertion expects Mon Yes, Tue No,
        // Fri Yes.
        click(details, R.id.iv_add, R.id.tvCustom, R.id.tvMonday, R.id.tvFriday);
        pickStart(details, 3);
        click(details, R.id.bt_confirm);
        assertEquals(details.getString(R.string.Areyousure_update), dialogMessage());
        clickDialog(R.id.btn_yes);
        assertEquals("Subscription updated", dialogMessage());

        details = subscription(home, 0);
        assertEquals("5 " + date(3) + " Yes No Yes", ((TextView) details.findViewById(R.id.tv_qty)).getText() + " "
                + ((TextView) details.findViewById(R.id.tv_preferred_date)).getText() + " " + details.Mon + " " + details.Tue + " " + details.Fri);

        click(details, R.id.bt_remove);
        assertEquals(details.getString(R.string.Areyousureyouwanttodelete), dialogMessage());
        clickDialog(R.id.btn_yes);
        assertEquals("Subscription deleted", dialogMessage());
        // After the delete, only the masala tea subscription is left.
        assertEquals("Tea Masala Tea Qty :  3 Cost : 15 INR Morning Evening | ", rows(mySubscriptions(home).findViewById(R.id.subscription_list)));
    }

    @Test
    public void harmlessMistakesKeepTheirMessages() throws Exception {
        ExploreActivity explore = explore(newCustomer(flow, "9000000002"));
        click(explore, R.id.btnSubscribe);
        assertEquals(explore.getString(R.string.select_morning_and_evening), dialogMessage());
        click(explore, R.id.lyt_refreshing_tea);
        ProductDetailsActivity details = product(Flow.next(ProductListActivity.class), 0);
        // Each pair is {view to click before confirming, message expected}. The steps fix one
        // fault at a time: zero units, no session, no delivery days, no start date.
        int[][] steps = {{R.id.iv_remove, R.string.PleaseAddQuantities}, {R.id.iv_add, R.string.PleaseSelectPreferredSession},
                {R.id.tvMorning, R.string.PleaseSelectDeliveryDays}, {R.id.tvSunday, R.string.Pleaseselectstartfromdate}};
        for (int[] step : steps) {
            click(details, step[0], R.id.bt_confirm);
            assertEquals(details.getString(step[1]), dialogMessage());
        }
        pickStart(details, 4);
        click(details, R.id.bt_confirm);
        assertTrue(details.isFinishing());
        // The cart now has only a morning item, so subscribing is still refused.
        click(explore, R.id.btnSubscribe);
        assertEquals(explore.getString(R.string.select_morning_and_evening), dialogMessage());
    }

    // ---- rules ----

    @Test
    public void cartEntriesAreKeyedByProductAndCategory() throws Exception {
        Session session = new Session(RuntimeEnvironment.getApplication());
        // Both products share the first int (4) and differ only in the second (category 2 and 1).
        // The cart below shows them as separate entries, so product and category together are the
        // key.
        List<ProductList> products = Arrays.asList(
                new ProductList("Filter Coffee", "", "20", "Coffee", "", "No", "No", "No", "No", "No", "No", "No", "", 4, 2, 0),
                new ProductList("Lemon Tea", "", "12", "Tea", "", "No", "No", "No", "No", "No", "No", "No", "", 4, 1, 0));
        ProductDetailsActivity coffee = details(products, "Coffee");
        click(coffee, R.id.iv_add, R.id.iv_add, R.id.tvMorning, R.id.tvMontoSat);
        pickStart(coffee, 5);
        click(coffee, R.id.bt_confirm);
        ProductDetailsActivity tea = details(products, "Tea");
        // Opening tea does not show coffee's units: tea starts at 0 and its remove button is
        // hidden.
        assertEquals("0 " + View.GONE, ((TextView) tea.findViewById(R.id.tv_qty)).getText() + " " + tea.findViewById(R.id.bt_remove).getVisibility());
        click(tea, R.id.iv_add, R.id.tvEvening, R.id.tvSunday);
        pickStart(tea, 5);
        click(tea, R.id.bt_confirm);
        assertEquals("4/2:2:M 4/1:1:E ", cart(session));

        coffee = details(products, "Coffee");
        assertEquals("2 " + View.VISIBLE, ((TextView) coffee.findViewById(R.id.tv_qty)).getText() + " " + coffee.findViewById(R.id.bt_remove).getVisibility());
        // Reopening coffee shows its stored 2 units. One more unit plus evening changes the same
        // entry to 3 units, "M,E", without adding a second coffee entry.
        click(coffee, R.id.iv_add, R.id.tvEvening, R.id.bt_confirm);
        assertEquals("4/2:3:M,E 4/1:1:E ", cart(session));
        click(details(products, "Tea"), R.id.bt_remove);
        assertEquals("4/2:3:M,E ", cart(session));
    }

    /** The product list of one category from the given products, and its first product opened. */
    static ProductDetailsActivity details(List<ProductList> products, String category) {
        // Builds the list screen from an intent holding the given products and a category title,
        // so no server call is needed; the first product is then opened.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("productLists", new ArrayList<>(products)).putExtra("title", category).putExtra("position", "1");
        return product(Robolectric.buildActivity(ProductListActivity.class, intent).setup().get(), 0);
    }

    static String cart(Session session) {
        StringBuilder sb = new StringBuilder();
        // Each cart entry is printed as first id/second id:units:session times, e.g. "4/2:2:M".
        for (ProductList p : session.getProduct("product_list")) sb.append(p.getPrdId() + "/" + p.getPrdCategoryID() + ":" + p.getUnit() + ":" + p.getPreferredTime() + " ");
        return sb.toString();
    }

    @Test
    public void subscribeNeedsAMorningAndAnEveningItem() throws Exception {
        ExploreActivity explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        Session session = new Session(explore);
        assertFalse(explore.checkSelect_Timing());
        // Text before '=' gives one product per '|'-separated session value (split with -1 keeps
        // empty parts, so "M||E" gives three products); text after '=' is the expected result. A
        // lone "M,E" passes but "E,M" and lowercase "m" do not.
        String[] carts = {"M=false", "M|M=false", "E|E=false", "m|E=false", "E,M=false", "=false", "M|E=true", "E|M=true", "M,E=true", "M||E=true"};
        for (String c : carts) {
            ArrayList<ProductList> list = new ArrayList<>();
            for (String t : c.split("=")[0].split("\\|", -1)) list.add(new ProductList("p", "", "1", "Tea", t, "Yes", "No", "No", "No", "No", "No", "No", "", 1, 1, 1));
            // Each case replaces the whole stored cart, so the cases do not affect one another.
            session.AddProduct(list);
            assertEquals(c, Boolean.parseBoolean(c.split("=")[1]), explore.checkSelect_Timing());
        }
    }

    @Test
    public void timeWindowsIncludeTheirStartAndNotTheirEnd() throws Exception {
        MySubscriptionDetailsActivity update = Robolectric.buildActivity(MySubscriptionDetailsActivity.class).setup().get();
        ProductDetailsActivity add = Robolectric.buildActivity(ProductDetailsActivity.class).setup().get();
        EditSpecificDateActivity edit = Robolectric.buildActivity(EditSpecificDateActivity.class).setup().get();
        // Each row is {start, end, time, expected}. Start is inclusive and end exclusive. A time
        // without seconds, the text "null", or a start with an unpadded hour gives false.
        String[][] cases = {{"09:00:00", "11:45:00", "09:00:00", "true"}, {"09:00:00", "11:45:00", "11:44:59", "true"},
                {"09:00:00", "11:45:00", "11:45:00", "false"}, {"09:00:00", "11:45:00", "08:59:59", "false"},
                {"00:00:00", "09:00:00", "00:00:00", "true"}, {"18:00:00", "23:59:59", "23:59:59", "false"},
                {"11:45:00", "15:00:00", "11:45:00", "true"}, {"09:00:00", "11:45:00", "10:00", "false"},
                {"09:00:00", "11:45:00", "null", "false"}, {"9:00:00", "11:45:00", "10:00:00", "false"}};
        for (String[] c : cases) {
            boolean in = Boolean.parseBoolean(c[3]);
            // All three screens must agree on every case.
            assertEquals(Arrays.toString(c), in, update.checkTime(c[0], c[1], c[2]));
            assertEquals(Arrays.toString(c), in, add.checkTime(c[0], c[1], c[2]));
            assertEquals(Arrays.toString(c), in, edit.checkTime(c[0], c[1], c[2]));
        }
        // Each row is {hour, minute, 1 if today's window is open}: open at 9:00 and 11:44, closed
        // at 8:59, 11:45, 0:00 and 15:00.
        int[][] today = {{8, 59, 0}, {9, 0, 1}, {11, 44, 1}, {11, 45, 0}, {0, 0, 0}, {15, 0, 0}};
        for (int[] t : today) {
            localTime(t[0], t[1]);
            assertEquals(t[0] + ":" + t[1], t[2] == 1, AppInfo.checkTime_for_today());
        }
    }

    @Test
    public void todaysWeekdayDecidesTheSameDayRules() throws Exception {
        String[] keys = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
        // DAY_OF_WEEK is 1 for Sunday, so subtracting one indexes keys.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        for (int d = 0; d < 7; d++) {
            Intent intent = new Intent().putExtra("product_name", "p").putExtra("product_desc", "").putExtra("category_name", "Tea")
                    .putExtra("price", "1").putExtra("preferred_time", "M").putExtra("service_date", "");
            // Only day d is a delivery day, so "selected" is expected only when d is today.
            for (int k = 0; k < 7; k++) intent.putExtra(keys[k], k == d ? "Yes" : "No");
            MySubscriptionDetailsActivity details = Robolectric.buildActivity(MySubscriptionDetailsActivity.class, intent).setup().get();
            assertEquals(keys[d], d == today ? "selected" : "", details.getCurrentDay());
        }
    }

    /** Today's start on a delivery day (the clock is read right after localTime: exactly on the minute). */
    @Test
    public void sameDayChangesFollowTheClock() throws Exception {
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        // Each row is {hour, minute, message after remove, message after confirm}, with the start
        // set to today on a delivery day.
        int[][] times = {{19, 30, R.string.morning_message, R.string.morning_message}, {7, 0, R.string.morning_message, R.string.morning_message},
                {13, 0, R.string.evening_message, R.string.evening_message}, {16, 0, R.string.Areyousureyouwanttodelete, R.string.Areyousure_update},
                {10, 0, R.string.Areyousureyouwanttodelete, R.string.tomorrow_update_message}};
        for (int[] t : times) {
            localTime(t[0], t[1]);
            MySubscriptionDetailsActivity details = subscription(home, 0);
            pickStart(details, 0);
            // The clock is set again before each click, because picking a date takes time and the
            // rules read the time right away.
            localTime(t[0], t[1]);
            click(details, R.id.bt_remove);
            assertEquals(details.getString(t[2]), dialogMessage());
            localTime(t[0], t[1]);
            click(details, R.id.bt_confirm);
            assertEquals(details.getString(t[3]), dialogMessage());
        }
        // After the last row (10:00), cancelling the "update tomorrow" dialog opens the normal
        // update confirmation.
        clickDialog(R.id.btn_cancel);
        assertEquals(home.getString(R.string.Areyousure_update), dialogMessage());
    }

    @Test
    public void startingTodayOrTomorrowAsksFirst() throws Exception {
        List<ProductList> products = Arrays.asList(new ProductList("Filter Coffee", "", "20", "Coffee", "", "No", "No", "No", "No", "No", "No", "No", "", 4, 2, 0));
        // Each row is {days until start, hour, message expected, or 0 when the confirm finishes
        // without asking}. Today asks at every hour shown; tomorrow asks at 20:00 but not at
        // 10:00; two days ahead never asks.
        int[][] cases = {{0, 10, R.string.message_1}, {0, 12, R.string.message_2}, {0, 20, R.string.message_3}, {1, 20, R.string.message_3}, {1, 10, 0}, {2, 20, 0}};
        for (int[] c : cases) {
            // The cart is emptied so that each case adds a new entry.
            new Session(RuntimeEnvironment.getApplication()).AddProduct(new ArrayList<>());
            localTime(c[1], 0);
            ProductDetailsActivity details = details(products, "Coffee");
            click(details, R.id.iv_add, R.id.tvEvening, R.id.tvMontoSat);
            pickStart(details, c[0]);
            localTime(c[1], 0);
            click(details, R.id.bt_confirm);
            if (c[2] != 0) {
                assertEquals(details.getString(c[2]), dialogMessage());
                // Answering yes lets the entry be saved, so the screen finishes.
                ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
            }
            assertTrue(details.isFinishing());
        }
        // A start today kept in the cart asks again when the entry is confirmed without picking it.
        localTime(10, 0);
        ProductDetailsActivity details = details(products, "Coffee");
        pickStart(details, 0);
        click(details, R.id.bt_confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Clears the dialog just answered, so the next check reads the dialog the new confirm
        // shows.
        ShadowDialog.reset();
        details = details(products, "Coffee");
        localTime(10, 0);
        click(details, R.id.bt_confirm);
        assertEquals(details.getString(R.string.message_1), dialogMessage());
    }
}
