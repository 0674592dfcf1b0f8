package com.welrozo.data.realm.model.user;

import io.realm.RealmObject;

/**
 * Data class for a user tag waiting to be synced, held as a Realm object.
 */
public class UserTagToSyncRO extends RealmObject {

    private Integer createdByUserId;
    private Long createdDate;
    private String id;
    private String noteUUID;
    private Boolean toRemove;
    private Integer userId;
    private String userIds;

    public UserTagToSyncRO() {
    }

    /**
     * Unboxes the stored Integer, so a null value throws NullPointerException. getUserId behaves
     * the same way.
     */
    public int getCreatedByUserId() {
        return createdByUserId;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public String getNoteUUID() {
        return noteUUID;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setCreatedByUserId(int createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoteUUID(String noteUUID) {
        this.noteUUID = noteUUID;
    }

    public void setToRemove(Boolean toRemove) {
        this.toRemove = toRemove;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    /**
     * No default is applied, so a stored null is returned as null.
     */
    public Boolean toRemove() {
        return toRemove;
    }

    /**
     * Both integer ids pass through int, so the source must have them set or this throws. A null
     * toRemove stays null.
     */
    public UserTagToSyncRO(UserTagToSyncRO source) {
        setId(source.getId());
        setUserId(source.getUserId());
        setUserIds(source.getUserIds());
        setNoteUUID(source.getNoteUUID());
        setCreatedByUserId(source.getCreatedByUserId());
        setCreatedDate(source.getCreatedDate());
        setToRemove(source.toRemove());
    }
}
