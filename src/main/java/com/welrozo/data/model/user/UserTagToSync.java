/*
 * Describes a user tag on a parent record, read and written as JSON and stored through the
 * UserTagToSyncRO Realm object. Static factories build RealmBaseQuery specifications that map
 * stored rows to this class, selecting by id, by noteUUID or by the toRemove flag, which splits
 * pending tags into ones to create (false) and ones to delete (true). The toRemove flag is
 * transient, so Gson leaves it out of JSON. Equality and hashing use id alone.
 */
package com.welrozo.data.model.user;

import com.welrozo.data.realm.model.user.UserTagToSyncRO;

import app.query.RealmModelMapper;

import app.realm.query.RealmBaseQuery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTagToSync {

    /**
     * Field names and values are paired by index; here the one condition is id equal to the given
     * value.
     */
    public static RealmModelMapper<UserTagToSyncRO, UserTagToSync> buildByIdSpecification(final String id) {
        return new RealmBaseQuery<>(
                UserTagToSyncRO.class,
                UserTagToSync.class,
                new String[]{"id"},
                new String[]{id}
        );
    }

    /**
     * Filters on the stored noteUUID field, which has no field of the same name in this class.
     */
    public static RealmModelMapper<UserTagToSyncRO, UserTagToSync> buildByNoteUuidSpecification(final String noteUUID) {
        return new RealmBaseQuery<>(
                UserTagToSyncRO.class,
                UserTagToSync.class,
                new String[]{"noteUUID"},
                new String[]{noteUUID}
        );
    }

    public static RealmModelMapper<UserTagToSyncRO, UserTagToSync> buildNotSyncedSpecification() {
        return new RealmBaseQuery<>(
                UserTagToSyncRO.class,
                UserTagToSync.class,
                new String[]{},
                new Boolean[]{}
        );
    }

    /**
     * Selects rows whose toRemove is false, the tags waiting to be created.
     */
    public static RealmModelMapper<UserTagToSyncRO, UserTagToSync> buildToCreateSpecification() {
        return new RealmBaseQuery<>(
                UserTagToSyncRO.class,
                UserTagToSync.class,
                new String[]{"toRemove"},
                new Boolean[]{false}
        );
    }

    /**
     * Counterpart of buildToCreateSpecification: toRemove true marks tags queued for deletion.
     */
    public static RealmModelMapper<UserTagToSyncRO, UserTagToSync> buildToDeleteSpecification() {
        return new RealmBaseQuery<>(
                UserTagToSyncRO.class,
                UserTagToSync.class,
                new String[]{"toRemove"},
                new Boolean[]{true}
        );
    }

    /**
     * Local key with no Gson annotation; equals and hashCode depend on it alone.
     */
    private String id;

    @Expose
    @SerializedName("parentUUID")
    private String parentUUID;

    @Expose
    @SerializedName("userId")
    private Integer userId;

    /**
     * Kept as a single String; this class never parses its contents.
     */
    @Expose
    @SerializedName("userIds")
    private String userIds;

    @Expose
    @SerializedName("createdByUserId")
    private Integer createdByUserId;

    @Expose
    @SerializedName("createdDate")
    private Long createdDate;

    /**
     * Being transient, Gson skips it, so the removal mark stays on the device and is read only
     * through toRemove().
     */
    private transient boolean toRemove;

    /**
     * Resolved user attached with setUser; it has no Expose annotation.
     */
    private UserModel user;

    public UserTagToSync() {
    }

    /**
     * Sets every field except user, which is attached separately with setUser.
     */
    public UserTagToSync(final String id, final String parentUUID, final Integer userId, final String userIds, final Integer createdByUserId, final Long createdDate, final Boolean toRemove) {
        this.id = id;
        this.parentUUID = parentUUID;
        this.userId = userId;
        this.userIds = userIds;
        this.createdByUserId = createdByUserId;
        this.createdDate = createdDate;
        this.toRemove = toRemove;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final UserTagToSync that = (UserTagToSync) o;

        // Two tags with null ids count as equal.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public String getParentUUID() {
        return parentUUID;
    }

    public UserModel getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserIds() {
        return userIds;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public void setCreatedByUserId(final int createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public void setCreatedDate(final Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setParentUUID(final String parentUUID) {
        this.parentUUID = parentUUID;
    }

    public void setToRemove(final boolean toRemove) {
        this.toRemove = toRemove;
    }

    public void setUser(final UserModel user) {
        this.user = user;
    }

    public void setUserId(final int userId) {
        this.userId = userId;
    }

    public void setUserIds(final String userIds) {
        this.userIds = userIds;
    }

    public boolean toRemove() {
        return toRemove;
    }

    @Override
    public String toString() {
        return "UserTagToSync{" +
                "id='" + id + '\'' +
                ", parentUUID='" + parentUUID + '\'' +
                ", userId=" + userId +
                ", userIds='" + userIds + '\'' +
                ", createdByUserId=" + createdByUserId +
                ", createdDate=" + createdDate +
                ", toRemove=" + toRemove +
                ", user=" + user +
                '}';
    }
}
