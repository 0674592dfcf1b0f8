/*
 * Declares the accessor pairs for the seven stored fields. userId has only a getter, while the six
 * string fields have both a getter and a setter.
 */
package io.realm;

public interface AccountPreferencesRealmInterface {
    public Integer realmGet$userId();
    public String realmGet$areaMeasurementUnits();
    public void realmSet$areaMeasurementUnits(String value);
    public String realmGet$lengthMeasurementUnits();
    public void realmSet$lengthMeasurementUnits(String value);
    public String realmGet$notificationPreference();
    public void realmSet$notificationPreference(String value);
    public String realmGet$chatNotificationPreference();
    public void realmSet$chatNotificationPreference(String value);
    public String realmGet$temperatureMeasurementUnit();
    public void realmSet$temperatureMeasurementUnit(String value);
    public String realmGet$windSpeedMeasurementUnit();
    public void realmSet$windSpeedMeasurementUnit(String value);
}
