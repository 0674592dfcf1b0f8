package com.welrozo.data.model.user;

import java.io.Serializable;

import rf.ColumnName;
import rf.Persisted;

/**
 * Serializable holder for one persisted string. It stays null until setUserHash is called.
 */
public class UserHash implements Serializable {

    @ColumnName("userHash")
    @Persisted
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
