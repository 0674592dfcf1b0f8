package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Holds one row per user, since userId is the primary key.
 */
public class WalkthroughRO extends RealmObject {
    /**
     * These primitive flags are false on a new object until set.
     */
    private boolean farmShare;
    private boolean field;
    private boolean fieldJob;
    private boolean fieldUsage;
    private boolean note;
    /**
     * Boxed, so it stays null until set, unlike the boolean flags.
     */
    private Integer serverState;
    @PrimaryKey
    private Integer userId;

    public Integer getServerState() {
        return serverState;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isFarmShare() {
        return farmShare;
    }

    public boolean isField() {
        return field;
    }

    public boolean isFieldJob() {
        return fieldJob;
    }

    public boolean isFieldUsage() {
        return fieldUsage;
    }

    public boolean isNote() {
        return note;
    }

    public void setFarmShare(boolean farmShare) {
        this.farmShare = farmShare;
    }

    public void setField(boolean field) {
        this.field = field;
    }

    public void setFieldJob(boolean fieldJob) {
        this.fieldJob = fieldJob;
    }

    public void setFieldUsage(boolean fieldUsage) {
        this.fieldUsage = fieldUsage;
    }

    public void setNote(boolean note) {
        this.note = note;
    }

    public void setServerState(Integer serverState) {
        this.serverState = serverState;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
