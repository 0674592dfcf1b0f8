/*
 * Holds a pending invite, namely invitee email, farm UUID, inviter user id and invite UUID, as a
 * Realm-persisted record with plain getters and setters.
 */
package com.welrozo.data.realm.model.user;

import io.realm.RealmObject;

/**
 * Data class for a pending user invite, held as a Realm object.
 */
public class PendingUserRO extends RealmObject {

    /**
     * Unlike the other models here, these accessors read and write the fields directly with no
     * realmGet$/realmSet$ layer, and inviterUserId is boxed, so it may be null.
     */
    private String email;
    private String farmUuid;
    private Integer inviterUserId;
    private String userInviteUUID;

    public PendingUserRO() {
    }

    public String getEmail() {
        return email;
    }

    public String getFarmUuid() {
        return farmUuid;
    }

    public Integer getInviterUserId() {
        return inviterUserId;
    }

    public String getUserInviteUUID() {
        return userInviteUUID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void setInviterUserId(Integer inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public void setUserInviteUUID(String userInviteUUID) {
        this.userInviteUUID = userInviteUUID;
    }
}
