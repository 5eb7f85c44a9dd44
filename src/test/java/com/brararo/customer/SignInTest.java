/*
 * Robolectric tests that drive the sign-in, sign-up and OTP screens by clicking real views, then
 * check field errors, toasts, the next started activity and the values saved in Session. Each test
 * gets a new Flow in setUp, and tearDown stops the server that Flow holds. OTP codes are read back
 * from that server, so a test can type the correct code or a deliberately wrong one. Waits go
 * through AppHost.idleUntil, because answers from the server arrive asynchronously.
 */
package com.brararo.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brararo.customer.AppConfig.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, sign-in, sign-up and the OTP screen, with their error paths. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Rebuilt before every test, so no test sees another test's server or state.
     */
    Flow flow;

    @Before
    public void setUp() throws Exception {
        flow = new Flow();
    }

    @After
    public void tearDown() {
        flow.server.stop();
    }

    static String toastAfter(View button) throws InterruptedException {
        // The old toast is cleared first, so a toast left over from an earlier step cannot end the
        // wait and be returned as this click's answer.
        ShadowToast.reset();
        button.performClick();
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Takes started-activity intents off the queue until it is empty, so the next Flow.next sees
     * only an activity started after this call.
     */
    static void clearStarted() {
        while (Flow.app().getNextStartedActivity() != null) ;
    }

    @Test
    public void signsInFromTheLauncherAndReachesHome() throws Exception {
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        // The user is stored under the keys the other screens read.
        Session session = new Session(home);
        // The demo account is user 1 in branch 1; the other screens read these exact keys.
        assertEquals("1", session.getData("user_id"));
        assertEquals("Sunrise Traders", session.getData("business_name"));
        assertEquals("Anita Rao", session.getData("contact_person"));
        assertEquals(Flow.DEMO_PHONE, session.getData("phone_number"));
        assertEquals("anita@example.com", session.getData("email_address"));
        assertEquals("12, 100 Feet Road, Indiranagar, Bengaluru", session.getData("delivery_address"));
        assertEquals("1", session.getData("branch"));
        // The next start from the launcher goes straight to Home.
        clearStarted();
        // Now that a user is stored, the login screen finishes during setup and starts Home
        // instead of showing its form.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        Flow.next(HomeActivity.class);
    }

    @Test
    public void loginRefusesEmptyShortAndUnknownNumbers() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.et_mobile);
        View getOtp = login.findViewById(R.id.lyt_login_click);
        // Checks run in a fixed order: first empty, then too short (5 digits), then a well-formed
        // 10-digit number that the server does not know.
        getOtp.performClick();
        assertEquals(login.getString(R.string.enter_mobile), String.valueOf(mobile.getError()));
        mobile.setText("98765");
        getOtp.performClick();
        assertEquals(login.getString(R.string.enter_valid_mobile), String.valueOf(mobile.getError()));
        mobile.setText("9123456780");
        assertEquals("This mobile number is not registered. Please sign up.", toastAfter(getOtp));
        // A refused number leaves the queue empty, so no OTP screen was started.
        assertNull(Flow.app().getNextStartedActivity());
    }

    @Test
    public void otpRefusesEmptyShortAndWrongCodesAndResends() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(Flow.DEMO_PHONE);
        login.findViewById(R.id.lyt_login_click).performClick();
        // peekNextStartedActivity leaves the intent on the queue, so Flow.next can still take it
        // and build the OTP screen.
        AppHost.idleUntil(() -> Flow.app().peekNextStartedActivity() != null);
        OTPActivity otp = Flow.next(OTPActivity.class);
        EditText pin = otp.findViewById(R.id.pin_view);
        View verify = otp.findViewById(R.id.bt_verify);
        // Clicking verify with no digits gives the "enter OTP" error, and two digits give the
        // "valid OTP" error; neither reaches the server.
        verify.performClick();
        assertEquals(otp.getString(R.string.Enter_OTP), String.valueOf(pin.getError()));
        pin.setText("12");
        verify.performClick();
        assertEquals(otp.getString(R.string.EntervalidOTP), String.valueOf(pin.getError()));
        // A full wrong code is sent as it is typed; the stand-in's message is shown, nothing stored.
        String first = flow.server.otpFor(Flow.DEMO_PHONE);
        // Adds one to the real code, wraps within four digits and zero-pads, so the result is a
        // four-digit code that is always wrong, e.g. "0420" gives "0421" and "9999" gives "0000".
        String wrong = String.format("%04d", (Integer.parseInt(first) + 1) % 10000);
        ShadowToast.reset();
        pin.setText(wrong);
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // An empty user_id shows that the failed attempt saved nothing to Session.
        assertEquals("", new Session(otp).getData("user_id"));
        assertNull(Flow.app().getNextStartedActivity());
        // Resend: a new code is issued and that one signs in.
        assertEquals("An OTP was sent to " + Flow.DEMO_PHONE, toastAfter(otp.findViewById(R.id.tv_resend)));
        String second = flow.server.otpFor(Flow.DEMO_PHONE);
        // The server can pick the same random code again, so one more resend is tried before the
        // assertion that the two codes differ.
        if (second.equals(first)) { // the same random code twice: resend again
            toastAfter(otp.findViewById(R.id.tv_resend));
            second = flow.server.otpFor(Flow.DEMO_PHONE);
        }
        assertNotEquals(first, second);
        pin.setText(second);
        AppHost.idleUntil(() -> Flow.app().peekNextStartedActivity() != null);
        Flow.next(HomeActivity.class);
        assertEquals("1", new Session(otp).getData("user_id"));
    }

    /**
     * Reaches sign-up from the login screen's button. It returns only after the branch spinner has
     * an adapter, because the branches load asynchronously and selecting a branch needs them.
     */
    SignUpActivity openSignUp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.bt_sign_up).performClick();
        SignUpActivity signUp = Flow.next(SignUpActivity.class);
        Spinner branches = signUp.findViewById(R.id.spinner_branch);
        AppHost.idleUntil(() -> branches.getAdapter() != null);
        return signUp;
    }

    /**
     * The same phone is put in both the phone and WhatsApp fields; the billing address is left
     * empty, so a caller must tick the billing checkbox or expect the billing error.
     */
    static void fill(SignUpActivity a, String phone) {
        ((EditText) a.findViewById(R.id.et_business_name)).setText("Hilltop Cafe");
        ((EditText) a.findViewById(R.id.et_contact_person_name)).setText("Meera Iyer");
        ((EditText) a.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) a.findViewById(R.id.et_whatsapp_number)).setText(phone);
        ((EditText) a.findViewById(R.id.et_email_address)).setText("meera@example.com");
        ((EditText) a.findViewById(R.id.et_delivery_address)).setText("4, 80 Feet Road, Koramangala");
    }

    @Test
    public void signsUpWithAChosenBranchAndReachesHome() throws Exception {
        SignUpActivity signUp = openSignUp();
        Spinner branches = signUp.findViewById(R.id.spinner_branch);
        // Position 1 is Koramangala, and the stored branch below is "2", so spinner positions and
        // branch ids differ.
        assertEquals("Koramangala", branches.getAdapter().getItem(1));
        branches.setSelection(1);
        fill(signUp, "9123456780");
        ((CheckBox) signUp.findViewById(R.id.chk_billing)).setChecked(true);
        ((CheckBox) signUp.findViewById(R.id.chk_terms)).setChecked(true);
        signUp.findViewById(R.id.bt_sign_up).performClick();
        AppHost.idleUntil(() -> Flow.app().peekNextStartedActivity() != null);
        OTPActivity otp = Flow.next(OTPActivity.class);
        // The OTP screen is told it came from sign-up ("page" is "1") and which number to verify.
        assertEquals("1", otp.getIntent().getStringExtra("page"));
        assertEquals("9123456780", otp.getIntent().getStringExtra("mobile"));
        ((EditText) otp.findViewById(R.id.pin_view)).setText(flow.server.otpFor("9123456780"));
        // The wait also requires tv_message, so it skips any latest dialog that is not the message
        // dialog.
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        // The sign-up path shows its dialog; the user is stored and Home opens from its button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(otp.getString(R.string.admin_response_message),
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        Session session = new Session(otp);
        // The new customer becomes user 2, after the demo user 1.
        assertEquals("2", session.getData("user_id"));
        assertEquals("2", session.getData("branch"));
        assertEquals("Hilltop Cafe", session.getData("business_name"));
        assertEquals("Meera Iyer", session.getData("contact_person"));
        assertEquals("4, 80 Feet Road, Koramangala", session.getData("delivery_address"));
        // Home is not started until the dialog's button is clicked.
        assertNull(Flow.app().getNextStartedActivity());
        dialog.findViewById(R.id.btn_cancel).performClick();
        Flow.next(HomeActivity.class);
    }

    @Test
    public void signUpRefusesMissingFieldsUncheckedTermsAndATakenNumber() throws Exception {
        SignUpActivity signUp = openSignUp();
        View submit = signUp.findViewById(R.id.bt_sign_up);
        submit.performClick();
        EditText business = signUp.findViewById(R.id.et_business_name);
        // With every field empty, the error is shown on the business name, which is checked first.
        assertEquals(signUp.getString(R.string.txt_business_name), String.valueOf(business.getError()));
        fill(signUp, "91234");
        submit.performClick();
        // The billing address is required unless the box copies the delivery address.
        EditText billing = signUp.findViewById(R.id.et_billing_address);
        // The phone number "91234" is too short, yet the billing error is the one reported, so
        // billing is checked before the phone number.
        assertEquals(signUp.getString(R.string.txt_billing_address), String.valueOf(billing.getError()));
        ((CheckBox) signUp.findViewById(R.id.chk_billing)).setChecked(true);
        submit.performClick();
        EditText phone = signUp.findViewById(R.id.et_phone_number);
        assertEquals(signUp.getString(R.string.enter_valid_mobile), String.valueOf(phone.getError()));
        phone.setText(Flow.DEMO_PHONE);
        // With valid fields but the terms box unticked, the form gives a toast, not a field error.
        assertEquals(signUp.getString(R.string.txt_terms), toastAfter(submit));
        ((CheckBox) signUp.findViewById(R.id.chk_terms)).setChecked(true);
        // The demo number is already registered, so the server refuses it and no activity starts.
        assertEquals("This mobile number is already registered. Please log in.", toastAfter(submit));
        assertNull(Flow.app().getNextStartedActivity());
    }
}
