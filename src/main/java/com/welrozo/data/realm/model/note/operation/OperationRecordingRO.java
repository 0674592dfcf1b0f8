/*
 * Stores one recording as a Realm object keyed by uuid, holding audit fields, a rate, an archived
 * flag, farm and sync state, and links to an OperationRO and an OperationInputRO. It keeps those
 * two links alongside their uuid strings. Plain getters and setters read and write each field
 * directly. The copy constructor builds a new instance from another by passing each getter's value
 * to the matching setter.
 */
package com.welrozo.data.realm.model.note.operation;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OperationRecordingRO extends RealmObject {
    /**
     * Realm uses uuid as the primary key, so two stored objects cannot share it; the copy
     * constructor keeps the same uuid, so a copy written back stands for the same row.
     */
    @PrimaryKey
    private String uuid;
    private Integer version;
    private Integer createdByUserId;
    private Long createdDate;
    private Long userCreatedDate;
    private Integer lastModifiedByUserId;
    /**
     * Unlike the nullable Long dates, this is a primitive long, so it is never null and reads 0
     * until set.
     */
    private long lastModifiedDate;
    /**
     * The uuid strings and the operation/input links below are set independently; nothing here
     * keeps a uuid in step with the object it names.
     */
    private String operationUuid;
    private String operationInputUuid;
    /**
     * Primitive float, so an unset rate reads 0.0 rather than null.
     */
    private float rateHa;
    /**
     * May be null, and getArchived returns it unchanged, so unboxing it in a caller throws when it
     * was never set.
     */
    private Boolean archived;
    private OperationRO operation;
    private OperationInputRO input;
    private String farmUUID;
    private String failedSyncReason;
    /**
     * These two Integer codes and failedSyncReason are stored as given; this class checks no
     * values for them.
     */
    private Integer serverState;
    private Integer actionState;

    public Integer getActionState() {
        return actionState;
    }

    public void setActionState(Integer actionState) {
        this.actionState = actionState;
    }

    public Integer getServerState() {
        return serverState;
    }

    public void setServerState(Integer serverState) {
        this.serverState = serverState;
    }

    public String getFailedSyncReason() {
        return failedSyncReason;
    }

    public void setFailedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    public String getFarmUUID() {
        return farmUUID;
    }

    public void setFarmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    public String getOperationInputUuid() {
        return operationInputUuid;
    }

    public void setOperationInputUuid(String operationInputUuid) {
        this.operationInputUuid = operationInputUuid;
    }

    public OperationInputRO getInput() {
        return input;
    }

    public void setInput(OperationInputRO input) {
        this.input = input;
    }

    public OperationRO getOperation() {
        return operation;
    }

    public void setOperation(OperationRO operation) {
        this.operation = operation;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getUserCreatedDate() {
        return userCreatedDate;
    }

    public void setUserCreatedDate(Long userCreatedDate) {
        this.userCreatedDate = userCreatedDate;
    }

    public Integer getLastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
        this.lastModifiedByUserId = lastModifiedByUserId;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getOperationUuid() {
        return operationUuid;
    }

    public void setOperationUuid(String operationUuid) {
        this.operationUuid = operationUuid;
    }

    public float getRateHa() {
        return rateHa;
    }

    public void setRateHa(float rateHa) {
        this.rateHa = rateHa;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    /**
     * Realm needs a public no-argument constructor to create instances of a model class.
     */
    public OperationRecordingRO() {
    }

    /**
     * Copies all 17 fields; a field added to the class is not copied unless a matching line is
     * added here. A null clone throws NullPointerException on the first getter call.
     */
    public OperationRecordingRO(OperationRecordingRO clone) {
        setUuid(clone.getUuid());
        setVersion(clone.getVersion());
        setCreatedByUserId(clone.getCreatedByUserId());
        setCreatedDate(clone.getCreatedDate());
        setUserCreatedDate(clone.getUserCreatedDate());
        setLastModifiedByUserId(clone.getLastModifiedByUserId());
        setLastModifiedDate(clone.getLastModifiedDate());
        setOperationUuid(clone.getOperationUuid());
        setOperationInputUuid(clone.getOperationInputUuid());
        setRateHa(clone.getRateHa());
        setArchived(clone.getArchived());
        // The linked operation and input objects are passed by reference, not duplicated, so the
        // copy points at the same instances the source returned.
        setOperation(clone.getOperation());
        setInput(clone.getInput());
        setFarmUUID(clone.getFarmUUID());
        setFailedSyncReason(clone.getFailedSyncReason());
        setServerState(clone.getServerState());
        setActionState(clone.getActionState());
    }
}
