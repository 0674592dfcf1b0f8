/*
 * Holds a user's unit and notification preferences plus the owning user id, with the accepted
 * string values kept as public constants. Unset fields stay null, and the getters resolve them to
 * defaults when read rather than at construction. getDefaultedLocalAccountPreferences ties the
 * class to DataManager: it returns the stored preferences, or it creates, saves and returns a
 * fresh instance that carries the cached user id.
 */
package com.welrozo.data.model.user;

import com.welrozo.data.DataManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AccountPreferences {


    /**
     * These are plain strings compared against the stored fields. UNIT_METRIC also serves as the
     * fallback for both area and length units.
     */
    public static final String UNIT_METRIC = "METRIC";
    public static final String UNIT_IMPERIAL = "IMPERIAL";
    public static final String SPEED_KMS = "Km/h";
    public static final String SPEED_MPH = "Mph";
    public static final String NOTIFICATIONS_ALL = "ALL";
    public static final String NOTIFICATIONS_TAGGED = "TAGGED";
    public static final String NOTIFICATIONS_NONE = "NONE";

    public static final String TEMPERATURE_CELSIUS = "CELSIUS";
    public static final String TEMPERATURE_FAHRENHEIT = "FAHRENHEIT";

    /**
     * Display symbols that pair with the two temperature constants above; nothing in this class
     * maps one to the other.
     */
    public static final String TEMPERATURE_CELSIUS_SYMBOL = "°C";
    public static final String TEMPERATURE_FAHRENHEIT_SYMBOL= "°F";

    @Expose
    @SerializedName("areaMeasurementUnits")
    private String areaMeasurementUnits;

    @Expose
    @SerializedName("lengthMeasurementUnits")
    private String lengthMeasurementUnits;

    @Expose
    @SerializedName("temperatureMeasurementUnit")
    private String temperatureMeasurementUnit;

    @Expose
    @SerializedName("speedMeasurementUnit")
    private String speedMeasurementUnit;

    @Expose
    @SerializedName("notificationPreference")
    private String notificationPreference;
    @Expose
    @SerializedName("chatNotificationPreference")
    private String chatNotificationPreference;

    @Expose
    @SerializedName("userId")
    private Integer userId;

    public AccountPreferences() {
    }

    /**
     * Reads the stored preferences first. Only when none exist does it build an empty instance,
     * stamp it with the cached user id and save it before returning, so later calls find the saved
     * copy. Every getter on that new instance reports its default. A null DataManager throws
     * NullPointerException.
     */
    public static AccountPreferences getDefaultedLocalAccountPreferences(DataManager dataManager) {
        AccountPreferences localAccountPreferences = dataManager.getAccountPreferences();
        if (localAccountPreferences == null) {
            AccountPreferences defaultAccountPreferences = new AccountPreferences();
            defaultAccountPreferences.setUserId(dataManager.getCache().getUserId());
            dataManager.saveAccountPreferences(defaultAccountPreferences);
            return defaultAccountPreferences;
        }
        return localAccountPreferences;
    }

    /**
     * Compares userId and the area, length, notification, chat notification and temperature fields
     * null-safely. hashCode folds the same six fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountPreferences that = (AccountPreferences) o;

        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (areaMeasurementUnits != null ? !areaMeasurementUnits.equals(that.areaMeasurementUnits) : that.areaMeasurementUnits != null)
            return false;
        if (lengthMeasurementUnits != null ? !lengthMeasurementUnits.equals(that.lengthMeasurementUnits) : that.lengthMeasurementUnits != null)
            return false;
        if (notificationPreference != null ? !notificationPreference.equals(that.notificationPreference) : that.notificationPreference != null)
            return false;
        if (chatNotificationPreference != null ? !chatNotificationPreference.equals(that.chatNotificationPreference) : that.chatNotificationPreference != null)
            return false;
        // The double negation means true when both temperature units are null or both are equal.
        return !(temperatureMeasurementUnit != null ? !temperatureMeasurementUnit.equals(that.temperatureMeasurementUnit) : that.temperatureMeasurementUnit != null);

    }

    /**
     * Reports UNIT_METRIC while the field is unset, so callers never see the null. A set value,
     * even one not among the constants, is returned as stored.
     */
    public String getAreaMeasurementUnits() {
        if (this.areaMeasurementUnits == null) {
            return UNIT_METRIC;
        }
        return areaMeasurementUnits;
    }

    /**
     * Defaults to NOTIFICATIONS_ALL, whereas the general notification level defaults to
     * NOTIFICATIONS_TAGGED.
     */
    public String getChatNotificationPreference() {
        if (this.chatNotificationPreference == null) {
            return NOTIFICATIONS_ALL;
        }
        return chatNotificationPreference;
    }

    public String getLengthMeasurementUnits() {
        if (this.lengthMeasurementUnits == null) {
            return UNIT_METRIC;
        }
        return lengthMeasurementUnits;
    }

    public String getNotificationPreference() {
        if (this.notificationPreference == null) {
            return NOTIFICATIONS_TAGGED;
        }
        return notificationPreference;
    }

    /**
     * Defaults to TEMPERATURE_CELSIUS while unset.
     */
    public String getTemperatureMeasurementUnit() {
        if (this.temperatureMeasurementUnit == null) {
            return TEMPERATURE_CELSIUS;
        }
        return temperatureMeasurementUnit;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Covers exactly the fields that equals compares, so equal instances hash alike. Both methods
     * read the raw fields, not the getters, so an unset field and one set explicitly to its
     * default value hash differently and are unequal.
     */
    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (areaMeasurementUnits != null ? areaMeasurementUnits.hashCode() : 0);
        result = 31 * result + (lengthMeasurementUnits != null ? lengthMeasurementUnits.hashCode() : 0);
        result = 31 * result + (notificationPreference != null ? notificationPreference.hashCode() : 0);
        result = 31 * result + (chatNotificationPreference != null ? chatNotificationPreference.hashCode() : 0);
        result = 31 * result + (temperatureMeasurementUnit != null ? temperatureMeasurementUnit.hashCode() : 0);
        return result;
    }

    /**
     * Passing null makes the getter fall back to its default again.
     */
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

    @Override
    public String toString() {
        return "AccountPreferences{" +
                "userId=" + userId +
                ", areaMeasurementUnits='" + areaMeasurementUnits + '\'' +
                ", lengthMeasurementUnits='" + lengthMeasurementUnits + '\'' +
                ", notificationPreference='" + notificationPreference + '\'' +
                ", chatNotificationPreference='" + chatNotificationPreference + '\'' +
                ", temperatureMeasurementUnit='" + temperatureMeasurementUnit + '\'' +
                '}';
    }

    /**
     * These source-retention markers have no members; they label values in source only and are
     * absent from compiled classes, so they add no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MetricPreference {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SpeedPreference {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TemperaturPreference {
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationPreference {
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatNotificationPreference {
    }


}
