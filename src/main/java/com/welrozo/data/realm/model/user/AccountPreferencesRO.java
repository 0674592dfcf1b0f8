/*
 * Holds one user's notification and measurement-unit preferences as a Realm-persisted record. Each
 * public getter and setter forwards to a matching realmGet$ or realmSet$ accessor, and only those
 * accessors touch the fields. A subclass or proxy implementing AccountPreferencesRealmInterface
 * that overrides the accessors therefore also changes what the public methods return and store. No
 * value is validated or defaulted, so a preference that was never set reads back as null.
 */
package com.welrozo.data.realm.model.user;

import io.realm.RealmObject;
import io.realm.AccountPreferencesRealmInterface;

/**
 * Data class for account preferences, held as a Realm object.
 */
public class AccountPreferencesRO extends RealmObject implements AccountPreferencesRealmInterface {

    /**
     * Boxed Integer rather than int, so an unset user id stays null, and getUserId passes that
     * null through without unboxing.
     */
    private Integer userId;

    /**
     * The preference and unit values are free-form strings that nothing here checks against a
     * fixed set, so any string, including null, is stored exactly as given.
     */
    private String notificationPreference;
    private String chatNotificationPreference;
    private String windSpeedMeasurementUnit;
    private String temperatureMeasurementUnit;
    private String areaMeasurementUnits;
    private String lengthMeasurementUnits;

    public AccountPreferencesRO() {
    }

    /**
     * Getters call the realmGet$ accessor instead of reading the field, so every read follows any
     * override of that accessor.
     */
    public String getAreaMeasurementUnits() {
        return realmGet$areaMeasurementUnits();
    }

    public String getChatNotificationPreference() {
        return realmGet$chatNotificationPreference();
    }

    public String getLengthMeasurementUnits() {
        return realmGet$lengthMeasurementUnits();
    }

    public String getNotificationPreference() {
        return realmGet$notificationPreference();
    }

    public String getTemperatureMeasurementUnit() {
        return realmGet$temperatureMeasurementUnit();
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public String getWindSpeedMeasurementUnit() {
        return realmGet$windSpeedMeasurementUnit();
    }

    /**
     * Setters likewise write through realmSet$, so writes take the same override path as reads.
     */
    public void setAreaMeasurementUnits(String areaMeasurementUnits) {
        realmSet$areaMeasurementUnits(areaMeasurementUnits);
    }

    public void setChatNotificationPreference(String chatNotificationPreference) {
        realmSet$chatNotificationPreference(chatNotificationPreference);
    }

    public void setLengthMeasurementUnits(String lengthMeasurementUnits) {
        realmSet$lengthMeasurementUnits(lengthMeasurementUnits);
    }

    public void setNotificationPreference(String notificationPreference) {
        realmSet$notificationPreference(notificationPreference);
    }

    public void setTemperatureMeasurementUnit(String temperatureMeasurementUnit) {
        realmSet$temperatureMeasurementUnit(temperatureMeasurementUnit);
    }

    public void setUserId(Integer userId) {
        realmSet$userId(userId);
    }

    public void setWindSpeedMeasurementUnit(String windSpeedMeasurementUnit) {
        realmSet$windSpeedMeasurementUnit(windSpeedMeasurementUnit);
    }

    /**
     * These realmGet$/realmSet$ pairs are the only code that reads or writes the fields directly.
     */
    public Integer realmGet$userId() {
        return userId;
    }

    public void realmSet$userId(Integer value) {
        this.userId = value;
    }

    public String realmGet$areaMeasurementUnits() {
        return areaMeasurementUnits;
    }

    public void realmSet$areaMeasurementUnits(String value) {
        this.areaMeasurementUnits = value;
    }

    public String realmGet$lengthMeasurementUnits() {
        return lengthMeasurementUnits;
    }

    public void realmSet$lengthMeasurementUnits(String value) {
        this.lengthMeasurementUnits = value;
    }

    public String realmGet$notificationPreference() {
        return notificationPreference;
    }

    public void realmSet$notificationPreference(String value) {
        this.notificationPreference = value;
    }

    public String realmGet$chatNotificationPreference() {
        return chatNotificationPreference;
    }

    public void realmSet$chatNotificationPreference(String value) {
        this.chatNotificationPreference = value;
    }

    public String realmGet$temperatureMeasurementUnit() {
        return temperatureMeasurementUnit;
    }

    public void realmSet$temperatureMeasurementUnit(String value) {
        this.temperatureMeasurementUnit = value;
    }

    public String realmGet$windSpeedMeasurementUnit() {
        return windSpeedMeasurementUnit;
    }

    public void realmSet$windSpeedMeasurementUnit(String value) {
        this.windSpeedMeasurementUnit = value;
    }
}
