package com.welrozo.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A media file attached to an aggregate (a note...), stored locally until it is uploaded. pending
 * is SYNC_REQUIRED, SYNC_UPLOADED, SYNC_SUCCESS or SYNC_FAILED.
 */
public class MediaAggregate implements Parcelable {

    private String uuid;
    private String filePath;
    private String pending;
    private Long createdDate;
    private Integer createdByUserId;
    private Integer size;
    private String mediaType;
    private String aggregateType;
    private String parentUuid;
    private String farmUuid;

    public MediaAggregate() {
    }

    public static MediaAggregate buildMediaToSync(String uuid, String filePath, String farmUuid, Integer userId,
                                                  String parentUuid, String mediaType, String aggregateType) {
        MediaAggregate media = new MediaAggregate();
        media.setUuid(uuid);
        media.setFilePath(filePath);
        media.setFarmUuid(farmUuid);
        media.setCreatedByUserId(userId);
        media.setParentUuid(parentUuid);
        media.setMediaType(mediaType);
        media.setAggregateType(aggregateType);
        media.setCreatedDate(System.currentTimeMillis());
        File file = new File(filePath);
        media.setSize(file.exists() ? (int) file.length() : null);
        return media;
    }

    public MediaPart multipartFile(Context context) {
        return new MediaPart(context, new File(filePath));
    }

    /**
     * The media as the activity log shows it: its uuid as id and its file path as url.
     */
    public MediaModel toMediaModel() {
        MediaToSync media = new MediaToSync();
        media.setUuid(uuid);
        media.setFilePath(filePath);
        MediaModel model = new MediaModel(media);
        model.setPending(pending);
        model.setMediaType(mediaType);
        model.setCreated(createdDate, createdByUserId);
        return model;
    }

    protected MediaAggregate(Parcel in) {
        uuid = in.readString();
        filePath = in.readString();
        pending = in.readString();
        createdDate = (Long) in.readValue(Long.class.getClassLoader());
        createdByUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        size = (Integer) in.readValue(Integer.class.getClassLoader());
        mediaType = in.readString();
        aggregateType = in.readString();
        parentUuid = in.readString();
        farmUuid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(filePath);
        dest.writeString(pending);
        dest.writeValue(createdDate);
        dest.writeValue(createdByUserId);
        dest.writeValue(size);
        dest.writeString(mediaType);
        dest.writeString(aggregateType);
        dest.writeString(parentUuid);
        dest.writeString(farmUuid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaAggregate> CREATOR = new Creator<MediaAggregate>() {
        @Override
        public MediaAggregate createFromParcel(Parcel in) {
            return new MediaAggregate(in);
        }

        @Override
        public MediaAggregate[] newArray(int size) {
            return new MediaAggregate[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getAggregateType() {
        return aggregateType;
    }

    public void setAggregateType(String aggregateType) {
        this.aggregateType = aggregateType;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public String getFarmUuid() {
        return farmUuid;
    }

    public void setFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }
}
