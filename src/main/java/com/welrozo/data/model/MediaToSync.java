package com.welrozo.data.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.UUID;

/**
 * A local media file waiting to be uploaded, keyed by the uuid it will have on the server.
 */
public class MediaToSync {

    @Expose @SerializedName("uuid")
    private String uuid;
    @Expose @SerializedName("filePath")
    private String filePath;

    public static MediaToSync buildMediaToSync(String filePath) {
        MediaToSync media = new MediaToSync();
        media.setUuid(UUID.randomUUID().toString());
        media.setFilePath(filePath);
        return media;
    }

    public boolean fileExists() {
        return filePath != null && new File(filePath).exists();
    }

    public MediaPart multipartFile(Context context) {
        return new MediaPart(context, new File(filePath));
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
