package com.welrozo.data.model.response;

import serialization.ColumnName;
import serialization.Persisted;

public class FarmInviteLinkResponse {

    /**
     * The key is "inviteURL" with capital URL; only the field name differs.
     */
    @Persisted
    @ColumnName("inviteURL")
    private String inviteUrl;
    @Persisted
    @ColumnName("uuid")
    private String uuid;

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getUuid() {
        return uuid;
    }
}
