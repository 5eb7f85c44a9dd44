/*
 * Robolectric tests for the account screens, run through the app's own navigation against the
 * local server that Flow starts. setUp signs in with the demo number and lands on HomeActivity.
 * Each test then opens screens through the drawer or the My Account entries; drawer and tap click
 * a view and return the activity that click started, via Flow.next. Results are read from views,
 * started intents, the latest dialog or toast, and Session. Several tests clear the queue of
 * started activities before an action, so the next read sees only the intent that action starts.
 */
package com.brararo.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.AppConfig.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Flags that sign-out and deletion must set on the login intent. Tests mask with &, so other
     * flags on the intent do not matter.
     */
    static final int CLEARED = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    Flow flow;
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        flow = new Flow();
        // Each test starts signed in as the demo customer on the home screen.
        home = flow.signIn(Flow.DEMO_PHONE);
    }

    @After
    public void tearDown() {
        flow.server.stop();
    }

    <T extends Activity> T drawer(int entry, Class<T> type) {
        // Opens the drawer from the menu icon. The entries sit in the navigation view's header
        // layout, so they are found in header 0 rather than as menu items.
        home.findViewById(R.id.iv_menu).performClick();
        home.navigationView.getHeaderView(0).findViewById(entry).performClick();
        return Flow.next(type);
    }

    /**
     * Clicks a view on any screen and returns the activity that click started, as the given type.
     */
    static <T extends Activity> T tap(Activity screen, int id, Class<T> type) {
        screen.findViewById(id).performClick();
        return Flow.next(type);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without focus or keyboard events.
     */
    static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * The dialog appears only after the server answers. This waits until the latest dialog exists
     * and has its tv_message view before reading it.
     */
    static String alert() throws Exception {
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Opens Profile through My Account and waits until the business name is filled, which marks
     * the profile data as loaded.
     */
    ProfileActivity profile() throws Exception {
        ProfileActivity profile = tap(drawer(R.id.lyt_account, MyAccountActivity.class), R.id.lyt_profile, ProfileActivity.class);
        AppHost.idleUntil(() -> !text(profile, R.id.et_business_name).isEmpty());
        return profile;
    }

    @Test
    public void promotionBannerOpensFullScreenWithItsImageAndTitle() throws Exception {
        PromotionActivity promotions = drawer(R.id.lyt_promotion, PromotionActivity.class);
        RecyclerView list = promotions.findViewById(R.id.listPromotion);
        AppHost.idleUntil(() -> list.getAdapter() != null);
        // RecyclerView creates no rows until it is measured and laid out; an exact 480 by 2000
        // frame gives room for both promotions.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertEquals(View.GONE, promotions.findViewById(R.id.lytempty).getVisibility());
        // The server serves two promotions, and row 1 is the second one.
        assertEquals(2, list.getChildCount());
        String title = "New: cold coffee in 200 ml bottles";
        assertEquals(title + "\n", AppHost.texts(list.getChildAt(1)));

        list.getChildAt(1).findViewById(R.id.ivBanner).performClick();
        FullScreenViewActivity banner = Flow.next(FullScreenViewActivity.class);
        assertEquals(title, text(banner, R.id.tvTitleName));
        // The image URL is the server's base URL plus the banner path, passed as the ImageURL
        // extra.
        assertEquals(flow.server.baseUrl() + "banners/2.png", banner.getIntent().getStringExtra("ImageURL"));
        ImageView image = banner.findViewById(R.id.idIVImage);
        // The image loads off the main thread. This polls at most 200 times, each time advancing
        // the main looper 50 ms and sleeping 10 ms of real time, until a drawable appears.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // A bitmap 720 pixels wide shows that the served banner was decoded into the view.
        assertEquals(720, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void supportShowsTheNumberAndDialsIt() {
        SupportActivity support = drawer(R.id.lyt_support, SupportActivity.class);
        String number = text(support, R.id.tvCall);
        support.findViewById(R.id.lytCall).performClick();
        // Robolectric records the dial intent instead of opening a dialer, so it can be read back
        // here.
        Intent dial = Flow.app().getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected dial URI drops the spaces of the displayed number.
        assertEquals("tel:" + number.replace(" ", ""), dial.getDataString());
    }

    @Test
    public void profileShowsTheCustomerAndSavesTheEdit() throws Exception {
        ProfileActivity profile = profile();
        assertEquals("Sunrise Traders", text(profile, R.id.et_business_name));
        assertEquals("Anita Rao", text(profile, R.id.et_contact_person_name));
        assertEquals(Flow.DEMO_PHONE, text(profile, R.id.et_phone_number));
        // Fields stay disabled until Edit is tapped, and the phone number stays disabled even
        // after that.
        assertFalse(profile.findViewById(R.id.et_contact_person_name).isEnabled());

        profile.findViewById(R.id.tvEdit).performClick();
        assertFalse(profile.findViewById(R.id.et_phone_number).isEnabled());
        type(profile, R.id.et_contact_person_name, "Meera Iyer");
        type(profile, R.id.et_email_address, "meera@example.com");
        profile.findViewById(R.id.bt_update).performClick();
        assertEquals("Profile updated", alert());
        // The saved values must reach the session, and reopening Profile must show them again.
        Session session = new Session(profile);
        assertEquals("Meera Iyer", session.getData("contact_person"));
        assertEquals("meera@example.com", session.getData("email_address"));

        ProfileActivity again = profile();
        assertEquals("Meera Iyer", text(again, R.id.et_contact_person_name));
        assertEquals("meera@example.com", text(again, R.id.et_email_address));
    }

    @Test
    public void emptyRequiredProfileFieldsKeepTheirMessages() throws Exception {
        ProfileActivity profile = profile();
        profile.findViewById(R.id.tvEdit).performClick();
        int[] fields = {R.id.et_business_name, R.id.et_contact_person_name, R.id.et_whatsapp_number, R.id.et_billing_address};
        int[] messages = {R.string.txt_business_name, R.string.txt_contact_person_name, R.string.txt_whatsapp, R.string.txt_billing_address};
        // Blanks one required field at a time with a single space and checks that field's own
        // error. It then restores the field, so each round fails on its own field only.
        for (int i = 0; i < fields.length; i++) {
            String kept = text(profile, fields[i]);
            type(profile, fields[i], " ");
            profile.findViewById(R.id.bt_update).performClick();
            assertEquals(profile.getString(messages[i]), ((EditText) profile.findViewById(fields[i])).getError().toString());
            type(profile, fields[i], kept);
        }
        // Reopening still shows the original business name, so none of the rejected submissions
        // changed it.
        assertEquals("Sunrise Traders", text(profile(), R.id.et_business_name));
    }

    @Test
    public void newDeliveryAddressIsSavedAndComesBackAfterSigningInAgain() throws Exception {
        MyAccountActivity account = drawer(R.id.lyt_account, MyAccountActivity.class);
        UpdateAddressActivity update = tap(account, R.id.lyt_address, UpdateAddressActivity.class);
        // The seeded delivery address, shown before any edit.
        assertEquals("12, 100 Feet Road, Indiranagar, Bengaluru", text(update, R.id.tv_address));
        // Submitting with every field empty must stop at the address error.
        update.findViewById(R.id.bt_update_address).performClick();
        assertEquals(update.getString(R.string.Please_Enter_the_Address), ((EditText) update.findViewById(R.id.et_address)).getError().toString());

        // Flat plus address, with tower left blank, must be joined into one line.
        type(update, R.id.et_flat, "Flat 4");
        type(update, R.id.et_address, "7 MG Road, Bengaluru");
        update.findViewById(R.id.bt_update_address).performClick();
        assertEquals("Profile updated", alert());
        assertEquals("Flat 4, 7 MG Road, Bengaluru", text(update, R.id.tv_address));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // The alert's cancel button closes the address screen.
        assertTrue(update.isFinishing());

        // Clears earlier intents so that the next read returns the one logout starts.
        Flow.app().clearNextStartedActivities();
        account.findViewById(R.id.lyt_logout).performClick();
        AppHost.idleUntil(() -> Flow.app().peekNextStartedActivity() != null);
        Intent login = Flow.app().getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login must open in a new task with the old one cleared, and the session must hold no
        // user id.
        assertEquals(CLEARED, login.getFlags() & CLEARED);
        assertEquals("", new Session(account).getData("user_id"));
        Flow.app().clearNextStartedActivities();
        // Signing in again reloads the profile from the server, so finding the new address in the
        // session shows the server kept it.
        flow.signIn(Flow.DEMO_PHONE);
        assertEquals("Flat 4, 7 MG Road, Bengaluru", new Session(account).getData("delivery_address"));
    }

    @Test
    public void eachPolicyEntryOpensItsPage() {
        List<Class<? extends Activity>> pages = List.of(PrivacyPolicyActivity.class, CookiePolicyActivity.class,
                ReturnPolicyActivity.class, TermsConditionActivity.class, ShippingTransitActivity.class);
        int[] urls = {R.string.privacy_URL, R.string.cookie_URL, R.string.return_policy_url, R.string.terms_url, R.string.shippingURL};
        int[] entries = {R.id.lyt_privacy_policy, R.id.lyt_cookie_policy, R.id.lyt_return_policy, R.id.lyt_terms_condition, R.id.lyt_shiping_policy};
        // Privacy has no second drawer entry; it is marked 0 and skipped below. The other four
        // pages are also opened from the drawer.
        int[] drawerEntries = {0, R.id.lyt_cookie_policy1, R.id.lyt_return_policy1, R.id.lyt_terms_condition1, R.id.lyt_shiping_policy1};
        MyAccountActivity account = drawer(R.id.lyt_account, MyAccountActivity.class);
        for (int i = 0; i < pages.size(); i++) {
            Activity page = tap(account, entries[i], pages.get(i));
            // Each page loads its URL string into the WebView, and the shadow reports the last URL
            // loaded.
            assertEquals(home.getString(urls[i]), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
            if (drawerEntries[i] != 0) {
                page = drawer(drawerEntries[i], pages.get(i));
                assertEquals(home.getString(urls[i]), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void deletingTheAccountEndsTheSessionAndTheNumberIsNoLongerKnown() throws Exception {
        MyAccountActivity account = drawer(R.id.lyt_account, MyAccountActivity.class);
        account.findViewById(R.id.lyt_delete).performClick();
        // Deleting asks for confirmation first.
        assertEquals(account.getString(R.string.are_you_sure_delete), alert());
        Flow.app().clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        AppHost.idleUntil(() -> Flow.app().peekNextStartedActivity() != null);
        assertEquals(CLEARED, Flow.app().peekNextStartedActivity().getFlags() & CLEARED);
        LoginActivity login = Flow.next(LoginActivity.class);
        // Deletion clears the stored user id, as logout does.
        assertEquals("", new Session(login).getData("user_id"));

        Flow.app().clearNextStartedActivities();
        type(login, R.id.et_mobile, Flow.DEMO_PHONE);
        // The same number now fails to sign in, shows a toast and starts no screen.
        login.findViewById(R.id.lyt_login_click).performClick();
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This mobile number is not registered. Please sign up.", ShadowToast.getTextOfLatestToast());
        assertNull(Flow.app().getNextStartedActivity());
    }

    @Test
    public void withTheServerDownTheUserStaysSignedInAndPromotionsShowTheEmptyPanel() throws Exception {
        MyAccountActivity account = drawer(R.id.lyt_account, MyAccountActivity.class);
        // Stopping the server makes the logout request fail.
        flow.server.stop();
        Flow.app().clearNextStartedActivities();
        account.findViewById(R.id.lyt_logout).performClick();
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(account.getString(R.string.server_response_wrong), ShadowToast.getTextOfLatestToast());
        // The failed logout leaves the session intact: user id 1 is still stored and no login
        // screen starts.
        assertEquals("1", new Session(account).getData("user_id"));
        assertNull(Flow.app().getNextStartedActivity());

        // Resetting the toast record makes the wait below see the promotion screen's own toast
        // rather than the logout one.
        ShadowToast.reset();
        PromotionActivity promotions = drawer(R.id.lyt_promotion, PromotionActivity.class);
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // A failed promotion load shows the empty panel and hides the list.
        assertEquals(View.VISIBLE, promotions.findViewById(R.id.lytempty).getVisibility());
        assertEquals(View.GONE, promotions.findViewById(R.id.listPromotion).getVisibility());
    }
}
