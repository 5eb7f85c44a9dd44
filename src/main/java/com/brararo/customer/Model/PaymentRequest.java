/*
 * Payment request body: user id, amount, order id, billing name, address, phone and email, plus
 * two merchant parameters, all strings filled through setters. Gson reads the fields when
 * serializing; with default settings a field left unset is omitted rather than sent as null.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    @SerializedName("user_id")
    @Expose
    private String user_id;
    /**
     * Amount is sent as the exact string given, with no formatting or rounding applied here.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("billing_name")
    @Expose
    private String billing_name;
    @SerializedName("billing_address")
    @Expose
    private String billing_address;
    @SerializedName("billing_tel")
    @Expose
    private String billing_tel;
    @SerializedName("billing_email")
    @Expose
    private String billing_email;
    @SerializedName("merchant_param1")
    @Expose
    private String merchant_param1;
    @SerializedName("merchant_param2")
    @Expose
    private String merchant_param2;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBilling_name(String billing_name) {
        this.billing_name = billing_name;
    }

    public void setBilling_address(String billing_address) {
        this.billing_address = billing_address;
    }

    public void setBilling_tel(String billing_tel) {
        this.billing_tel = billing_tel;
    }

    public void setBilling_email(String billing_email) {
        this.billing_email = billing_email;
    }

    public void setMerchant_param1(String merchant_param1) {
        this.merchant_param1 = merchant_param1;
    }

    public void setMerchant_param2(String merchant_param2) {
        this.merchant_param2 = merchant_param2;
    }
}
