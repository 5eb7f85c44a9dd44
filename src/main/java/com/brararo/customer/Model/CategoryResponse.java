/*
 * Gson envelope for the category listing: a status code, a msg and the Category list from
 * category_list. Any field missing from the JSON is left null.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("category_list")
    @Expose
    private List<Category> categoryList;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }
}
