/*
 * Stores one herd-location record as a Realm object: string ids for itself, a field, a herd and a
 * farm, plus a size, a move time, a duration, a creator, a version, two integer state codes, a
 * failure text and a linked FieldRO. Each public getter and setter delegates to its matching
 * realmGet$ or realmSet$ method, and only those methods touch the Java fields. A subclass that
 * overrides the realmGet$/realmSet$ pairs therefore changes what every caller reads and writes.
 * The copying constructor reads a source through its getters and writes each value through this
 * object's setters, building a new FieldRO instead of reusing the source's. HerdRO uses this
 * constructor to copy its location.
 */
package com.welrozo.data.realm.model.livestock;

import com.welrozo.data.realm.model.field.FieldRO;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_livestock_HerdLocationRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HerdLocationRO extends RealmObject implements com_welrozo_data_realm_model_livestock_HerdLocationRORealmProxyInterface {

    /**
     * Every field is a wrapper or reference type, so each can hold null, and a new instance holds
     * null in all of them until a setter runs.
     */
    private String uuid;
    private String fieldUUID;
    private String herdUUID;
    private String farmUUID;
    private Integer size;
    private Integer createdByUserId;
    private Integer version;
    private Long createdDate;
    private Boolean latest;
    private Long moveDate;
    private Integer durationHours;
    private String failedSyncReason;
    private Integer serverState;
    private Integer actionState;

    /**
     * Kept next to fieldUUID, but nothing in this class keeps the two in step, so a caller that
     * changes one must update the other itself.
     */
    private FieldRO field;

    public HerdLocationRO() {
        // The o() call runs only when this instance is a RealmObjectProxy; a plain new
        // HerdLocationRO() skips it and leaves every field null.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).o();
        }
    }

    public Integer getActionState() {
        // Reads through realmGet$actionState rather than the field, so an overriding subclass
        // supplies the value; each getter below follows the same pattern.
        return realmGet$actionState();
    }

    public Integer getCreatedByUserId() {
        return realmGet$createdByUserId();
    }

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public Integer getDurationHours() {
        return realmGet$durationHours();
    }

    public String getFailedSyncReason() {
        return realmGet$failedSyncReason();
    }

    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public FieldRO getField() {
        return realmGet$field();
    }

    public String getFieldUUID() {
        return realmGet$fieldUUID();
    }

    public String getHerdUUID() {
        return realmGet$herdUUID();
    }

    public Boolean getLatest() {
        return realmGet$latest();
    }

    public Long getMoveDate() {
        return realmGet$moveDate();
    }

    public Integer getServerState() {
        return realmGet$serverState();
    }

    public Integer getSize() {
        return realmGet$size();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public Integer getVersion() {
        return realmGet$version();
    }

    public void setActionState(Integer actionState) {
        // Writes through realmSet$actionState so an override sees the write; each setter below
        // does the same, with no validation, and accepts null.
        realmSet$actionState(actionState);
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        realmSet$createdByUserId(createdByUserId);
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setDurationHours(Integer durationHours) {
        realmSet$durationHours(durationHours);
    }

    public void setFailedSyncReason(String failedSyncReason) {
        realmSet$failedSyncReason(failedSyncReason);
    }

    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    public void setField(FieldRO field) {
        realmSet$field(field);
    }

    public void setFieldUUID(String fieldUUID) {
        realmSet$fieldUUID(fieldUUID);
    }

    public void setHerdUUID(String herdUUID) {
        realmSet$herdUUID(herdUUID);
    }

    public void setLatest(Boolean latest) {
        realmSet$latest(latest);
    }

    public void setMoveDate(Long moveDate) {
        realmSet$moveDate(moveDate);
    }

    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    public void setSize(Integer size) {
        realmSet$size(size);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setVersion(Integer version) {
        realmSet$version(version);
    }

    /***********
     * COPY
     ***********/

    public HerdLocationRO(HerdLocationRO toCopy) {
        // With new HerdLocationRO(src) the object is exactly this class, so this branch runs only
        // when a subclass constructor chains here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).o();
        }
        // toCopy must not be null, or the first getter throws NullPointerException. Values are
        // read through getters, so a source with overridden realmGet$ methods yields those
        // overridden values, not its raw fields.
        setUuid(toCopy.getUuid());
        setVersion(toCopy.getVersion());
        setSize(toCopy.getSize());
        setMoveDate(toCopy.getMoveDate());
        setLatest(toCopy.getLatest());
        setHerdUUID(toCopy.getHerdUUID());
        setFieldUUID(toCopy.getFieldUUID());
        setFailedSyncReason(toCopy.getFailedSyncReason());
        setFarmUUID(toCopy.getFarmUUID());
        // A null field in the source leaves this copy's field null. Otherwise a new FieldRO is
        // built from the source's, so the two records never hold the same FieldRO instance.
        if (toCopy.getField() != null) {
            setField(new FieldRO(toCopy.getField()));
        }
        setCreatedDate(toCopy.getCreatedDate());
        setCreatedByUserId(toCopy.getCreatedByUserId());
        setDurationHours(toCopy.getDurationHours());
        setServerState(toCopy.getServerState());
        setActionState(toCopy.getActionState());
    }

    @Override
    public Integer realmGet$actionState() {
        return actionState;
    }

    @Override
    public Integer realmGet$createdByUserId() {
        return createdByUserId;
    }

    @Override
    public Long realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public Integer realmGet$durationHours() {
        return durationHours;
    }

    @Override
    public String realmGet$failedSyncReason() {
        return failedSyncReason;
    }

    @Override
    public String realmGet$farmUUID() {
        return farmUUID;
    }

    @Override
    public FieldRO realmGet$field() {
        return field;
    }

    @Override
    public String realmGet$fieldUUID() {
        return fieldUUID;
    }

    @Override
    public String realmGet$herdUUID() {
        return herdUUID;
    }

    @Override
    public Boolean realmGet$latest() {
        return latest;
    }

    @Override
    public Long realmGet$moveDate() {
        return moveDate;
    }

    @Override
    public Integer realmGet$serverState() {
        return serverState;
    }

    @Override
    public Integer realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public Integer realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$actionState(Integer actionState) {
        this.actionState = actionState;
    }

    @Override
    public void realmSet$createdByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    @Override
    public void realmSet$createdDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$durationHours(Integer durationHours) {
        this.durationHours = durationHours;
    }

    @Override
    public void realmSet$failedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    @Override
    public void realmSet$farmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    @Override
    public void realmSet$field(FieldRO field) {
        this.field = field;
    }

    @Override
    public void realmSet$fieldUUID(String fieldUUID) {
        this.fieldUUID = fieldUUID;
    }

    @Override
    public void realmSet$herdUUID(String herdUUID) {
        this.herdUUID = herdUUID;
    }

    @Override
    public void realmSet$latest(Boolean latest) {
        this.latest = latest;
    }

    @Override
    public void realmSet$moveDate(Long moveDate) {
        this.moveDate = moveDate;
    }

    @Override
    public void realmSet$serverState(Integer serverState) {
        this.serverState = serverState;
    }

    @Override
    public void realmSet$size(Integer size) {
        this.size = size;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$version(Integer version) {
        this.version = version;
    }
}
