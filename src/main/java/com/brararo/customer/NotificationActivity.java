/*
 * Shows the user's notifications and lets them delete one by swiping a row, or all of them through
 * "clear all". onResume loads the list through setNotificationDataAdapter. When the list is not
 * empty, setupRecyclerView binds mAdapter and attaches a swipe helper whose Delete button passes
 * the row position to deleteNotification. The sentinel id "All" calls the delete-all endpoint and
 * then reloads the whole list from the server. Any other id deletes that one notification and then
 * removes the same position from the local list. The shared list notificationdata must stay in the
 * same order as the adapter rows, because swipe positions index into it.
 */
package com.brararo.customer;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.Adapter.NotificationListAdapter;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.AppConfig.SwipeHelper;
import com.brararo.customer.Model.DeleteNotificationResponse;
import com.brararo.customer.Model.Notification;
import com.brararo.customer.Model.NotificationDatum;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {
    ImageView iv_back;
    /**
     * Backing list for the adapter; swipe positions and single deletes index into it directly, so
     * it must match what the adapter shows.
     */
    List<NotificationDatum> notificationdata;
    RecyclerView listNotification;
    NotificationListAdapter mAdapter;
    Session session;
    private APIInterface mAPIService;
    /**
     * tvclearAll is shown only while there are notifications; tvNodata is shown when there are
     * none.
     */
    TextView tvclearAll, tvNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_notification);
        session = new Session(getApplicationContext());
        mAPIService = APIClient.getClient().create(APIInterface.class);
        iv_back = findViewById(R.id.iv_back);
        listNotification = findViewById(R.id.listNotification);
        tvclearAll = findViewById(R.id.tvclearAll);
        tvNodata = findViewById(R.id.tvNodata);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvclearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "All" is the sentinel that selects the delete-all branch; the position 0 is not
                // used in that branch.
                deleteNotification("All", 0);
            }
        });
    }

    private void setNotificationDataAdapter() {
        try {
            // Notifications are fetched for the "user_id" stored in Session.
            Call<Notification> responseCall = mAPIService.getNotification(session.getData("user_id"));

            final ProgressDialog progressDoalog = new ProgressDialog(NotificationActivity.this, R.style.MyAlertDialogStyle);
            progressDoalog.setMessage(getString(R.string.loading));
            progressDoalog.setCancelable(false);
            progressDoalog.show();

            responseCall.enqueue(new Callback<Notification>() {
                @Override
                public void onResponse(Call<Notification> call, Response<Notification> response) {
                    progressDoalog.dismiss();
                    // On a non-2xx status only the dialog is dismissed; the views keep their
                    // previous state and no toast is shown.
                    if (response.isSuccessful()) {
                        Notification notificationData = response.body();
                        notificationdata = new ArrayList<>();
                        notificationdata = notificationData.getData();
                        // A null data field becomes an empty list, which then takes the no-data
                        // branch below.
                        if (notificationdata == null) {
                            notificationdata = new ArrayList<>();
                        }
                        if (notificationdata.size() != 0) {
                            mAdapter = new NotificationListAdapter(NotificationActivity.this, notificationdata);
                            // setupRecyclerView binds mAdapter, so the adapter must be assigned on
                            // the line before it.
                            setupRecyclerView();
                            tvclearAll.setVisibility(View.VISIBLE);
                            tvNodata.setVisibility(View.GONE);
                            listNotification.setVisibility(View.VISIBLE);
                        } else {
                            tvclearAll.setVisibility(View.GONE);
                            tvNodata.setVisibility(View.VISIBLE);
                            listNotification.setVisibility(View.GONE);
                        }

                    }
                }

                @Override
                public void onFailure(Call<Notification> call, Throwable t) {
                    progressDoalog.dismiss();
                    tvclearAll.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                    listNotification.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first display after onCreate, so the list
        // reflects the server each time the screen returns.
        setNotificationDataAdapter();
    }

    private void setupRecyclerView() {
        listNotification.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listNotification.setAdapter(mAdapter);
        // Swiping a row reveals a "Delete" button for that notification
        new SwipeHelper(this, listNotification) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButton) {
                underlayButton.add(new SwipeHelper.UnderlayButton("Delete",
                        0,
                        Color.parseColor("#FF3C30"),
                        new SwipeHelper.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int pos) {
                                try {
                                    // pos is the swiped row's position and is looked up in
                                    // notificationdata, so the id belongs to the row only while
                                    // list and adapter order agree; the id is converted to a
                                    // String for the request.
                                    String notificationId = String.valueOf(notificationdata.get(pos).getNotifficationId());
                                    deleteNotification(notificationId, pos);
                                } catch (Exception e) {
                                    Toast.makeText(NotificationActivity.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                ));
            }
        };
    }


    private void deleteNotification(String notificationId, int pos) {
        try {
            Call<DeleteNotificationResponse> responseCall;
            // A null id would throw here synchronously; that throw is caught by the outer catch
            // and only printed.
            if (notificationId.equals("All")) {
                responseCall = mAPIService.deleteAllNotification(session.getData("user_id"));
                final ProgressDialog progressDoalog = new ProgressDialog(NotificationActivity.this, R.style.MyAlertDialogStyle);
                progressDoalog.setMessage(getString(R.string.loading));
                progressDoalog.setCancelable(false);
                progressDoalog.show();

                responseCall.enqueue(new Callback<DeleteNotificationResponse>() {
                    @Override
                    public void onResponse(Call<DeleteNotificationResponse> call, Response<DeleteNotificationResponse> response) {
                        progressDoalog.dismiss();
                        if (response.isSuccessful()) {
                            DeleteNotificationResponse notificationResponse = response.body();
                            // The server's data field is shown as the toast text.
                            Toast.makeText(getApplicationContext(), notificationResponse.getData().toString(), Toast.LENGTH_SHORT).show();
                            // After delete-all the whole list is fetched again instead of being
                            // cleared locally, so the screen shows whatever the server still
                            // holds.
                            setNotificationDataAdapter();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteNotificationResponse> call, Throwable t) {
                        progressDoalog.dismiss();
                        Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // The single delete sends both the user id and the notification id.
                responseCall = mAPIService.deleteNotification(session.getData("user_id"), notificationId);
                final ProgressDialog progressDoalog = new ProgressDialog(NotificationActivity.this, R.style.MyAlertDialogStyle);
                progressDoalog.setMessage(getString(R.string.loading));
                progressDoalog.setCancelable(false);
                progressDoalog.show();

                responseCall.enqueue(new Callback<DeleteNotificationResponse>() {
                    @Override
                    public void onResponse(Call<DeleteNotificationResponse> call, Response<DeleteNotificationResponse> response) {
                        progressDoalog.dismiss();
                        if (response.isSuccessful()) {
                            DeleteNotificationResponse notificationResponse = response.body();
                            Toast.makeText(getApplicationContext(), notificationResponse.getData().toString(), Toast.LENGTH_SHORT).show();
                            // This removes by index, not by object. For example, deleting position
                            // 2 of 5 leaves 4 items, and the later items move down one position.
                            notificationdata.remove(pos);
                            // A new adapter and layout manager are built over the same list, so
                            // the list is redrawn from the shrunken data.
                            mAdapter = new NotificationListAdapter(NotificationActivity.this, notificationdata);
                            listNotification.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                            listNotification.setAdapter(mAdapter);
                            // Only the now-empty case switches panels; with items left, the list
                            // stays visible as it was.
                            if (notificationdata.size() == 0) {
                                tvclearAll.setVisibility(View.GONE);
                                tvNodata.setVisibility(View.VISIBLE);
                                listNotification.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteNotificationResponse> call, Throwable t) {
                        // On failure nothing is removed locally, so the swiped row stays in the
                        // list.
                        progressDoalog.dismiss();
                        Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            // Catches only errors raised while building or enqueuing the calls, such as a null id;
            // errors inside the callbacks do not reach here.
            e.printStackTrace();
        }
    }
}
