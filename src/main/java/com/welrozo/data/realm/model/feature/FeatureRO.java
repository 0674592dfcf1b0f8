/*
 * Holds one feature record as a Realm object. Each value lives in a private field behind a
 * realmGet$/realmSet$ pair, and the public getters and setters only forward to that pair. Because
 * every read and write goes through those pairs, a Realm proxy subclass that overrides them can
 * serve a managed object from the database, while a plain instance uses its own fields. The copy
 * constructor reads through the source's getters and writes through its own setters, so the source
 * may be either kind of object.
 */
package com.welrozo.data.realm.model.feature;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;

/**
 * Every field is a reference type, so a new instance holds null everywhere until it is set, and no
 * setter rejects null or checks a range.
 */
public class FeatureRO extends RealmObject {
    @Expose
    private Integer actionState;
    @Expose
    private Integer serverState;
    /**
     * uuid, farmUuid and featureTypeUuid are plain strings, and nothing here checks their format
     * or that the farm or type they name exists.
     */
    private String uuid;
    private String farmUuid;
    private Integer featureTypeId;
    private Long createdDate;
    private String title;
    /**
     * Kept as one opaque String that this class never parses or validates, so malformed text is
     * stored and returned unchanged.
     */
    private String areaGeoJson;
    private Integer lastModifiedByUserId;
    private Long lastModifiedDate;
    private Integer version;
    private Integer createdByUserId;
    private String featureTypeUuid;

    /**
     * Realm needs a public no-argument constructor to create instances, and this one leaves every
     * field null.
     */
    public FeatureRO() {}

    /**
     * Builds a new, unmanaged object with the same values, reading through ro's getters so that a
     * managed source answers from the database rather than from its own fields. The copy is
     * shallow, but every value is an immutable String, Integer or Long, so a later change to
     * either object does not reach the other. A null ro throws NullPointerException at the first
     * getter call.
     */
    public FeatureRO(FeatureRO ro) {
        setActionState(ro.getActionState());
        setServerState(ro.getServerState());
        setUuid(ro.getUuid());
        setFarmUuid(ro.getFarmUuid());
        setFeatureTypeId(ro.getFeatureTypeId());
        setCreatedDate(ro.getCreatedDate());
        setTitle(ro.getTitle());
        setAreaGeoJson(ro.getAreaGeoJson());
        setLastModifiedByUserId(ro.getLastModifiedByUserId());
        setLastModifiedDate(ro.getLastModifiedDate());
        setVersion(ro.getVersion());
        setCreatedByUserId(ro.getCreatedByUserId());
        setFeatureTypeUuid(ro.getFeatureTypeUuid());
    }

    /**
     * This is the lowest-level accessor for each property. On a plain instance it touches the
     * field directly, while a Realm proxy subclass overrides every realmGet$/realmSet$ pair.
     */
    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$uuid(String value) {
        this.uuid = value;
    }

    public String realmGet$farmUuid() {
        return farmUuid;
    }

    public void realmSet$farmUuid(String value) {
        this.farmUuid = value;
    }

    public Integer realmGet$featureTypeId() {
        return featureTypeId;
    }

    public void realmSet$featureTypeId(Integer value) {
        this.featureTypeId = value;
    }

    public Long realmGet$createdDate() {
        return createdDate;
    }

    public void realmSet$createdDate(Long value) {
        this.createdDate = value;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String value) {
        this.title = value;
    }

    public String realmGet$areaGeoJson() {
        return areaGeoJson;
    }

    public void realmSet$areaGeoJson(String value) {
        this.areaGeoJson = value;
    }

    public Integer realmGet$lastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    public void realmSet$lastModifiedByUserId(Integer value) {
        this.lastModifiedByUserId = value;
    }

    public Long realmGet$lastModifiedDate() {
        return lastModifiedDate;
    }

    public void realmSet$lastModifiedDate(Long value) {
        this.lastModifiedDate = value;
    }

    public Integer realmGet$version() {
        return version;
    }

    public void realmSet$version(Integer value) {
        this.version = value;
    }

    public Integer realmGet$createdByUserId() {
        return createdByUserId;
    }

    public void realmSet$createdByUserId(Integer value) {
        this.createdByUserId = value;
    }

    public String realmGet$featureTypeUuid() {
        return featureTypeUuid;
    }

    public void realmSet$featureTypeUuid(String value) {
        this.featureTypeUuid = value;
    }

    /**
     * The two state codes are stored exactly as given: no range is checked and null is accepted.
     */
    public Integer realmGet$serverState() {
        return serverState;
    }

    public void realmSet$serverState(Integer value) {
        this.serverState = value;
    }

    public Integer realmGet$actionState() {
        return actionState;
    }

    public void realmSet$actionState(Integer value) {
        this.actionState = value;
    }

    /**
     * Each public accessor forwards to its realm pair without adding logic, so anything added here
     * applies to managed and unmanaged instances alike.
     */
    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String getFarmUuid() {
        return realmGet$farmUuid();
    }

    public void setFarmUuid(String farmUuid) {
        realmSet$farmUuid(farmUuid);
    }

    public Integer getFeatureTypeId() {
        return realmGet$featureTypeId();
    }

    public void setFeatureTypeId(Integer featureTypeId) {
        realmSet$featureTypeId(featureTypeId);
    }

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getAreaGeoJson() {
        return realmGet$areaGeoJson();
    }

    public void setAreaGeoJson(String areaGeoJson) {
        realmSet$areaGeoJson(areaGeoJson);
    }

    public Integer getLastModifiedByUserId() {
        return realmGet$lastModifiedByUserId();
    }

    public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
        realmSet$lastModifiedByUserId(lastModifiedByUserId);
    }

    public Long getLastModifiedDate() {
        return realmGet$lastModifiedDate();
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        realmSet$lastModifiedDate(lastModifiedDate);
    }

    public Integer getVersion() {
        return realmGet$version();
    }

    public void setVersion(Integer version) {
        realmSet$version(version);
    }

    public Integer getCreatedByUserId() {
        return realmGet$createdByUserId();
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        realmSet$createdByUserId(createdByUserId);
    }

    public String getFeatureTypeUuid() {
        return realmGet$featureTypeUuid();
    }

    public void setFeatureTypeUuid(String featureTypeUuid) {
        realmSet$featureTypeUuid(featureTypeUuid);
    }

    public Integer getServerState() {
        return realmGet$serverState();
    }

    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    /**
     * If actionState or serverState was never set, unboxing the returned Integer into an int
     * throws NullPointerException.
     */
    public Integer getActionState() {
        return realmGet$actionState();
    }

    public void setActionState(Integer actionState) {
        realmSet$actionState(actionState);
    }
}
