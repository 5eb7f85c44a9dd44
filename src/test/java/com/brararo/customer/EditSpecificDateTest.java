/*
 * Robolectric tests for changing deliveries on one chosen date. openEditor reaches the editor from
 * My subscriptions, and pickDay selects a date by calling the calendar's own listener. The tests
 * then change server rows (units, sessions, removal) and add products through the explore, list
 * and details screens. They submit and reopen the editor to see what the server kept. Each test
 * fixes the local clock with SubscribeTest.localTime, and calls loaded() after each step that
 * reaches the server. Rows are compared as text, one "|"-separated entry per row.
 */
package com.brararo.customer;

import static com.brararo.customer.SubscribeTest.click;
import static com.brararo.customer.SubscribeTest.dialogMessage;
import static com.brararo.customer.SubscribeTest.loaded;
import static com.brararo.customer.SubscribeTest.localTime;
import static com.brararo.customer.SubscribeTest.row;
import static com.brararo.customer.SubscribeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.EditSpecificDate.EditSpecificDateActivity;
import com.brararo.customer.EditSpecificDate.SpecificDateExploreActivity;
import com.brararo.customer.EditSpecificDate.SpecificDateProductDetailsActivity;
import com.brararo.customer.EditSpecificDate.SpecificDateProductListActivity;
import com.brararo.customer.Model.EditSubscriptionModel.SpecificDateSubscription;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class EditSpecificDateTest {
    Flow flow;
    /**
     * Captured when JUnit creates the test instance, before setUp changes the clock. tearDown puts
     * it back, so later tests see the original default zone.
     */
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // Every test starts at 12:00 local time, set before Flow starts.
        localTime(12, 0);
        flow = new Flow();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        flow.server.stop();
    }

    /** My subscriptions → Edit delivery for a specific date; the controller brings the screen back later. */
    static ActivityController<EditSpecificDateActivity> openEditor(HomeActivity home) throws Exception {
        // The started intent is read and launched by hand through a controller, so tests can later
        // pause and resume the same editor instance.
        SubscribeTest.mySubscriptions(home).findViewById(R.id.llEdit_specific_date).performClick();
        Intent intent = Flow.app().getNextStartedActivity();
        assertEquals(EditSpecificDateActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume; loaded() then waits for the date's rows.
        ActivityController<EditSpecificDateActivity> c = Robolectric.buildActivity(EditSpecificDateActivity.class, intent).setup();
        loaded();
        return c;
    }

    /** Taps the day `days` from today on the calendar (the listener the screen set on it). */
    static EditSpecificDateActivity pickDay(EditSpecificDateActivity edit, int days) throws Exception {
        CalendarView cv = edit.findViewById(R.id.cvCalendar);
        // Today plus days; for example, 3 gives the date three days ahead. Calendar months are
        // zero-based, as the listener expects.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        // CalendarView offers no getter for its listener, so it is read from internal fields and
        // called directly, as a tap would call it.
        CalendarView.OnDateChangeListener l = ReflectionHelpers.getField(ReflectionHelpers.getField(cv, "mDelegate"), "mOnDateChangeListener");
        l.onSelectedDayChange(cv, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        loaded();
        return edit;
    }

    static View serverRow(EditSpecificDateActivity edit, int i) {
        // Rows in rvList, the items the server returned for the date.
        return row(edit.findViewById(R.id.rvList), i);
    }

    static String sessions(View row) {
        // Encodes a row's checked sessions as "M", "E", "ME", or "" for none.
        return (((CheckBox) row.findViewById(R.id.cbMorning)).isChecked() ? "M" : "") + (((CheckBox) row.findViewById(R.id.cbEvening)).isChecked() ? "E" : "");
    }

    /** Add more products → a category card → its first product → units and a session → confirm → apply. */
    static void addProduct(EditSpecificDateActivity edit, int card, int units, int session) throws Exception {
        // Adds the first product of the card with units taps on add and one session, confirms on
        // details and applies on explore. Callers pause and resume the editor before reading
        // rvSpecificList.
        click(edit, R.id.bt_Add_more_product);
        SpecificDateExploreActivity explore = Flow.next(SpecificDateExploreActivity.class);
        loaded();
        click(explore, card);
        SpecificDateProductListActivity list = Flow.next(SpecificDateProductListActivity.class);
        row(list.findViewById(R.id.rvProductList), 0).findViewById(R.id.lytProduct).performClick();
        SpecificDateProductDetailsActivity details = Flow.next(SpecificDateProductDetailsActivity.class);
        for (int i = 0; i < units; i++) click(details, R.id.iv_add);
        // click takes several ids and clicks them in order: the session, then confirm.
        click(details, session, R.id.bt_confirm);
        // Confirming closes details, and applying closes explore.
        assertTrue(details.isFinishing());
        click(explore, R.id.btnSubscribe);
        assertTrue(explore.isFinishing());
    }

    static void submit(EditSpecificDateActivity edit) throws Exception {
        click(edit, R.id.bt_submit);
        loaded();
    }

    @Test
    public void editOneDate() throws Exception {
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        ActivityController<EditSpecificDateActivity> c = openEditor(home);
        EditSpecificDateActivity edit = pickDay(c.get(), 3);
        // Three days ahead, the server has coffee at 4 units and tea at 3.
        assertEquals("Coffee Filter Coffee Cost : 20 INR 4 Morning Evening Remove for this date | Tea Masala Tea Cost : 15 INR 3 Morning Evening Remove for this date | ",
                rows(edit.findViewById(R.id.rvList)));
        // Coffee goes to 5 with its evening box toggled, tea is removed for this date, and two
        // snacks are added for the evening.
        serverRow(edit, 0).findViewById(R.id.iv_add).performClick();
        serverRow(edit, 0).findViewById(R.id.cbEvening).performClick();
        serverRow(edit, 1).findViewById(R.id.tvBlock_delivery).performClick();
        addProduct(edit, R.id.lyt_snacks, 2, R.id.tvEvening);
        // The editor is paused and resumed before rvSpecificList is used, where the added snack is
        // listed.
        c.pause().resume();
        // The snack goes from 2 to 3 units, with morning toggled on.
        row(edit.findViewById(R.id.rvSpecificList), 0).findViewById(R.id.iv_add).performClick();
        row(edit.findViewById(R.id.rvSpecificList), 0).findViewById(R.id.cbMorning).performClick();
        submit(edit);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        // %1$td-%1$tm-%1$tY formats the same date as day-month-year, with a two-digit day and
        // month.
        assertEquals(String.format("Your order for %1$td-%1$tm-%1$tY is saved", day), dialogMessage());

        EditSpecificDateActivity again = pickDay(openEditor(home).get(), 3);
        // After reopening, tea is gone. The snack is saved with 3 units and coffee with 5, both in
        // both sessions.
        assertEquals("snacks Samosa Cost : 12 INR 3 Morning Evening Remove for this date | Coffee Filter Coffee Cost : 20 INR 5 Morning Evening Remove for this date | ",
                rows(again.findViewById(R.id.rvList)));
        assertEquals("ME ME", sessions(serverRow(again, 0)) + " " + sessions(serverRow(again, 1)));
    }

    @Test
    public void savedDateKeepsItsItemsWhenEditedAgain() throws Exception {
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        // Submitting day 4 unchanged first gives the date saved items with server ids.
        submit(pickDay(openEditor(home).get(), 4));
        ActivityController<EditSpecificDateActivity> c = openEditor(home);
        EditSpecificDateActivity edit = pickDay(c.get(), 4);
        // The two saved items have distinct non-zero ids.
        int coffee = EditSpecificDateActivity.subscriptionListData.get(0).getId(), tea = EditSpecificDateActivity.subscriptionListData.get(1).getId();
        assertTrue(coffee != 0 && tea != 0 && coffee != tea);
        // Coffee drops from 4 to 3 units, and one morning tea is added.
        serverRow(edit, 0).findViewById(R.id.iv_remove).performClick();
        addProduct(edit, R.id.lyt_refreshing_tea, 1, R.id.tvMorning);
        c.pause().resume();
        submit(edit);

        pickDay(openEditor(home).get(), 4);
        assertEquals("Masala Tea 1 M | Filter Coffee 3 M | Masala Tea 3 E | ", items());
        List<SpecificDateSubscription> saved = EditSpecificDateActivity.subscriptionListData;
        // Coffee and tea keep their ids and are listed after the new tea, whose id is higher than
        // both.
        assertEquals(Arrays.asList(coffee, tea), Arrays.asList(saved.get(1).getId(), saved.get(2).getId()));
        assertTrue(saved.get(0).getId() > Math.max(coffee, tea));
        pickDay(openEditor(home).get(), 5);
        // Day 5 still has the original 4 coffee and 3 tea, so the edit touched only day 4.
        assertEquals("Filter Coffee 4 M | Masala Tea 3 E | ", items());
    }

    /**
     * One entry per loaded item: name, units and preferred time.
     */
    static String items() {
        StringBuilder sb = new StringBuilder();
        for (SpecificDateSubscription s : EditSpecificDateActivity.subscriptionListData)
            sb.append(s.getProductName() + " " + s.getProductUnit() + " " + s.getPreferredTime() + " | ");
        return sb.toString();
    }

    @Test
    public void harmlessMistakesOnADateKeepTheirMessages() throws Exception {
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        EditSpecificDateActivity edit = pickDay(openEditor(home).get(), 3);
        // After the first removal tea moves to row 0, so the second click removes it too, leaving
        // no products.
        serverRow(edit, 0).findViewById(R.id.tvBlock_delivery).performClick();
        serverRow(edit, 0).findViewById(R.id.tvBlock_delivery).performClick();
        assertEquals(edit.getString(R.string.all_product_removed), ((TextView) edit.findViewById(R.id.tvDisplayMessage)).getText().toString());
        submit(edit);
        ActivityController<EditSpecificDateActivity> c = openEditor(home);
        edit = pickDay(c.get(), 3);
        // Reopening shows that the day was saved empty.
        assertEquals(0, EditSpecificDateActivity.subscriptionListData.size());
        submit(edit);
        // Submitting a day with no items is refused with this message.
        assertEquals("No data found.", dialogMessage());

        click(edit, R.id.bt_Add_more_product);
        SpecificDateExploreActivity explore = Flow.next(SpecificDateExploreActivity.class);
        loaded();
        click(explore, R.id.btnSubscribe);
        // Applying with nothing chosen is refused.
        assertEquals(explore.getString(R.string.please_add_product), dialogMessage());
        click(explore, R.id.lyt_strong_coffee);
        SpecificDateProductListActivity list = Flow.next(SpecificDateProductListActivity.class);
        row(list.findViewById(R.id.rvProductList), 1).findViewById(R.id.lytProduct).performClick();
        SpecificDateProductDetailsActivity details = Flow.next(SpecificDateProductDetailsActivity.class);
        // Confirming without units, and then without a session, each stops with its own message.
        // With one unit and morning, confirm goes through.
        click(details, R.id.iv_remove, R.id.bt_confirm);
        assertEquals(details.getString(R.string.PleaseAddQuantities), dialogMessage());
        click(details, R.id.iv_add, R.id.bt_confirm);
        assertEquals(details.getString(R.string.PleaseSelectPreferredSession), dialogMessage());
        click(details, R.id.tvMorning, R.id.bt_confirm);
        click(explore, R.id.btnSubscribe);
        assertTrue(explore.isFinishing());

        c.pause().resume();
        View local = row(edit.findViewById(R.id.rvSpecificList), 0);
        // Unticking the only session is refused with a toast, and the box stays checked.
        local.findViewById(R.id.cbMorning).performClick();
        assertEquals(edit.getString(R.string.session_validation) + " M", ShadowToast.getTextOfLatestToast() + " " + sessions(local));
        // Removing the only added product leaves the date empty again, and submit refuses it.
        local.findViewById(R.id.tvBlock_delivery).performClick();
        assertEquals(edit.getString(R.string.all_product_removed), ((TextView) edit.findViewById(R.id.tvDisplayMessage)).getText().toString());
        submit(edit);
        assertEquals("No data found.", dialogMessage());
    }

    @Test
    public void aDateThatFailsToLoadKeepsNothingOfTheDateBefore() throws Exception {
        EditSpecificDateActivity edit = pickDay(openEditor(flow.signIn(Flow.DEMO_PHONE)).get(), 3);
        serverRow(edit, 0).findViewById(R.id.tvBlock_delivery).performClick();
        // With the server stopped, day 5 fails to load, and submitting it must not bring back day
        // 3's remaining items.
        flow.server.stop();
        submit(pickDay(edit, 5));
        assertEquals("No data found.", dialogMessage());
    }

    @Test
    public void todayAndTomorrowFollowTheClock() throws Exception {
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        localTime(10, 0);
        // No pickDay, so the editor opens on today; at 10:00 it shows the
        // today_message_12_am_to_1145_am notice.
        EditSpecificDateActivity edit = openEditor(home).get();
        assertEquals(edit.getString(R.string.today_message_12_am_to_1145_am), dialogMessage());
        View row = serverRow(edit, 0);
        // At 10:00, more products can be added, the morning box is hidden, evening can still
        // change and units can be raised.
        assertEquals(View.VISIBLE + " " + View.GONE + " true " + View.VISIBLE, edit.findViewById(R.id.bt_Add_more_product).getVisibility() + " "
                + row.findViewById(R.id.cbMorning).getVisibility() + " " + row.findViewById(R.id.cbEvening).isEnabled() + " " + row.findViewById(R.id.iv_add).getVisibility());

        localTime(12, 0);
        edit = openEditor(home).get();
        assertEquals(edit.getString(R.string.today_message_11_45_am_to_06_pm), dialogMessage());
        row = serverRow(edit, 0);
        // At 12:00, adding products, changing the evening box and raising units are all disabled.
        assertEquals(View.GONE + " false " + View.GONE, edit.findViewById(R.id.bt_Add_more_product).getVisibility() + " "
                + row.findViewById(R.id.cbEvening).isEnabled() + " " + row.findViewById(R.id.iv_add).getVisibility());
        // Clears earlier dialogs so that the read below sees only the one submit shows. Submitting
        // at 12:00 shows the same notice again.
        ShadowDialog.reset();
        localTime(12, 0);
        submit(edit);
        assertEquals(edit.getString(R.string.today_message_11_45_am_to_06_pm), dialogMessage());
        // Opened for a later date (as a notification opens it), the date is not today's.
        Intent later = new Intent(RuntimeEnvironment.getApplication(), EditSpecificDateActivity.class).putExtra("date", LocalDate.now().plusDays(3).toString());
        // The date extra is an ISO date, as LocalDate.toString writes it. Three days ahead, both
        // adding and removal stay available.
        edit = Robolectric.buildActivity(EditSpecificDateActivity.class, later).setup().get();
        loaded();
        assertEquals(View.VISIBLE + " " + View.VISIBLE, edit.findViewById(R.id.bt_Add_more_product).getVisibility() + " "
                + serverRow(edit, 0).findViewById(R.id.tvBlock_delivery).getVisibility());

        localTime(19, 0);
        // At 19:00, tomorrow's rows hide the morning box and the remove link.
        edit = pickDay(openEditor(home).get(), 1);
        assertEquals(edit.getString(R.string.tomorrw_message_06_PM_to_1159PM), dialogMessage());
        row = serverRow(edit, 0);
        assertEquals(View.GONE + " " + View.GONE, row.findViewById(R.id.cbMorning).getVisibility() + " " + row.findViewById(R.id.tvBlock_delivery).getVisibility());

        localTime(15, 0);
        ShadowDialog.reset();
        edit = pickDay(openEditor(home).get(), 1);
        row = serverRow(edit, 0);
        // At 15:00, tomorrow's morning box and remove link are still visible.
        assertEquals(View.VISIBLE + " " + View.VISIBLE, row.findViewById(R.id.cbMorning).getVisibility() + " " + row.findViewById(R.id.tvBlock_delivery).getVisibility());
    }
}
