/*
 * Lists the user's subscriptions and fetches them again every time the screen comes to the front.
 * onCreate only wires navigation: back, the explore button and the edit-specific-date row.
 * onResume calls showSubscription, which posts a request carrying the session's "user_id" and
 * "business_name". While it runs, a non-cancelable progress dialog blocks the screen. The callback
 * then shows either llListData or the lytempty panel. A list appears only if the HTTP call
 * succeeds and the body's own status field equals 200.
 */
package com.brararo.customer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.Adapter.SubscriptionListAdapter;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.EditSpecificDate.EditSpecificDateActivity;
import com.brararo.customer.Model.MySubscriptionRequest;
import com.brararo.customer.Model.MySubscriptionResponse;
import com.brararo.customer.Model.SubscriptionListData;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySubscriptionActivity extends AppCompatActivity {
    ImageView iv_back;
    SubscriptionListAdapter subscriptionListAdapter;
    RecyclerView subscription_list;
    ArrayList<SubscriptionListData> subscriptionListData;
    /**
     * lytempty and llListData are toggled as a pair; after each response exactly one of them is
     * visible.
     */
    LinearLayout lytempty, llEdit_specific_date, llListData;
    Button bt_explore;
    Session session;
    private APIInterface mAPIService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_mysubscription);
        mAPIService = APIClient.getClient().create(APIInterface.class);
        session = new Session(MySubscriptionActivity.this);
        iv_back = findViewById(R.id.iv_back);
        bt_explore = findViewById(R.id.bt_explore);
        lytempty = findViewById(R.id.lytempty);
        subscription_list = findViewById(R.id.subscription_list);
        llEdit_specific_date = findViewById(R.id.llEdit_specific_date);
        llListData = findViewById(R.id.llListData);
        // Starts as an empty list; each successful response replaces this reference instead of
        // adding to it.
        subscriptionListData = new ArrayList<>();
        lytempty.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        bt_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explore is opened with the application as the intent's context; startActivity is
                // still called on this activity.
                Intent intent = new Intent(getApplication(), ExploreActivity.class);
                startActivity(intent);
            }
        });

        llEdit_specific_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failure to start the edit screen is printed and the click is otherwise
                // ignored.
                try {
                    startActivity(new Intent(MySubscriptionActivity.this, EditSpecificDateActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        // Because onResume follows onCreate, this fetches on first display. It fetches again on
        // every return, for example from ExploreActivity or EditSpecificDateActivity, so changes
        // made there show up here.
        showSubscription();
        super.onResume();
    }

    public void showSubscription() {

        MySubscriptionRequest mySubscriptionRequest = new MySubscriptionRequest();
        mySubscriptionRequest.setUserId(session.getData("user_id"));
        mySubscriptionRequest.setBusinessName(session.getData("business_name"));

        // The request object carries both session values; the server call is built here but not
        // started until enqueue below.
        Call<MySubscriptionResponse> myResponseCall = mAPIService.mysubscription(mySubscriptionRequest);

        final ProgressDialog progressDoalog = new ProgressDialog(MySubscriptionActivity.this, R.style.MyAlertDialogStyle);
        progressDoalog.setMessage(getString(R.string.loading));
        // The dialog cannot be dismissed by the user, so the screen stays blocked until one of the
        // two callbacks dismisses it.
        progressDoalog.setCancelable(false);
        progressDoalog.show();

        myResponseCall.enqueue(new Callback<MySubscriptionResponse>() {
            @Override
            public void onResponse(Call<MySubscriptionResponse> call, Response<MySubscriptionResponse> response) {
                // The dialog is dismissed first in each callback so that every branch below,
                // including the error ones, unblocks the screen.
                progressDoalog.dismiss();
                if (response.isSuccessful()) {
                    MySubscriptionResponse body = response.body();
                    // HTTP success is not enough: the body's status must also be 200. For example,
                    // an HTTP 200 reply whose status field is 404 shows the empty panel, with no
                    // toast.
                    if (body.getStatus() == 200) {

                        subscriptionListData = new ArrayList<>();
                        subscriptionListData = (ArrayList<SubscriptionListData>) body.getData();
                        // The layout manager and adapter are set again on every successful load,
                        // so each resume rebinds the list to the newly fetched data.
                        subscription_list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        subscriptionListAdapter = new SubscriptionListAdapter(MySubscriptionActivity.this, subscriptionListData);
                        subscription_list.setAdapter(subscriptionListAdapter);
                        // A null data field is treated as empty, so the size check below does not
                        // throw.
                        if (subscriptionListData == null) {
                            subscriptionListData = new ArrayList<>();
                        }
                        // For example, a response with 0 subscriptions shows lytempty; with 2 it
                        // hides lytempty and shows llListData.
                        if (subscriptionListData.size() == 0) {
                            lytempty.setVisibility(View.VISIBLE);
                            llListData.setVisibility(View.GONE);
                        } else {
                            lytempty.setVisibility(View.GONE);
                            llListData.setVisibility(View.VISIBLE);
                        }

                    } else {
                        lytempty.setVisibility(View.VISIBLE);
                        llListData.setVisibility(View.GONE);
                    }
                } else {
                    // Only HTTP-level failures show the toast; an application status other than
                    // 200 shows the empty panel silently.
                    lytempty.setVisibility(View.VISIBLE);
                    llListData.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MySubscriptionResponse> call, Throwable t) {
                // Network failure shows the same views as an HTTP error, plus the same toast.
                progressDoalog.dismiss();
                lytempty.setVisibility(View.VISIBLE);
                llListData.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
