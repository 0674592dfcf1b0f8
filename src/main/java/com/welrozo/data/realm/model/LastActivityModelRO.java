/*
 * Stores one activity entry with action, category, date, metadata, note id and user id, all
 * Strings or boxed numbers that may be null. It declares the Realm proxy interface explicitly, and
 * each getter and setter goes through the realmGet$/realmSet$ methods that interface names, so a
 * managed instance reads and writes the database.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_LastActivityModelRORealmProxyInterface;

public class LastActivityModelRO extends RealmObject implements com_welrozo_data_realm_model_LastActivityModelRORealmProxyInterface {
    private String action;
    private String category;
    /**
     * Kept as a boxed Long, so a missing date is null and callers must check before unboxing to
     * long.
     */
    private Long date;
    /**
     * Free text; no structure is checked here.
     */
    private String metadata;
    private String noteId;
    private Integer userId;

    public String getAction() {
        return realmGet$action();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public Long getDate() {
        return realmGet$date();
    }

    public String getMetadata() {
        return realmGet$metadata();
    }

    public String getNoteId() {
        return realmGet$noteId();
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public void setAction(String action) {
        realmSet$action(action);
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setDate(Long date) {
        realmSet$date(date);
    }

    public void setMetadata(String metadata) {
        realmSet$metadata(metadata);
    }

    public void setNoteId(String noteId) {
        realmSet$noteId(noteId);
    }

    public void setUserId(Integer userId) {
        realmSet$userId(userId);
    }

    public String realmGet$noteId() {
        return noteId;
    }

    public void realmSet$noteId(String value) {
        this.noteId = value;
    }

    public Long realmGet$date() {
        return date;
    }

    public void realmSet$date(Long value) {
        this.date = value;
    }

    public Integer realmGet$userId() {
        return userId;
    }

    public void realmSet$userId(Integer value) {
        this.userId = value;
    }

    public String realmGet$category() {
        return category;
    }

    public void realmSet$category(String value) {
        this.category = value;
    }

    public String realmGet$action() {
        return action;
    }

    public void realmSet$action(String value) {
        this.action = value;
    }

    public String realmGet$metadata() {
        return metadata;
    }

    public void realmSet$metadata(String value) {
        this.metadata = value;
    }
}
