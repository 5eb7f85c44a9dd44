/*
 * Gson wrapper whose single invoice_list key is read into an InvoiceList, which stays null when
 * the key is missing.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceData {
    @Expose
    @SerializedName("invoice_list")
    private InvoiceList invoiceList;

    public InvoiceList getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(InvoiceList invoiceList) {
        this.invoiceList = invoiceList;
    }
}
