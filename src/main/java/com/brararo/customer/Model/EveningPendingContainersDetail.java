/*
 * Gson-bound record of one pending container delivery: a QR code value of any JSON type, plus
 * date, session, category, category id, size name and unit, each kept as a raw string. Getters and
 * setters only move values in and out; nothing here checks, converts or links the fields to each
 * other.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EveningPendingContainersDetail {

    /**
     * Declared as Object so Gson accepts any JSON type here: a String, a Double for any number, a
     * map for an object, a list for an array, or null. Check the runtime type before casting.
     */
    @SerializedName("pending_container_delivered_qrcode")
    @Expose
    private Object pendingContainerDeliveredQrcode;
    /**
     * Kept as the raw server string. No date parsing or validation happens in this class.
     */
    @SerializedName("pending_container_delivered_date")
    @Expose
    private String pendingContainerDeliveredDate;
    /**
     * Session label exactly as the server sends it; no set of allowed values is enforced here.
     */
    @SerializedName("pending_container_delivered_session")
    @Expose
    private String pendingContainerDeliveredSession;
    /**
     * Category name and its id arrive as independent keys; nothing keeps them consistent.
     */
    @SerializedName("pending_container_delivered_category")
    @Expose
    private String pendingContainerDeliveredCategory;
    /**
     * The category id is a String, not a number, so callers comparing it with numeric ids must
     * convert it themselves and handle text that does not parse.
     */
    @SerializedName("pending_container_delivered_category_id")
    @Expose
    private String pendingContainerDeliveredCategoryId;
    /**
     * Size name and unit are separate strings; combining them for display is up to callers.
     */
    @SerializedName("pending_container_delivered_sizename")
    @Expose
    private String pendingContainerDeliveredSizename;
    @SerializedName("pending_container_delivered_unit")
    @Expose
    private String pendingContainerDeliveredUnit;

    public Object getPendingContainerDeliveredQrcode() {
        return pendingContainerDeliveredQrcode;
    }

    /**
     * Accepts any object; if this instance is later serialized with Gson, the value is written
     * according to its runtime type.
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
