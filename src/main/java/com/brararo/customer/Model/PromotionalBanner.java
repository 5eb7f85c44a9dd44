/*
 * One banner entry: title and the bannerimage value, both raw strings that Gson leaves null when
 * missing.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionalBanner {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("bannerimage")
    @Expose
    private String bannerimage;

    public String getTitle() {
        return title;
    }

    public String getBannerimage() {
        return bannerimage;
    }
}
