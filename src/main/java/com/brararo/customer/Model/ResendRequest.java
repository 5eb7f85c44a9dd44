/*
 * Request body holding only phone_number as a string, identical in shape to LoginRequest.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendRequest {

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
