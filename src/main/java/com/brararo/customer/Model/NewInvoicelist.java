/*
 * Invoice list response: a status, a grand total kept as a String, and an invoice_list array
 * parsed into Invoice objects, each with its own nested detail list. Missing keys leave getters
 * returning null.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewInvoicelist {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("grand_total")
    @Expose
    private String grand_total;
    @SerializedName("invoice_list")
    @Expose
    private List<Invoice> invoiceList;

    public Integer getStatus() {
        return status;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public List<Invoice> getInvoiceList() {
        return invoiceList;
    }
}
