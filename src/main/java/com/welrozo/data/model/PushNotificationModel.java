/*
 * Turns a push message, given either as a Firebase RemoteMessage or as an Android Bundle, into a
 * typed notification and answers questions about it. Both public build methods reduce their input
 * to a string map. They serialise that map to JSON and read it back into this class with Gson,
 * then upper-case category and action so they match the enum names. An exception inside the map
 * conversion yields an empty instance instead. The category string then drives the is-checks, the
 * per-category required-id rules in isValid, and shouldTriggerSync.
 */
package com.welrozo.data.model;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PushNotificationModel implements Serializable {

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("category")
    private String category;

    /**
     * This and the boxed userId stay null when their key is absent. Their map values arrive as
     * strings and must parse as whole numbers.
     */
    @Expose
    @SerializedName("activityDate")
    private Long activityDate;

    @Expose
    @SerializedName("farmUUID")
    private String farmUuid;

    @Expose
    @SerializedName("operationUUID")
    private String operationUuid;

    @Expose
    @SerializedName("noteUUID")
    private String noteUuid;

    @Expose
    @SerializedName("fieldUUID")
    private String fieldUuid;

    @Expose
    @SerializedName("fieldBoundaryUUID")
    private String fieldBoundaryUuid;

    @Expose
    @SerializedName("fieldUsageUUID")
    private String fieldUsageUuid;

    @Expose
    @SerializedName("featureUUID")
    private String featureUuid;

    @Expose
    @SerializedName("userId")
    private Integer userId;

    @Expose
    @SerializedName("sensorUUID")
    private String sensorUuid;

    /**
     * Title and body have no annotations, but the plain Gson used by build still fills them from
     * data keys named title and body.
     */
    private String title;

    private String body;

    /**
     * The map overload catches its own failures, so this catch only sees exceptions thrown before
     * Gson runs, such as from getData. Title and body are still copied afterwards, even onto an
     * empty model.
     */
    public static PushNotificationModel build(RemoteMessage remoteMessage) {
        PushNotificationModel notification;
        try {
            notification = build(remoteMessage.getData());
        } catch (Exception e) {
            notification = new PushNotificationModel();
            e.printStackTrace();
            Timber.e(e);
        }

        // When a notification part exists, it overwrites whatever title and body Gson may have
        // read from the data.
        if (remoteMessage.getNotification() != null) {
            notification.title = remoteMessage.getNotification().getTitle();
            notification.body = remoteMessage.getNotification().getBody();
        }

        return notification;
    }

    /**
     * There is no notification part on this path, so title and body are set only if the bundle
     * carries keys with those names.
     */
    public static PushNotificationModel build(Bundle data) {
        PushNotificationModel notification;
        try {
            notification = build(mapFromBundle(data));
        } catch (Exception e) {
            notification = new PushNotificationModel();
            e.printStackTrace();
            Timber.e(e);
        }

        return notification;
    }

    private static PushNotificationModel build(Map<String, String> data) {
        PushNotificationModel notification;
        Gson gson = new Gson();
        try {
            notification = gson.fromJson(gson.toJson(data),
                                        PushNotificationModel.class);

            if (notification.category != null) {
                // Locale.ROOT keeps the result independent of the device locale, so "note_user"
                // always becomes "NOTE_USER" and matches the enum name.
                notification.category = notification.category.toUpperCase(Locale.ROOT);
            }

            if (notification.action != null) {
                notification.action = notification.action.toUpperCase(Locale.ROOT);
            }
        } catch (Exception e) {
            notification = new PushNotificationModel();
            e.printStackTrace();
            Timber.e(e);
        }

        return notification;
    }

    /**
     * Null extras give an empty map. Bundle.getString returns null for a value that is not a
     * String, so such keys are mapped to null.
     */
    private static Map<String, String> mapFromBundle(Bundle extras) {
        Map<String, String> data = new HashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                data.put(key, extras.getString(key));
            }
        }
        return data;
    }

    public String getAction() {
        return action;
    }

    public Long getActivityDate() {
        return activityDate;
    }

    public String getBody() {
        return body;
    }

    public String getCategory() {
        return category;
    }

    public String getFarmUuid() {
        return farmUuid;
    }

    public String getFeatureUuid() {
        return featureUuid;
    }

    public String getFieldBoundaryUuid() {
        return fieldBoundaryUuid;
    }

    public String getFieldUsageUuid() {
        return fieldUsageUuid;
    }

    public String getFieldUuid() {
        return fieldUuid;
    }

    public String getNoteUuid() {
        return noteUuid;
    }

    public String getOperationUuid() {
        return operationUuid;
    }

    public String getSensorUuid() {
        return sensorUuid;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isFarmChatNotification() {
        // The comparison is exact and case-sensitive. It works because build upper-cases the
        // category and setCategory stores the enum name.
        return NotificationCategory.MESSAGE.name().equals(category);
    }

    public boolean isFarmInviteNotification() {
        return NotificationCategory.FARM_INVITE.name().equals(category);
    }

    public boolean isFarmPlanNotification() {
        return NotificationCategory.FARM_PLAN.name().equals(category);
    }

    public boolean isFeatureNotification() {
        return NotificationCategory.FEATURE.name().equals(category);
    }

    public boolean isFieldNotification() {
        return NotificationCategory.FIELD.name().equals(category);
    }

    /**
     * Returns true when the category is null or not an enum name, and false for any recognised
     * category. For example, "UNKNOWN" matches none of the sixteen names and gives true. The loop
     * variable shadows the field, hence this.category.
     */
    public boolean isForSplashScreen() {
        for (NotificationCategory category : NotificationCategory.values()) {
            if (category.name().equals(this.category)) {
                return false;
            }
        }

        return true;
    }

    public boolean isNoteNotification() {
        // This covers all four note variants. The discussion and user-tag checks below each test a
        // subset of these.
        return NotificationCategory.NOTE.name().equals(category) ||
                NotificationCategory.NOTE_USER.name().equals(category) ||
                NotificationCategory.NOTE_DISCUSSION.name().equals(category) ||
                   NotificationCategory.NOTE_MEDIA.name().equals(category);
    }

    public boolean isOperationNotification() {
        return NotificationCategory.OPERATION.name().equals(category) ||
                NotificationCategory.OPERATION_USER.name().equals(category) ||
                NotificationCategory.OPERATION_DISCUSSION.name().equals(category) ||
                NotificationCategory.OPERATION_MEDIA.name().equals(category);
    }

    /**
     * Determines if the notification is one of the note or operation message types
     *
     * @return true or false, based on the notification type
     */
    public boolean isOperationOrNoteDiscussionNotification() {
        // This takes the discussion and media variants of both groups, but not the base or
        // user-tag categories.
        return NotificationCategory.NOTE_DISCUSSION.name().equals(category) ||
                NotificationCategory.NOTE_MEDIA.name().equals(category) ||
                NotificationCategory.OPERATION_DISCUSSION.name().equals(category) ||
                NotificationCategory.OPERATION_MEDIA.name().equals(category);
    }

    public boolean isOperationOrNoteUserTagNotification() {
        return NotificationCategory.NOTE_USER.name().equals(category) || NotificationCategory.OPERATION_USER.name().equals(category);
    }

    public boolean isSensorNotification() {
        return NotificationCategory.SENSOR.name().equals(category);
    }

    /**
     * The model is silent only when both are null, as for a data-only message with no title or
     * body keys.
     */
    public boolean isSilent() {
        return title == null && body == null;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean isValid() {
        // Every check sits inside the try, so a null or unknown category or action, which makes
        // valueOf throw, returns false instead of propagating.
        try {
            // First ensure that the category and action are both valid values in the enum
            NotificationCategory.valueOf(category);
            NotificationAction.valueOf(action);

            // Ensure that the farmUuid is valid, as that's required for all notification categories
            if (farmUuid == null) {
                return false;
            }

            // Each listed category needs its own id besides farmUuid; for example, NOTE_MEDIA
            // without a noteUuid is invalid. FARM_INVITE, FARM_PLAN and MESSAGE have no case and
            // pass on farmUuid alone.
            switch (NotificationCategory.valueOf(category)) {
                case OPERATION:
                case OPERATION_USER:
                case OPERATION_DISCUSSION:
                case OPERATION_MEDIA:
                    return operationUuid != null;
                case NOTE:
                case NOTE_USER:
                case NOTE_DISCUSSION:
                case NOTE_MEDIA:
                    return noteUuid != null;
                case FIELD:
                case FIELD_BOUNDARY:
                    return fieldUuid != null;
                case FIELD_USAGE:
                    return fieldUsageUuid != null;
                case FEATURE:
                    return featureUuid != null;
                case SENSOR:
                    return sensorUuid != null;
            }
        } catch (Exception ignored) {
            return false;
        }

        // If we couldn't verify in the switch statement above, then assume true
        return true;
    }

    public void setAction(NotificationAction action) {
        // This stores the constant's name, so the is-checks see the exact upper-case string. A
        // null argument throws NullPointerException.
        this.action = action.name();
    }

    public void setCategory(NotificationCategory category) {
        this.category = category.name();
    }

    public void setFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void setFeatureUuid(String featureUuid) {
        this.featureUuid = featureUuid;
    }

    public void setFieldUuid(String fieldUuid) {
        this.fieldUuid = fieldUuid;
    }

    public void setNoteUuid(String noteUuid) {
        this.noteUuid = noteUuid;
    }

    public void setOperationUuid(String operationUuid) {
        this.operationUuid = operationUuid;
    }

    public void setSensorUuid(String sensorUuid) {
        this.sensorUuid = sensorUuid;
    }

    public boolean shouldTriggerSync() {
        // Unlike isValid this is unguarded: a null category throws NullPointerException and an
        // unknown one throws IllegalArgumentException, so check isValid first. Discussion, media,
        // invite, plan and message categories give false.
        switch(NotificationCategory.valueOf(category)) {
            case OPERATION:
            case OPERATION_USER:
            case NOTE:
            case NOTE_USER:
            case FIELD:
            case FIELD_BOUNDARY:
            case FIELD_USAGE:
            case FEATURE:
            case SENSOR:
                return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return "PushNotificationModel{" +
                "action='" + action + '\'' +
                ", category='" + category + '\'' +
                ", activityDate=" + activityDate +
                ", farmUuid='" + farmUuid + '\'' +
                ", operationUuid='" + operationUuid + '\'' +
                ", noteUuid='" + noteUuid + '\'' +
                ", fieldUuid='" + fieldUuid + '\'' +
                ", fieldBoundaryUuid='" + fieldBoundaryUuid + '\'' +
                ", fieldUsageUuid='" + fieldUsageUuid + '\'' +
                ", featureUuid='" + featureUuid + '\'' +
                ", userId=" + userId +
                ", sensorUuid='" + sensorUuid + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                '}';
    }

    /**
     * These are the names an upper-cased action must match for isValid to accept the notification.
     */
    public enum NotificationAction {
        NEW,
        COMPLETED,
        TODO,
        DELETE,
        UPDATE,
        ARCHIVED,
        UN_ARCHIVED,
        DUE_DATE
    }

    /**
     * Adding a constant here makes isForSplashScreen return false for it. Unless a case is added,
     * isValid also accepts it with only a farmUuid, and shouldTriggerSync returns false for it.
     */
    public enum NotificationCategory {
        OPERATION,
        OPERATION_DISCUSSION,
        OPERATION_MEDIA,
        OPERATION_USER,
        NOTE,
        NOTE_DISCUSSION,
        NOTE_MEDIA,
        NOTE_USER,
        FIELD,
        FIELD_BOUNDARY,
        FIELD_USAGE,
        FEATURE,
        FARM_INVITE,
        FARM_PLAN,
        SENSOR,
        MESSAGE

    }
}
