package com.welrozo.data.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-password call.
 */
public class ChangeUserPasswordRequest {

    @Expose @SerializedName("oldPassword")
    private final String oldPassword;
    @Expose @SerializedName("newPassword")
    private final String newPassword;

    public ChangeUserPasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
