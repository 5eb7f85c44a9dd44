/*
 * OTP verification response: status, msg and a nested userdetails object that Gson builds as
 * Userdetails; getUserdetails returns null when the key is missing or JSON null.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("userdetails")
    @Expose
    private Userdetails userdetails;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Userdetails getUserdetails() {
        return userdetails;
    }
}
