/*
 * Response wrapper Gson fills from the status and data keys; a getter returns null when its key is
 * missing from the JSON.
 */
package com.brararo.customer.Model.EditSubscriptionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseSpecificDateData {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private SpecificDateData data;

    public Integer getStatus() {
        return status;
    }

    public SpecificDateData getData() {
        return data;
    }
}
