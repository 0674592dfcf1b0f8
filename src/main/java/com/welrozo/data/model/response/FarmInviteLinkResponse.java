/*
 * Read-only result of asking for a farm invite: Gson fills the link and its uuid, and no code here
 * sets them.
 */
package com.welrozo.data.model.response;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class FarmInviteLinkResponse {

    @Expose
    @SerializedName("inviteURL")
    private String inviteUrl;
    @Expose
    @SerializedName("uuid")
    private String uuid;

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getUuid() {
        return uuid;
    }
}
