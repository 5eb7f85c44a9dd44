/*
 * One subscription item as Gson parses it: ids, product name, unit and cost, category, preferred
 * time, one string per weekday and a start date. Every field has a getter and a setter, so
 * instances can be filled by Gson or by hand, and SpecificDateSubscription extends it with user
 * fields. No method converts, validates or relates the values; each is stored and returned
 * unchanged.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionListData {

    /**
     * Gson also fills these fields for SpecificDateSubscription, so a subclass must not declare
     * another field with the same JSON key or Gson rejects the class.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * Unit is a boxed Integer while cost is a String; unboxing a missing unit throws
     * NullPointerException, and the cost must be parsed before arithmetic.
     */
    @SerializedName("product_unit")
    @Expose
    private Integer productUnit;
    @SerializedName("product_cost")
    @Expose
    private String productCost;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Preferred time is free text from the server; no allowed values are enforced here.
     */
    @SerializedName("preferred_time")
    @Expose
    private String preferredTime;
    /**
     * Each weekday is its own String key; the class stores whatever per-day value arrives and does
     * not interpret it, so callers decide what counts as a delivery day.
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
     * Start date stays a raw string with no parsing.
     */
    @SerializedName("service_from_date")
    @Expose
    private String serviceFromDate;

    public Integer getId() {
        return id;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getProductUnit() {
        return productUnit;
    }

    public String getProductCost() {
        return productCost;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPreferredTime() {
        return preferredTime;
    }

    public String getMonday() {
        return monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public String getFriday() {
        return friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public String getServiceFromDate() {
        return serviceFromDate;
    }

    /**
     * Setters let callers and subclasses fill an instance without JSON; they assign directly and
     * check nothing.
     */
    public void setId(Integer id) {
        this.id = id;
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

    public void setProductCost(String productCost) {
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
