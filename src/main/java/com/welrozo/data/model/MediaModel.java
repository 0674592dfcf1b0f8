package com.welrozo.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.net.URLConnection;

/**
 * A media item of a note or chat (image, pdf or other file), as the server lists it or as a local
 * file waiting to upload.
 */
public class MediaModel {

    @Expose @SerializedName("id")
    private String id;
    @Expose @SerializedName("url")
    private String url;
    @Expose @SerializedName("fileName")
    private String fileName;
    @Expose @SerializedName("mediaType")
    private String mediaType;
    @Expose @SerializedName("size")
    private Long size;
    @Expose @SerializedName("createdDate")
    private Long createdDate;
    @Expose @SerializedName("createdByUserId")
    private Integer createdByUserId;
    @Expose @SerializedName("pending")
    private String pending;

    public MediaModel() {
    }

    /**
     * A local file waiting to upload: the id is the upload's uuid and the url the local path.
     */
    public MediaModel(MediaToSync media) {
        this.id = media.getUuid();
        this.url = media.getFilePath();
        File file = new File(media.getFilePath());
        this.fileName = file.getName();
        this.mediaType = mediaTypeOf(URLConnection.guessContentTypeFromName(file.getName()));
        this.size = file.exists() ? file.length() : null;
        this.createdDate = System.currentTimeMillis();
    }

    static String mediaTypeOf(String mimeType) {
        if (mimeType == null) {
            return "file";
        }
        if (mimeType.startsWith("image/")) {
            return "image";
        }
        return "application/pdf".equals(mimeType) ? "pdf" : "file";
    }

    public boolean isImage() {
        return "image".equalsIgnoreCase(mediaType);
    }

    public boolean isPDF() {
        return "pdf".equalsIgnoreCase(mediaType);
    }

    public boolean isFile() {
        return "file".equalsIgnoreCase(mediaType);
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMediaType() {
        return mediaType;
    }

    public Long getSize() {
        return size;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    void setCreated(Long createdDate, Integer createdByUserId) {
        this.createdDate = createdDate;
        this.createdByUserId = createdByUserId;
    }
}
