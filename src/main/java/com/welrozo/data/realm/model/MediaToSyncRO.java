/*
 * Records a media uuid, the primary key so each uuid is stored once, together with its file path;
 * the accessors read and write the fields directly.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MediaToSyncRO extends RealmObject {

    @PrimaryKey
    private String uuid;
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public String getUuid() {
        return uuid;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
