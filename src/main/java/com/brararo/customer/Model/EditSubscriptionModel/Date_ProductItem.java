/*
 * One product line inside Date_AddSubscriptionRequest, with a setter per field and no getters, so
 * it is only written and serialized. It copies product and category details and adds a preferred
 * time and dates, all held as strings.
 */
package com.brararo.customer.Model.EditSubscriptionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Date_ProductItem {

    /**
     * id is a separate JSON key from product_id.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_unit")
    @Expose
    private String productUnit;
    /**
     * Held as a String, so Gson sends the cost as a JSON string, not a number, in whatever format
     * the caller passes.
     */
    @SerializedName("product_cost")
    @Expose
    private String productCost;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("preferred_time")
    @Expose
    private String preferredTime;
    /**
     * A single String rather than a list, so several dates must already be combined into this one
     * value.
     */
    @SerializedName("preferred_dates")
    @Expose
    private String preferredDates;

    public void setId(String id) {
        this.id = id;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setProductCost(String productCost) {
        this.productCost = productCost;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setPreferredTime(String preferredTime) {
        this.preferredTime = preferredTime;
    }

    public void setPreferredDates(String preferredDates) {
        this.preferredDates = preferredDates;
    }
}
