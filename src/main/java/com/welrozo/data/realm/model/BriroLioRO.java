/*
 * Persists one Realm record per id holding a name, a cloud cover percentage, a tiles string, links
 * to field, farm and farm integration UUIDs, a selection flag and an optional timestamp. Every
 * public getter and setter delegates to a matching realmGet$/realmSet$ pair, the methods Realm
 * proxies override so that a managed instance reads and writes the database while an unmanaged one
 * just uses the backing field. Nothing here parses or validates any value; callers own the
 * formats.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BriroLioRO extends RealmObject {

    /**
     * The id is the Realm primary key, so it must be unique within this table, and
     * copyToRealmOrUpdate on an object whose id already exists replaces that stored row instead of
     * adding a second one.
     */
    @PrimaryKey
    private String id;
    /**
     * A primitive float, so an unset value reads as 0 rather than null, and no range such as 0 to
     * 100 is enforced here.
     */
    private float cloudCoverPercentage;
    private String name;
    private String fieldUUID;
    private String farmIntegrationUUID;
    private String farmUUID;
    /**
     * Kept as raw text; nothing in this class parses it, so malformed JSON is stored exactly as
     * given.
     */
    private String tilesJson;
    /**
     * Primitive, so it reads false until a setter is called.
     */
    private boolean previouslySelected;
    /**
     * Boxed Long, so unlike the primitive fields it stays null when no timestamp has been set.
     */
    private Long timestamp;

    public float getCloudCoverPercentage() {
        return realmGet$cloudCoverPercentage();
    }

    public String getFarmIntegrationUUID() {
        return realmGet$farmIntegrationUUID();
    }

    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public String getFieldUUID() {
        return realmGet$fieldUUID();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getTilesJson() {
        return realmGet$tilesJson();
    }

    public Long getTimestamp() {
        return realmGet$timestamp();
    }

    public boolean isPreviouslySelected() {
        return realmGet$previouslySelected();
    }

    public void setCloudCoverPercentage(float cloudCoverPercentage) {
        realmSet$cloudCoverPercentage(cloudCoverPercentage);
    }

    public void setFarmIntegrationUUID(String farmIntegrationUUID) {
        realmSet$farmIntegrationUUID(farmIntegrationUUID);
    }

    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    public void setFieldUUID(String fieldUUID) {
        realmSet$fieldUUID(fieldUUID);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPreviouslySelected(boolean previouslySelected) {
        realmSet$previouslySelected(previouslySelected);
    }

    public void setTilesJson(String tilesJson) {
        realmSet$tilesJson(tilesJson);
    }

    public void setTimestamp(Long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public String realmGet$farmIntegrationUUID() {
        return farmIntegrationUUID;
    }

    public void realmSet$farmIntegrationUUID(String value) {
        this.farmIntegrationUUID = value;
    }

    public String realmGet$farmUUID() {
        return farmUUID;
    }

    public void realmSet$farmUUID(String value) {
        this.farmUUID = value;
    }

    public String realmGet$fieldUUID() {
        return fieldUUID;
    }

    public void realmSet$fieldUUID(String value) {
        this.fieldUUID = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public String realmGet$tilesJson() {
        return tilesJson;
    }

    public void realmSet$tilesJson(String value) {
        this.tilesJson = value;
    }

    public Long realmGet$timestamp() {
        return timestamp;
    }

    public void realmSet$timestamp(Long value) {
        this.timestamp = value;
    }

    public boolean realmGet$previouslySelected() {
        return previouslySelected;
    }

    public void realmSet$previouslySelected(boolean value) {
        this.previouslySelected = value;
    }

    public float realmGet$cloudCoverPercentage() {
        return cloudCoverPercentage;
    }

    public void realmSet$cloudCoverPercentage(float value) {
        this.cloudCoverPercentage = value;
    }
}
