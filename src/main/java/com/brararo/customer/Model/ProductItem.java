/*
 * Holds one product record as Gson reads it from JSON: each private field is bound to a snake_case
 * key through @SerializedName, and a plain getter and setter expose it. Every field is a String,
 * including cost, unit and the per-weekday delivery values, so no number or date parsing happens
 * here and callers must convert. A key missing from the JSON leaves its field null, and the
 * setters store whatever they are given without checks.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductItem {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_unit")
    @Expose
    private String productUnit;
    /**
     * The cost arrives as text; any arithmetic needs a parse by the caller, and a non-numeric
     * value fails there rather than during deserialization.
     */
    @SerializedName("product_cost")
    @Expose
    private String productCost;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("preferred_time")
    @Expose
    private String preferredTime;
    /**
     * Seven delivery fields follow, one per weekday from Monday to Sunday, each kept as the raw
     * JSON string with no interpretation in this class.
     */
    @SerializedName("delivery_monday")
    @Expose
    private String deliveryMonday;
    @SerializedName("delivery_tuesday")
    @Expose
    private String deliveryTuesday;
    @SerializedName("delivery_wednesday")
    @Expose
    private String deliveryWednesday;
    @SerializedName("delivery_thursday")
    @Expose
    private String deliveryThursday;
    @SerializedName("delivery_friday")
    @Expose
    private String deliveryFriday;
    @SerializedName("delivery_saturday")
    @Expose
    private String deliverySaturday;
    @SerializedName("delivery_sunday")
    @Expose
    private String deliverySunday;
    /**
     * Kept as raw text, so its date format is whatever the JSON sends.
     */
    @SerializedName("service_from_date")
    @Expose
    private String serviceFromDate;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductCost() {
        return productCost;
    }

    public void setProductCost(String productCost) {
        this.productCost = productCost;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPreferredTime() {
        return preferredTime;
    }

    public void setPreferredTime(String preferredTime) {
        this.preferredTime = preferredTime;
    }

    public String getDeliveryMonday() {
        return deliveryMonday;
    }

    public void setDeliveryMonday(String deliveryMonday) {
        this.deliveryMonday = deliveryMonday;
    }

    public String getDeliveryTuesday() {
        return deliveryTuesday;
    }

    public void setDeliveryTuesday(String deliveryTuesday) {
        this.deliveryTuesday = deliveryTuesday;
    }

    public String getDeliveryWednesday() {
        return deliveryWednesday;
    }

    public void setDeliveryWednesday(String deliveryWednesday) {
        this.deliveryWednesday = deliveryWednesday;
    }

    public String getDeliveryThursday() {
        return deliveryThursday;
    }

    public void setDeliveryThursday(String deliveryThursday) {
        this.deliveryThursday = deliveryThursday;
    }

    public String getDeliveryFriday() {
        return deliveryFriday;
    }

    public void setDeliveryFriday(String deliveryFriday) {
        this.deliveryFriday = deliveryFriday;
    }

    public String getDeliverySaturday() {
        return deliverySaturday;
    }

    public void setDeliverySaturday(String deliverySaturday) {
        this.deliverySaturday = deliverySaturday;
    }

    public String getDeliverySunday() {
        return deliverySunday;
    }

    public void setDeliverySunday(String deliverySunday) {
        this.deliverySunday = deliverySunday;
    }

    public String getServiceFromDate() {
        return serviceFromDate;
    }

    public void setServiceFromDate(String serviceFromDate) {
        this.serviceFromDate = serviceFromDate;
    }
}
