/*
 * Request body serialized by Gson to user_id and phone_number. It has setters and no getters, so
 * it is only built and sent.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteAccountRequest {

    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("phone_number")
    @Expose
    private String phone_number;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }
}
