/*
 * Covers invoices, paying them, payment history and the success screen, all reached from Home's
 * drawer against the in-process ApiServer. Each test signs in, or registers a new customer and
 * then signs in, and uses open to tap a drawer entry and wait for that screen's list. pay taps a
 * pay button and waits until a MyPaymentsActivity intent is queued, then sets that screen up. The
 * HTML the screen loads into its WebView is read through web, and browseTo asks its WebViewClient
 * to handle a URL the way a browser navigation would.
 */
package com.brararo.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.Model.SignUp.RegistrationRequest;
import com.brararo.customer.ServerConfig.API;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Invoices and paying them through the billing stand-in, payment history, the success screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    Flow flow;
    /**
     * Assigned by each test through signIn or signUpAndIn. open reads its drawer header, so it
     * must be set before open is called.
     */
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        flow = new Flow();
    }

    @After
    public void tearDown() {
        flow.server.stop();
    }

    /** Opens a drawer entry of Home and follows it to its screen, its list fetched. */
    <T extends Activity> T open(int entry, Class<T> type) throws Exception {
        // The header entry is clicked without opening the drawer first; Flow.next then asserts
        // that the expected screen was started.
        home.navigationView.getHeaderView(0).findViewById(entry).performClick();
        T screen = Flow.next(type);
        // The invoice screen counts as ready once its invoiceListAdapter is set; every other
        // screen counts as ready once its loading panel is no longer visible.
        AppHost.idleUntil(() -> screen instanceof MyInvoiceActivity ? ((MyInvoiceActivity) screen).invoiceListAdapter != null
                : screen.findViewById(R.id.lytloading).getVisibility() != View.VISIBLE);
        return screen;
    }

    static View row(Activity screen, int list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // here fails with a NullPointerException.
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a pay button and follows the gateway's answer to MyPaymentsActivity; returns the page it shows. */
    static MyPaymentsActivity pay(View button) throws Exception {
        button.performClick();
        // Other screens may be queued first, so the wait checks the class of the peeked intent
        // rather than stopping at the first one.
        AppHost.idleUntil(() -> {
            Intent last = Flow.app().peekNextStartedActivity();
            return last != null && last.getComponent().getClassName().equals(MyPaymentsActivity.class.getName());
        });
        return Flow.next(MyPaymentsActivity.class);
    }

    static ShadowWebView web(MyPaymentsActivity payments) {
        // getLastLoadData on this shadow gives the HTML the screen passed to its WebView.
        return shadowOf((WebView) payments.findViewById(R.id.webview));
    }

    /** What the page does: the browser goes to url; its client lets the WebView load it, which starts the page. */
    static void browseTo(MyPaymentsActivity payments, String url) {
        WebView webview = payments.findViewById(R.id.webview);
        // First runs the client's successful page-load callbacks. shouldOverrideUrlLoading must
        // then return true for url, meaning the client handles that URL itself.
        web(payments).performSuccessfulPageLoadClientCallbacks();
        assertTrue(web(payments).getWebViewClient().shouldOverrideUrlLoading(webview, url));
        shadowOf(Looper.getMainLooper()).idle();
        // The plain idle runs whatever the client posted; the extra second covers delayed work
        // such as finishing this screen or starting the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void signUpAndIn(String phone) throws Exception {
        RegistrationRequest r = new RegistrationRequest();
        r.setBusinessName("Corner Bakery");
        r.setContactPersonName("Ravi Shah");
        r.setPhoneNumber(phone);
        r.setBranchId("2");
        // The response is not checked; the sign-in that follows fails in Flow if the registration
        // did not take.
        APIClient.getClient().create(APIInterface.class).register(r).execute();
        home = flow.signIn(phone);
    }

    @Test
    public void invoicesListedWithDetailsAndPaidThroughTheGateway() throws Exception {
        home = flow.signIn(Flow.DEMO_PHONE);
        MyInvoiceActivity invoices = open(R.id.lyt_invoice, MyInvoiceActivity.class);
        assertEquals("Total Amount : 250 INR", invoices.tvTotalAmount.getText().toString());
        // Row 1 is pending invoice 102; row 0 is the already-paid invoice checked in the
        // billing-details test.
        View pending = row(invoices, R.id.invoice_list, 1);
        assertTrue(AppHost.texts(pending).startsWith("# Invoice 102\n"));
        // Tapping the invoice data expands its item details, which appear in the row's texts once
        // the looper is idle.
        pending.findViewById(R.id.invoiceData).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.texts(pending).contains("Coffee\nFilter Coffee\nQty : 4\n80 INR\n"));

        assertEquals(View.VISIBLE, pending.findViewById(R.id.tv_pay_now).getVisibility());
        MyPaymentsActivity payments = pay(pending.findViewById(R.id.tv_pay_now));
        String page = web(payments).getLastLoadData().data;
        assertTrue(page.contains("Invoice 102, 250 INR for Anita Rao"));
        // Extracts the URL from the page's location.href='…' script. Browsing to it finishes the
        // payment screen without queuing another activity.
        Matcher next = Pattern.compile("location.href='([^']*)'").matcher(page);
        assertTrue(next.find());
        browseTo(payments, next.group(1));
        assertTrue(payments.isFinishing());
        assertNull(Flow.app().peekNextStartedActivity());
    }

    @Test
    public void paymentHistoryListsThePaymentsOfTheCustomer() throws Exception {
        home = flow.signIn(Flow.DEMO_PHONE);
        MyPaymentsListActivity list = open(R.id.lyt_payments, MyPaymentsListActivity.class);
        assertEquals(View.GONE, list.lytempty.getVisibility());
        String first = AppHost.texts(row(list, R.id.rvPaymentList, 0));
        // A payment row lists the invoice number and amount first and ends with method and status.
        assertTrue(first, first.startsWith("# Invoice 101\n205 INR\n") && first.endsWith("UPI\nSuccess\n"));
        assertTrue(AppHost.texts(row(list, R.id.rvPaymentList, 1)).startsWith("# Invoice 100\n380 INR\n"));
    }

    @Test
    public void theTotalAndEachPendingInvoiceSendTheCustomersBillingDetails() throws Exception {
        home = flow.signIn(Flow.DEMO_PHONE);
        MyInvoiceActivity invoices = open(R.id.lyt_invoice, MyInvoiceActivity.class);
        View paid = row(invoices, R.id.invoice_list, 0);
        assertEquals(View.GONE, paid.findViewById(R.id.tv_pay_now).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.tv_completed).getVisibility());
        // The same billing line must appear on the page for the total and on the page for a single
        // pending invoice.
        String billTo = "Bill to: 12, 100 Feet Road, Indiranagar, Bengaluru, 9876543210, anita@example.com (customer 1)";

        // tvPay pays the total; it must still be visible after the payment page has opened.
        String page = web(pay(invoices.tvPay)).getLastLoadData().data;
        assertTrue(page, page.contains(", 250 INR for Anita Rao") && page.contains(billTo));
        assertEquals(View.VISIBLE, invoices.tvPay.getVisibility());
        page = web(pay(row(invoices, R.id.invoice_list, 1).findViewById(R.id.tv_pay_now))).getLastLoadData().data;
        assertTrue(page, page.contains("Invoice 102, 250 INR for Anita Rao") && page.contains(billTo));
    }

    @Test
    public void onlyTheRedirectUrlOpensTheSuccessScreenWhoseButtonShowsThePayments() throws Exception {
        home = flow.signIn(Flow.DEMO_PHONE);
        MyInvoiceActivity invoices = open(R.id.lyt_invoice, MyInvoiceActivity.class);
        MyPaymentsActivity payments = pay(invoices.tvPay);
        // An ordinary gateway URL keeps the payment screen open.
        browseTo(payments, "https://pay.brararo.example/payment/form");
        assertFalse(payments.isFinishing());
        // The configured redirect URL, even with a query string appended, finishes the screen and
        // opens MyPaymentsSuccess.
        browseTo(payments, payments.getString(R.string.redirect_url) + "?order=1");
        assertTrue(payments.isFinishing());
        MyPaymentsSuccess success = Flow.next(MyPaymentsSuccess.class);
        success.findViewById(R.id.bt_go_to_payment).performClick();
        MyPaymentsListActivity list = Flow.next(MyPaymentsListActivity.class);
        AppHost.idleUntil(() -> list.lytloading.getVisibility() != View.VISIBLE);
        assertTrue(AppHost.texts(row(list, R.id.rvPaymentList, 0)).startsWith("# Invoice 101\n"));
    }

    @Test
    public void aNewCustomerSeesEmptyPanelsAndNoPayButton() throws Exception {
        // A freshly registered customer has neither invoices nor payments.
        signUpAndIn("9000000001");
        MyInvoiceActivity invoices = open(R.id.lyt_invoice, MyInvoiceActivity.class);
        assertEquals(View.VISIBLE, invoices.lytempty.getVisibility());
        assertEquals(View.GONE, invoices.invoice_list.getVisibility());
        // The total reads zero and the pay-button area is hidden.
        assertEquals("Total Amount : 0 INR", invoices.tvTotalAmount.getText().toString());
        assertEquals(View.GONE, invoices.lytPaymentButtonShowing.getVisibility());

        MyPaymentsListActivity list = open(R.id.lyt_payments, MyPaymentsListActivity.class);
        assertEquals(View.VISIBLE, list.lytempty.getVisibility());
        assertEquals(View.GONE, list.rvPaymentList.getVisibility());
    }

    @Test
    public void withTheServerDownTheScreensSayItAndPayComesBack() throws Exception {
        home = flow.signIn(Flow.DEMO_PHONE);
        String wrong = home.getString(R.string.server_response_wrong);
        // A server that answers with an HTTP error (nothing is served under this path) is said the same way.
        API.BaseURL = flow.server.baseUrl() + "none/";
        home.navigationView.getHeaderView(0).findViewById(R.id.lyt_payments).performClick();
        MyPaymentsListActivity failing = Flow.next(MyPaymentsListActivity.class);
        AppHost.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(wrong, ShadowToast.getTextOfLatestToast());
        // Both visibilities are compared in one string so a failure shows both. The expected value
        // is "0 8", since View.VISIBLE is 0 and View.GONE is 8.
        assertEquals(View.VISIBLE + " " + View.GONE, failing.lytempty.getVisibility() + " " + failing.lytloading.getVisibility());

        // The base URL is restored so the invoice list loads. The server is then stopped, so only
        // the pay request fails.
        API.BaseURL = flow.server.baseUrl();
        ShadowToast.reset();
        MyInvoiceActivity invoices = open(R.id.lyt_invoice, MyInvoiceActivity.class);
        flow.server.stop();

        invoices.tvPay.performClick();
        AppHost.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(wrong, ShadowToast.getTextOfLatestToast());
        // A failed pay request keeps the pay button and hides the loading panel, so the customer
        // can try again.
        assertEquals(View.VISIBLE, invoices.tvPay.getVisibility());
        assertEquals(View.GONE, invoices.lytloading.getVisibility());

        ShadowToast.reset();
        // With the server stopped, the payment list fails to connect and shows the same message
        // with its empty panel.
        home.navigationView.getHeaderView(0).findViewById(R.id.lyt_payments).performClick();
        MyPaymentsListActivity list = Flow.next(MyPaymentsListActivity.class);
        AppHost.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(wrong, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.lytempty.getVisibility());
        assertEquals(View.GONE, list.lytloading.getVisibility());
    }
}
