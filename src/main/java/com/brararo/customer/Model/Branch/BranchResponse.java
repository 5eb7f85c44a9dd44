/*
 * Gson envelope for a branch list reply: a numeric status, a msg text and the BranchDatum list
 * under data. Any field absent from the JSON stays null.
 */
package com.brararo.customer.Model.Branch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private List<BranchDatum> data;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<BranchDatum> getData() {
        return data;
    }
}
