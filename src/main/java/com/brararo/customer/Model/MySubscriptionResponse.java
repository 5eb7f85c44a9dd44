/*
 * Response whose data array Gson parses into SubscriptionListData items; getData returns null, not
 * an empty list, when the key is missing.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MySubscriptionResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private List<SubscriptionListData> data;

    public Integer getStatus() {
        return status;
    }

    public List<SubscriptionListData> getData() {
        return data;
    }
}
