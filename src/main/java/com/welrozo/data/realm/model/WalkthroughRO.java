/*
 * Keeps one row per user id with five boolean flags (farmShare, field, fieldJob, fieldUsage, note)
 * and a nullable serverState integer. All getters and setters pass through realmGet$/realmSet$
 * methods, which Realm proxies override so a managed object reads and writes the database. Nothing
 * here ties the flags to each other or to serverState; each is set independently.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WalkthroughRO extends RealmObject {
    /**
     * Primitive booleans default to false, so a new row has every flag off until a setter is
     * called.
     */
    private boolean farmShare;
    private boolean field;
    private boolean fieldJob;
    private boolean fieldUsage;
    private boolean note;
    /**
     * Boxed Integer with no meaning given to its values here; it reads null until set.
     */
    private Integer serverState;
    /**
     * userId is the primary key, so there is at most one row per user and copyToRealmOrUpdate
     * replaces an existing one; being boxed, it can be null, and Realm then allows only one such
     * row.
     */
    @PrimaryKey
    private Integer userId;

    public Integer getServerState() {
        return realmGet$serverState();
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public boolean isFarmShare() {
        return realmGet$farmShare();
    }

    public boolean isField() {
        return realmGet$field();
    }

    public boolean isFieldJob() {
        return realmGet$fieldJob();
    }

    public boolean isFieldUsage() {
        return realmGet$fieldUsage();
    }

    public boolean isNote() {
        return realmGet$note();
    }

    public void setFarmShare(boolean farmShare) {
        realmSet$farmShare(farmShare);
    }

    public void setField(boolean field) {
        realmSet$field(field);
    }

    public void setFieldJob(boolean fieldJob) {
        realmSet$fieldJob(fieldJob);
    }

    public void setFieldUsage(boolean fieldUsage) {
        realmSet$fieldUsage(fieldUsage);
    }

    public void setNote(boolean note) {
        realmSet$note(note);
    }

    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    public void setUserId(Integer userId) {
        realmSet$userId(userId);
    }

    public Integer realmGet$userId() {
        return userId;
    }

    public void realmSet$userId(Integer value) {
        this.userId = value;
    }

    public boolean realmGet$field() {
        return field;
    }

    public void realmSet$field(boolean value) {
        this.field = value;
    }

    public boolean realmGet$fieldJob() {
        return fieldJob;
    }

    public void realmSet$fieldJob(boolean value) {
        this.fieldJob = value;
    }

    public boolean realmGet$fieldUsage() {
        return fieldUsage;
    }

    public void realmSet$fieldUsage(boolean value) {
        this.fieldUsage = value;
    }

    public boolean realmGet$farmShare() {
        return farmShare;
    }

    public void realmSet$farmShare(boolean value) {
        this.farmShare = value;
    }

    public boolean realmGet$note() {
        return note;
    }

    public void realmSet$note(boolean value) {
        this.note = value;
    }

    public Integer realmGet$serverState() {
        return serverState;
    }

    public void realmSet$serverState(Integer value) {
        this.serverState = value;
    }
}
