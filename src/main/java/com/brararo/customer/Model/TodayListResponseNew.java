/*
 * Top-level Gson model of a response carrying a status code, a message, the delivery date as raw
 * text and a nested TodayDelivery for that date.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodayListResponseNew {

    /**
     * A boxed Integer, so it is null when the key is absent; unboxing it into an int would throw
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;
    @SerializedName("today_delivery")
    @Expose
    private TodayDelivery todayDelivery;

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public TodayDelivery getTodayDelivery() {
        return todayDelivery;
    }

    public void setTodayDelivery(TodayDelivery todayDelivery) {
        this.todayDelivery = todayDelivery;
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
