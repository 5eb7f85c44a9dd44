/*
 * Shows today's evening delivery for the signed-in user. When the view is created and on every
 * pull-to-refresh, it posts the user id to the today-delivery endpoint, then fills a status badge,
 * a product list and a pending-container count from the evening part of the reply. The delivery
 * executive's name, number and id go into static fields that the track button passes to
 * TrackMyCupActivity. The pending-container list is static so that the static dialog method can
 * list it. A reply with a non-200 body status, a reply missing delivery data, or a failed call
 * switches HomeActivity's static panels to the explore view. getTodayListData relies on
 * onViewCreated having bound the service and views first.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brararo.customer.Adapter.ContainerEveningListAdapter;
import com.brararo.customer.Adapter.TodayEveningAdapter;
import com.brararo.customer.HomeActivity;
import com.brararo.customer.Model.EveningDelivery;
import com.brararo.customer.Model.EveningPendingContainersDetail;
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

public class Evening extends Fragment {

    TextView tv_container_count;
    RecyclerView eveningList;
    LinearLayout lytEvening;
    Activity context;
    TextView tvNodata, tvstatus, tv_view;
    TodayEveningAdapter todayListAdapter;
    ArrayList<TodayProductItem> TodayproductItem;
    /**
     * Static so that showAlert_pending_containers can read it. It is replaced on each reply that
     * has products, and becomes null when that reply has no container details, which is why the
     * readers check for null.
     */
    static ArrayList<EveningPendingContainersDetail> pendingContainersDetails;
    static ContainerEveningListAdapter containerListAdapter;
    /**
     * Executive id, name and number from the latest evening delivery. A reply with no evening
     * delivery leaves the earlier values in place, and they are sent as extras to the tracking
     * screen.
     */
    public static String strDeliveryID = "";
    public static String strEvnDeliverName = "";
    public static String strEvnDeliveryNumber = "";
    private APIInterface mAPIService;

    Animation animation;
    LinearLayout lytloading, lytdeliverystatus, lytcontainer, tvTrack_my_cup;
    RelativeLayout lytdata;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setDefaultNightMode applies to the whole app, so light mode is forced everywhere each
        // time this view is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        return inflater.inflate(R.layout.fragment_evening, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // The service is bound here, so getTodayListData must not run before this line.
        mAPIService = APIClient.getClient().create(APIInterface.class);

        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.animation_btn);

        tvstatus = view.findViewById(R.id.tvstatus);
        eveningList = view.findViewById(R.id.eveningList);
        tv_container_count = view.findViewById(R.id.tv_container_count);
        tv_view = view.findViewById(R.id.tv_view);
        tvTrack_my_cup = view.findViewById(R.id.tvTrack_my_cup);
        lytdeliverystatus = view.findViewById(R.id.lytdeliverystatus);
        lytEvening = view.findViewById(R.id.lytEvening);
        tvNodata = view.findViewById(R.id.tvNodata);
        lytcontainer = view.findViewById(R.id.lytcontainer);
        lytloading = view.findViewById(R.id.lytloading);
        lytdata = view.findViewById(R.id.lytdata);

        tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list can be null after a reply without container details, so it is reset to
                // empty before the size test. With no pending containers the tap does nothing.
                if (pendingContainersDetails == null)
                    pendingContainersDetails = new ArrayList<EveningPendingContainersDetail>();
                if (pendingContainersDetails.size() != 0) {
                    tv_view.setAnimation(animation);
                    // The dialog lists the same static list, so it shows whatever the last reply
                    // stored.
                    Evening.showAlert_pending_containers("", context);
                }
            }
        });

        tvTrack_my_cup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTrack_my_cup.setAnimation(animation);

                // Sends the executive values saved by the last reply. The button is visible only
                // after a reply whose first product status equals the Started string.
                startActivity(new Intent(getActivity(), TrackMyCupActivity.class)
                        .putExtra("name", strEvnDeliverName)
                        .putExtra("number", strEvnDeliveryNumber)
                        .putExtra("id", strDeliveryID));
            }
        });

        TodayproductItem = new ArrayList<>();
        // Starts the container list empty so the view button has a list to check before any reply
        // arrives.
        pendingContainersDetails = new ArrayList<>();
        getTodayListData();

        final SwipeRefreshLayout pullToRefresh = view.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTodayListData();
                // The spinner is cleared right after the request is queued, not when the reply
                // arrives. Progress is then shown by the loading panel that getTodayListData turns
                // on.
                pullToRefresh.setRefreshing(false);
            }
        });
    }

    ///------------Call API-----------///
    public void getTodayListData() {
        // Exceptions thrown while building or queuing the request are only printed. All screen
        // updates for the reply happen in the callbacks below.
        try {
            TodayListRequest todaylistrequest = new TodayListRequest();
            // The request carries only the user id stored in the home screen's session under
            // user_id.
            todaylistrequest.setUserId(HomeActivity.session.getData("user_id"));
            Call<TodayListResponseNew> call = mAPIService.getTodayListnew(todaylistrequest);
            // Every reply and every failure hides the loading panel.
            lytloading.setVisibility(View.VISIBLE);
            lytdata.setVisibility(View.GONE);
            call.enqueue(new Callback<TodayListResponseNew>() {
                @Override
                public void onResponse(Call<TodayListResponseNew> call, Response<TodayListResponseNew> response) {
                    // A reply for a fragment that has left its screen is dropped.
                    if (!isAdded()) return;
                    // Data panel comes back before the body is inspected, so every added reply,
                    // good or bad, ends the loading state.
                    lytloading.setVisibility(View.GONE);
                    lytdata.setVisibility(View.VISIBLE);
                    // A non-2xx HTTP reply changes nothing else, so the earlier product list and
                    // badge stay on screen.
                    if (response.isSuccessful()) {
                        lytdeliverystatus.setVisibility(View.VISIBLE);

                        TodayListResponseNew tlrn = response.body();
                        // The body carries its own status field, separate from the HTTP code. Any
                        // value other than 200 switches the home screen to its explore panel.
                        if (tlrn.getStatus() == 200) {
                            //--Check Any Order Delivery so other wise Hide the Delivery Related Part---///
                            try {
                                // If the reply has no today-delivery object, this chain throws and
                                // the catch below switches to the explore panel, the same result
                                // as a bad status.
                                EveningDelivery evn_delivery = tlrn.getTodayDelivery().getEveningDelivery();
                                List<EveningProductItem> productItem_evn = null;

                                if (evn_delivery != null) {
                                    productItem_evn = evn_delivery.getProductItems();
                                    strEvnDeliverName = evn_delivery.getDeliveryExecutiveName();
                                    strEvnDeliveryNumber = evn_delivery.getDeliveryExecutiveNumber();
                                    strDeliveryID = evn_delivery.getDeliveryExecutiveId();
                                }

                                // A missing product list is treated as empty, so the no-data text
                                // appears instead of an empty list.
                                if (productItem_evn == null)
                                    productItem_evn = new ArrayList<>();

                                if (productItem_evn != null && productItem_evn.size() != 0) {
                                    tvNodata.setVisibility(View.GONE);
                                    lytEvening.setVisibility(View.VISIBLE);
                                    pendingContainersDetails = new ArrayList<>();
                                    // When products exist, the container list is taken from the
                                    // same evening delivery and replaces the shared static list.
                                    pendingContainersDetails = (ArrayList<EveningPendingContainersDetail>) evn_delivery.getPendingContainersDetails();

                                    // The container panel shows only when at least one pending
                                    // container exists.
                                    if (pendingContainersDetails == null)
                                        lytcontainer.setVisibility(View.GONE);
                                    else if (pendingContainersDetails.size() == 0) {
                                        lytcontainer.setVisibility(View.GONE);
                                    } else {
                                        lytcontainer.setVisibility(View.VISIBLE);
                                    }

                                    // Null counts as zero: a reply without container details shows
                                    // 0.
                                    tv_container_count.setText(String.valueOf(pendingContainersDetails == null ? 0 : pendingContainersDetails.size()));

                                    // Only the first product's status sets the badge for the whole
                                    // delivery. It is trimmed and compared with localized string
                                    // resources, so the server text must match the app's strings.
                                    // For example, a first item whose status is the Started text
                                    // padded with spaces shows the started badge and makes the
                                    // track button visible.
                                    if (productItem_evn.get(0).getDeliveryStatus().trim().equals(getString(R.string.NotStarted))) {
                                        tvstatus.setText(getString(R.string.NotStarted));
                                        tvstatus.setTextColor(getActivity().getColor(R.color.white));
                                        tvstatus.setBackground(getActivity().getDrawable(R.drawable.bg_not_started));
                                        tvTrack_my_cup.setVisibility(View.GONE);
                                    } else if (productItem_evn.get(0).getDeliveryStatus().trim().equals(getString(R.string.Started))) {
                                        tvstatus.setText(getString(R.string.Started));
                                        tvstatus.setTextColor(getActivity().getColor(R.color.white));
                                        tvstatus.setBackground(getActivity().getDrawable(R.drawable.bg_started));
                                        tvTrack_my_cup.setVisibility(View.VISIBLE);
                                    } else {
                                        // Any other status is shown as received (trimmed) on the
                                        // delivering background. Tracking and the container panel
                                        // are both hidden, even when containers are pending.
                                        tvstatus.setText(productItem_evn.get(0).getDeliveryStatus().trim());
                                        tvstatus.setTextColor(getActivity().getColor(R.color.white));
                                        tvstatus.setBackground(getActivity().getDrawable(R.drawable.bg_delivering));
                                        tvTrack_my_cup.setVisibility(View.GONE);
                                        lytcontainer.setVisibility(View.GONE);
                                    }

                                    // A fresh adapter over this reply's product list replaces the
                                    // previous one on every fetch that has products.
                                    eveningList.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    todayListAdapter = new TodayEveningAdapter(getActivity(), productItem_evn);
                                    eveningList.setAdapter(todayListAdapter);
                                } else {
                                    // No evening products: only the no-data text shows, and the
                                    // badge and executive fields keep their earlier values.
                                    tvNodata.setVisibility(View.VISIBLE);
                                    lytEvening.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                // Any exception while reading the evening delivery lands here,
                                // including a missing delivery object, a null first-item status or
                                // a failed list cast, and the home screen shows its explore panel.
                                e.printStackTrace();
                                HomeActivity.lyt_no_delivery.setVisibility(View.GONE);
                                HomeActivity.lyt_today_delivery.setVisibility(View.GONE);
                                HomeActivity.lyt_explore.setVisibility(View.VISIBLE);
                            }
                        } else {
                            HomeActivity.lyt_no_delivery.setVisibility(View.GONE);
                            HomeActivity.lyt_today_delivery.setVisibility(View.GONE);
                            HomeActivity.lyt_explore.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<TodayListResponseNew> call, Throwable t) {
                    // Same guard as the success path: nothing is touched once the fragment is
                    // detached, since getString would fail without a host.
                    if (!isAdded()) return;
                    HomeActivity.lyt_no_delivery.setVisibility(View.GONE);
                    HomeActivity.lyt_today_delivery.setVisibility(View.GONE);
                    HomeActivity.lyt_explore.setVisibility(View.VISIBLE);
                    lytloading.setVisibility(View.GONE);
                    lytdata.setVisibility(View.VISIBLE);
                    // The failure is reported with a generic server-error message. The throwable's
                    // own text is not shown.
                    Toast.makeText(getActivity(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Static, so it needs only an activity, and it reads the static container list stored by the
     * last reply.
     */
    public static void showAlert_pending_containers(String str_message, Activity context) {
        Animation animationBtn = AnimationUtils.loadAnimation(context, R.anim.animation_btn);
        final Dialog dialog_fail = new Dialog(context);
        dialog_fail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable: back presses and outside taps leave it open, so the close icon is the
        // only way to dismiss it.
        dialog_fail.setCancelable(false);
        dialog_fail.setContentView(R.layout.pending_dialogbox);
        // Transparent window background so only the dialog layout's own shape is visible.
        dialog_fail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView listContainers = dialog_fail.findViewById(R.id.listContainers);
        listContainers.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the container list as it stands when the dialog opens. Later replies do
        // not update an open dialog.
        ContainerEveningListAdapter containerListAdapter = new ContainerEveningListAdapter(context, pendingContainersDetails);
        listContainers.setAdapter(containerListAdapter);

        ImageView ivClose = dialog_fail.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation is attached and the dialog is dismissed at once, so the close
                // icon's animation may not be seen.
                ivClose.setAnimation(animationBtn);
                dialog_fail.dismiss();
            }
        });

        dialog_fail.show();
    }

}
