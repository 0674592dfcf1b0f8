/*
 * Carries an error reply parsed by Gson: a short error code, a readable description and a map of
 * messages by key, each null when the JSON omits it.
 */
package com.welrozo.data.model.response;

import com.google.gson.internal.LinkedTreeMap;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ErrorResponse {

    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("error_description")
    private String errorDescription;
    /**
     * Gson's LinkedTreeMap keeps the keys in the order they appeared in the JSON.
     */
    @Expose
    @SerializedName("error_messages")
    private LinkedTreeMap<String, String> errorMessages;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public LinkedTreeMap<String, String> getErrorMessages() {
        return errorMessages;
    }
}
