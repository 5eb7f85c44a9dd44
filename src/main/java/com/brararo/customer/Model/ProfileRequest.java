/*
 * Profile body: user_id plus business, contact, phone, WhatsApp, email, GST number and delivery
 * and billing addresses, all strings. Setters fill it and Gson serialization is its only reader;
 * no field is checked or trimmed here, and null fields are omitted by default.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileRequest {

    /**
     * The other eight keys match RegistrationRequest; this one takes the place of its branch_id.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("contact_person_name")
    @Expose
    private String contactPersonName;
    /**
     * Phone and WhatsApp numbers are strings, so leading zeros and a plus sign are sent unchanged.
     */
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("whatsapp_number")
    @Expose
    private String whatsappNumber;
    @SerializedName("email_address")
    @Expose
    private String emailAddress;
    @SerializedName("gst_number")
    @Expose
    private String gstNumber;
    /**
     * Delivery and billing addresses are separate keys; nothing here copies one into the other.
     */
    @SerializedName("delivery_address")
    @Expose
    private String deliveryAddress;
    @SerializedName("billing_address")
    @Expose
    private String billingAddress;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setWhatsappNumber(String whatsappNumber) {
        this.whatsappNumber = whatsappNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }
}
