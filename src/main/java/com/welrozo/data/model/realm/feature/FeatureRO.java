/*
 * Stores one map feature as a Realm model: a GeoJSON area, a title, a feature type id, the owning
 * farm, creation and modification stamps, a version and two state codes. Each public getter and
 * setter forwards to a matching realmGet$ or realmSet$ method, and only those methods touch the
 * fields. A subclass that overrides them therefore changes what every caller reads and writes. The
 * constructor's single check runs before any caller can set a field.
 */
package com.welrozo.data.model.realm.feature;

import com.google.gson.t.a;

import io.realm.c0;
import io.realm.internal.l_2;
import io.realm.m1;

public class FeatureRO extends c0 implements m1 {

    @a
    private Integer actionState;
    /* GeoJSON */
    private String areaGeoJson;
    /**
     * Every field is a boxed type or a String, so each one can hold null. A getter called before
     * the matching setter returns null rather than 0, and unboxing that result into a primitive
     * throws NullPointerException.
     */
    private Integer createdByUserId;
    /**
     * createdDate and lastModifiedDate are Long values whose unit is not fixed by this class; it
     * stores whatever number the caller passes.
     */
    private Long createdDate;
    private String farmUuid;
    /**
     * featureTypeId is a plain Integer, not a FeatureTypeRO reference; matching it against a
     * type's id is left to the code that reads it.
     */
    private Integer featureTypeId;
    private Integer lastModifiedByUserId;
    private Long lastModifiedDate;
    @a
    private Integer serverState;
    private String title;
    private String uuid;
    private Integer version;

    /**
     * a() runs only when the runtime class also implements l_2. An instance made with new
     * FeatureRO() fails that check and starts with all twelve fields null.
     */
    public FeatureRO() {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
    }

    /**
     * Public getters read through realmGet$ rather than the field itself, so callers always see
     * whatever an overriding subclass returns.
     */
    public Integer getActionState() {
        return realmGet$actionState();
    }

    public String getAreaGeoJson() {
        return realmGet$areaGeoJson();
    }

    public Integer getCreatedByUserId() {
        return realmGet$createdByUserId();
    }

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public String getFarmUuid() {
        return realmGet$farmUuid();
    }

    public Integer getFeatureTypeId() {
        return realmGet$featureTypeId();
    }

    public Integer getLastModifiedByUserId() {
        return realmGet$lastModifiedByUserId();
    }

    public Long getLastModifiedDate() {
        return realmGet$lastModifiedDate();
    }

    public Integer getServerState() {
        return realmGet$serverState();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public Integer getVersion() {
        return realmGet$version();
    }

    /**
     * Setters likewise write through realmSet$; assigning a field directly would bypass any
     * override of these methods.
     */
    public void setActionState(Integer actionState) {
        realmSet$actionState(actionState);
    }

    public void setAreaGeoJson(String areaGeoJson) {
        realmSet$areaGeoJson(areaGeoJson);
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        realmSet$createdByUserId(createdByUserId);
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setFarmUuid(String farmUuid) {
        realmSet$farmUuid(farmUuid);
    }

    public void setFeatureTypeId(Integer featureTypeId) {
        realmSet$featureTypeId(featureTypeId);
    }

    public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
        realmSet$lastModifiedByUserId(lastModifiedByUserId);
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        realmSet$lastModifiedDate(lastModifiedDate);
    }

    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setVersion(Integer version) {
        realmSet$version(version);
    }

    @Override
    public Integer realmGet$actionState() {
        return actionState;
    }

    @Override
    public String realmGet$areaGeoJson() {
        return areaGeoJson;
    }

    @Override
    public Integer realmGet$createdByUserId() {
        return createdByUserId;
    }

    @Override
    public Long realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public String realmGet$farmUuid() {
        return farmUuid;
    }

    @Override
    public Integer realmGet$featureTypeId() {
        return featureTypeId;
    }

    @Override
    public Integer realmGet$lastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    @Override
    public Long realmGet$lastModifiedDate() {
        return lastModifiedDate;
    }

    @Override
    public Integer realmGet$serverState() {
        return serverState;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public Integer realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$actionState(Integer actionState) {
        this.actionState = actionState;
    }

    @Override
    public void realmSet$areaGeoJson(String areaGeoJson) {
        this.areaGeoJson = areaGeoJson;
    }

    @Override
    public void realmSet$createdByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    @Override
    public void realmSet$createdDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$farmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public void realmSet$featureTypeId(Integer featureTypeId) {
        this.featureTypeId = featureTypeId;
    }

    @Override
    public void realmSet$lastModifiedByUserId(Integer lastModifiedByUserId) {
        this.lastModifiedByUserId = lastModifiedByUserId;
    }

    @Override
    public void realmSet$lastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    @Override
    public void realmSet$serverState(Integer serverState) {
        this.serverState = serverState;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    /**
     * uuid is stored exactly as given; nothing here generates it, checks its format or enforces
     * uniqueness.
     */
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * version is stored as passed; no code here increments it when other fields change.
     */
    @Override
    public void realmSet$version(Integer version) {
        this.version = version;
    }
}
