/*
 * Stores one operation input's data: identity and version, farm, name, unit and type text,
 * archived and locked flags, creator, creation time, and sync bookkeeping through actionState,
 * serverState and failedSyncReason. Public accessors forward to realmGet$ and realmSet$ methods,
 * which alone touch the private fields. A second constructor builds a new instance holding the
 * same values as another by reading each one through that instance's getters and writing it
 * through this object's setters. No method validates, normalises or derives any value.
 */
package com.welrozo.data.model.realm.note.operation;

import io.realm.c0;
import io.realm.g2;
import io.realm.internal.l_2;

public class OperationInputRO extends c0 implements g2 {

    private String uuid;

    private Integer version;

    private String farmUUID;

    private String name;

    /**
     * Both are held as free-form strings. Nothing here restricts them to a set of units or types.
     */
    private String inputUnit;
    private String inputType;

    /**
     * Boxed Boolean, so unlike locked it can be null. Unboxing getArchived into a boolean throws
     * NullPointerException while the flag is unset.
     */
    private Boolean archived;

    private Integer createdByUserId;

    private Long createdDate;

    /**
     * No method here clears this when other state changes. It keeps its value until it is set
     * again.
     */
    private String failedSyncReason;

    private Integer actionState;

    /**
     * Primitive boolean, so a new object starts unlocked (false) and, unlike archived, this flag
     * can never be null.
     */
    private boolean locked;

    private Integer serverState;

    /**
     * The instanceof check is false for a plain OperationInputRO, so the call runs only when the
     * runtime object is a subclass that also implements l_2.
     */
    public OperationInputRO() {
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

    public String getInputUnit() {
        return realmGet$inputUnit();
    }

    public void setInputUnit(String inputUnit) {
        realmSet$inputUnit(inputUnit);
    }

    public String getInputType() {
        return realmGet$inputType();
    }

    public void setInputType(String inputType) {
        realmSet$inputType(inputType);
    }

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

    /**
     * Uses the is-prefix because locked is primitive. It is the only getter in this class that
     * cannot return null.
     */
    public boolean isLocked() {
        return realmGet$locked();
    }

    public void setLocked(boolean locked) {
        realmSet$locked(locked);
    }

    public Integer getServerState() {
        return realmGet$serverState();
    }

    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }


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
    public String realmGet$inputType() {
        return this.inputType;
    }

    @Override
    public void realmSet$inputType(String inputType) {
        this.inputType = inputType;
    }

    @Override
    public String realmGet$inputUnit() {
        return this.inputUnit;
    }

    @Override
    public void realmSet$inputUnit(String inputUnit) {
        this.inputUnit = inputUnit;
    }

    @Override
    public boolean realmGet$locked() {
        return this.locked;
    }

    @Override
    public void realmSet$locked(boolean locked) {
        this.locked = locked;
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
     * Copies all thirteen fields from operationInputRO, including the locked flag and the sync
     * state, so the new object starts with the source's actionState and serverState. A null
     * argument throws NullPointerException at the first getter call, after the guarded call below
     * has run.
     */
    public OperationInputRO(OperationInputRO operationInputRO) {
        // This constructor does not chain to the default one with this(), so the guarded call is
        // repeated here. It runs before any of the setters below.
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        // Values are read through the source's getters, so when the source is a subclass that
        // overrides realmGet$ methods, the copy receives whatever those methods return.
        setUuid(operationInputRO.getUuid());
        setVersion(operationInputRO.getVersion());
        setFarmUUID(operationInputRO.getFarmUUID());
        setName(operationInputRO.getName());
        setInputUnit(operationInputRO.getInputUnit());
        setInputType(operationInputRO.getInputType());
        setArchived(operationInputRO.getArchived());
        setCreatedByUserId(operationInputRO.getCreatedByUserId());
        setCreatedDate(operationInputRO.getCreatedDate());
        setFailedSyncReason(operationInputRO.getFailedSyncReason());
        // isLocked returns a primitive, so this line cannot fail on null. By contrast, setArchived
        // above passes a null Boolean through unchanged.
        setLocked(operationInputRO.isLocked());
        setServerState(operationInputRO.getServerState());
        // actionState is copied last, but the order has no effect because each setter writes a
        // different field.
        setActionState(operationInputRO.getActionState());
    }
}
