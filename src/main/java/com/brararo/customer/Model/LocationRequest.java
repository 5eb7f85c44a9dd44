/*
 * Gson model with one string field read from and written to delivery_executive_id; its type
 * matches the executive id held in MorningDelivery and EveningDelivery.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationRequest {

    @SerializedName("delivery_executive_id")
    @Expose
    private String deliveryExecutiveId;

    public String getDeliveryExecutiveId() {
        return deliveryExecutiveId;
    }

    public void setDeliveryExecutiveId(String deliveryExecutiveId) {
        this.deliveryExecutiveId = deliveryExecutiveId;
    }

}
