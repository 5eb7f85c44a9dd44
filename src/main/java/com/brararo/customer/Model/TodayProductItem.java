/*
 * Holds one item as Gson reads it from JSON: product name, unit, cost, category name and delivery
 * status, each kept as the server's raw string. Only getters exist, so parsing is the only way
 * these fields are set.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodayProductItem {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_unit")
    @Expose
    private String productUnit;
    @SerializedName("product_cost")
    @Expose
    private String productCost;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("delivery_status")
    @Expose
    private String deliveryStatus;

    public String getProductName() {
        return productName;
    }

    public String getProductUnit() {
        return productUnit;
    }

    /**
     * The cost is text, not a number, so a caller must parse it before any arithmetic.
     */
    public String getProductCost() {
        return productCost;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }
}
