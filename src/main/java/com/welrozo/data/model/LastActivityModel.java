package com.welrozo.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The latest activity on a note: who did what (category and action, with metadata) and when.
 */
public class LastActivityModel {

    @Expose @SerializedName("uuid")
    private String uuid;
    @Expose @SerializedName("noteId")
    private String noteId;
    @Expose @SerializedName("userId")
    private Integer userId;
    @Expose @SerializedName("category")
    private String category;
    @Expose @SerializedName("action")
    private String action;
    @Expose @SerializedName("metadata")
    private String metadata;
    @Expose @SerializedName("date")
    private Long date;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
