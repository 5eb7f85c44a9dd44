/*
 * Request body with user_id and business_name strings; the JSON keys come only from
 * @SerializedName, not the field names, so renaming fields leaves the wire format unchanged.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MySubscriptionRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("business_name")
    @Expose
    private String businessName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
