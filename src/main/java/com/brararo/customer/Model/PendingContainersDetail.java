/*
 * Gson model for one pending container entry, with six text fields for unit, size, category,
 * session and date and one untyped QR code field. Data and MorningDelivery both hold lists of it;
 * its getters and setters only read and write the stored values.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingContainersDetail {

    @Expose
    @SerializedName("pending_container_delivered_unit")
    private String pendingContainerDeliveredUnit;
    @Expose
    @SerializedName("pending_container_delivered_sizename")
    private String pendingContainerDeliveredSizename;
    /**
     * The category id is a String here, while InvoiceDetail and NewInvoiceDetail hold category_id
     * as an Integer, so matching them needs a conversion.
     */
    @Expose
    @SerializedName("pending_container_delivered_category_id")
    private String pendingContainerDeliveredCategoryId;
    @Expose
    @SerializedName("pending_container_delivered_category")
    private String pendingContainerDeliveredCategory;
    @Expose
    @SerializedName("pending_container_delivered_session")
    private String pendingContainerDeliveredSession;
    /**
     * The date is stored as received, with no parsing.
     */
    @Expose
    @SerializedName("pending_container_delivered_date")
    private String pendingContainerDeliveredDate;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a string becomes a String, a
     * number a Double, an object a Map, an array a List, and JSON null gives null; callers check
     * the type before casting.
     */
    @Expose
    @SerializedName("pending_container_delivered_qrcode")
    private Object pendingContainerDeliveredQrcode;

    /**
     * Returns that untyped value; casting it to String throws ClassCastException when the JSON
     * held a number or object.
     */
    public Object getPendingContainerDeliveredQrcode() {
        return pendingContainerDeliveredQrcode;
    }

    /**
     * Accepts any object; Gson writes whatever is stored here back out by its runtime type when
     * serializing this entry.
     */
    public void setPendingContainerDeliveredQrcode(Object pendingContainerDeliveredQrcode) {
        this.pendingContainerDeliveredQrcode = pendingContainerDeliveredQrcode;
    }

    public String getPendingContainerDeliveredDate() {
        return pendingContainerDeliveredDate;
    }

    public void setPendingContainerDeliveredDate(String pendingContainerDeliveredDate) {
        this.pendingContainerDeliveredDate = pendingContainerDeliveredDate;
    }

    public String getPendingContainerDeliveredSession() {
        return pendingContainerDeliveredSession;
    }

    public void setPendingContainerDeliveredSession(String pendingContainerDeliveredSession) {
        this.pendingContainerDeliveredSession = pendingContainerDeliveredSession;
    }

    public String getPendingContainerDeliveredCategory() {
        return pendingContainerDeliveredCategory;
    }

    public void setPendingContainerDeliveredCategory(String pendingContainerDeliveredCategory) {
        this.pendingContainerDeliveredCategory = pendingContainerDeliveredCategory;
    }

    public String getPendingContainerDeliveredCategoryId() {
        return pendingContainerDeliveredCategoryId;
    }

    public void setPendingContainerDeliveredCategoryId(String pendingContainerDeliveredCategoryId) {
        this.pendingContainerDeliveredCategoryId = pendingContainerDeliveredCategoryId;
    }

    public String getPendingContainerDeliveredSizename() {
        return pendingContainerDeliveredSizename;
    }

    public void setPendingContainerDeliveredSizename(String pendingContainerDeliveredSizename) {
        this.pendingContainerDeliveredSizename = pendingContainerDeliveredSizename;
    }

    public String getPendingContainerDeliveredUnit() {
        return pendingContainerDeliveredUnit;
    }

    public void setPendingContainerDeliveredUnit(String pendingContainerDeliveredUnit) {
        this.pendingContainerDeliveredUnit = pendingContainerDeliveredUnit;
    }

}
