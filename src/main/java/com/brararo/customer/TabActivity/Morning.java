/*
 * Shows today's morning delivery for the signed-in user inside a tab fragment. onViewCreated binds
 * the views, wires the pending-container and track buttons, and calls getTodayListData. That
 * method posts the user id through Retrofit, and its callback fills the morning product list, the
 * status badge and the pending-container count, and switches HomeActivity's static delivery and
 * explore layouts. The delivery executive fields and the pending-container list are static, so the
 * track button, the container dialog and showAlert_pending_containers all read whatever the latest
 * response stored. Pull-to-refresh repeats the same request.
 */
package com.brararo.customer.TabActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brararo.customer.Adapter.ContainerListAdapter;
import com.brararo.customer.Adapter.TodayMorningAdapter;
import com.brararo.customer.HomeActivity;
import com.brararo.customer.Model.EveningDelivery;
import com.brararo.customer.Model.MorningDelivery;
import com.brararo.customer.Model.PendingContainersDetail;
import com.brararo.customer.Model.MorningProductItem;
import com.brararo.customer.Model.EveningProductItem;
import com.brararo.customer.Model.TodayListRequest;
import com.brararo.customer.Model.TodayListResponseNew;
import com.brararo.customer.Model.TodayProductItem;
import com.brararo.customer.R;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;
import com.brararo.customer.TrackMyCupActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Morning extends Fragment {

    /**
     * Created in onViewCreated, so getTodayListData can only run after that method has bound the
     * views and built this service.
     */
    private APIInterface mAPIService;
    TextView tvstatus, tvNodata, tv_container_count, tv_view;
    LinearLayout lytdeliverystatus, lytMorning, lytloading, tvTrack_my_cup, lytcontainer;
    RecyclerView morningList;
    Activity context;
    RelativeLayout lytdata;
    Animation animation;
    /**
     * Static, so every instance shares them; they stay empty strings until a status-200 response
     * with an evening or morning delivery sets them. The track button passes them as the "name",
     * "number" and "id" extras.
     */
    public static String strMonDeliverName = "", strMonDeliveryNumber = "", strDeliveryID = "";
    /**
     * Static list read by showAlert_pending_containers. onViewCreated resets it to empty, and the
     * response callback replaces it with the morning delivery's list, which may be null.
     */
    static ArrayList<PendingContainersDetail> pendingContainersDetails;

    static ContainerListAdapter containerListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Sets the night mode for the whole app, not just this fragment, each time this view is
        // created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_morning, container, false);
    }

    TodayMorningAdapter todayListAdapter;
    ArrayList<TodayProductItem> TodayproductItem;

    /**
     * Builds a dialog listing the shared pendingContainersDetails. Because setCancelable(false)
     * blocks back-press and outside taps, the close icon is the only way to dismiss it.
     */
    public static void showAlert_pending_containers(String title, Activity context) {
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.animation_btn);
        final Dialog dialogBox = new Dialog(context);
        dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogBox.setCancelable(false);
        dialogBox.setContentView(R.layout.pending_dialogbox);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialogBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView listContainers = dialogBox.findViewById(R.id.listContainers);
        listContainers.setLayoutManager(new LinearLayoutManager(context));
        ContainerListAdapter containerListAdapter = new ContainerListAdapter(context, pendingContainersDetails);
        listContainers.setAdapter(containerListAdapter);

        ImageView iv_close = dialogBox.findViewById(R.id.ivClose);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button animation is set in the same click that dismisses the dialog.
                iv_close.setAnimation(animation);
                dialogBox.dismiss();
            }
        });
        dialogBox.show();
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        context = getActivity();
        mAPIService = APIClient.getClient().create(APIInterface.class);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.animation_btn);

        tvstatus = root.findViewById(R.id.tvstatus);
        morningList = root.findViewById(R.id.morningList);
        tv_container_count = root.findViewById(R.id.tv_container_count);
        tv_view = root.findViewById(R.id.tv_view);
        tvTrack_my_cup = root.findViewById(R.id.tvTrack_my_cup);
        lytdeliverystatus = root.findViewById(R.id.lytdeliverystatus);
        lytMorning = root.findViewById(R.id.lytMorning);
        tvNodata = root.findViewById(R.id.tvNodata);
        lytcontainer = root.findViewById(R.id.lytcontainer);
        lytloading = root.findViewById(R.id.lytloading);
        lytdata = root.findViewById(R.id.lytdata);

        tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback may have stored null, so the list is replaced with an empty one
                // first. The dialog then opens only when at least one container is pending.
                if (pendingContainersDetails == null) {
                    pendingContainersDetails = new ArrayList<>();
                }
                if (pendingContainersDetails.size() != 0) {
                    tv_view.setAnimation(animation);
                    showAlert_pending_containers("", context);
                }
            }
        });

        tvTrack_my_cup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTrack_my_cup.setAnimation(animation);
                // The executive values from the most recent response go to the tracking screen;
                // the button is only visible while the morning status is Started.
                Intent intent = new Intent(getActivity(), TrackMyCupActivity.class);
                intent.putExtra("name", strMonDeliverName);
                intent.putExtra("number", strMonDeliveryNumber);
                intent.putExtra("id", strDeliveryID);
                startActivity(intent);
            }
        });


        // Both lists start empty before the first request, so a tap on tv_view before any reply
        // finds size 0 and shows nothing.
        TodayproductItem = new ArrayList<>();
        pendingContainersDetails = new ArrayList<>();

        // The first fetch runs only after every view is bound, because the callback writes to
        // those views.
        getTodayListData();

        SwipeRefreshLayout pullToRefresh = root.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh makes a fresh request with the same user id; the reply redraws the
                // same views.
                getTodayListData();
                // The spinner is cleared as soon as the call is queued, not when the reply
                // arrives; lytloading shows the progress instead.
                pullToRefresh.setRefreshing(false);
            }
        });


    }


    /**
     * Posts a TodayListRequest carrying the session's "user_id" and hides the data area behind the
     * loading layout until a callback runs. A reply with body status 200 fills the morning
     * section. A reply with any other body status, or a parse error, hides the status row and
     * shows HomeActivity's explore layout. A network failure does the same and also shows a toast.
     */
    public void getTodayListData() {
        try {
            TodayListRequest todayListRequest = new TodayListRequest();
            todayListRequest.setUserId(HomeActivity.session.getData("user_id"));

            Call<TodayListResponseNew> call = mAPIService.getTodayListnew(todayListRequest);

            // The loading layout is shown before enqueue, so each callback that passes the isAdded
            // check hides it afterwards.
            lytloading.setVisibility(View.VISIBLE);
            lytdata.setVisibility(View.GONE);
            call.enqueue(new Callback<TodayListResponseNew>() {
                @Override
                public void onResponse(Call<TodayListResponseNew> call, Response<TodayListResponseNew> response) {
                    // A reply for a fragment that has left its screen is dropped.
                    if (!isAdded()) return;
                    lytloading.setVisibility(View.GONE);
                    lytdata.setVisibility(View.VISIBLE);
                    if (response.isSuccessful()) {
                        TodayListResponseNew responseModel = response.body();
                        // Status 200 here is the body's own status field, checked after the
                        // HTTP-level isSuccessful test.
                        if (responseModel.getStatus() == 200) {
                            try {
                                lytdeliverystatus.setVisibility(View.VISIBLE);
                                MorningDelivery morningDelivery = null;
                                EveningDelivery eveningDelivery = null;
                                List<MorningProductItem> morningProductItem;
                                List<EveningProductItem> eveningProductItems;
                                // The morning delivery executive, when present, overrides the evening one
                                if (responseModel.getTodayDelivery().getEveningDelivery() != null) {
                                    eveningDelivery = responseModel.getTodayDelivery().getEveningDelivery();
                                    eveningProductItems = eveningDelivery.getProductItems();
                                    strMonDeliverName = eveningDelivery.getDeliveryExecutiveName();
                                    strMonDeliveryNumber = eveningDelivery.getDeliveryExecutiveNumber();
                                    strDeliveryID = eveningDelivery.getDeliveryExecutiveId();
                                } else {
                                    eveningProductItems = new ArrayList<>();
                                }
                                if (responseModel.getTodayDelivery().getMorningDelivery() != null) {
                                    morningDelivery = responseModel.getTodayDelivery().getMorningDelivery();
                                    morningProductItem = morningDelivery.getProductItems();
                                    strMonDeliverName = morningDelivery.getDeliveryExecutiveName();
                                    strMonDeliveryNumber = morningDelivery.getDeliveryExecutiveNumber();
                                    strDeliveryID = morningDelivery.getDeliveryExecutiveId();
                                } else {
                                    morningProductItem = new ArrayList<>();
                                }

                                // If neither delivery has items, the explore layout replaces
                                // today's delivery. For example, a null evening delivery plus a
                                // morning delivery with 0 items gives sizes 0 and 0, so explore is
                                // shown.
                                if (eveningProductItems.size() == 0 && morningProductItem.size() == 0) {
                                    HomeActivity.lyt_no_delivery.setVisibility(View.GONE);
                                    HomeActivity.lyt_today_delivery.setVisibility(View.GONE);
                                    HomeActivity.lyt_explore.setVisibility(View.VISIBLE);
                                } else {
                                    HomeActivity.lyt_no_delivery.setVisibility(View.GONE);
                                    HomeActivity.lyt_today_delivery.setVisibility(View.VISIBLE);
                                    HomeActivity.lyt_explore.setVisibility(View.GONE);

                                    // With evening items but no morning items, today's delivery
                                    // layout stays visible, but this tab hides its morning section
                                    // and shows tvNodata.
                                    if (morningProductItem != null && morningProductItem.size() != 0) {
                                        lytMorning.setVisibility(View.VISIBLE);
                                        tvNodata.setVisibility(View.GONE);
                                        pendingContainersDetails = new ArrayList<>();
                                        // The new list on the previous line is overwritten at once
                                        // by the morning delivery's list, and the cast requires
                                        // that list to be an ArrayList.
                                        pendingContainersDetails = (ArrayList<PendingContainersDetail>) morningDelivery.getPendingContainersDetails();

                                        if (pendingContainersDetails == null) {
                                            lytcontainer.setVisibility(View.GONE);
                                        } else {
                                            if (pendingContainersDetails.size() == 0) {
                                                lytcontainer.setVisibility(View.GONE);
                                            } else
                                                lytcontainer.setVisibility(View.VISIBLE);
                                        }

                                        // A null list shows a count of 0, matching the hidden
                                        // container row.
                                        tv_container_count.setText(String.valueOf(pendingContainersDetails == null ? 0 : pendingContainersDetails.size()));

                                        // The badge reads only the first product item's status,
                                        // trimmed, and compares it with the localized NotStarted
                                        // and Started strings. Only Started shows the track
                                        // button.
                                        if (morningProductItem.get(0).getDeliveryStatus().trim().equals(getString(R.string.NotStarted))) {
                                            tvstatus.setText(getString(R.string.NotStarted));
                                            tvstatus.setTextColor(getActivity().getColor(R.color.white));
                                            tvstatus.setBackground(getActivity().getDrawable(R.drawable.bg_not_started));
                                            tvTrack_my_cup.setVisibility(View.GONE);
                                        } else if (morningProductItem.get(0).getDeliveryStatus().trim().equals(getString(R.string.Started))) {
                                            tvstatus.setText(getString(R.string.Started));
                                            tvstatus.setTextColor(getActivity().getColor(R.color.white));
                                            tvstatus.setBackground(getActivity().getDrawable(R.drawable.bg_started));
                                            tvTrack_my_cup.setVisibility(View.VISIBLE);
                                        } else {
                                            tvstatus.setText(morningProductItem.get(0).getDeliveryStatus().trim());
                                            tvstatus.setTextColor(getActivity().getColor(R.color.white));
                                            tvstatus.setBackground(getActivity().getDrawable(R.drawable.bg_delivering));
                                            tvTrack_my_cup.setVisibility(View.GONE);
                                            lytcontainer.setVisibility(View.GONE);
                                        }

                                        // A new layout manager and adapter are set on each reply,
                                        // so a refresh replaces the list rather than appending to
                                        // it.
                                        morningList.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        todayListAdapter = new TodayMorningAdapter(getActivity(), morningProductItem);
                                        morningList.setAdapter(todayListAdapter);

                                    } else {
                                        lytMorning.setVisibility(View.GONE);
                                        tvNodata.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception in the status-200 branch, such as a null today
                                // delivery or delivery status, falls back to the explore layout
                                // with the status row hidden.
                                e.printStackTrace();
                                lytdeliverystatus.setVisibility(View.GONE);
                                HomeActivity.lyt_no_delivery.setVisibility(View.GONE);
                                HomeActivity.lyt_today_delivery.setVisibility(View.GONE);
                                HomeActivity.lyt_explore.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A reply whose body status is not 200 gets the same explore fallback
                            // as a parse error.
                            lytdeliverystatus.setVisibility(View.GONE);
                            HomeActivity.lyt_no_delivery.setVisibility(View.GONE);
                            HomeActivity.lyt_today_delivery.setVisibility(View.GONE);
                            HomeActivity.lyt_explore.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<TodayListResponseNew> call, Throwable t) {
                    // A failure gets the same isAdded guard as a reply. It then shows the explore
                    // layout and ends the loading state so the data area is visible again.
                    if (!isAdded()) return;
                    HomeActivity.lyt_no_delivery.setVisibility(View.GONE);
                    HomeActivity.lyt_today_delivery.setVisibility(View.GONE);
                    HomeActivity.lyt_explore.setVisibility(View.VISIBLE);
                    lytloading.setVisibility(View.GONE);
                    lytdata.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or queuing the request are only printed; neither
            // callback runs for them.
            e.printStackTrace();
        }
    }
}
