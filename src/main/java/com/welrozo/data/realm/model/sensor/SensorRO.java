/*
 * Stores a sensor as a Realm object keyed by id, with its position, an upstream position and name,
 * an update time, farm identifiers, manual and active flags, and a list of its latest readings.
 * Each public getter and setter delegates to a realmGet$/realmSet$ pair that implements the Realm
 * proxy interface. On an unmanaged instance those pairs read and write the plain fields; for a
 * managed object Realm's proxy subclass overrides them to go through the database. Only isManual
 * changes a value on the way out, turning null into false.
 */
package com.welrozo.data.realm.model.sensor;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_sensor_SensorRORealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class SensorRO extends RealmObject implements com_welrozo_data_realm_model_sensor_SensorRORealmProxyInterface {
    @PrimaryKey
    private String id;
    private String name;
    /**
     * Coordinates are nullable Doubles with no range check, so a missing position reads as null
     * rather than 0.
     */
    private Double latitude;
    private Double longitude;
    private Double upstreamLatitude;
    private Double upstreamLongitude;
    private String upstreamName;
    private Long updatedAt;
    private String farmUUID;
    private String farmIntegrationUUID;
    private Boolean manual;
    private Boolean active;

    public SensorRO() {
    }

    /**
     * Going through realmGet$ instead of the field lets a managed proxy return the stored value
     * instead of the unused Java field.
     */
    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    public String getFarmIntegrationUUID() {
        return realmGet$farmIntegrationUUID();
    }

    public void setFarmIntegrationUUID(String farmIntegrationUUID) {
        realmSet$farmIntegrationUUID(farmIntegrationUUID);
    }

    /**
     * Holds links to SensorReadingRO objects; getLatestReadings returns this list itself, so
     * adding to or removing from the result changes the sensor's readings.
     */
    private RealmList<SensorReadingRO> latestReadings;


    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    public RealmList<SensorReadingRO> getLatestReadings() {
        return realmGet$latestReadings();
    }

    public void setLatestReadings(RealmList<SensorReadingRO> latestReadings) {
        realmSet$latestReadings(latestReadings);
    }

    public Double getUpstreamLatitude() {
        return realmGet$upstreamLatitude();
    }

    public void setUpstreamLatitude(Double upstreamLatitude) {
        realmSet$upstreamLatitude(upstreamLatitude);
    }

    public Double getUpstreamLongitude() {
        return realmGet$upstreamLongitude();
    }

    public void setUpstreamLongitude(Double upstreamLongitude) {
        realmSet$upstreamLongitude(upstreamLongitude);
    }

    public String getUpstreamName() {
        return realmGet$upstreamName();
    }

    public void setUpstreamName(String upstreamName) {
        realmSet$upstreamName(upstreamName);
    }

    public Long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(Long updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * A manual flag that was never set reads as false here, so the Boolean result is never null.
     * On a managed object this reads the stored flag twice, once for the null check and once for
     * the value.
     */
    public Boolean isManual() {
        return realmGet$manual() == null ? false : realmGet$manual();
    }

    public void setManual(Boolean manual) {
        realmSet$manual(manual);
    }

    /**
     * Unlike isManual, this returns null when the flag was never set, so callers that unbox it
     * must check first.
     */
    public Boolean getActive() {
        return realmGet$active();
    }

    public void setActive(Boolean active) {
        realmSet$active(active);
    }

    /**
     * The realmGet$/realmSet$ methods below fulfil the proxy interface; the public accessors above
     * reach the fields only through them.
     */
    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    /**
     * Declared with the fully qualified SensorReadingRO type to match the interface signature; it
     * is the same class the field uses.
     */
    public RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO> realmGet$latestReadings() {
        return latestReadings;
    }

    public void realmSet$latestReadings(RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO> value) {
        this.latestReadings = value;
    }

    public Long realmGet$updatedAt() {
        return updatedAt;
    }

    public void realmSet$updatedAt(Long value) {
        this.updatedAt = value;
    }

    public Double realmGet$latitude() {
        return latitude;
    }

    public void realmSet$latitude(Double value) {
        this.latitude = value;
    }

    public Double realmGet$longitude() {
        return longitude;
    }

    public void realmSet$longitude(Double value) {
        this.longitude = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public Boolean realmGet$manual() {
        return manual;
    }

    public void realmSet$manual(Boolean value) {
        this.manual = value;
    }

    public String realmGet$farmUUID() {
        return farmUUID;
    }

    public void realmSet$farmUUID(String value) {
        this.farmUUID = value;
    }

    public Boolean realmGet$active() {
        return active;
    }

    public void realmSet$active(Boolean value) {
        this.active = value;
    }

    public String realmGet$farmIntegrationUUID() {
        return farmIntegrationUUID;
    }

    public void realmSet$farmIntegrationUUID(String value) {
        this.farmIntegrationUUID = value;
    }

    public Double realmGet$upstreamLatitude() {
        return upstreamLatitude;
    }

    public void realmSet$upstreamLatitude(Double value) {
        this.upstreamLatitude = value;
    }

    public Double realmGet$upstreamLongitude() {
        return upstreamLongitude;
    }

    public void realmSet$upstreamLongitude(Double value) {
        this.upstreamLongitude = value;
    }

    public String realmGet$upstreamName() {
        return upstreamName;
    }

    public void realmSet$upstreamName(String value) {
        this.upstreamName = value;
    }
}
