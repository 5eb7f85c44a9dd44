/*
 * Subscription request body: user id, business name and a product_items array that Gson serializes
 * from the ProductItem list as given. The setter stores the list reference, so changes made to
 * that list before serialization appear in the request.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("product_items")
    @Expose
    private List<ProductItem> productItems;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setProductItems(List<ProductItem> productItems) {
        this.productItems = productItems;
    }
}
