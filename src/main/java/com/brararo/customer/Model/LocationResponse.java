/*
 * Gson model for a reply carrying a numeric status, a message and two nested objects read into
 * DeliveryLiveLocationData and CustomerLiveLocation; any key missing from the JSON leaves its
 * field null.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationResponse {

    /**
     * Boxed Integer: compare with equals or check for null first, since unboxing a missing status
     * throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private DeliveryLiveLocationData data;

    @SerializedName("customer_user")
    @Expose
    private CustomerLiveLocation customerUser;

    @SerializedName("msg")
    @Expose
    private String msg;

    public DeliveryLiveLocationData getData() {
        return data;
    }

    public void setData(DeliveryLiveLocationData data) {
        this.data = data;
    }

    public CustomerLiveLocation getCustomerUser() {
        return customerUser;
    }

    public void setCustomerUser(CustomerLiveLocation customerUser) {
        this.customerUser = customerUser;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
