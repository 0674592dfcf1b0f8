package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Farm map entry keyed by id. Saving another object with the same id targets the existing row
 * rather than adding a second one.
 */
public class BriroLioRO extends RealmObject {

    @PrimaryKey
    private String id;
    /**
     * Primitive, so an unset value reads as 0 rather than null.
     */
    private float cloudCoverPercentage;
    private String name;
    private String fieldUUID;
    private String farmIntegrationUUID;
    private String farmUUID;
    private String tilesJson;
    private boolean previouslySelected;
    /**
     * Boxed, so it stays null until set, and callers must check before unboxing.
     */
    private Long timestamp;

    public float getCloudCoverPercentage() {
        return cloudCoverPercentage;
    }

    public String getFarmIntegrationUUID() {
        return farmIntegrationUUID;
    }

    public String getFarmUUID() {
        return farmUUID;
    }

    public String getFieldUUID() {
        return fieldUUID;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTilesJson() {
        return tilesJson;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public boolean isPreviouslySelected() {
        return previouslySelected;
    }

    public void setCloudCoverPercentage(float cloudCoverPercentage) {
        this.cloudCoverPercentage = cloudCoverPercentage;
    }

    public void setFarmIntegrationUUID(String farmIntegrationUUID) {
        this.farmIntegrationUUID = farmIntegrationUUID;
    }

    public void setFarmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    public void setFieldUUID(String fieldUUID) {
        this.fieldUUID = fieldUUID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviouslySelected(boolean previouslySelected) {
        this.previouslySelected = previouslySelected;
    }

    public void setTilesJson(String tilesJson) {
        this.tilesJson = tilesJson;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }


}
