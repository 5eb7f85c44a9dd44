/*
 * Request body carrying only branch_id, as a String, written out by Gson serialization.
 */
package com.brararo.customer.Model.PromotionalRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionalRequest {

    @SerializedName("branch_id")
    @Expose
    private String branchId;

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }
}
