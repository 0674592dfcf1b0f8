/*
 * Represents a comment attached to a parent activity log entry, with Gson-mapped fields for its
 * author, creation time, read and sent flags. buildModel creates a comment written on this device,
 * stamped with the current time and marked read. id and createdByUserId stay 0 until they are set.
 * The linked activity log and sync event travel with the comment but are left out of equals,
 * hashCode and toString, as is the sent flag.
 */
package com.welrozo.data.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import app.sync.events.SyncEvent;

public class CommentModel {

    @Expose
    @SerializedName("parentUUID")
    private String parentUUID;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("createdByUserId")
    private int createdByUserId;

    @Expose
    @SerializedName("createdDate")
    private long createdDate;

    @Expose
    @SerializedName("read")
    private boolean read;


    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * The accessors are isSent and setSent, so bean-style tools see a property named sent while
     * Gson uses the key isSent.
     */
    @Expose
    @SerializedName("isSent")
    private boolean isSent;

    @Expose
    @SerializedName("activityLogModel")
    private ActivityLogModel activityLogModel;

    @Expose
    @SerializedName("syncEvent")
    private SyncEvent syncEvent;


    public static CommentModel buildModel(final String comment, final String parentActivityLog, final String generatedUUID) {
        CommentModel model = new CommentModel();
        model.setComment(comment);
        // Stored as epoch milliseconds from the device clock at build time.
        model.setCreatedDate(new Date().getTime());
        model.setParentUUID(parentActivityLog);
        model.setUuid(generatedUUID);
        // Starts read because it is written here. isSent stays false until setSent is called.
        model.setRead(true);
        return model;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        final CommentModel that = (CommentModel) o;

        // Compares only the seven plain value fields. Two comments that differ only in the sent
        // flag, activity log or sync event are equal.
        if (id != that.id) { return false; }
        if (createdByUserId != that.createdByUserId) { return false; }
        if (createdDate != that.createdDate) { return false; }
        if (read != that.read) { return false; }
        if (parentUUID != null ? !parentUUID.equals(that.parentUUID) : that.parentUUID != null) { return false; }
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) { return false; }
        return uuid != null ? uuid.equals(that.uuid) : that.uuid == null;
    }


    public ActivityLogModel getActivityLogModel() {
        return activityLogModel;
    }


    public String getComment() {
        return comment;
    }


    public int getCreatedByUserId() {
        return createdByUserId;
    }


    public long getCreatedDate() {
        return createdDate;
    }


    public int getId() {
        return id;
    }


    public String getParentUUID() {
        return parentUUID;
    }


    public SyncEvent getSyncEvent() {
        return syncEvent;
    }


    public String getUuid() {
        return uuid;
    }


    @Override
    public int hashCode() {
        int result = parentUUID != null ? parentUUID.hashCode() : 0;
        result = 31 * result + id;
        result = 31 * result + createdByUserId;
        // Folds the 64-bit timestamp into an int by XORing its halves. For example, 4294967297
        // (high word 1, low word 1) contributes 0.
        result = 31 * result + (int) (createdDate ^ (createdDate >>> 32));
        result = 31 * result + (read ? 1 : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        return result;
    }


    public boolean isRead() {
        return read;
    }


    public boolean isSent() {
        return isSent;
    }


    public void setActivityLogModel(final ActivityLogModel activityLogModel) {
        this.activityLogModel = activityLogModel;
    }


    public void setComment(final String comment) {
        this.comment = comment;
    }


    public void setCreatedByUserId(final int createdByUserId) {
        this.createdByUserId = createdByUserId;
    }


    public void setCreatedDate(final long createdDate) {
        this.createdDate = createdDate;
    }


    public void setId(final int id) {
        this.id = id;
    }


    public void setParentUUID(final String parentUUID) {
        this.parentUUID = parentUUID;
    }


    public void setRead(final boolean read) {
        this.read = read;
    }


    public void setSent(final boolean sent) {
        isSent = sent;
    }


    public void setSyncEvent(final SyncEvent syncEvent) {
        this.syncEvent = syncEvent;
    }


    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }


    @Override
    public String toString() {
        return "CommentModel{" +
                "parentUUID='" + parentUUID + '\'' +
                ", id=" + id +
                ", createdByUserId=" + createdByUserId +
                ", createdDate=" + createdDate +
                ", read=" + read +
                ", comment='" + comment + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
