/*
 * Shows three category cards whose titles come from a server category request for the session's
 * branch, and flattens the products of every returned category into one shared productLists list.
 * Tapping a card opens SpecificDateProductListActivity with that whole list, a position tag ("1"
 * to "3") and the card's current title, and that screen keeps only the products whose category
 * name equals the title. The apply button checks the session key "specific_date_product_list" and
 * goes back only when it holds at least one product. addSubscription turns the session's
 * "product_list" entries into ProductItem objects and posts them as a subscription, then passes an
 * empty list to session.AddProduct when the server answers with status 200. Delarations must bind
 * the views before any listener is attached, and the category request is sent last in onCreate.
 */
package com.brararo.customer.EditSpecificDate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.brararo.customer.R;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecificDateExploreActivity extends AppCompatActivity {
    /**
     * Cards and name labels are bound in Delarations. Each label's text is later replaced with a
     * category name from the server.
     */
    CardView lyt_refreshing_tea, lyt_strong_coffee, lyt_snacks;
    Button btnSubscribe;
    /**
     * Assigned only inside the getCategory response callback, with a new list on each successful
     * response, and handed whole to the product list screen on each card tap.
     */
    ArrayList<ProductList> productLists;
    private APIInterface mAPIService;
    Session session;
    TextView tvCategoryname1, tvCategoryname2, tvCategoryname3, tvNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_explore_category);
        mAPIService = APIClient.getClient().create(APIInterface.class);
        session = new Session(getApplicationContext());
        // One animation instance is loaded once here and shared by all four click handlers below.
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_btn);

        // Must come before the setOnClickListener calls. Those calls use the view fields, which
        // are null until findViewById has run.
        Delarations();

        // Card 1 sends position "1" and the text of tvCategoryname1, which getCategory sets to the
        // first category's name. The list screen filters productLists by that title, so this card
        // shows the products of category index 0.
        lyt_refreshing_tea.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                lyt_refreshing_tea.startAnimation(animation);
                Intent intent = new Intent(SpecificDateExploreActivity.this, SpecificDateProductListActivity.class);
                // The receiving screen reads this with getSerializableExtra, so the list and its
                // ProductList elements travel through Java serialization.
                intent.putExtra("productLists", productLists);
                intent.putExtra("position", "1");//refreshing_tea clicked
                intent.putExtra("title", tvCategoryname1.getText().toString());
                startActivity(intent);
            }
        });

        lyt_strong_coffee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyt_strong_coffee.startAnimation(animation);
                Intent intent = new Intent(SpecificDateExploreActivity.this, SpecificDateProductListActivity.class);
                intent.putExtra("productLists", productLists);
                intent.putExtra("position", "2");//strong_coffee clicked
                intent.putExtra("title", tvCategoryname2.getText().toString());
                startActivity(intent);
            }
        });

        lyt_snacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyt_snacks.startAnimation(animation);
                Intent intent = new Intent(SpecificDateExploreActivity.this, SpecificDateProductListActivity.class);
                intent.putExtra("productLists", productLists);
                intent.putExtra("position", "3");//snacks click
                intent.putExtra("title", tvCategoryname3.getText().toString());
                startActivity(intent);
            }
        });

        // Apply button: when checkSelect_Timing finds at least one stored specific-date product,
        // it leaves with onBackPressed. Otherwise it stays and shows the please_add_product alert.
        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSubscribe.startAnimation(animation);
                if (checkSelect_Timing()) {
                    onBackPressed();
                } else {
                    AppInfo.showAlert(getString(R.string.please_add_product), SpecificDateExploreActivity.this);
                }
            }
        });

        // The request is sent after the views and listeners are set up, because its callback
        // writes into the name labels.
        getCategory();

    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the product list screen, so the button's
        // colours, text and visibility are reset each time. Any exception is only printed, so
        // super.onResume still runs.
        try {
            btnSubscribe.setBackgroundColor(getColor(R.color.black));
            btnSubscribe.setTextColor(getColor(R.color.white));
            btnSubscribe.setText(getString(R.string.Click_here_to_apply_changes));
            btnSubscribe.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Binds every view field used by this screen. It also blanks tvNote, so the layout's note text
     * is never shown here.
     */
    public void Delarations() {
        btnSubscribe = findViewById(R.id.btnSubscribe);
        lyt_strong_coffee = findViewById(R.id.lyt_strong_coffee);
        lyt_refreshing_tea = findViewById(R.id.lyt_refreshing_tea);
        lyt_snacks = findViewById(R.id.lyt_snacks);
        tvCategoryname1 = findViewById(R.id.tvCategoryname1);
        tvCategoryname2 = findViewById(R.id.tvCategoryname2);
        tvCategoryname3 = findViewById(R.id.tvCategoryname3);
        tvNote = findViewById(R.id.tvNote);
        tvNote.setText("");
    }

    /**
     * Sends the session's "branch" value as the branch id and shows a progress dialog that the
     * user cannot cancel. Both callbacks dismiss the dialog, whether the call succeeds or fails.
     * The call is asynchronous, so the labels and productLists are filled only after the response
     * arrives.
     */
    public void getCategory() {
        try {
            PromotionalRequest promotionalRequest = new PromotionalRequest();
            promotionalRequest.setBranchId(session.getData("branch"));
            Call<CategoryResponse> call = mAPIService.getCategory(promotionalRequest);
            final ProgressDialog progressDoalog;
            progressDoalog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
            progressDoalog.setMessage(getString(R.string.loading));
            progressDoalog.setCancelable(false);
            progressDoalog.show();
            call.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    progressDoalog.dismiss();
                    if (response.isSuccessful()) {

                        CategoryResponse serverResponse = response.body();
                        // The status code inside the body is checked on its own, apart from
                        // response.isSuccessful, which only covers the HTTP level.
                        if (serverResponse.getStatus() == 200) {
                            List<Category> categoryList = serverResponse.getCategoryList();
                            productLists = new ArrayList();
                            productLists.clear();
                            // Only indexes 0 to 2 rename a card, but products from every category
                            // are added. For categories [A, B, C, D], the cards show A, B and C,
                            // and productLists also holds D's products, which no card title
                            // selects.
                            for (int i = 0; i < categoryList.size(); i++) {
                                if (i == 0) {
                                    tvCategoryname1.setText(categoryList.get(i).getCategoryName());
                                } else if (i == 1) {
                                    tvCategoryname2.setText(categoryList.get(i).getCategoryName());
                                } else if (i == 2) {
                                    tvCategoryname3.setText(categoryList.get(i).getCategoryName());
                                }

                                List<ProductDetail> productDetails = categoryList.get(i).getProductDetails();
                                // The try sits inside the outer loop. A failure while reading one
                                // category's products, such as a null product list, drops only
                                // that category's remaining products, and the next category is
                                // still processed.
                                try {
                                    for (int j = 0; j < productDetails.size(); j++) {
                                        String prdtName = productDetails.get(j).getProductName();
                                        int prdtID = productDetails.get(j).getId();
                                        String prdtDesc = productDetails.get(j).getProductDescription();
                                        String price = productDetails.get(j).getProductPrice();
                                        // Copies each product's name, description, price and id,
                                        // plus its category's name and id. Every other constructor
                                        // argument gets a fixed default, either an empty string,
                                        // "No" or 0.
                                        productLists.add(new ProductList(prdtName, prdtDesc, price, categoryList.get(i).getCategoryName(), "", "No", "No", "No", "No", "No", "No", "No", "", prdtID, categoryList.get(i).getCategoryId(), 0));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // A non-200 status inside an HTTP-successful response shows the
                            // server's message instead of updating the cards.
                            Toast.makeText(getApplicationContext(), serverResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                // Reached on network or parsing failure. The dialog is closed and a generic
                // server-error toast is shown.
                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    progressDoalog.dismiss();
                    Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when the list stored under "specific_date_product_list" has at least one
     * entry. An empty list gives false. If reading the list throws, or it is null (size then
     * throws), the exception is caught and false is returned.
     */
    public boolean checkSelect_Timing() {
        boolean value = false;
        try {
            ArrayList<ProductList> temp = new ArrayList<>();
            temp = session.getProduct("specific_date_product_list");
            if (temp.size() == 0) {
                value = false;
            } else {
                value = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Builds one ProductItem per entry stored under "product_list". Numeric category id, product
     * id and unit are converted with String.valueOf, and the other fields are copied as they are.
     */
    public void addSubscription() {
        ArrayList<ProductList> temp = new ArrayList<>();
        temp = session.getProduct("product_list");
        ArrayList<ProductItem> productItemArrayList = new ArrayList<>();
        for (int i = 0; i < temp.size(); i++) {
            ProductItem productItem = new ProductItem();
            productItem.setCategoryId(String.valueOf(temp.get(i).getPrdCategoryID()));
            productItem.setProductId(String.valueOf(temp.get(i).getPrdId()));
            productItem.setProductUnit(String.valueOf(temp.get(i).getUnit()));
            productItem.setProductName(temp.get(i).getPrdName());
            productItem.setCategoryName(temp.get(i).getCategoryName());
            productItem.setProductCost(temp.get(i).getPrdPrice());
            productItem.setServiceFromDate(temp.get(i).getService_from_date());
            productItem.setPreferredTime(temp.get(i).getPreferredTime());
            productItem.setDeliveryMonday(temp.get(i).getDelivery_mon());
            productItem.setDeliveryTuesday(temp.get(i).getDelivery_tue());
            productItem.setDeliveryWednesday(temp.get(i).getDelivery_wed());
            productItem.setDeliveryThursday(temp.get(i).getDelivery_thu());
            productItem.setDeliveryFriday(temp.get(i).getDelivery_fri());
            productItem.setDeliverySaturday(temp.get(i).getDelivery_sat());
            productItem.setDeliverySunday(temp.get(i).getDelivery_sun());
            productItemArrayList.add(productItem);
        }

        SubscriptionRequest subscriptionRequest = new SubscriptionRequest();
        // User id and business name are read from the session at call time and sent with the item
        // list.
        subscriptionRequest.setUserId(session.getData("user_id"));
        subscriptionRequest.setBusinessName(session.getData("business_name"));
        subscriptionRequest.setProductItems(productItemArrayList);

        Call<SubscriptionResponse> call = mAPIService.addSubscription(subscriptionRequest);
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDoalog.setMessage(getString(R.string.loading));
        progressDoalog.setCancelable(false);
        progressDoalog.show();
        call.enqueue(new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                progressDoalog.dismiss();
                if (response.isSuccessful()) {

                    SubscriptionResponse serverResponse = response.body();
                    // On status 200, an empty list is passed to session.AddProduct and
                    // showAlert_and_onBack is called. Any other status shows the server's message
                    // and leaves the session unchanged.
                    if (serverResponse.getStatus() == 200) {
                        ArrayList<ProductList> emptyList = new ArrayList<>();
                        session.AddProduct(emptyList);
                        AppInfo.showAlert_and_onBack(getString(R.string.subscription_done), SpecificDateExploreActivity.this);
                    } else {
                        AppInfo.showAlert(serverResponse.getMsg(), SpecificDateExploreActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                progressDoalog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
