package com.welrozo.data.realm.model.sensor;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted sensor keyed by id, with its most recent readings linked as separate
 * SensorReadingRO objects.
 */
public class SensorRO extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;
    private Double latitude;
    private Double longitude;
    /**
     * The upstream coordinates and name are held apart from latitude and longitude. All four
     * coordinates are boxed, so any of them may be null.
     */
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

    public String getFarmUUID() {
        return farmUUID;
    }

    public void setFarmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    public String getFarmIntegrationUUID() {
        return farmIntegrationUUID;
    }

    public void setFarmIntegrationUUID(String farmIntegrationUUID) {
        this.farmIntegrationUUID = farmIntegrationUUID;
    }

    /**
     * On an instance built with the constructor, this list stays null until setLatestReadings is
     * called.
     */
    private RealmList<SensorReadingRO> latestReadings;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public RealmList<SensorReadingRO> getLatestReadings() {
        return latestReadings;
    }

    public void setLatestReadings(RealmList<SensorReadingRO> latestReadings) {
        this.latestReadings = latestReadings;
    }

    public Double getUpstreamLatitude() {
        return upstreamLatitude;
    }

    public void setUpstreamLatitude(Double upstreamLatitude) {
        this.upstreamLatitude = upstreamLatitude;
    }

    public Double getUpstreamLongitude() {
        return upstreamLongitude;
    }

    public void setUpstreamLongitude(Double upstreamLongitude) {
        this.upstreamLongitude = upstreamLongitude;
    }

    public String getUpstreamName() {
        return upstreamName;
    }

    public void setUpstreamName(String upstreamName) {
        this.upstreamName = upstreamName;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * A stored null is reported as false, so callers never get null here even though setManual
     * accepts it. getActive, by contrast, passes null through.
     */
    public Boolean isManual() {
        return manual == null ? false : manual;
    }

    public void setManual(Boolean manual) {
        this.manual = manual;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
