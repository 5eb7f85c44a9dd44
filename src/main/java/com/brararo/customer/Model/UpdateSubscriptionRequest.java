/*
 * Builds a JSON request body: the caller fills fields through setters and Gson writes each one
 * under its snake_case key. The body covers a record id, the user and business, the product id,
 * name, unit and cost, the category id and name, a preferred time, one string per weekday and a
 * start date. Unit and cost are Integer here, unlike the strings in TodayProductItem, so a caller
 * converts them before setting. With Gson's default settings, fields left null are omitted from
 * the JSON.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateSubscriptionRequest {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * This is an Integer while TodayProductItem reports product_unit as text, so a unit read as
     * "2" must be parsed to 2 before it is set.
     */
    @SerializedName("product_unit")
    @Expose
    private Integer productUnit;
    @SerializedName("product_cost")
    @Expose
    private Integer productCost;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * A free-form string that this class neither parses nor checks.
     */
    @SerializedName("preferred_time")
    @Expose
    private String preferredTime;
    /**
     * Each weekday is its own string field with no format enforced here. The seven setters are
     * independent, so any day never set stays null.
     */
    @SerializedName("monday")
    @Expose
    private String monday;
    @SerializedName("tuesday")
    @Expose
    private String tuesday;
    @SerializedName("wednesday")
    @Expose
    private String wednesday;
    @SerializedName("thursday")
    @Expose
    private String thursday;
    @SerializedName("friday")
    @Expose
    private String friday;
    @SerializedName("saturday")
    @Expose
    private String saturday;
    @SerializedName("sunday")
    @Expose
    private String sunday;
    /**
     * A plain string with no date format checked, so the caller decides how the start date is
     * written.
     */
    @SerializedName("service_from_date")
    @Expose
    private String serviceFromDate;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductUnit(Integer productUnit) {
        this.productUnit = productUnit;
    }

    public void setProductCost(Integer productCost) {
        this.productCost = productCost;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setPreferredTime(String preferredTime) {
        this.preferredTime = preferredTime;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    public void setServiceFromDate(String serviceFromDate) {
        this.serviceFromDate = serviceFromDate;
    }
}
