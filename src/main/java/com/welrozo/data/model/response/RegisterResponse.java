/*
 * Wraps the single message returned after registration. Two replies with the same text compare
 * equal.
 */
package com.welrozo.data.model.response;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RegisterResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RegisterResponse that = (RegisterResponse) o;

        // Null-safe: two null messages count as equal, and hashCode gives 0 for null to match.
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
        return "RegisterResponse{" +
                "message='" + message + '\'' +
                '}';
    }
}
