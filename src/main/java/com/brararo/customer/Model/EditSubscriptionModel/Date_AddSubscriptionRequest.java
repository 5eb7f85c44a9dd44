/*
 * Request body built through setters and serialized by Gson: the user id, business name and branch
 * id, a deleted_subscriptions string, and the product items as a list of Date_ProductItem. Every
 * scalar field is a String, so the caller must convert numeric ids to text first.
 */
package com.brararo.customer.Model.EditSubscriptionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Date_AddSubscriptionRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("branch_id")
    @Expose
    private String branchId;
    @SerializedName("deleted_subscriptions")
    @Expose
    private String deletedSubscriptions;
    /**
     * Each item carries its own preferred time and dates, so one request can cover products on
     * different schedules.
     */
    @SerializedName("product_items")
    @Expose
    private List<Date_ProductItem> productItems;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setDeletedSubscriptions(String deletedSubscriptions) {
        this.deletedSubscriptions = deletedSubscriptions;
    }

    public void setProductItems(List<Date_ProductItem> productItems) {
        this.productItems = productItems;
    }
}
