/*
 * Carries a pending user invitation as exchanged in JSON: the invited email, the farm it targets,
 * the inviting user's id and the invite's own id. It implements Serializable so an instance can
 * pass through Java serialization, and it compares by value across all four fields.
 */
package com.welrozo.data.model.user;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PendingUserModel implements Serializable {

    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The JSON key farmUUID maps onto the differently cased field farmUuid.
     */
    @SerializedName("farmUUID")
    @Expose
    private String farmUuid;
    @SerializedName("inviterUserId")
    @Expose
    private Integer inviterUserId;
    @SerializedName("userInviteUUID")
    @Expose
    private String userInviteUUID;

    public PendingUserModel() {
    }

    /**
     * Compares each of the four fields null-safely; a subclass instance never matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PendingUserModel that = (PendingUserModel) o;

        if (email != null ? !email.equals(that.email) : that.email != null) return false;
        if (farmUuid != null ? !farmUuid.equals(that.farmUuid) : that.farmUuid != null)
            return false;
        if (userInviteUUID != null ? !userInviteUUID.equals(that.userInviteUUID) : that.userInviteUUID != null)
            return false;
        return !(inviterUserId != null ? !inviterUserId.equals(that.inviterUserId) : that.inviterUserId != null);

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

    /**
     * Mixes the same four fields as equals, in a different order, which still keeps equal objects
     * at equal hashes.
     */
    @Override
    public int hashCode() {
        int result = email != null ? email.hashCode() : 0;
        result = 31 * result + (inviterUserId != null ? inviterUserId.hashCode() : 0);
        result = 31 * result + (farmUuid != null ? farmUuid.hashCode() : 0);
        result = 31 * result + (userInviteUUID != null ? userInviteUUID.hashCode() : 0);
        return result;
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

    /**
     * Only email is quoted, so a null email prints as email='null' and a null farm id prints as
     * farmUuid=null.
     */
    @Override
    public String toString() {
        return "PendingUserModel{" +
                "email='" + email + '\'' +
                ", farmUuid=" + farmUuid +
                ", inviterUserId=" + inviterUserId +
                ", userInviteUUID=" + userInviteUUID +
                '}';
    }
}
