/*
 * One notification entry read by Gson, with an Integer id and its text and date values as raw
 * strings.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDatum {

    /**
     * The key must stay exactly notiffication_id, or Gson leaves the id null.
     */
    @SerializedName("notiffication_id")
    @Expose
    private Integer notifficationId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Separate key from date and time; nothing here derives one from the others.
     */
    @SerializedName("notification_date")
    @Expose
    private String notificationDate;

    public Integer getNotifficationId() {
        return notifficationId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getNotificationDate() {
        return notificationDate;
    }
}
