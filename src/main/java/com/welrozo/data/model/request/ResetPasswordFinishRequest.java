package com.welrozo.data.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that sets a new password with the reset token.
 */
public class ResetPasswordFinishRequest {

    @Expose @SerializedName("token")
    private final String token;
    @Expose @SerializedName("password")
    private final String password;

    public ResetPasswordFinishRequest(String token, String password) {
        this.token = token;
        this.password = password;
    }
}
