/*
 * One invoice as Gson parses it: id, date, payment status, total and a nested list of
 * NewInvoiceDetail entries.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Invoice {

    @SerializedName("invoice_id")
    @Expose
    private Integer invoiceId;
    @SerializedName("invoice_date")
    @Expose
    private String invoiceDate;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    /**
     * Total stays a String, so any arithmetic needs parsing by the caller.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("invoice_details")
    @Expose
    private List<NewInvoiceDetail> invoiceDetails;
    /**
     * Transient, so Gson neither reads nor writes it; it holds only what setInvoice_detail stores
     * and is null until then.
     */
    private transient String invoice_detail;

    public Integer getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<NewInvoiceDetail> getInvoiceDetails() {
        return invoiceDetails;
    }

    public String getInvoice_detail() {
        return invoice_detail;
    }

    public void setInvoice_detail(String invoice_detail) {
        this.invoice_detail = invoice_detail;
    }
}
