package com.welrozo.data.realm.model;

import io.realm.RealmObject;

/**
 * No primary key, so every saved instance is its own row and nothing here prevents duplicates.
 */
public class LastActivityModelRO extends RealmObject {
    private String action;
    private String category;
    /**
     * The boxed Long and Integer fields stay null until set, so readers must check before
     * unboxing.
     */
    private Long date;
    private String metadata;
    private String noteId;
    private Integer userId;

    public String getAction() {
        return action;
    }

    public String getCategory() {
        return category;
    }

    public Long getDate() {
        return date;
    }

    public String getMetadata() {
        return metadata;
    }

    public String getNoteId() {
        return noteId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
