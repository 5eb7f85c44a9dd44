/*
 * Request body with phone number, OTP, device id, device name and FCM token strings, read only
 * through Gson serialization.
 */
package com.brararo.customer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPVerifyRequest {

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    /**
     * The OTP is a String, so leading zeros are sent as typed.
     */
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_name")
    @Expose
    private String deviceName;
    /**
     * Field name matches the JSON key fcm_token; left unset, it is omitted by default Gson
     * serialization.
     */
    @SerializedName("fcm_token")
    @Expose
    private String fcm_token;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }
}
