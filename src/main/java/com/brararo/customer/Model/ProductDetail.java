/*
 * Product record from Gson: Integer id, name, description, and price as a String. Each getter
 * returns null for a missing key; the price needs parsing before any arithmetic.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetail {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_description")
    @Expose
    private String productDescription;
    /**
     * Price text is kept exactly as received.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;

    public Integer getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductPrice() {
        return productPrice;
    }
}
