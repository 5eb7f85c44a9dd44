/*
 * Request body with user_id and phone_number strings; setters fill it and only Gson serialization
 * reads it, omitting null fields by default.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
