/*
 * Single-message reply for a password reset. equals, hashCode and toString all depend only on that
 * message.
 */
package com.welrozo.data.model.response;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ResetPasswordResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResetPasswordResponse that = (ResetPasswordResponse) o;

        // Equal when both messages are null or are equal strings; the getClass check means a
        // subclass never equals this class.
        return message != null ? message.equals(that.message) : that.message == null;

    }

    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        return message != null ? message.hashCode() : 0;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ResetPasswordResponse{" +
                "message='" + message + '\'' +
                '}';
    }
}
