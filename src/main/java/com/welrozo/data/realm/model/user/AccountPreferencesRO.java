package com.welrozo.data.realm.model.user;

import io.realm.RealmObject;

/**
 * Data class for account preferences, held as a Realm object.
 */
public class AccountPreferencesRO extends RealmObject {

    /**
     * Boxed, so an unset user id stays null rather than reading as 0.
     */
    private Integer userId;

    /**
     * All preference and unit fields are plain strings with no default; each getter returns null
     * until it is set.
     */
    private String notificationPreference;
    private String chatNotificationPreference;
    private String windSpeedMeasurementUnit;
    private String temperatureMeasurementUnit;
    private String areaMeasurementUnits;
    private String lengthMeasurementUnits;

    /**
     * Realm needs a public no-argument constructor to create and load instances.
     */
    public AccountPreferencesRO() {
    }

    public String getAreaMeasurementUnits() {
        return areaMeasurementUnits;
    }

    public String getChatNotificationPreference() {
        return chatNotificationPreference;
    }

    public String getLengthMeasurementUnits() {
        return lengthMeasurementUnits;
    }

    public String getNotificationPreference() {
        return notificationPreference;
    }

    public String getTemperatureMeasurementUnit() {
        return temperatureMeasurementUnit;
    }

    /**
     * Returns the boxed value, so callers must check for null before unboxing.
     */
    public Integer getUserId() {
        return userId;
    }

    public String getWindSpeedMeasurementUnit() {
        return windSpeedMeasurementUnit;
    }

    public void setAreaMeasurementUnits(String areaMeasurementUnits) {
        this.areaMeasurementUnits = areaMeasurementUnits;
    }

    public void setChatNotificationPreference(String chatNotificationPreference) {
        this.chatNotificationPreference = chatNotificationPreference;
    }

    public void setLengthMeasurementUnits(String lengthMeasurementUnits) {
        this.lengthMeasurementUnits = lengthMeasurementUnits;
    }

    public void setNotificationPreference(String notificationPreference) {
        this.notificationPreference = notificationPreference;
    }

    public void setTemperatureMeasurementUnit(String temperatureMeasurementUnit) {
        this.temperatureMeasurementUnit = temperatureMeasurementUnit;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setWindSpeedMeasurementUnit(String windSpeedMeasurementUnit) {
        this.windSpeedMeasurementUnit = windSpeedMeasurementUnit;
    }
}
