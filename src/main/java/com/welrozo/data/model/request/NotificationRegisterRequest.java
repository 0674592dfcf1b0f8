package com.welrozo.data.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registers this device's push token with the server.
 */
public class NotificationRegisterRequest {

    @Expose @SerializedName("token")
    private final String token;
    @Expose @SerializedName("deviceUuid")
    private final String deviceUuid;

    public NotificationRegisterRequest(String token, String deviceUuid) {
        this.token = token;
        this.deviceUuid = deviceUuid;
    }
}
