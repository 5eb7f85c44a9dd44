/*
 * Wraps a data array of PaymentListDatum; getData is null, not empty, when the key is missing.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentListResponse {

    @SerializedName("data")
    @Expose
    private List<PaymentListDatum> data;

    public List<PaymentListDatum> getData() {
        return data;
    }
}
