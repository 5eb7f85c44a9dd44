/*
 * Lists the signed-in user's invoices and starts payment of their grand total. getInvoiceData runs
 * on every onResume with the stored phone_number and user_id. It fills the RecyclerView, switches
 * between the list and the empty view, keeps the grand total in amount and the first invoice's id
 * in InvoiceID, and shows the pay area only when that total is not "0". Tapping pay sends amount,
 * InvoiceID and billing fields from the session through the ccavenue call, then passes the raw
 * response text to MyPaymentsActivity. The pay handler reads whatever the last invoice load
 * stored, and both fields are empty strings until a load succeeds.
 */
package com.brararo.customer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.Adapter.InvoiceListAdapter;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.InvoiceList;
import com.brararo.customer.Model.InvoiceRequest;
import com.brararo.customer.Model.NewInvoicelist;
import com.brararo.customer.Model.PaymentRequest;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInvoiceActivity extends AppCompatActivity {
    ExpandableListView expandableListView;
    List<InvoiceList> invoiceLists;

    InvoiceListAdapter invoiceListAdapter;
    RecyclerView invoice_list;
    ImageView iv_back;
    Session session;
    private APIInterface mAPIService;
    TextView tvPay, tvTotalAmount;
    /**
     * Grand total from the last successful load, sent unchanged as the payment amount; it stays ""
     * until a load sets it.
     */
    String amount = "";
    /**
     * Id of the first invoice in the last loaded list, sent as merchant_param1; it is left
     * unchanged when the list is empty, because that lookup's exception is swallowed.
     */
    String InvoiceID = "";

    LinearLayout lytloading;
    LinearLayout lytempty;
    /**
     * Holds the pay controls; hidden at the start of each load and shown again only for a total
     * that is not "0".
     */
    LinearLayout lytPaymentButtonShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_invoice);
        session = new Session(getApplicationContext());
        mAPIService = APIClient.getClient().create(APIInterface.class);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        invoice_list = (RecyclerView) findViewById(R.id.invoice_list);
        lytempty = (LinearLayout) findViewById(R.id.lytempty);
        tvPay = (TextView) findViewById(R.id.tv_pay_now);
        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        lytloading = (LinearLayout) findViewById(R.id.lytloading);
        lytPaymentButtonShowing = (LinearLayout) findViewById(R.id.lytPaymentButtonShowing);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                return false;
            }
        });

        // Builds the payment request from the amount and InvoiceID stored by the last load, plus
        // billing details read from the session; orderId is always sent empty.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PaymentRequest paymentRequest = new PaymentRequest();
                    paymentRequest.setAmount(amount);
                    paymentRequest.setBilling_email(session.getData("email_address"));
                    paymentRequest.setBilling_name(session.getData("contact_person"));
                    paymentRequest.setUser_id(session.getData("user_id"));
                    paymentRequest.setBilling_address(session.getData("delivery_address"));
                    paymentRequest.setMerchant_param1(InvoiceID);
                    paymentRequest.setMerchant_param2(session.getData("user_id"));
                    paymentRequest.setBilling_tel(session.getData("phone_number"));
                    paymentRequest.setOrderId("");
                    Call<ResponseBody> callPayment = mAPIService.ccavenue(paymentRequest);
                    // The loading view replaces the pay button while the call is in flight, so it
                    // cannot be tapped twice; each callback and the catch block below restore the
                    // button.
                    lytloading.setVisibility(View.VISIBLE);
                    tvPay.setVisibility(View.GONE);
                    callPayment.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                            lytloading.setVisibility(View.GONE);
                            tvPay.setVisibility(View.VISIBLE);

                            // Only a 2xx reply goes on to the payment page; other HTTP codes just
                            // bring back the pay button, with no message.
                            if (response.isSuccessful()) {
                                String result = "";
                                try {
                                    // If the body cannot be read, the error is shown and the payment
                                    // page does not open.
                                    result = response.body().string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(MyInvoiceActivity.this, getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                // The whole body text travels as the data extra, which
                                // MyPaymentsActivity loads into its WebView as HTML.
                                Intent i = new Intent(MyInvoiceActivity.this, MyPaymentsActivity.class);
                                i.putExtra("data", result);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                            lytloading.setVisibility(View.GONE);
                            tvPay.setVisibility(View.VISIBLE);
                            Toast.makeText(MyInvoiceActivity.this, getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    lytloading.setVisibility(View.GONE);
                    tvPay.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reloading on every resume means that returning from the payment screen refreshes the list,
     * the total and the pay area.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getInvoiceData();

    }

    /**
     * Fetches invoices asynchronously and, on success, builds a new adapter each time instead of
     * updating the previous one.
     */
    public void getInvoiceData() {
        try {
            InvoiceRequest invoiceRequest = new InvoiceRequest();

            invoiceRequest.setPhoneNumber(session.getData("phone_number"));
            invoiceRequest.setUserId(session.getData("user_id"));


            Call<NewInvoicelist> responseCall = mAPIService.getInvoice(invoiceRequest);
            final ProgressDialog dialog = new ProgressDialog(MyInvoiceActivity.this, R.style.MyAlertDialogStyle);
            dialog.setMessage(getString(R.string.loading));
            dialog.setCancelable(false);
            dialog.show();
            // The pay area stays hidden until the reply confirms a total that is not "0", so a
            // load that fails leaves it hidden.
            lytPaymentButtonShowing.setVisibility(View.GONE);
            responseCall.enqueue(new Callback<NewInvoicelist>() {
                @Override
                public void onResponse(Call<NewInvoicelist> call, Response<NewInvoicelist> response) {
                    dialog.dismiss();
                    if (response.isSuccessful()) {
                        NewInvoicelist newInvoicelist = response.body();
                        // A body status other than 200 shows only the empty view; amount and
                        // InvoiceID keep their values from any earlier load.
                        if (newInvoicelist.getStatus() == 200) {
                            invoiceLists = new ArrayList<>();
                            invoice_list.setLayoutManager(new LinearLayoutManager(MyInvoiceActivity.this, LinearLayoutManager.VERTICAL, false));
                            invoiceListAdapter = new InvoiceListAdapter(MyInvoiceActivity.this, newInvoicelist.getInvoiceList());
                            invoice_list.setAdapter(invoiceListAdapter);
                            // An empty list still gets an adapter, so the empty view depends on
                            // the list size rather than on missing data.
                            if (newInvoicelist.getInvoiceList().size() == 0) {
                                lytempty.setVisibility(View.VISIBLE);
                                invoice_list.setVisibility(View.GONE);
                            } else {
                                lytempty.setVisibility(View.GONE);
                                invoice_list.setVisibility(View.VISIBLE);
                            }
                            // The total is compared as text, so only the exact string "0" hides
                            // the pay area; for example "0.0" would still show it.
                            try {
                                amount = newInvoicelist.getGrand_total().toString();
                                tvTotalAmount.setText("Total Amount : " + newInvoicelist.getGrand_total().toString() + " INR");
                                if (amount.equals("0")) {
                                    lytPaymentButtonShowing.setVisibility(View.GONE);
                                } else {
                                    lytPaymentButtonShowing.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // Only the first invoice's id is kept for the payment; with an
                                // empty list get(0) throws, and the catch leaves InvoiceID
                                // unchanged.
                                InvoiceID = newInvoicelist.getInvoiceList().get(0).getInvoiceId().toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            lytempty.setVisibility(View.VISIBLE);
                            invoice_list.setVisibility(View.GONE);
                        }


                    }
                }

                // A network failure leaves the list and empty views as they were and only shows a
                // toast.
                @Override
                public void onFailure(Call<NewInvoicelist> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
