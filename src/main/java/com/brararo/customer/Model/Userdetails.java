/*
 * Holds one customer record as Gson reads it from JSON: user and branch ids as integers, plus
 * business and contact names, phone and WhatsApp numbers, email, GST number, delivery and billing
 * addresses, and latitude and longitude as strings. The object has only getters, so parsing is the
 * sole way it is filled. ProfileActivity copies its text fields into the profile form and keeps
 * the delivery address for resending.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Userdetails {

    /**
     * This is an Integer here, while the requests in this document send user_id as a string taken
     * from the session.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("contact_person_name")
    @Expose
    private String contactPersonName;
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
    @SerializedName("delivery_address")
    @Expose
    private String deliveryAddress;
    @SerializedName("billing_address")
    @Expose
    private String billingAddress;
    /**
     * Coordinates arrive as strings and must be converted before any numeric use.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    /**
     * Gson matches this key exactly as written, so the reply must use the same spelling or the
     * field stays null.
     */
    @SerializedName("longtitiude")
    @Expose
    private String longtitiude;
    @SerializedName("branch_id")
    @Expose
    private Integer branchId;

    public Integer getUserId() {
        return userId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongtitiude() {
        return longtitiude;
    }

    public Integer getBranchId() {
        return branchId;
    }
}
