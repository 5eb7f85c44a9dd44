/*
 * Request body carrying user_id, business_name and date as strings. With setters only, its fields
 * are read just by Gson serialization, and by default an unset, null field is omitted from the
 * JSON.
 */
package com.brararo.customer.Model.EditSubscriptionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestSpecifiDateData {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("date")
    @Expose
    private String date;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
