/*
 * Gson model for one invoice line, with numeric ids and textual date, session, quantity, category
 * and amount. It relies on the default constructor and setters, whereas NewInvoiceDetail reads the
 * same keys and adds an all-fields constructor.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceDetail {
    /**
     * The ids are boxed Integers, so a missing or null key leaves null, and unboxing that to int
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("category_id")
    private Integer categoryId;
    @Expose
    @SerializedName("subscription_id")
    private Integer subscriptionId;
    @Expose
    @SerializedName("delivery_id")
    private Integer deliveryId;
    /**
     * The date is kept as text exactly as received, with no parsing or format check.
     */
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
     * The amount is text too, so totals need parsing, and a missing key leaves null rather than
     * zero.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    public Integer getCategoryId() {
        return categoryId;
    }

    /**
     * Takes a boxed Integer, so null is accepted and stored.
     */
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
