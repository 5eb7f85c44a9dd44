/*
 * Shows the signed-in user's payment history as a vertical list. onCreate finds the views and
 * starts with only the empty panel visible, then calls getPayment once. getPayment asks the server
 * for the list by the session's "user_id" and shows only the loading panel while the request runs.
 * The Retrofit callback then leaves exactly one of the list or the empty panel visible, building a
 * new adapter over each non-empty result. A failed or unsuccessful request falls back to the empty
 * panel with a toast.
 */
package com.brararo.customer;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.Adapter.PaymentListAdapter;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.PaymentListDatum;
import com.brararo.customer.Model.PaymentListResponse;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPaymentsListActivity extends AppCompatActivity {
    ImageView iv_back;
    RecyclerView rvPaymentList;
    WebView webview;
    private APIInterface mAPIService;
    ArrayList<PaymentListDatum> paymentListDatum;
    PaymentListAdapter paymentListAdapter;
    /**
     * lytempty and lytloading are the panels swapped with rvPaymentList, so that exactly one of
     * the three is visible once a request settles.
     */
    LinearLayout lytempty, lytloading;
    Session session;
    String htmldata = "", strAccessCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setDefaultNightMode applies to the whole app process, so every activity is forced into
        // light mode, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_payments_list);
        session = new Session(getApplicationContext());
        mAPIService = APIClient.getClient().create(APIInterface.class);
        htmldata = getIntent().getStringExtra("data");
        iv_back = findViewById(R.id.iv_back);
        rvPaymentList = findViewById(R.id.rvPaymentList);
        lytempty = findViewById(R.id.lytempty);
        lytloading = findViewById(R.id.lytloading);
        rvPaymentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Initial state before any data: list and loading hidden, empty panel shown; getPayment
        // replaces this at once.
        rvPaymentList.setVisibility(View.GONE);
        lytloading.setVisibility(View.GONE);
        lytempty.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Runs only from onCreate, so coming back to this screen from another one does not reload
        // the list.
        getPayment();

    }

    public void getPayment() {
        try {
            // The request is keyed by the "user_id" stored in Session; enqueue runs it off the
            // main thread and Retrofit delivers the callback on the main thread, which is why the
            // callbacks can touch views directly.
            Call<PaymentListResponse> paymnetlistRequest = mAPIService.getPaymentList(session.getData("user_id"));

            // Loading is shown before enqueue so the spinner is up for the whole request; the
            // callbacks below are the only place it is hidden again.
            lytloading.setVisibility(View.VISIBLE);
            lytempty.setVisibility(View.GONE);
            rvPaymentList.setVisibility(View.GONE);

            paymnetlistRequest.enqueue(new Callback<PaymentListResponse>() {
                @Override
                public void onResponse(Call<PaymentListResponse> call, Response<PaymentListResponse> response) {
                    if (response.isSuccessful()) {
                        PaymentListResponse paymentListDataResponse = response.body();
                        paymentListDatum = new ArrayList<>();
                        paymentListDatum = (ArrayList<PaymentListDatum>) paymentListDataResponse.getData();
                        // Null data from the server is treated as an empty list, so the size check
                        // below cannot throw on a null list.
                        if (paymentListDatum == null) {
                            paymentListDatum = new ArrayList<>();
                        }
                        // For example, 3 returned payments build an adapter and show the list; 0
                        // payments show the empty panel instead.
                        if (paymentListDatum.size() != 0) {
                            paymentListAdapter = new PaymentListAdapter(MyPaymentsListActivity.this, paymentListDatum);
                            rvPaymentList.setAdapter(paymentListAdapter);
                            lytloading.setVisibility(View.GONE);
                            lytempty.setVisibility(View.GONE);
                            rvPaymentList.setVisibility(View.VISIBLE);
                        } else {
                            lytloading.setVisibility(View.GONE);
                            lytempty.setVisibility(View.VISIBLE);
                            rvPaymentList.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-2xx HTTP status, such as 500, lands here; the list keeps the GONE
                        // state set before enqueue, so only the empty panel remains visible.
                        lytloading.setVisibility(View.GONE);
                        lytempty.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PaymentListResponse> call, Throwable t) {
                    // Reached on transport errors such as no connectivity, and the views end in
                    // the same state as the unsuccessful-response branch.
                    lytloading.setVisibility(View.GONE);
                    lytempty.setVisibility(View.VISIBLE);
                    rvPaymentList.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the call reach here; errors
            // inside the callbacks are not caught by this block.
            e.printStackTrace();
        }
    }
}
