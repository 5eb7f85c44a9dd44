/*
 * Request body with a single user_id string, serialized by Gson; an unset id is omitted by
 * default.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    @SerializedName("user_id")
    @Expose
    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
