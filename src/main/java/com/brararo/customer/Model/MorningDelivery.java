/*
 * Gson model for one morning delivery record: eight string fields for payment, amounts, executive
 * and session, plus product and pending container lists filled element by element from JSON
 * arrays. Getters hand back the stored values unchanged, and setters overwrite them.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mirrors EveningDelivery key for key. Product items bind to MorningProductItem, and pending
 * containers use the same PendingContainersDetail type as Data.
 */
public class MorningDelivery {
    @Expose
    @SerializedName("payment_type")
    private String paymentType;
    /**
     * Both amounts are text as received; parse them before doing sums, and expect null when a key
     * is absent.
     */
    @Expose
    @SerializedName("payable_amount")
    private String payableAmount;
    @Expose
    @SerializedName("pending_amount")
    private String pendingAmount;
    /**
     * Kept as a String, the same type LocationRequest uses for delivery_executive_id, so no
     * conversion is needed between them.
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
    /**
     * The executive's number is kept as a string, which preserves any leading zero or plus sign in
     * the JSON value.
     */
    @Expose
    @SerializedName("delivery_executive_number")
    private String deliveryExecutiveNumber;
    @Expose
    @SerializedName("delivery_session")
    private String deliverySession;
    /**
     * Null until Gson finds product_items; an empty array gives an empty list, so null and empty
     * mean different things.
     */
    @Expose
    @SerializedName("product_items")
    private List<MorningProductItem> productItems = null;
    @Expose
    @SerializedName("pending_containers_details")
    private List<PendingContainersDetail> pendingContainersDetails = null;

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

    public List<MorningProductItem> getProductItems() {
        return productItems;
    }

    public void setProductItems(List<MorningProductItem> productItems) {
        this.productItems = productItems;
    }

    /**
     * Hands back the stored list rather than a copy; edits through it change this record.
     */
    public List<PendingContainersDetail> getPendingContainersDetails() {
        return pendingContainersDetails;
    }

    /**
     * Replaces the list wholesale; null puts the field back to its unset state.
     */
    public void setPendingContainersDetails(List<PendingContainersDetail> pendingContainersDetails) {
        this.pendingContainersDetails = pendingContainersDetails;
    }

}
