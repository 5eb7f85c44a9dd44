/*
 * Groups one day's deliveries read by Gson into a morning part and an evening part, each a nested
 * object under its own JSON key; either stays null when its key is absent, so callers check before
 * use.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodayDelivery {

    @SerializedName("morning_delivery")
    @Expose
    private MorningDelivery morningDelivery;
    @SerializedName("evening_delivery")
    @Expose
    private EveningDelivery eveningDelivery;

    public MorningDelivery getMorningDelivery() {
        return morningDelivery;
    }

    public void setMorningDelivery(MorningDelivery morningDelivery) {
        this.morningDelivery = morningDelivery;
    }

    public EveningDelivery getEveningDelivery() {
        return eveningDelivery;
    }

    public void setEveningDelivery(EveningDelivery eveningDelivery) {
        this.eveningDelivery = eveningDelivery;
    }

}
