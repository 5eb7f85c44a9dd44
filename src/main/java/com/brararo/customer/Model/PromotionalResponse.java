/*
 * Response with status, msg and a promotional_banner array parsed into PromotionalBanner items;
 * getPromotionalBanner returns null, not an empty list, when the key is absent, so check before
 * iterating.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionalResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("promotional_banner")
    @Expose
    private List<PromotionalBanner> promotionalBanner;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<PromotionalBanner> getPromotionalBanner() {
        return promotionalBanner;
    }
}
