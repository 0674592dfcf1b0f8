/*
 * Holds one operation input record for the Realm database: identity and sync fields, descriptive
 * strings, a locked flag, and links to a NutrientModelRO and a MicronutrientModelRO record. Every
 * public getter and setter forwards to a realmGet$ or realmSet$ method, and only those methods
 * touch the fields. As a result, a managed Realm proxy that overrides them reads and writes the
 * database, while a plain instance just uses its own fields. Both constructors first hand a proxy
 * its object context, and the copy constructor then moves each value across through the public
 * setters.
 */
package com.welrozo.data.realm.model.note.operation;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_note_operation_OperationInputRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OperationInputRO extends RealmObject
        implements com_welrozo_data_realm_model_note_operation_OperationInputRORealmProxyInterface
{
    /**
     * Nullable wrapper, as are actionState, version and createdByUserId, so an absent value
     * differs from zero; unboxing a null one into an int throws NullPointerException.
     */
    private Integer serverState;

    private Integer actionState;

    private String uuid;
    private Integer version;
    private String farmUUID;
    private String name;
    private String inputUnit;
    private String inputType;
    /**
     * Boolean wrapper, so it may be null as well as true or false, unlike locked below, which is a
     * primitive.
     */
    private Boolean archived;
    private Integer createdByUserId;
    /**
     * Nullable Long, unlike the primitive createdDate in OperationRO, so a missing creation time
     * shows up here as null rather than 0.
     */
    private Long createdDate;
    private String failedSyncReason;
    /**
     * Primitive, so a record whose lock was never set reads false, and a copy can never carry null
     * here.
     */
    private boolean locked;
    private String pesticideDB;
    private String subType;

    /**
     * On a plain instance this field holds the given NutrientModelRO object itself, so later
     * changes to that object are visible through this record.
     */
    private NutrientModelRO nutrients;
    private MicronutrientModelRO micronutrients;

    /**
     * Realm requires a public no-argument constructor. For a proxy instance this injects the
     * object context before any field access; for a plain instance it does nothing.
     */
    public OperationInputRO()
    {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * Reads through realmGet$actionState rather than the field, so a proxy override supplies the
     * stored value; every getter below forwards the same way.
     */
    public Integer getActionState()
    {
        return realmGet$actionState();
    }

    public Boolean getArchived()
    {
        return realmGet$archived();
    }

    public Integer getCreatedByUserId()
    {
        return realmGet$createdByUserId();
    }

    public Long getCreatedDate()
    {
        return realmGet$createdDate();
    }

    public String getFailedSyncReason()
    {
        return realmGet$failedSyncReason();
    }

    public String getFarmUUID()
    {
        return realmGet$farmUUID();
    }

    public String getInputType()
    {
        return realmGet$inputType();
    }

    public String getInputUnit()
    {
        return realmGet$inputUnit();
    }

    public MicronutrientModelRO getMicronutrients()
    {
        return realmGet$micronutrients();
    }

    public String getName()
    {
        return realmGet$name();
    }

    public NutrientModelRO getNutrients()
    {
        return realmGet$nutrients();
    }

    public String getPesticideDB()
    {
        return realmGet$pesticideDB();
    }

    public Integer getServerState()
    {
        return realmGet$serverState();
    }

    public String getSubType()
    {
        return realmGet$subType();
    }

    public String getUuid()
    {
        return realmGet$uuid();
    }

    public Integer getVersion()
    {
        return realmGet$version();
    }

    /**
     * Returns a primitive boolean, so there is no null case; a record never locked returns false.
     */
    public boolean isLocked()
    {
        return realmGet$locked();
    }

    /**
     * Writes through realmSet$actionState, so on a managed proxy the value goes to the database,
     * which Realm allows only inside a write transaction; every setter below takes this route.
     */
    public void setActionState(Integer actionState)
    {
        realmSet$actionState(actionState);
    }

    public void setArchived(Boolean archived)
    {
        realmSet$archived(archived);
    }

    public void setCreatedByUserId(Integer createdByUserId)
    {
        realmSet$createdByUserId(createdByUserId);
    }

    public void setCreatedDate(Long createdDate)
    {
        realmSet$createdDate(createdDate);
    }

    public void setFailedSyncReason(String failedSyncReason)
    {
        realmSet$failedSyncReason(failedSyncReason);
    }

    public void setFarmUUID(String farmUUID)
    {
        realmSet$farmUUID(farmUUID);
    }

    public void setInputType(String inputType)
    {
        realmSet$inputType(inputType);
    }

    public void setInputUnit(String inputUnit)
    {
        realmSet$inputUnit(inputUnit);
    }

    public void setLocked(boolean locked)
    {
        realmSet$locked(locked);
    }

    /**
     * Passing null clears the link; a non-null MicronutrientModelRO is stored by reference on a
     * plain instance, not cloned.
     */
    public void setMicronutrients(MicronutrientModelRO micronutrients)
    {
        realmSet$micronutrients(micronutrients);
    }

    public void setName(String name)
    {
        realmSet$name(name);
    }

    public void setNutrients(NutrientModelRO nutrients)
    {
        realmSet$nutrients(nutrients);
    }

    public void setPesticideDB(String pesticideDB)
    {
        realmSet$pesticideDB(pesticideDB);
    }

    public void setServerState(Integer serverState)
    {
        realmSet$serverState(serverState);
    }

    public void setSubType(String subType)
    {
        realmSet$subType(subType);
    }

    public void setUuid(String uuid)
    {
        realmSet$uuid(uuid);
    }

    public void setVersion(Integer version)
    {
        realmSet$version(version);
    }

    /**
     * Copies every field of the given object.
     * Related objects are shared with the source, not cloned.
     */
    public OperationInputRO(OperationInputRO obj)
    {
        // The context is injected before the setters run because on a proxy each setter depends on
        // it.
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy) this).realm$injectObjectContext();

        // obj must not be null, or this first getter call throws NullPointerException. Values are
        // read through obj's getters, so obj may itself be a managed record whose getters read
        // from the database.
        this.setUuid(obj.getUuid());
        this.setVersion(obj.getVersion());
        this.setFarmUUID(obj.getFarmUUID());
        this.setName(obj.getName());
        this.setInputUnit(obj.getInputUnit());
        this.setInputType(obj.getInputType());
        this.setArchived(obj.getArchived());
        this.setCreatedByUserId(obj.getCreatedByUserId());
        this.setCreatedDate(obj.getCreatedDate());
        this.setFailedSyncReason(obj.getFailedSyncReason());
        // Uses isLocked because locked is primitive, so no null value can reach setLocked here.
        this.setLocked(obj.isLocked());
        // Sync fields are copied like the rest, so a copy starts with the same serverState,
        // actionState and failedSyncReason as its source.
        this.setServerState(obj.getServerState());
        this.setActionState(obj.getActionState());
        this.setPesticideDB(obj.getPesticideDB());
        this.setSubType(obj.getSubType());
        this.setNutrients(obj.getNutrients());
        this.setMicronutrients(obj.getMicronutrients());
    }

    /**
     * Plain field read. The public getter relies on this being the single access point for
     * actionState on a plain instance.
     */
    @Override
    public Integer realmGet$actionState()
    {
        return actionState;
    }

    @Override
    public Boolean realmGet$archived()
    {
        return archived;
    }

    @Override
    public Integer realmGet$createdByUserId()
    {
        return createdByUserId;
    }

    @Override
    public Long realmGet$createdDate()
    {
        return createdDate;
    }

    @Override
    public String realmGet$failedSyncReason()
    {
        return failedSyncReason;
    }

    @Override
    public String realmGet$farmUUID()
    {
        return farmUUID;
    }

    @Override
    public String realmGet$inputType()
    {
        return inputType;
    }

    @Override
    public String realmGet$inputUnit()
    {
        return inputUnit;
    }

    /**
     * Returns the primitive directly, which is why isLocked needs no null handling.
     */
    @Override
    public boolean realmGet$locked()
    {
        return locked;
    }

    /**
     * Returns the linked object as stored, without copying it.
     */
    @Override
    public MicronutrientModelRO realmGet$micronutrients()
    {
        return micronutrients;
    }

    @Override
    public String realmGet$name()
    {
        return name;
    }

    @Override
    public NutrientModelRO realmGet$nutrients()
    {
        return nutrients;
    }

    @Override
    public String realmGet$pesticideDB()
    {
        return pesticideDB;
    }

    @Override
    public Integer realmGet$serverState()
    {
        return serverState;
    }

    @Override
    public String realmGet$subType()
    {
        return subType;
    }

    @Override
    public String realmGet$uuid()
    {
        return uuid;
    }

    @Override
    public Integer realmGet$version()
    {
        return version;
    }

    @Override
    public void realmSet$actionState(Integer value)
    {
        this.actionState = value;
    }

    @Override
    public void realmSet$archived(Boolean value)
    {
        this.archived = value;
    }

    @Override
    public void realmSet$createdByUserId(Integer value)
    {
        this.createdByUserId = value;
    }

    @Override
    public void realmSet$createdDate(Long value)
    {
        this.createdDate = value;
    }

    @Override
    public void realmSet$failedSyncReason(String value)
    {
        this.failedSyncReason = value;
    }

    @Override
    public void realmSet$farmUUID(String value)
    {
        this.farmUUID = value;
    }

    @Override
    public void realmSet$inputType(String value)
    {
        this.inputType = value;
    }

    @Override
    public void realmSet$inputUnit(String value)
    {
        this.inputUnit = value;
    }

    /**
     * Direct write of the primitive, so no null handling is needed here.
     */
    @Override
    public void realmSet$locked(boolean value)
    {
        this.locked = value;
    }

    @Override
    public void realmSet$micronutrients(MicronutrientModelRO value)
    {
        this.micronutrients = value;
    }

    @Override
    public void realmSet$name(String value)
    {
        this.name = value;
    }

    @Override
    public void realmSet$nutrients(NutrientModelRO value)
    {
        this.nutrients = value;
    }

    @Override
    public void realmSet$pesticideDB(String value)
    {
        this.pesticideDB = value;
    }

    @Override
    public void realmSet$serverState(Integer value)
    {
        this.serverState = value;
    }

    @Override
    public void realmSet$subType(String value)
    {
        this.subType = value;
    }

    /**
     * Assigns uuid directly. setUuid and the copy constructor reach the field only through this
     * method.
     */
    public void realmSet$uuid(String value)
    {
        this.uuid = value;
    }

    /**
     * None of these direct writers validates its value, so any range or format checks must happen
     * before the setters are called.
     */
    @Override
    public void realmSet$version(Integer value)
    {
        this.version = value;
    }
}
