/*
 * Gson model for one category, pairing its id and name with the ProductDetail entries nested under
 * product_details. It has getters only; Gson fills the private fields directly.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {

    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("product_details")
    @Expose
    private List<ProductDetail> productDetails;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }
}
