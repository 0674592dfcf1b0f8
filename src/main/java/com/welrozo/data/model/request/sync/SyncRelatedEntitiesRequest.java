package com.welrozo.data.model.request.sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sends a farm's local operations and herds (with what was deleted locally) and asks for what
 * changed on the server since lastSyncTimestamp; 0 asks for everything.
 */
public class SyncRelatedEntitiesRequest {

    @Expose @SerializedName("lastSyncTimestamp")
    private final long lastSyncTimestamp;
    @Expose @SerializedName("farmUUID")
    private final String farmUuid;

    @Expose @SerializedName("operationEntities")
    public List operationEntities;
    @Expose @SerializedName("operationEntitiesDeleted")
    public List operationEntitiesDeleted;
    @Expose @SerializedName("operationFieldEntities")
    public List operationFieldEntities;
    @Expose @SerializedName("operationFieldEntitiesDeleted")
    public List operationFieldEntitiesDeleted;
    @Expose @SerializedName("operationInputEntities")
    public List operationInputEntities;
    @Expose @SerializedName("operationInputEntitiesDeleted")
    public List operationInputEntitiesDeleted;
    @Expose @SerializedName("operationOutputEntities")
    public List operationOutputEntities;
    @Expose @SerializedName("operationOutputEntitiesDeleted")
    public List operationOutputEntitiesDeleted;
    @Expose @SerializedName("operationRecordingEntities")
    public List operationRecordingEntities;
    @Expose @SerializedName("operationRecordingEntitiesDeleted")
    public List operationRecordingEntitiesDeleted;
    @Expose @SerializedName("herdEntities")
    public List herdEntities;
    @Expose @SerializedName("herdEntitiesDeleted")
    public List herdEntitiesDeleted;
    @Expose @SerializedName("herdLocationEntities")
    public List herdLocationEntities;
    @Expose @SerializedName("herdLocationEntitiesDeleted")
    public List herdLocationEntitiesDeleted;

    public SyncRelatedEntitiesRequest(long lastSyncTimestamp, String farmUuid) {
        this.lastSyncTimestamp = lastSyncTimestamp;
        this.farmUuid = farmUuid;
    }

    public boolean isFullSync() {
        return lastSyncTimestamp == 0;
    }
}
