package com.welrozo.data.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-email call.
 */
public class UpdateUserEmailRequest {

    @Expose @SerializedName("email")
    private final String email;

    public UpdateUserEmailRequest(String email) {
        this.email = email;
    }
}
