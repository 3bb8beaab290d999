/*
 * Gson-serializable request body holding a user's notification and SMS opt-ins, phone number and
 * device identity. The constructor fills in the device fields and the notification flag and sets
 * the device type to "Android". The SMS opt-in stays false and the phone number stays null until
 * their setters are called.
 */
package com.galrero.contractor.webservices.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushNotificationPreference implements Serializable {

    @SerializedName("OptInToNotifications")
    private boolean optInToNotifications;

    @SerializedName("OptInToSmsTexts")
    private boolean optInToSmsTexts;

    @SerializedName("MobilePhoneNumber")
    private String mobilePhoneNumber;

    @SerializedName("DeviceID")
    private String deviceId;

    @SerializedName("DeviceType")
    private String deviceType;

    @SerializedName("Brand")
    private String brand;


    public PushNotificationPreference(boolean optInToNotifications, String brand, String deviceId) {
        this.optInToNotifications = optInToNotifications;
        // Fixed default that setDeviceType can override later.
        this.deviceType = "Android";
        this.brand = brand;
        this.deviceId = deviceId;
    }

    public boolean isOptInToNotifications() {
        return optInToNotifications;
    }

    public void setOptInToNotifications(boolean optInToNotifications) {
        this.optInToNotifications = optInToNotifications;
    }

    public boolean isOptInToSmsTexts() {
        return optInToSmsTexts;
    }

    public void setOptInToSmsTexts(boolean optInToSmsTexts) {
        this.optInToSmsTexts = optInToSmsTexts;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String phoneNumber) {
        this.mobilePhoneNumber = phoneNumber;
    }

    /**
     * This class has no getters for device id, type or brand, so their values leave it only
     * through serialization or reflection.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
