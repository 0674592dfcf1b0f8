package com.welrozo.data.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-name call.
 */
public class UpdateUserNameRequest {

    @Expose @SerializedName("firstName")
    private final String firstName;
    @Expose @SerializedName("lastName")
    private final String lastName;

    public UpdateUserNameRequest(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
