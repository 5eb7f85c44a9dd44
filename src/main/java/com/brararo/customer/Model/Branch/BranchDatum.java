/*
 * Gson model for one branch entry, filled from the id and branch_name JSON fields; it has getters
 * only.
 */
package com.brararo.customer.Model.Branch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchDatum {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("branch_name")
    @Expose
    private String branchName;

    public Integer getId() {
        return id;
    }

    public String getBranchName() {
        return branchName;
    }
}
