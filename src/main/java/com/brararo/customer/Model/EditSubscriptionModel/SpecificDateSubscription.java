/*
 * Adds user_id and business_name to SubscriptionListData, so Gson fills the inherited fields and
 * these two from one JSON object.
 */
package com.brararo.customer.Model.EditSubscriptionModel;

import com.brararo.customer.Model.SubscriptionListData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a date's delivery: a subscription item with its customer.
 */
public class SpecificDateSubscription extends SubscriptionListData {

    /**
     * Boxed Integer, while the request classes send user_id as a String; Gson rejects non-numeric
     * text here.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("business_name")
    @Expose
    private String businessName;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
