/*
 * Gson model for an invoice line with the same keys and field types as InvoiceDetail, plus a
 * constructor that sets every field at once. Code can build a complete record in one call and
 * still change any field later through its setters.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewInvoiceDetail {
    @Expose
    @SerializedName("category_id")
    private Integer categoryId;
    @Expose
    @SerializedName("subscription_id")
    private Integer subscriptionId;
    @Expose
    @SerializedName("delivery_id")
    private Integer deliveryId;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("delivered_session")
    private String deliveredSession;
    @Expose
    @SerializedName("quantity_name")
    private String quantityName;
    @Expose
    @SerializedName("unit")
    private String unit;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    /**
     * Held as text, like InvoiceDetail's amount, so totals need parsing first.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * There is no no-argument constructor, so callers must supply all nine values in this order;
     * the three Integer ids and the six String fields after them share a type, so swapping two of
     * them, such as unit and category name, still compiles and silently stores the wrong value.
     */
    public NewInvoiceDetail(Integer categoryId, Integer subscriptionId, Integer deliveryId, String date, String deliveredSession, String quantityName, String unit, String categoryName, String amount) {
        // Values are stored as given, with no null check, so any of them may be null afterwards.
        this.categoryId = categoryId;
        this.subscriptionId = subscriptionId;
        this.deliveryId = deliveryId;
        this.date = date;
        this.deliveredSession = deliveredSession;
        this.quantityName = quantityName;
        this.unit = unit;
        this.categoryName = categoryName;
        this.amount = amount;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Integer subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public Integer getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(Integer deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDeliveredSession() {
        return deliveredSession;
    }

    public void setDeliveredSession(String deliveredSession) {
        this.deliveredSession = deliveredSession;
    }

    public String getQuantityName() {
        return quantityName;
    }

    public void setQuantityName(String quantityName) {
        this.quantityName = quantityName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
