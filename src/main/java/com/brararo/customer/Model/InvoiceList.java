/*
 * Wraps the invoice_details array as InvoiceDetail entries; the getter returns null if the key is
 * absent.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceList {

    @SerializedName("invoice_details")
    @Expose
    private List<InvoiceDetail> invoiceDetails;

    public List<InvoiceDetail> getInvoiceDetails() {
        return invoiceDetails;
    }
}
