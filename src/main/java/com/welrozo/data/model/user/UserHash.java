/*
 * Wraps a single string read from or written to JSON under the key userHash. It is Serializable
 * and, with no equals override, compares by identity.
 */
package com.welrozo.data.model.user;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class UserHash implements Serializable {

    @SerializedName("userHash")
    @Expose
    private String userHash;

    public UserHash() {
    }

    public String getUserHash() {
        return userHash;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }
}
