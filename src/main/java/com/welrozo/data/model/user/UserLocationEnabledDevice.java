/*
 * Holds one device's UUID, sent to and from JSON under the field's own name deviceUUID, and
 * serialized by Java under a fixed serialVersionUID.
 */
package com.welrozo.data.model.user;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

public class UserLocationEnabledDevice implements Serializable {

    private static final long serialVersionUID = 6232636781511451486L;

    @Expose
    private String deviceUUID;

    public UserLocationEnabledDevice() {
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }
}
