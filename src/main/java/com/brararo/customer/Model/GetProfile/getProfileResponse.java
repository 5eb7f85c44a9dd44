/*
 * Profile response that Gson fills from status, msg and data, with data parsed as a Userdetails
 * object; each getter returns null for a key missing from the JSON.
 */
package com.brararo.customer.Model.GetProfile;

import com.brararo.customer.Model.Userdetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getProfileResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private Userdetails data;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Userdetails getData() {
        return data;
    }
}
