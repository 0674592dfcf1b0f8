package com.welrozo.data.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that starts a password reset for an email address.
 */
public class ResetPasswordRequest {

    @Expose @SerializedName("email")
    private final String email;

    public ResetPasswordRequest(String email) {
        this.email = email;
    }
}
