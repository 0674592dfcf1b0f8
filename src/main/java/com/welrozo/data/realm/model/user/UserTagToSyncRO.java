/*
 * Records a user tag tied to a note UUID, holding a string id, one user id, a user-ids string, its
 * creator, a creation time and a removal flag, as a Realm-persisted record. Getters and setters go
 * through realmGet$/realmSet$ accessors. Two ids are stored boxed but exposed as int, so reading
 * either one while it is null throws.
 */
package com.welrozo.data.realm.model.user;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxyInterface;

/**
 * Data class for a user tag waiting to be synced, held as a Realm object.
 */
public class UserTagToSyncRO extends RealmObject implements com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxyInterface {

    /**
     * createdByUserId and userId are boxed, but their getters return int, so either getter throws
     * NullPointerException when its field is null, and their setters accept only int.
     */
    private Integer createdByUserId;
    private Long createdDate;
    private String id;
    private String noteUUID;
    private Boolean toRemove;
    private Integer userId;
    /**
     * A single string kept alongside the single userId; nothing here relates the two values or
     * parses this one.
     */
    private String userIds;

    public UserTagToSyncRO() {
    }

    public int getCreatedByUserId() {
        return realmGet$createdByUserId();
    }

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getNoteUUID() {
        return realmGet$noteUUID();
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public String getUserIds() {
        return realmGet$userIds();
    }

    public void setCreatedByUserId(int createdByUserId) {
        realmSet$createdByUserId(createdByUserId);
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setNoteUUID(String noteUUID) {
        realmSet$noteUUID(noteUUID);
    }

    public void setToRemove(Boolean toRemove) {
        realmSet$toRemove(toRemove);
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public void setUserIds(String userIds) {
        realmSet$userIds(userIds);
    }

    /**
     * Getter for the removal flag under a name without "get". It returns the boxed value
     * unchanged, so an unset flag yields null rather than false.
     */
    public Boolean toRemove() {
        return realmGet$toRemove();
    }

    /**
     * Copies every field through the public accessors, and createdDate and toRemove carry a null
     * across unchanged. A null userId or createdByUserId in source makes its int getter throw
     * NullPointerException, which ends the copy partway through.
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

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public Integer realmGet$userId() {
        return userId;
    }

    public void realmSet$userId(Integer value) {
        this.userId = value;
    }

    public String realmGet$userIds() {
        return userIds;
    }

    public void realmSet$userIds(String value) {
        this.userIds = value;
    }

    public String realmGet$noteUUID() {
        return noteUUID;
    }

    public void realmSet$noteUUID(String value) {
        this.noteUUID = value;
    }

    public Integer realmGet$createdByUserId() {
        return createdByUserId;
    }

    public void realmSet$createdByUserId(Integer value) {
        this.createdByUserId = value;
    }

    public Long realmGet$createdDate() {
        return createdDate;
    }

    public void realmSet$createdDate(Long value) {
        this.createdDate = value;
    }

    public Boolean realmGet$toRemove() {
        return toRemove;
    }

    public void realmSet$toRemove(Boolean value) {
        this.toRemove = value;
    }
}
