/*
 * Drives the notification list that Home's bell icon opens, against the in-process ApiServer.
 * setUp signs in once per test, so every test starts from Home. open taps the bell and waits until
 * the screen shows either rows (clear-all visible) or its empty panel. list lays the RecyclerView
 * out at a fixed 480×2000 so its rows exist as child views; titles reads the first text line of
 * each row; swipeAndTapDelete performs the swipe with raw touch events. Deletions happen on the
 * server, so reopening the screen checks what the server now holds.
 */
package com.brararo.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CalendarView;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.EditSpecificDate.EditSpecificDateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    Flow flow;
    /**
     * Set in setUp. open starts each screen from it, so every call to open creates a fresh
     * NotificationActivity that fetches again.
     */
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        flow = new Flow();
        home = flow.signIn(Flow.DEMO_PHONE);
    }

    @After
    public void tearDown() {
        flow.server.stop();
    }

    NotificationActivity open() throws Exception {
        home.findViewById(R.id.iv_notification).performClick();
        NotificationActivity screen = Flow.next(NotificationActivity.class);
        // Either outcome ends the wait: rows loaded (clear-all shown) or the empty panel, which is
        // also what a failed fetch shows.
        AppHost.idleUntil(() -> screen.findViewById(R.id.tvclearAll).getVisibility() == View.VISIBLE
                || screen.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        return screen;
    }

    static RecyclerView list(NotificationActivity screen) {
        RecyclerView list = screen.findViewById(R.id.listNotification);
        // An exact 480×2000 measure and layout makes RecyclerView bind as many rows as fit into
        // child views. The swipe coordinates below assume this 480 px width.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static String titles(NotificationActivity screen) {
        RecyclerView list = list(screen);
        // A hidden list counts as empty, so empty-state assertions compare against "".
        if (list.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the first text line of each row is kept, followed by ';'. Three rows give
            // "Holiday ahead;Invoice generated;Delivered;".
            sb.append(AppHost.texts(list.getChildAt(i)).split("\n")[0]).append(';');
        }
        return sb.toString();
    }

    static void touch(View v, int action, float x, float y, long down) {
        // Every event of one gesture carries the same downTime; the event time is the current
        // uptime. The event is recycled right after dispatch.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Swipes row pos to the left, as a finger does, then taps the button shown under its right end. */
    static void swipeAndTapDelete(NotificationActivity screen, int pos) throws Exception {
        RecyclerView list = list(screen);
        View row = list.getChildAt(pos);
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The finger goes down at x = 460, near the right edge, at the row's vertical center.
        touch(list, MotionEvent.ACTION_DOWN, 460, y, down);
        // Eleven moves of 40 px (440, 400, … 40), 20 ms apart, drag the row 420 px to the left.
        for (int x = 440; x >= 40; x -= 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            touch(list, MotionEvent.ACTION_MOVE, x, y, down);
        }
        touch(list, MotionEvent.ACTION_UP, 40, y, down);
        // 20 steps of 50 ms, with a draw each time, let the swiped row finish moving and draw what
        // it reveals before the tap.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            list.draw(new Canvas(Bitmap.createBitmap(480, 2000, Bitmap.Config.ARGB_8888)));
        }
        down = SystemClock.uptimeMillis();
        // The tap lands at x = 470, under the row's right end, at the same height.
        touch(list, MotionEvent.ACTION_DOWN, 470, y, down);
        touch(list, MotionEvent.ACTION_UP, 470, y, down);
        // The wait ends at the first toast, whether it reports success or an error.
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void listsSwipeDeletesOneAndClearAllEmptiesTheList() throws Exception {
        NotificationActivity screen = open();
        assertEquals("Holiday ahead;Invoice generated;Delivered;", titles(screen));

        // Row 1 is "Invoice generated"; after the delete, the list on screen and a freshly opened
        // one must both lack it.
        swipeAndTapDelete(screen, 1);
        assertEquals("Notification deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("Holiday ahead;Delivered;", titles(screen));
        assertEquals("Holiday ahead;Delivered;", titles(open()));

        // Clear-all must show the empty panel, hide itself, and leave the server with no rows, as
        // the reopened screen checks.
        screen.findViewById(R.id.tvclearAll).performClick();
        AppHost.idleUntil(() -> screen.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        assertEquals("All notifications cleared", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.tvclearAll).getVisibility());
        assertEquals("", titles(screen));
        NotificationActivity again = open();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvNodata).getVisibility());
        assertEquals("", titles(again));
    }

    @Test
    public void onlyARowWithADateOpensThatDay() throws Exception {
        NotificationActivity screen = open();
        RecyclerView list = list(screen);
        // Cleared so that the null check after the clicks below reflects only what those clicks
        // started.
        Flow.app().clearNextStartedActivities();
        // an empty date, then a missing one
        for (int i = 1; i <= 2; i++) {
            // Rows without a usable date hide their date view, and clicking them must start
            // nothing.
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.tvNotifyDate).getVisibility());
            list.getChildAt(i).performClick();
        }
        assertNull(Flow.app().getNextStartedActivity());

        list.getChildAt(0).performClick();
        // Row 0 carries the date two days from today. It must arrive both as the "date" extra and
        // as the CalendarView's selected day in the system zone.
        String date = LocalDate.now().plusDays(2).toString();
        EditSpecificDateActivity edit = Flow.next(EditSpecificDateActivity.class);
        assertEquals(date, edit.getIntent().getStringExtra("date"));
        long shown = ((CalendarView) edit.findViewById(R.id.cvCalendar)).getDate();
        assertEquals(date, Instant.ofEpochMilli(shown).atZone(ZoneId.systemDefault()).toLocalDate().toString());
    }

    @Test
    public void serverErrorsKeepTheRowsOrShowTheEmptyPanel() throws Exception {
        NotificationActivity screen = open();
        // With the server stopped, the clear-all request fails to connect.
        flow.server.stop();
        screen.findViewById(R.id.tvclearAll).performClick();
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.server_response_wrong), ShadowToast.getTextOfLatestToast());
        // A failed clear-all keeps every row on screen.
        assertEquals("Holiday ahead;Invoice generated;Delivered;", titles(screen));

        // Reset so the toast checked below can only come from the reopened screen's failed fetch.
        ShadowToast.reset();
        NotificationActivity again = open();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvNodata).getVisibility());
        // A failed fetch shows the empty panel and hides clear-all, the same as a list with no
        // rows.
        assertEquals(View.GONE, again.findViewById(R.id.tvclearAll).getVisibility());
        assertEquals(screen.getString(R.string.server_response_wrong), ShadowToast.getTextOfLatestToast());
    }
}
