/*
 * Lists promotional banners for the branch stored in Session under "branch". onCreate binds the
 * views, shows the empty-state layout, wires back and explore navigation, and starts one request.
 * The response callback swaps the empty layout for the list when banners come back, and keeps the
 * empty layout on an error status, a failure or an empty result.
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

import com.brararo.customer.Adapter.PromotionListAdapter;
import com.brararo.customer.AppConfig.AppInfo;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.PromotionalBanner;
import com.brararo.customer.Model.PromotionalRequest.PromotionalRequest;
import com.brararo.customer.Model.PromotionalResponse;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionActivity extends AppCompatActivity {
    Button bt_explore;
    ImageView iv_back;
    RecyclerView listPromotion;
    LinearLayout lytempty;
    Session session;
    private APIInterface mAPIService;
    PromotionListAdapter promotionListAdapter;
    ArrayList<PromotionalBanner> promotionalBanners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_promotion);
        iv_back =findViewById(R.id.iv_back);
        bt_explore =findViewById(R.id.bt_explore);
        lytempty =findViewById(R.id.lytempty);
        listPromotion =findViewById(R.id.listPromotion);
        session = new Session(this);
        // The empty layout is visible from the start, so it stays on screen if the request never
        // brings back a list.
        lytempty.setVisibility(View.VISIBLE);
        mAPIService = APIClient.getClient().create(APIInterface.class);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Opens ExploreActivity on top of this screen without finishing it.
        bt_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplication(), ExploreActivity.class);
                startActivity(intent);
            }
        });
        getPromotionbanner();

    }

    public void getPromotionbanner() {
        try {

        PromotionalRequest promotionalRequest = new PromotionalRequest();
        // The branch id comes from whatever Session stored under "branch"; this screen does not
        // set it.
        promotionalRequest.setBranchId(session.getData("branch"));
        Call<PromotionalResponse> call = mAPIService.getPromotion(promotionalRequest);
        // Non-cancelable, so the screen is blocked until one of the callbacks dismisses the
        // dialog.
        ProgressDialog pDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<PromotionalResponse>() {
            @Override
            public void onResponse(Call<PromotionalResponse> call, Response<PromotionalResponse> response) {
                pDialog.dismiss();
                // A non-2xx response only closes the dialog; the empty layout from onCreate stays
                // visible.
                if (response.isSuccessful()) {
                    PromotionalResponse response1 = response.body();
                    if (response1.getStatus() == 200) {
                        promotionalBanners = new ArrayList<>();
                        // The list object from the response replaces the one made on the line
                        // above.
                        promotionalBanners = (ArrayList<PromotionalBanner>) response1.getPromotionalBanner();
                        listPromotion.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        promotionListAdapter = new PromotionListAdapter(PromotionActivity.this, promotionalBanners);
                        listPromotion.setAdapter(promotionListAdapter);
                        if (promotionalBanners == null) {
                            promotionalBanners = new ArrayList<>();
                        }
                        // Picks which of the two views shows. For example, 0 banners keeps the
                        // empty layout and hides the list, while 3 banners hides the empty layout
                        // and shows the list.
                        if (promotionalBanners.size() == 0) {
                            lytempty.setVisibility(View.VISIBLE);
                            listPromotion.setVisibility(View.GONE);
                        } else {
                            lytempty.setVisibility(View.GONE);
                            listPromotion.setVisibility(View.VISIBLE);
                        }

                    } else {
                        lytempty.setVisibility(View.VISIBLE);
                        listPromotion.setVisibility(View.GONE);
                        AppInfo.showAlert(response1.getMsg(), PromotionActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<PromotionalResponse> call, Throwable t) {
                pDialog.dismiss();
                lytempty.setVisibility(View.VISIBLE);
                listPromotion.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
