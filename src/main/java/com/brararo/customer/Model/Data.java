/*
 * Gson model holding the product item and pending container lists read from one JSON object; the
 * pending list uses the same element type as MorningDelivery.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    /**
     * Both lists start null and stay null when their key is missing, so callers check for null
     * before iterating.
     */
    @Expose
    @SerializedName("product_items")
    private List<TodayProductItem> productItems = null;
    @Expose
    @SerializedName("pending_containers_details")
    private List<PendingContainersDetail> pendingContainersDetails = null;

    public List<TodayProductItem> getProductItems() {
        return productItems;
    }

    public void setProductItems(List<TodayProductItem> productItems) {
        this.productItems = productItems;
    }

    public List<PendingContainersDetail> getPendingContainersDetails() {
        return pendingContainersDetails;
    }

    public void setPendingContainersDetails(List<PendingContainersDetail> pendingContainersDetails) {
        this.pendingContainersDetails = pendingContainersDetails;
    }

}
