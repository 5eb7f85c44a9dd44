/*
 * Wraps a data array of NotificationDatum items; getData returns null when the key is absent.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Notification {

    @SerializedName("data")
    @Expose
    private List<NotificationDatum> data;

    public List<NotificationDatum> getData() {
        return data;
    }
}
