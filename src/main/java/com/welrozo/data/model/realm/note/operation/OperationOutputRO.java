/*
 * Stores one operation output's data: identity and version, farm, name and unit, an archived flag,
 * creator, creation time, and sync bookkeeping through actionState, serverState and
 * failedSyncReason. It parallels OperationInputRO but has a single unit string instead of separate
 * unit and type fields, and no locked flag. Public getters and setters delegate to realmGet$ and
 * realmSet$ methods, which are the only code that touches the fields. A second constructor copies
 * every field of another instance through getters and setters.
 */
package com.welrozo.data.model.realm.note.operation;

import io.realm.c0;
import io.realm.i2;
import io.realm.internal.l_2;

public class OperationOutputRO extends c0 implements i2 {

    private String uuid;

    private Integer version;

    private String farmUUID;

    private String name;

    /**
     * Free-form unit text. Nothing here checks it against any list.
     */
    private String unit;

    /**
     * Boxed Boolean, so it reads null until set. Every field in this class is an object type, so a
     * fresh instance holds null in all of them.
     */
    private Boolean archived;

    private Integer createdByUserId;

    private Long createdDate;

    private String failedSyncReason;

    private Integer actionState;

    private Integer serverState;

    /**
     * The instanceof check is false for a plain OperationOutputRO, so the call runs only when the
     * runtime object is a subclass that also implements l_2.
     */
    public OperationOutputRO() {
        // Realm proxy initialisation
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public Integer getVersion() {
        return realmGet$version();
    }

    public void setVersion(Integer version) {
        realmSet$version(version);
    }

    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getUnit() {
        return realmGet$unit();
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }

    /**
     * May return null. A caller that unboxes the result into a boolean throws NullPointerException
     * when the flag was never set.
     */
    public Boolean getArchived() {
        return realmGet$archived();
    }

    public void setArchived(Boolean archived) {
        realmSet$archived(archived);
    }

    public Integer getCreatedByUserId() {
        return realmGet$createdByUserId();
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        realmSet$createdByUserId(createdByUserId);
    }

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public Integer getActionState() {
        return realmGet$actionState();
    }

    public void setActionState(Integer actionState) {
        realmSet$actionState(actionState);
    }

    public String getFailedSyncReason() {
        return realmGet$failedSyncReason();
    }

    public void setFailedSyncReason(String failedSyncReason) {
        realmSet$failedSyncReason(failedSyncReason);
    }

    public Integer getServerState() {
        return realmGet$serverState();
    }

    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    /**
     * From here down, the raw accessor pairs behind the public getters and setters. Each one reads
     * or writes its field directly, with no checks.
     */
    @Override
    public Integer realmGet$actionState() {
        return this.actionState;
    }

    @Override
    public void realmSet$actionState(Integer actionState) {
        this.actionState = actionState;
    }

    @Override
    public Boolean realmGet$archived() {
        return this.archived;
    }

    @Override
    public void realmSet$archived(Boolean archived) {
        this.archived = archived;
    }

    @Override
    public Integer realmGet$createdByUserId() {
        return this.createdByUserId;
    }

    @Override
    public void realmSet$createdByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    @Override
    public Long realmGet$createdDate() {
        return this.createdDate;
    }

    @Override
    public void realmSet$createdDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public String realmGet$failedSyncReason() {
        return this.failedSyncReason;
    }

    @Override
    public void realmSet$failedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public Integer realmGet$serverState() {
        return this.serverState;
    }

    @Override
    public void realmSet$serverState(Integer serverState) {
        this.serverState = serverState;
    }

    @Override
    public String realmGet$unit() {
        return this.unit;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }

    @Override
    public Integer realmGet$version() {
        return this.version;
    }

    @Override
    public void realmSet$version(Integer version) {
        this.version = version;
    }

    @Override
    public String realmGet$farmUUID() {
        return this.farmUUID;
    }

    @Override
    public void realmSet$farmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Copies all eleven fields. Unlike OperationInputRO's copy constructor, there is no locked
     * flag to carry over. A null argument fails with NullPointerException at the first getter,
     * after the guarded call has run.
     */
    public OperationOutputRO(OperationOutputRO operationOutputRO) {
        // This constructor does not call this(), so without this repeated call the default
        // constructor's guarded call would not run.
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        // Each value is read through the source's getters, so a source subclass that overrides
        // realmGet$ methods decides what gets copied.
        setUuid(operationOutputRO.getUuid());
        setVersion(operationOutputRO.getVersion());
        setFarmUUID(operationOutputRO.getFarmUUID());
        setName(operationOutputRO.getName());
        setUnit(operationOutputRO.getUnit());
        setArchived(operationOutputRO.getArchived());
        setCreatedByUserId(operationOutputRO.getCreatedByUserId());
        setCreatedDate(operationOutputRO.getCreatedDate());
        setFailedSyncReason(operationOutputRO.getFailedSyncReason());
        // serverState and actionState are copied as they are, so the new object carries the
        // source's sync state. The order of the setters does not matter because each writes its
        // own field.
        setServerState(operationOutputRO.getServerState());
        setActionState(operationOutputRO.getActionState());
    }
}
