/*
 * Holds a file path paired with a uuid; the public getters and setters go through the realmGet$
 * and realmSet$ accessors instead of reading the fields directly.
 */
package com.welrozo.data.model.realm;

import io.realm.c0;
import io.realm.internal.l_2;
import io.realm.w0;

public class MediaToSyncRO extends c0 implements w0 {
    private String filePath;
    private String uuid;

    /**
     * Sets no field, so both strings stay null until set; it only calls a() when the object is
     * also an l_2.
     */
    public MediaToSyncRO() {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
    }

    public String getFilePath() {
        return realmGet$filePath();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setFilePath(String filePath) {
        realmSet$filePath(filePath);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    @Override
    public String realmGet$filePath() {
        return this.filePath;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public void realmSet$filePath(String str) {
        this.filePath = str;
    }

    public void realmSet$uuid(String str) {
        this.uuid = str;
    }
}
