/*
 * Gson model for a specific-date subscription payload: a list of SpecificDateSubscription entries
 * under "subscriptions" and an integer "is_occasional" flag, both exposed for serialization. The
 * list starts null, so a payload without that key leaves getSubscriptions() returning null.
 */
package com.brararo.customer.Model.EditSubscriptionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecificDateData {
    @SerializedName("subscriptions")
    @Expose
    private List<SpecificDateSubscription> subscriptions = null;
    @SerializedName("is_occasional")
    @Expose
    private Integer isOccasional;

    public List<SpecificDateSubscription> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<SpecificDateSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public Integer getIsOccasional() {
        return isOccasional;
    }

    public void setIsOccasional(Integer isOccasional) {
        this.isOccasional = isOccasional;
    }
}
