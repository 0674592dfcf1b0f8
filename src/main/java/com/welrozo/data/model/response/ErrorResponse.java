package com.welrozo.data.model.response;

import com.welrozo.LinkedHashTreeMap;

import serialization.ColumnName;
import serialization.Persisted;

/**
 * Error body from the server. Every field stays null unless its key is present.
 */
public class ErrorResponse {

    @Persisted
    @ColumnName("error")
    private String error;
    @Persisted
    @ColumnName("error_description")
    private String errorDescription;
    @Persisted
    @ColumnName("error_messages")
    private LinkedHashTreeMap<String, String> errorMessages;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public LinkedHashTreeMap<String, String> getErrorMessages() {
        return errorMessages;
    }
}
