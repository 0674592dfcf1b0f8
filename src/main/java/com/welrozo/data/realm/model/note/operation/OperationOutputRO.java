/*
 * Holds one operation output record for the Realm database: uuid, version, farm uuid, name, unit,
 * archive flag, creator, creation time, failed-sync text and two integer sync states. Public
 * getters and setters forward to realmGet$ and realmSet$ methods, which are the only code that
 * touches the fields. A managed proxy that overrides those methods therefore reads and writes the
 * database, while a plain instance uses its own fields. Both constructors inject the proxy context
 * first, and the copy constructor then copies every value through the setters. Unlike
 * OperationInputRO, this record has no locked flag, type fields or nutrient links, so a copy
 * shares no mutable objects with its source.
 */
package com.welrozo.data.realm.model.note.operation;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OperationOutputRO extends RealmObject
        implements com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxyInterface
{
    /**
     * Nullable Integer, like actionState; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer serverState;
    private Integer actionState;

    private String uuid;
    private Integer version;
    private String farmUUID;
    private String name;
    private String unit;
    /**
     * Boolean wrapper, so null is possible besides true and false.
     */
    private Boolean archived;
    private Integer createdByUserId;
    private Long createdDate;
    private String failedSyncReason;

    /**
     * This is the no-argument constructor Realm uses; it injects the object context only when the
     * instance is a proxy.
     */
    public OperationOutputRO()
    {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy) this).realm$injectObjectContext();
    }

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

    public String getName()
    {
        return realmGet$name();
    }

    public Integer getServerState()
    {
        return realmGet$serverState();
    }

    /**
     * Reads through realmGet$unit, so a proxy override supplies the stored value instead of the
     * field.
     */
    public String getUnit()
    {
        return realmGet$unit();
    }

    public String getUuid()
    {
        return realmGet$uuid();
    }

    public Integer getVersion()
    {
        return realmGet$version();
    }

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

    public void setName(String name)
    {
        realmSet$name(name);
    }

    public void setServerState(Integer serverState)
    {
        realmSet$serverState(serverState);
    }

    /**
     * On a managed proxy this write goes through Realm and needs an open write transaction.
     */
    public void setUnit(String unit)
    {
        realmSet$unit(unit);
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
     */
    public OperationOutputRO(OperationOutputRO obj)
    {
        // The context is injected before the setters below because on a proxy they depend on it.
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy) this).realm$injectObjectContext();

        // A null obj throws NullPointerException here. Every copied value is a String, Integer,
        // Boolean or Long, all immutable, so the copy cannot be changed through obj afterwards.
        this.setUuid(obj.getUuid());
        this.setVersion(obj.getVersion());
        this.setFarmUUID(obj.getFarmUUID());
        this.setName(obj.getName());
        this.setUnit(obj.getUnit());
        this.setArchived(obj.getArchived());
        this.setCreatedByUserId(obj.getCreatedByUserId());
        this.setCreatedDate(obj.getCreatedDate());
        this.setFailedSyncReason(obj.getFailedSyncReason());
        // The sync fields are copied last; the order does not matter because each setter writes a
        // separate field.
        this.setServerState(obj.getServerState());
        this.setActionState(obj.getActionState());
    }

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
    public String realmGet$name()
    {
        return name;
    }

    @Override
    public Integer realmGet$serverState()
    {
        return serverState;
    }

    /**
     * Plain field read that backs getUnit on a plain instance.
     */
    @Override
    public String realmGet$unit()
    {
        return unit;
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
    public void realmSet$name(String value)
    {
        this.name = value;
    }

    @Override
    public void realmSet$serverState(Integer value)
    {
        this.serverState = value;
    }

    @Override
    public void realmSet$unit(String value)
    {
        this.unit = value;
    }

    /**
     * Direct write that backs setUuid and the copy constructor.
     */
    public void realmSet$uuid(String value)
    {
        this.uuid = value;
    }

    /**
     * Stores version as given; nothing in this class increments or checks it.
     */
    @Override
    public void realmSet$version(Integer value)
    {
        this.version = value;
    }

}
