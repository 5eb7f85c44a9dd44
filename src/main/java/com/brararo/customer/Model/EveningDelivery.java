/*
 * Gson model for one evening delivery record: strings for payment, amounts, executive and session,
 * plus two typed lists that Gson fills element by element from the JSON arrays. Setters let code
 * build or change a record by hand, and getters return the stored values as they are.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has the same JSON keys as MorningDelivery, but product items bind to EveningProductItem and
 * pending containers to EveningPendingContainersDetail. The two session types therefore cannot
 * share list variables.
 */
public class EveningDelivery {
    @Expose
    @SerializedName("payment_type")
    private String paymentType;
    /**
     * Amounts are held as raw text; code that adds or compares them must parse them first and
     * handle a missing key, which leaves the field null.
     */
    @Expose
    @SerializedName("payable_amount")
    private String payableAmount;
    @Expose
    @SerializedName("pending_amount")
    private String pendingAmount;
    /**
     * Held as a String, like LocationRequest's delivery_executive_id, so the value can be copied
     * across without conversion.
     */
    @Expose
    @SerializedName("delivery_executive_id")
    private String deliveryExecutiveId;
    @Expose
    @SerializedName("delivery_executive_name")
    private String deliveryExecutiveName;
    @Expose
    @SerializedName("delivery_location")
    private String deliveryLocation;
    @Expose
    @SerializedName("delivery_executive_number")
    private String deliveryExecutiveNumber;
    /**
     * Kept as sent; nothing here ties its value to the list element types chosen below.
     */
    @Expose
    @SerializedName("delivery_session")
    private String deliverySession;
    /**
     * Starts null and stays null when product_items is absent; an empty JSON array gives an empty
     * list instead.
     */
    @Expose
    @SerializedName("product_items")
    private List<EveningProductItem> productItems = null;
    @Expose
    @SerializedName("pending_containers_details")
    private List<EveningPendingContainersDetail> pendingContainersDetails = null;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getPendingAmount() {
        return pendingAmount;
    }

    public void setPendingAmount(String pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public String getDeliveryExecutiveId() {
        return deliveryExecutiveId;
    }

    public void setDeliveryExecutiveId(String deliveryExecutiveId) {
        this.deliveryExecutiveId = deliveryExecutiveId;
    }

    public String getDeliveryExecutiveName() {
        return deliveryExecutiveName;
    }

    public void setDeliveryExecutiveName(String deliveryExecutiveName) {
        this.deliveryExecutiveName = deliveryExecutiveName;
    }

    public String getDeliveryLocation() {
        return deliveryLocation;
    }

    public void setDeliveryLocation(String deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }

    public String getDeliveryExecutiveNumber() {
        return deliveryExecutiveNumber;
    }

    public void setDeliveryExecutiveNumber(String deliveryExecutiveNumber) {
        this.deliveryExecutiveNumber = deliveryExecutiveNumber;
    }

    public String getDeliverySession() {
        return deliverySession;
    }

    public void setDeliverySession(String deliverySession) {
        this.deliverySession = deliverySession;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this record.
     */
    public List<EveningProductItem> getProductItems() {
        return productItems;
    }

    public void setProductItems(List<EveningProductItem> productItems) {
        this.productItems = productItems;
    }

    public List<EveningPendingContainersDetail> getPendingContainersDetails() {
        return pendingContainersDetails;
    }

    /**
     * Replaces the whole list; passing null puts the field back to its unset state.
     */
    public void setPendingContainersDetails(List<EveningPendingContainersDetail> pendingContainersDetails) {
        this.pendingContainersDetails = pendingContainersDetails;
    }
}
