/*
 * Stores metadata for one media item keyed by uuid: file name and local path, a key, media and
 * aggregate type strings, size, creator id, creation date, owning farm and a parent uuid. Each
 * public accessor delegates to a realmGet$/realmSet$ pair, which Realm proxies override so a
 * managed object reads and writes the database while an unmanaged one uses its fields. No value is
 * checked or derived here, and every numeric field is boxed and may be null.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MediaAggregateRO extends RealmObject {
    /**
     * Plain string; this class enforces no set of allowed values.
     */
    private String aggregateType;
    /**
     * Boxed Integer, so an unknown creator stays null instead of 0.
     */
    private Integer createdByUserId;
    private Long createdDate;
    private String farmUuid;
    private String fileName;
    /**
     * A path string only; nothing here checks that the file exists.
     */
    private String filePath;
    private String key;
    private String mediaType;
    /**
     * Another item's uuid held as a string, not a Realm link, so Realm does not check it and it
     * can name a uuid that no stored row has.
     */
    private String parentUuid;
    /**
     * Held as a String rather than a boolean, so callers must agree on the text they compare
     * against, and it may also be null.
     */
    private String pending;
    /**
     * Boxed Integer with no unit or bound fixed here; values above Integer.MAX_VALUE cannot be
     * represented.
     */
    private Integer size;
    /**
     * uuid is the primary key, so it must be unique, and saving with copyToRealmOrUpdate
     * overwrites any stored row with the same uuid.
     */
    @PrimaryKey
    private String uuid;

    public String getAggregateType() {
        return realmGet$aggregateType();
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

    public String getFileName() {
        return realmGet$fileName();
    }

    public String getFilePath() {
        return realmGet$filePath();
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getMediaType() {
        return realmGet$mediaType();
    }

    public String getParentUuid() {
        return realmGet$parentUuid();
    }

    public String getPending() {
        return realmGet$pending();
    }

    public Integer getSize() {
        return realmGet$size();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setAggregateType(String aggregateType) {
        realmSet$aggregateType(aggregateType);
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

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public void setFilePath(String filePath) {
        realmSet$filePath(filePath);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setMediaType(String mediaType) {
        realmSet$mediaType(mediaType);
    }

    public void setParentUuid(String parentUuid) {
        realmSet$parentUuid(parentUuid);
    }

    public void setPending(String pending) {
        realmSet$pending(pending);
    }

    public void setSize(Integer size) {
        realmSet$size(size);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$uuid(String value) {
        this.uuid = value;
    }

    public String realmGet$filePath() {
        return filePath;
    }

    public void realmSet$filePath(String value) {
        this.filePath = value;
    }

    public String realmGet$pending() {
        return pending;
    }

    public void realmSet$pending(String value) {
        this.pending = value;
    }

    public Integer realmGet$createdByUserId() {
        return createdByUserId;
    }

    public void realmSet$createdByUserId(Integer value) {
        this.createdByUserId = value;
    }

    public Long realmGet$createdDate() {
        return createdDate;
    }

    public void realmSet$createdDate(Long value) {
        this.createdDate = value;
    }

    public String realmGet$key() {
        return key;
    }

    public void realmSet$key(String value) {
        this.key = value;
    }

    public String realmGet$mediaType() {
        return mediaType;
    }

    public void realmSet$mediaType(String value) {
        this.mediaType = value;
    }

    public String realmGet$aggregateType() {
        return aggregateType;
    }

    public void realmSet$aggregateType(String value) {
        this.aggregateType = value;
    }

    public Integer realmGet$size() {
        return size;
    }

    public void realmSet$size(Integer value) {
        this.size = value;
    }

    public String realmGet$fileName() {
        return fileName;
    }

    public void realmSet$fileName(String value) {
        this.fileName = value;
    }

    public String realmGet$parentUuid() {
        return parentUuid;
    }

    public void realmSet$parentUuid(String value) {
        this.parentUuid = value;
    }

    public String realmGet$farmUuid() {
        return farmUuid;
    }

    public void realmSet$farmUuid(String value) {
        this.farmUuid = value;
    }
}
