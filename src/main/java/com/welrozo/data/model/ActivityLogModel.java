/*
 * Holds one activity-log entry for a note, read from JSON by Gson using the @Expose fields and
 * their JSON names, and passed between Android components by the Parcelable wrapper. The string
 * constants are the values that category and action are compared against, and the isCategory and
 * isAction checks and canBeDisplayedInActivityLog are built on them. The two builders create a
 * local entry from a note or a note aggregate, stamping state 1, the current time and the cached
 * current user. The media aggregate is not part of the JSON and is filled in afterwards by
 * resolveAuxModels from the payload id.
 */
package com.welrozo.data.model;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityLogs;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.LinkedHashMap;

import org.parceler.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Parcel
public class ActivityLogModel {

    /**
     * Category values; the isCategory checks compare category against these exactly, with case.
     */
    public static final String NOTE = "NOTE";
    public static final String NOTE_MEDIA = "NOTE_MEDIA";
    public static final String NOTE_AGGREGATE_MEDIA = "NOTE_AGGREGATE_MEDIA";
    public static final String NOTE_AGGREGATE_DISCUSSION = "NOTE_AGGREGATE_DISCUSSION";
    public static final String NOTE_DISCUSSION = "NOTE_DISCUSSION";
    public static final String NOTE_USER = "NOTE_USER";


    /**
     * Action values; isActionNew tests NEW.
     */
    public static final String NEW = "NEW";
    public static final String UPDATE = "UPDATE";
    public static final String DELETE = "DELETE";

    public static final String ARCHIVE = "ARCHIVE";
    public static final String UNARCHIVE = "UNARCHIVE";
    public static final String COMPLETED = "COMPLETED";
    public static final String TODO = "TODO";


    public static final String FIELD = "FIELD";
    public static final String OPERATION = "OPERATION";
    public static final String OPERATION_FIELD = "OPERATION_FIELD";
    public static final String FEATURE = "FEATURE";

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("noteUUID")
    private String noteUUID;

    @Expose
    @SerializedName("userId")
    private Integer userId;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("activityDate")
    private Long activityDate;

    /**
     * The payload can be any JSON shape; a map decoded here by Gson is turned into a JsonObject by
     * validatePayloadJson, and the parcel converter stores it as text.
     */
    @Expose
    @SerializedName("payload")
    private Object payload;

    @Expose
    @SerializedName("activitySummary")
    private String activitySummary;

    @Expose
    @SerializedName("read")
    private Boolean read;

    @Expose
    @SerializedName("deleted")
    private Boolean deleted;

    @Expose
    @SerializedName("payloadId")
    private String payloadId;

    private UserModel user; // the user model

    private MediaAggregate mediaAggregate; // the media aggregate model

    @Expose
    private Integer state;

    /**
     * Starts from the model NoteActivityLogs.fromNote returns, then overwrites category, state,
     * note UUID, date and user with the values set below.
     */
    public static ActivityLogModel buildNewLocalActivityLogModel(String category, DataManager dataManager,
            NoteModel noteModel, Farm lastSelectedFarm) {
        ActivityLogModel activityLogModel = NoteActivityLogs.fromNote(dataManager, noteModel, lastSelectedFarm);

        activityLogModel.setCategory(category);
        activityLogModel.setState(1);
        activityLogModel.setNoteUUID(noteModel.getUuid());
        // Stored as epoch milliseconds in a Long, the form activityDate also takes in parcels.
        activityLogModel.setActivityDate(new Date().getTime());

        // The current user id is held as an int, then boxed into userId and used to look up the
        // matching UserModel.
        final int currentUserId = dataManager.getCache().getUserId();
        activityLogModel.setUserId(currentUserId);
        activityLogModel.setUser(NoteActivityLogs.getUser(dataManager, currentUserId));

        return activityLogModel;
    }

    /**
     * True only for the four discussion and media categories, single or aggregate, so NOTE and
     * NOTE_USER entries are left out; category must be non-null.
     */
    public boolean canBeDisplayedInActivityLog() {
        return isCategoryDiscussion() ||
                isCategoryMedia() ||
                isCategoryMediaAggregate() ||
                isCategoryDiscussionAggregate();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ActivityLogModel that = (ActivityLogModel) obj;
        boolean isEqual = true;

        // Each step keeps isEqual false once any earlier field has differed, and a null field
        // matches only a null field. mediaAggregate is not compared, and fields are read directly,
        // so a null state and state 0 differ here even though getState reports 0 for both.
        isEqual = this.id != null ? isEqual && this.id.equals(that.id) : isEqual && that.id == null;
        isEqual = this.noteUUID != null ? isEqual && this.noteUUID.equals(that.noteUUID)
                : isEqual && that.noteUUID == null;
        isEqual = this.userId != null ? isEqual && this.userId.equals(that.userId) : isEqual && that.userId == null;
        isEqual = this.category != null ? isEqual && this.category.equals(that.category)
                : isEqual && that.category == null;
        isEqual = this.action != null ? isEqual && this.action.equals(that.action) : isEqual && that.action == null;
        isEqual = this.activityDate != null ? isEqual && this.activityDate.equals(that.activityDate)
                : isEqual && that.activityDate == null;
        isEqual = this.payload != null ? isEqual && this.payload.equals(that.payload)
                : isEqual && that.payload == null;
        isEqual = this.activitySummary != null ? isEqual && this.activitySummary.equals(that.activitySummary)
                : isEqual && that.activitySummary == null;
        isEqual = this.read != null ? isEqual && this.read.equals(that.read) : isEqual && that.read == null;
        isEqual = this.deleted != null ? isEqual && this.deleted.equals(that.deleted)
                : isEqual && that.deleted == null;
        isEqual = this.payloadId != null ? isEqual && this.payloadId.equals(that.payloadId)
                : isEqual && that.payloadId == null;
        isEqual = this.user != null ? isEqual && this.user.equals(that.user) : isEqual && that.user == null;
        isEqual = this.state != null ? isEqual && this.state.equals(that.state) : isEqual && that.state == null;

        return isEqual;
    }

    public String getAction() {
        return action;
    }

    public Long getActivityDate() {
        return activityDate;
    }

    public String getActivitySummary() {
        return activitySummary;
    }

    public String getCategory() {
        return category;
    }

    /**
     * A null deleted flag reads as false, so callers never see null here.
     */
    public Boolean getDeleted() {
        return deleted == null ? false : deleted;
    }

    public Integer getId() {
        return id;
    }

    public MediaAggregate getMediaAggregate() {
        return mediaAggregate;
    }

    public String getNoteUUID() {
        return noteUUID;
    }

    public Object getPayload() {
        return payload;
    }

    public String getPayloadId() {
        return payloadId;
    }

    public Boolean getRead() {
        return read;
    }

    /**
     * The first call on a null state stores 0, so this getter also changes the model.
     */
    public Integer getState() {
        if (state == null) {
            setState(0);
        }
        return state;
    }

    public UserModel getUser() {
        return user;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Combines the same thirteen fields as equals, in the same order, with a multiplier of 31 and
     * null counting as 0; a model with every field null hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (noteUUID != null ? noteUUID.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (activityDate != null ? activityDate.hashCode() : 0);
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        result = 31 * result + (activitySummary != null ? activitySummary.hashCode() : 0);
        result = 31 * result + (read != null ? read.hashCode() : 0);
        result = 31 * result + (deleted != null ? deleted.hashCode() : 0);
        result = 31 * result + (payloadId != null ? payloadId.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        return result;
    }

    /**
     * The action checks call equals on action, so a null action throws NullPointerException.
     */
    public boolean isActionCompleted() {
        return this.action.equals(COMPLETED);
    }

    public boolean isActionNew() {
        return this.action.equals(NEW);
    }

    public boolean isActionTodo() {
        return this.action.equals(TODO);
    }

    /**
     * Compares the given user's id with this entry's userId; userModel and its id must be
     * non-null.
     */
    public boolean isByUser(UserModel userModel) {
        return userModel.getId().equals(userId);
    }

    /**
     * The category checks call equals on category, so a null category throws NullPointerException.
     */
    public boolean isCategoryDiscussion() {
        return this.category.equals(NOTE_DISCUSSION);
    }

    public boolean isCategoryDiscussionAggregate() {
        return this.category.equals(NOTE_AGGREGATE_DISCUSSION);
    }

    public boolean isCategoryMedia() {
        return this.category.equals(NOTE_MEDIA);
    }

    public boolean isCategoryMediaAggregate() {
        return this.category.equals(NOTE_AGGREGATE_MEDIA);
    }

    public boolean isCategoryNote() {
        return this.category.equals(NOTE);
    }

    public boolean isCategoryUser() {
        return this.category.equals(NOTE_USER);
    }

    /**
     * The argument must be non-null; a null userId on this entry just gives false.
     */
    public boolean isMe(Integer userId) {
        return userId.equals(this.userId);
    }

    /**
     * Only NOTE_AGGREGATE_MEDIA entries get a media aggregate, looked up by payloadId; for other
     * categories the field keeps its value, and a null category throws.
     */
    public void resolveAuxModels(DataManager dataManager) {
        if (this.getCategory().equals(NOTE_AGGREGATE_MEDIA)) {
            this.mediaAggregate = dataManager.getMediaAggregate(this.getPayloadId());
        }
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActivityDate(Long activityDate) {
        this.activityDate = activityDate;
    }

    public void setActivitySummary(String activitySummary) {
        this.activitySummary = activitySummary;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMediaAggregate(MediaAggregate mediaAggregate) {
        this.mediaAggregate = mediaAggregate;
    }

    public void setNoteUUID(String noteUUID) {
        this.noteUUID = noteUUID;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setPayloadId(String payloadId) {
        this.payloadId = payloadId;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists every field except mediaAggregate and prints null fields as null.
        return "ActivityLogModel{" +
                "id=" + id +
                ", noteUUID='" + noteUUID + '\'' +
                ", userId=" + userId +
                ", category='" + category + '\'' +
                ", action='" + action + '\'' +
                ", activityDate=" + activityDate +
                ", payload=" + payload +
                ", activitySummary='" + activitySummary + '\'' +
                ", read=" + read +
                ", deleted=" + deleted +
                ", payloadId='" + payloadId + '\'' +
                ", user=" + user +
                ", state=" + state +
                '}';
    }

    /**
     * Only LinkedHashMap or LinkedTreeMap payloads are replaced, by the value Gson builds from
     * them. Other payloads stay unchanged.
     */
    public void validatePayloadJson(){
        // Gson decodes an untyped JSON object into one of these maps; a JsonObject is the type the
        // parcel converter writes as JSON text, which fromParcel can parse back.
        if(getPayload() instanceof LinkedHashMap || getPayload() instanceof LinkedTreeMap){
            setPayload(new Gson().toJsonTree(getPayload()).getAsJsonObject());
        }
    }

    /**
     * Source-only annotations with no members, so they are gone after compilation and carry no
     * values at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {

    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface CategoryType {

    }

    /**
     * Same stamping as the note builder, but the base model comes from
     * NoteActivityLogs.fromAggregate.
     */
    public static ActivityLogModel buildNewLocalActivityLogModel(String category, DataManager dataManager,
            NoteAggregate noteAggregate, Farm lastSelectedFarm) {
        ActivityLogModel activityLogModel = NoteActivityLogs.fromAggregate(dataManager, noteAggregate,
                lastSelectedFarm);

        activityLogModel.setCategory(category);
        activityLogModel.setState(1);
        activityLogModel.setNoteUUID(noteAggregate.getUuid());
        activityLogModel.setActivityDate(new Date().getTime());

        final int currentUserId = dataManager.getCache().getUserId();
        activityLogModel.setUserId(currentUserId);
        activityLogModel.setUser(NoteActivityLogs.getUser(dataManager, currentUserId));

        return activityLogModel;
    }
}
