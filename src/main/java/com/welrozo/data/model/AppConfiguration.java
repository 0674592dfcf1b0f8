/*
 * Holds app settings fetched from Firebase Remote Config: populateFromSource reads every remote
 * parameter into the fields, and the getters then serve those values. The key constants name the
 * remote parameters. Each populate call overwrites all the fields it reads, so the object reflects
 * the most recent fetch. A few setters let callers override the auto-boundary V2/V3 flags and the
 * field-job flow after loading. equals compares every value field, while hashCode mixes only a
 * subset.
 */
package com.welrozo.data.model;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.Serializable;

public class AppConfiguration implements Serializable {

    /**
     * Kept fixed so a serialized instance stays readable after compatible class changes; changing
     * it makes previously serialized forms fail to load.
     */
    private static final long serialVersionUID = 425603458595551772L;
    private static final String RECORD_SHAPE_SIMPLIFY_TOLERANCE = "record_shape_simplify_tolerance";
    private static final String TEAM_TRACKING_LOCATION_INTERVAL_SECONDS = "team_tracking_location_interval_seconds";
    private static final String ALLOW_AUTO_BOUNDARY = "allow_auto_boundary";
    private static final String ALLOW_AUTO_BOUNDARY_V2 = "allow_auto_boundary_v2";
    private static final String ALLOW_AUTO_BOUNDARY_V3 = "allow_auto_boundary_v3";
    private static final String MAX_FREE_FARMS = "max_free_farms";
    private static final String APP_RECOMMENDED_VERSION = "app_recommended_version";
    private static final String APP_USAGE_NOTIFICATION = "app_usage_notification";
    /**
     * Remote parameter whose string value selects the field-job creation flow.
     * shouldShowV2FieldJobFlow compares it against FIELD_JOB_AB_KEY_SHOW_V1.
     */
    private static final String FIELD_JOB_FLOW_AB_TEST = "field_job_creation_flow_android";
    private static final String FIELD_JOB_AB_KEY_SHOW_V1 = "page";
    private static final String FIELD_JOB_AB_KEY_SHOW_V2 = "steps";
    private double recordShapeSimplifyTolerance;
    private long teamTrackingLocationIntervalSeconds;
    private long appRecommendedVersion;
    private AppUsageNotificationModel appUsageNotification;
    private boolean allowAutoBoundary;
    private boolean allowAutoBoundaryV2;
    private boolean allowAutoBoundaryV3;
    private double maxFreeFarms;
    /**
     * Starts empty rather than null, so shouldShowV2FieldJobFlow returns false until a remote
     * value or the setter supplies one.
     */
    private String fieldJobCreationFlow = "";


    @Override public boolean equals(final Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        final AppConfiguration that = (AppConfiguration) o;
        // Double.compare treats two NaN values as equal and tells 0.0 apart from -0.0, unlike a
        // plain == comparison.
        if (Double.compare(that.recordShapeSimplifyTolerance, recordShapeSimplifyTolerance) != 0) { return false; }
        if (teamTrackingLocationIntervalSeconds != that.teamTrackingLocationIntervalSeconds) { return false; }
        if (appRecommendedVersion != that.appRecommendedVersion) { return false; }
        if (allowAutoBoundary != that.allowAutoBoundary) { return false; }
        if (allowAutoBoundaryV2 != that.allowAutoBoundaryV2) { return false; }
        if (allowAutoBoundaryV3 != that.allowAutoBoundaryV3) { return false; }
        if (maxFreeFarms != that.maxFreeFarms) { return false; }
        if (fieldJobCreationFlow != null ? !fieldJobCreationFlow.equals(that.fieldJobCreationFlow) : that.fieldJobCreationFlow != null) { return false; }
        return appUsageNotification != null ? appUsageNotification.equals(that.appUsageNotification) : that.appUsageNotification == null;
    }


    public long getAppRecommendedVersion() {
        return appRecommendedVersion;
    }


    public AppUsageNotificationModel getAppUsageNotification() {
        // Hides a notification that fails its own validity check. Callers therefore get null both
        // when none was configured and when the parsed one is unusable.
        if (appUsageNotification != null && appUsageNotification.isValid()) {
            return appUsageNotification;
        }

        return null;
    }


    public String getFieldJobCreationFlow() {
        return fieldJobCreationFlow;
    }


    public double getMaxFreeFarms() {
        return maxFreeFarms;
    }


    public double getRecordShapeSimplifyTolerance() {
        return recordShapeSimplifyTolerance;
    }


    public long getTeamTrackingLocationIntervalSeconds() {
        return teamTrackingLocationIntervalSeconds;
    }


    @Override public int hashCode() {
        final long temp;
        int result;
        // Folds the 64-bit pattern of the double into an int by XORing its high and low halves.
        // For 1.0, the bits 0x3FF0000000000000 fold to 0x3FF00000. The long fields below are
        // folded the same way.
        temp = Double.doubleToLongBits(recordShapeSimplifyTolerance);
        result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + (int) (teamTrackingLocationIntervalSeconds ^ (teamTrackingLocationIntervalSeconds >>> 32));
        result = 31 * result + (int) (appRecommendedVersion ^ (appRecommendedVersion >>> 32));
        // The boolean flags and maxFreeFarms are not mixed in. Objects that are equal under equals
        // still hash alike, because every field used here is also compared there.
        result = 31 * result + (appUsageNotification != null ? appUsageNotification.hashCode() : 0);
        result = 31 * result + (fieldJobCreationFlow != null ? fieldJobCreationFlow.hashCode() : 0);
        return result;
    }


    public boolean isAllowAutoBoundary() {
        return allowAutoBoundary;
    }


    public boolean isAllowAutoBoundaryV2() {
        return allowAutoBoundaryV2;
    }


    public boolean isAllowAutoBoundaryV3() {
        return allowAutoBoundaryV3;
    }


    public AppConfiguration populateFromSource(final FirebaseRemoteConfig remoteConfig) { // Fills the fields from remote config values
        // For a key with no remote value and no in-app default, FirebaseRemoteConfig returns its
        // static default (0, false or an empty string). A missing parameter therefore yields a
        // zero-like value rather than an exception.
        recordShapeSimplifyTolerance = remoteConfig.getDouble(RECORD_SHAPE_SIMPLIFY_TOLERANCE);
        teamTrackingLocationIntervalSeconds = remoteConfig.getLong(TEAM_TRACKING_LOCATION_INTERVAL_SECONDS);
        appRecommendedVersion = remoteConfig.getLong(APP_RECOMMENDED_VERSION);
        final String usageJson = remoteConfig.getString(APP_USAGE_NOTIFICATION);
        // The usage notification arrives as a JSON string and is parsed here. Its validity is
        // checked only later, in getAppUsageNotification.
        appUsageNotification = AppUsageNotificationModel.build(usageJson);
        allowAutoBoundary = remoteConfig.getBoolean(ALLOW_AUTO_BOUNDARY);
        allowAutoBoundaryV2 = remoteConfig.getBoolean(ALLOW_AUTO_BOUNDARY_V2);
        allowAutoBoundaryV3 = remoteConfig.getBoolean(ALLOW_AUTO_BOUNDARY_V3);
        maxFreeFarms = remoteConfig.getDouble(MAX_FREE_FARMS);
        fieldJobCreationFlow = remoteConfig.getString(FIELD_JOB_FLOW_AB_TEST);
        // Returning this lets a newly constructed instance be populated and used in one
        // expression.
        return this;
    }


    public void setAllowAutoBoundaryV2(final boolean allowAutoBoundaryV2) {
        this.allowAutoBoundaryV2 = allowAutoBoundaryV2;
    }


    public void setAllowAutoBoundaryV3(final boolean allowAutoBoundaryV3) {
        this.allowAutoBoundaryV3 = allowAutoBoundaryV3;
    }


    public void setFieldJobCreationFlow(final String fieldJobCreationFlow) {
        this.fieldJobCreationFlow = fieldJobCreationFlow;
    }


    public boolean shouldShowV2FieldJobFlow() {
        // True for any non-empty value other than "page". For example, "steps" gives true, "page",
        // "" or null give false, and an unknown value such as "x" also gives true.
        return fieldJobCreationFlow != null && !fieldJobCreationFlow.isEmpty() && !fieldJobCreationFlow.equals(FIELD_JOB_AB_KEY_SHOW_V1);
    }


    @Override
    public String toString() {
        return "AppConfiguration{" +
                "recordShapeSimplifyTolerance=" + recordShapeSimplifyTolerance +
                ", teamTrackingLocationIntervalSeconds=" + teamTrackingLocationIntervalSeconds +
                ", appRecommendedVersion=" + appRecommendedVersion +
                ", appUsageNotification=" + appUsageNotification +
                ", allowAutoBoundary=" + allowAutoBoundary +
                ", allowAutoBoundaryV2=" + allowAutoBoundaryV2 +
                ", allowAutoBoundaryV3=" + allowAutoBoundaryV3 +
                ", maxFreeFarms=" + maxFreeFarms +
                ", fieldJobCreationFlow=" + fieldJobCreationFlow +
                '}';
    }
}
