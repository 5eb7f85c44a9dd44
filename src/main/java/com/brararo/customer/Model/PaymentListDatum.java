/*
 * One payment record parsed by Gson: an Integer invoice number and the amount, payment mode, order
 * status and creation time as raw strings.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentListDatum {

    @SerializedName("invoice_no")
    @Expose
    private Integer invoiceNo;
    /**
     * Amount is a String; parse it before summing, and expect null if the key is absent.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Integer getInvoiceNo() {
        return invoiceNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
