/*
 * Holds a userId, an Integer serverState and five boolean flags. Each public getter and setter
 * passes straight through to the realmGet$ or realmSet$ accessor for the same field, with no
 * checks or derived values between them.
 */
package com.welrozo.data.model.realm;

import io.realm.a1;
import io.realm.c0;
import io.realm.internal.l_2;

public class WalkthroughRO extends c0 implements a1 {
    /**
     * The five flags are primitive, so they read false until set; serverState and userId are boxed
     * and read null until set.
     */
    private boolean farmShare;
    private boolean field;
    private boolean fieldJob;
    private boolean fieldUsage;
    private boolean note;
    private Integer serverState;
    private Integer userId;

    /**
     * Sets no field, so a new instance has every flag false and both Integers null; the only step
     * is calling a() when the object is also an l_2.
     */
    public WalkthroughRO() {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
    }

    /**
     * May return null, so unboxing the result straight into an int throws NullPointerException
     * when no state has been stored.
     */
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

    public void setFarmShare(boolean z) {
        realmSet$farmShare(z);
    }

    public void setField(boolean z) {
        realmSet$field(z);
    }

    public void setFieldJob(boolean z) {
        realmSet$fieldJob(z);
    }

    public void setFieldUsage(boolean z) {
        realmSet$fieldUsage(z);
    }

    public void setNote(boolean z) {
        realmSet$note(z);
    }

    /**
     * Accepts null, which getServerState then returns as is.
     */
    public void setServerState(Integer num) {
        realmSet$serverState(num);
    }

    public void setUserId(Integer num) {
        realmSet$userId(num);
    }

    @Override
    public boolean realmGet$farmShare() {
        return this.farmShare;
    }

    @Override
    public boolean realmGet$field() {
        return this.field;
    }

    @Override
    public boolean realmGet$fieldJob() {
        return this.fieldJob;
    }

    @Override
    public boolean realmGet$fieldUsage() {
        return this.fieldUsage;
    }

    @Override
    public boolean realmGet$note() {
        return this.note;
    }

    @Override
    public Integer realmGet$serverState() {
        return this.serverState;
    }

    @Override
    public Integer realmGet$userId() {
        return this.userId;
    }

    @Override
    public void realmSet$farmShare(boolean z) {
        this.farmShare = z;
    }

    @Override
    public void realmSet$field(boolean z) {
        this.field = z;
    }

    @Override
    public void realmSet$fieldJob(boolean z) {
        this.fieldJob = z;
    }

    @Override
    public void realmSet$fieldUsage(boolean z) {
        this.fieldUsage = z;
    }

    @Override
    public void realmSet$note(boolean z) {
        this.note = z;
    }

    @Override
    public void realmSet$serverState(Integer num) {
        this.serverState = num;
    }

    public void realmSet$userId(Integer num) {
        this.userId = num;
    }
}
