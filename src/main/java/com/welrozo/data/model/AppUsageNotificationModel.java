package com.welrozo.data.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The reminder notification that remote configuration can schedule: its text, when it first fires
 * and how often it repeats.
 */
public class AppUsageNotificationModel implements Serializable {

    @Expose @SerializedName("title")
    private String title;
    @Expose @SerializedName("body")
    private String body;
    @Expose @SerializedName("firstTriggerAtMillis")
    private long firstTriggerAtMillis;
    @Expose @SerializedName("intervalMillis")
    private long intervalMillis;

    /**
     * Reads the configuration value; null when it is empty or not valid JSON.
     */
    public static AppUsageNotificationModel build(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, AppUsageNotificationModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public boolean isValid() {
        return title != null && !title.isEmpty() && body != null && !body.isEmpty()
                && firstTriggerAtMillis > 0 && intervalMillis > 0;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public long getFirstTriggerAtMillis() {
        return firstTriggerAtMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }
}
