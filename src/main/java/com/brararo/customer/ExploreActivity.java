/*
 * Lists up to three product categories fetched from the server for the session's branch, opens a
 * product list when a category card is tapped, and sends the user's stored product choices as one
 * subscription. getCategory's callback fills productLists, a flat list holding the products of all
 * categories, and every card passes the whole list plus a position string. The session entry
 * "product_list" is shared by checkSelect_Timing, addSubscription and onBackPressed.
 * checkSelect_Timing decides both the Subscribe button's colour in onResume and whether a click
 * submits; it returns true only when a morning and an evening time have both been chosen. Views
 * must be bound by Delarations before any listener is set.
 */
package com.brararo.customer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.brararo.customer.AppConfig.AppInfo;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.Category;
import com.brararo.customer.Model.CategoryResponse;
import com.brararo.customer.Model.ProductDetail;
import com.brararo.customer.Model.ProductItem;
import com.brararo.customer.Model.ProductList;
import com.brararo.customer.Model.PromotionalRequest.PromotionalRequest;
import com.brararo.customer.Model.SubscriptionRequest;
import com.brararo.customer.Model.SubscriptionResponse;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExploreActivity extends AppCompatActivity {

    Button btnSubscribe;
    CardView lyt_strong_coffee, lyt_refreshing_tea, lyt_snacks;
    TextView tvCategoryname1, tvCategoryname2, tvCategoryname3;
    Session session;
    /**
     * Null until a successful category response arrives; every product of every category is kept
     * here, tagged with its category.
     */
    ArrayList<ProductList> productLists;
    /**
     * Created in onCreate before getCategory runs, because both network calls go through it.
     */
    private APIInterface mAPIService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_explore_category);
        mAPIService = APIClient.getClient().create(APIInterface.class);
        session = new Session(getApplicationContext());
        // One animation instance is shared by the three cards and the Subscribe button.
        final Animation btn_animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_btn);
        // Must come before the setOnClickListener calls below, which dereference the bound fields.
        Delarations();

        lyt_refreshing_tea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lyt_refreshing_tea.startAnimation(btn_animation);
                Intent ii = new Intent(ExploreActivity.this, ProductListActivity.class);
                // Positions "1", "2" and "3" pair with tvCategoryname1..3, which hold categories
                // 0, 1 and 2 of the server list. A tap before the response arrives sends a null
                // productLists.
                ii.putExtra("productLists", productLists);
                ii.putExtra("position", "1");
                ii.putExtra("title", tvCategoryname1.getText().toString());
                startActivity(ii);
            }
        });

        lyt_strong_coffee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lyt_strong_coffee.startAnimation(btn_animation);
                Intent ii = new Intent(ExploreActivity.this, ProductListActivity.class);
                ii.putExtra("productLists", productLists);
                ii.putExtra("position", "2");
                ii.putExtra("title", tvCategoryname2.getText().toString());
                startActivity(ii);
            }
        });

        lyt_snacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lyt_snacks.startAnimation(btn_animation);
                Intent ii = new Intent(ExploreActivity.this, ProductListActivity.class);
                ii.putExtra("productLists", productLists);
                ii.putExtra("position", "3");
                ii.putExtra("title", tvCategoryname3.getText().toString());
                startActivity(ii);
            }
        });

        // The button stays clickable even when grey; the click re-runs checkSelect_Timing and
        // shows an alert instead of submitting when it returns false.
        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSubscribe.startAnimation(btn_animation);
                if (checkSelect_Timing()) {
                    addSubscription();
                } else {
                    AppInfo.showAlert(getString(R.string.select_morning_and_evening), ExploreActivity.this);
                }
            }
        });

        // Called last, after every listener is in place; the reply fills the labels and
        // productLists later, on the main thread.
        getCategory();

    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes back to the front, so the button's look follows the
        // current stored list; any failure is only printed, and super.onResume still runs.
        try {
            if (checkSelect_Timing()) {
                // Black means a morning and an evening time are both chosen; light grey means they
                // are not.
                btnSubscribe.setBackgroundColor(getColor(R.color.black));
                btnSubscribe.setTextColor(getColor(R.color.white));
            } else {
                btnSubscribe.setBackgroundColor(getColor(R.color.light_grey));
                btnSubscribe.setTextColor(getColor(R.color.white));
            }
            btnSubscribe.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    public void Delarations() {
        btnSubscribe = findViewById(R.id.btnSubscribe);
        lyt_strong_coffee = findViewById(R.id.lyt_strong_coffee);
        lyt_refreshing_tea = findViewById(R.id.lyt_refreshing_tea);
        lyt_snacks = findViewById(R.id.lyt_snacks);
        tvCategoryname1 = findViewById(R.id.tvCategoryname1);
        tvCategoryname2 = findViewById(R.id.tvCategoryname2);
        tvCategoryname3 = findViewById(R.id.tvCategoryname3);
    }

    public void getCategory() {
        try {
            PromotionalRequest category = new PromotionalRequest();
            // The category list is requested for the branch id kept under the session key
            // "branch".
            category.setBranchId(session.getData("branch"));
            Call<CategoryResponse> call = mAPIService.getCategory(category);
            // Because it is not cancelable, the dialog blocks the screen until one of the two
            // callbacks dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
            call.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    progressDialog.dismiss();
                    // On a non-2xx reply the dialog is closed and nothing else happens: no
                    // message, and productLists keeps its previous value.
                    if (response.isSuccessful()) {
                        CategoryResponse categoryResponse = response.body();
                        // The body carries its own status code, and only 200 counts as success;
                        // any other code shows the server's message.
                        if (categoryResponse.getStatus() == 200) {
                            List<Category> categoryList = categoryResponse.getCategoryList();

                            // Rebuilt from scratch on each successful reply, so products from an
                            // earlier response never linger.
                            productLists = new ArrayList<>();
                            productLists.clear();
                            for (int i = 0; i < categoryList.size(); i++) {
                                // Only the first three categories get a label, but products are
                                // gathered from every category. For example, with two categories
                                // the third label keeps its layout text; with five, categories 4
                                // and 5 are unnamed but their products are still added.
                                if (i == 0) {
                                    tvCategoryname1.setText(categoryList.get(i).getCategoryName());
                                } else if (i == 1) {
                                    tvCategoryname2.setText(categoryList.get(i).getCategoryName());
                                } else if (i == 2) {
                                    tvCategoryname3.setText(categoryList.get(i).getCategoryName());
                                }
                                List<ProductDetail> productDetails = categoryList.get(i).getProductDetails();
                                // The try is per category: if a product list is null or a getter
                                // throws, the rest of that category is skipped and the outer loop
                                // goes on with the next one.
                                try {
                                    for (int j = 0; j < productDetails.size(); j++) {
                                        String prdName = productDetails.get(j).getProductName();
                                        int prdId = productDetails.get(j).getId();
                                        String prdDes = productDetails.get(j).getProductDescription();
                                        String prdPrice = productDetails.get(j).getProductPrice();

                                        // Each product carries its name, description, price, id
                                        // and its category's name and id; every other constructor
                                        // argument is a fixed default.
                                        productLists.add(new ProductList(prdName, prdDes, prdPrice, categoryList.get(i).getCategoryName(), "", "No", "No", "No", "No", "No", "No", "No", "", prdId, categoryList.get(i).getCategoryId(), 0));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), categoryResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    // Network-level failures show one generic message, whatever the cause.
                    Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean checkSelect_Timing() {
        // m and e act as flags, set to "1" once a morning or an evening choice has been seen; the
        // result stays false unless both get set.
        boolean isSelected = false;
        String m = "";
        String e = "";
        try {
            ArrayList<ProductList> productList = new ArrayList<>();
            productList = session.getProduct("product_list");

            // both a morning and an evening delivery must be chosen
            for (int k = 0; k < productList.size(); k++) {
                // Only "M", "E" and "M,E" count, and any other value is ignored. Example: items
                // with "M" then "E" set m on the first pass and e on the second, so the loop
                // breaks with true. A single "M,E" item gives true at once. A list holding only
                // "M" items gives false.
                if (productList.get(k).getPreferredTime().equals("M")) {
                    m = "1";
                } else if (productList.get(k).getPreferredTime().equals("E")) {
                    e = "1";
                } else if (productList.get(k).getPreferredTime().equals("M,E")) {
                    m = "1";
                    e = "1";
                }
                // Stops at the first point where both flags are set, so later items are never
                // read.
                if (m.equals("1") && e.equals("1")) {
                    isSelected = true;
                    break;
                }
            }
        } catch (Exception ae) {
            ae.printStackTrace();
        }
        return isSelected;
    }

    /**
     * Turns each stored ProductList into a ProductItem for the request, converting the category
     * id, product id and unit to strings with String.valueOf. It is only called after
     * checkSelect_Timing returns true, which requires a non-null, non-empty stored list.
     */
    public void addSubscription() {
        ArrayList<ProductList> productList = new ArrayList<>();
        productList = session.getProduct("product_list");
        ArrayList<ProductItem> productItemArrayList = new ArrayList<>();
        for (int i = 0; i < productList.size(); i++) {
            ProductItem productItem = new ProductItem();
            productItem.setCategoryId(String.valueOf(productList.get(i).getPrdCategoryID()));
            productItem.setProductId(String.valueOf(productList.get(i).getPrdId()));
            productItem.setProductUnit(String.valueOf(productList.get(i).getUnit()));
            productItem.setProductName(productList.get(i).getPrdName());
            productItem.setCategoryName(productList.get(i).getCategoryName());
            productItem.setProductCost(productList.get(i).getPrdPrice());
            productItem.setServiceFromDate(productList.get(i).getService_from_date());
            productItem.setPreferredTime(productList.get(i).getPreferredTime());
            productItem.setDeliveryMonday(productList.get(i).getDelivery_mon());
            productItem.setDeliveryTuesday(productList.get(i).getDelivery_tue());
            productItem.setDeliveryWednesday(productList.get(i).getDelivery_wed());
            productItem.setDeliveryThursday(productList.get(i).getDelivery_thu());
            productItem.setDeliveryFriday(productList.get(i).getDelivery_fri());
            productItem.setDeliverySaturday(productList.get(i).getDelivery_sat());
            productItem.setDeliverySunday(productList.get(i).getDelivery_sun());
            productItemArrayList.add(productItem);
        }

        SubscriptionRequest subscriptionRequest = new SubscriptionRequest();
        // The request carries the user id and business name stored in the session, plus one item
        // for each stored product.
        subscriptionRequest.setUserId(session.getData("user_id"));
        subscriptionRequest.setBusinessName(session.getData("business_name"));
        subscriptionRequest.setProductItems(productItemArrayList);
        Call<SubscriptionResponse> call = mAPIService.addSubscription(subscriptionRequest);
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        call.enqueue(new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    SubscriptionResponse subscriptionResponse = response.body();
                    // On status 200 an empty list is passed to session.AddProduct, and the success
                    // alert is shown through showAlert_and_onBack.
                    if (subscriptionResponse.getStatus() == 200) {
                        session.AddProduct(new ArrayList<>());
                        AppInfo.showAlert_and_onBack(getString(R.string.subscription_done), ExploreActivity.this);
                    } else {
                        // A reply with any other status shows the server's message and leaves the
                        // stored list as it was.
                        AppInfo.showAlert(subscriptionResponse.getMsg(), ExploreActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // The confirmation appears only when the stored list is non-null and non-empty; otherwise
        // back works as usual.
        if (session.getProduct("product_list") != null && session.getProduct("product_list").size() != 0) {
            final Animation btn_animation = AnimationUtils.loadAnimation(this, R.anim.animation_btn);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Because the dialog is not cancelable, the user has to press one of its two buttons.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_complete_dialogbox);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tv_message = dialog.findViewById(R.id.tv_message);
            tv_message.setText("You haven't subscribed yet. Are you sure you want to leave this page?");
            Button dialogBtn_no = dialog.findViewById(R.id.btn_no);
            Button dialogBtn_okay = dialog.findViewById(R.id.btn_yes);
            dialogBtn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "No" just closes the dialog, and the user stays on this screen.
                    dialogBtn_no.setAnimation(btn_animation);
                    dialog.dismiss();
                }
            });

            dialogBtn_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBtn_okay.setAnimation(btn_animation);
                    dialog.dismiss();
                    // ExploreActivity.super calls the parent's back handling directly, skipping
                    // this override, so the dialog is not shown a second time.
                    ExploreActivity.super.onBackPressed();
                }
            });
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }
}
