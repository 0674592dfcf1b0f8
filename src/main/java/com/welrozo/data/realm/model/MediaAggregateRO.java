package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Media record keyed by uuid, which is declared last. A second object with the same uuid maps to
 * the same row.
 */
public class MediaAggregateRO extends RealmObject {
    private String aggregateType;
    /**
     * createdByUserId and createdDate are boxed, so either may be null.
     */
    private Integer createdByUserId;
    private Long createdDate;
    private String farmUuid;
    private String fileName;
    private String filePath;
    private String key;
    private String mediaType;
    private String parentUuid;
    /**
     * Stored as a String, not a boolean, and nothing here limits which values it may hold.
     */
    private String pending;
    /**
     * Boxed, so an unknown size stays null, and unboxing it without a check throws.
     */
    private Integer size;
    @PrimaryKey
    private String uuid;

    public String getAggregateType() {
        return aggregateType;
    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getFarmUuid() {
        return farmUuid;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getKey() {
        return key;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public String getPending() {
        return pending;
    }

    public Integer getSize() {
        return size;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAggregateType(String aggregateType) {
        this.aggregateType = aggregateType;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
