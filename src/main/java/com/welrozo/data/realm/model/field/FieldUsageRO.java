/*
 * Holds one field usage as a Realm object: its key, name, colour, farm key, crop code and name,
 * sync and action state, and two flags. The public getters and setters forward to realmGet$ and
 * realmSet$ methods that read and write the private fields, and a Realm proxy subclass can
 * override those methods. The copy constructor copies every field straight across, giving a
 * detached duplicate with no nested objects to rebuild.
 */
package com.welrozo.data.realm.model.field;

import io.realm.com_welrozo_data_realm_model_field_FieldUsageRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class FieldUsageRO extends RealmObject implements com_welrozo_data_realm_model_field_FieldUsageRORealmProxyInterface {

    private String uuid;
    private String name;
    private String colour;
    private String farmUUID;
    private String failedSyncReason;
    private Integer serverState;
    private Integer actionState;
    private String cropCode;
    private String cropName;
    /**
     * Primitive, so it starts false and can never be null, unlike active below; isArchived and
     * setArchived use boolean to match.
     */
    private boolean archived;
    /**
     * Boxed, so it stays null until set, and getActive passes null through.
     */
    private Boolean active;

    /**
     * A plain new FieldUsageRO() skips the proxy branch and starts with every object field null
     * and archived false.
     */
    public FieldUsageRO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer getActionState() {
        return realmGet$actionState();
    }

    public Boolean getActive() {
        return realmGet$active();
    }

    public String getColour() {
        return realmGet$colour();
    }

    public String getCropCode() {
        return realmGet$cropCode();
    }

    public String getCropName() {
        return realmGet$cropName();
    }

    public String getFailedSyncReason() {
        return realmGet$failedSyncReason();
    }

    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public String getName() {
        return realmGet$name();
    }

    public Integer getServerState() {
        return realmGet$serverState();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    /**
     * Named isArchived rather than getArchived because it returns a primitive boolean, which is
     * always true or false.
     */
    public boolean isArchived() {
        return realmGet$archived();
    }

    public void setActionState(Integer actionState) {
        realmSet$actionState(actionState);
    }

    public void setActive(Boolean active) {
        realmSet$active(active);
    }

    /**
     * Takes a primitive, so passing a null Boolean here throws a NullPointerException when it is
     * unboxed.
     */
    public void setArchived(boolean archived) {
        realmSet$archived(archived);
    }

    public void setColour(String colour) {
        realmSet$colour(colour);
    }

    public void setCropCode(String cropCode) {
        realmSet$cropCode(cropCode);
    }

    public void setCropName(String cropName) {
        realmSet$cropName(cropName);
    }

    public void setFailedSyncReason(String failedSyncReason) {
        realmSet$failedSyncReason(failedSyncReason);
    }

    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    /**
     * The source must not be null. Every value is an immutable string, a boxed number or a flag,
     * so copying the references is enough; FieldRO's copy constructor calls this to duplicate its
     * usage.
     */
    public FieldUsageRO(FieldUsageRO fieldUsage) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Create a new unmanaged copy of the field usage.
        setUuid(fieldUsage.getUuid());
        setName(fieldUsage.getName());
        setColour(fieldUsage.getColour());
        setFarmUUID(fieldUsage.getFarmUUID());
        // active keeps a null from the source, while archived, being primitive, is always true or
        // false.
        setActive(fieldUsage.getActive());
        setFailedSyncReason(fieldUsage.getFailedSyncReason());
        setArchived(fieldUsage.isArchived());
        setServerState(fieldUsage.getServerState());
        setActionState(fieldUsage.getActionState());
        setCropCode(fieldUsage.getCropCode());
        setCropName(fieldUsage.getCropName());
    }

    @Override
    public Integer realmGet$actionState() {
        return actionState;
    }

    @Override
    public Boolean realmGet$active() {
        return active;
    }

    /**
     * Returns the primitive field directly, so no null unboxing can happen here.
     */
    @Override
    public boolean realmGet$archived() {
        return archived;
    }

    @Override
    public String realmGet$colour() {
        return colour;
    }

    @Override
    public String realmGet$cropCode() {
        return cropCode;
    }

    @Override
    public String realmGet$cropName() {
        return cropName;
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$serverState() {
        return serverState;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    /**
     * The realmSet$ methods assign without checks; every public setter and the copy constructor
     * write through them.
     */
    @Override
    public void realmSet$actionState(Integer _actionState) {
        actionState = _actionState;
    }

    @Override
    public void realmSet$active(Boolean _active) {
        active = _active;
    }

    /**
     * Takes a primitive to match the archived field, so a null can never be stored.
     */
    @Override
    public void realmSet$archived(boolean _archived) {
        archived = _archived;
    }

    @Override
    public void realmSet$colour(String _colour) {
        colour = _colour;
    }

    @Override
    public void realmSet$cropCode(String _cropCode) {
        cropCode = _cropCode;
    }

    @Override
    public void realmSet$cropName(String _cropName) {
        cropName = _cropName;
    }

    @Override
    public void realmSet$failedSyncReason(String _failedSyncReason) {
        failedSyncReason = _failedSyncReason;
    }

    @Override
    public void realmSet$farmUUID(String _farmUUID) {
        farmUUID = _farmUUID;
    }

    @Override
    public void realmSet$name(String _name) {
        name = _name;
    }

    @Override
    public void realmSet$serverState(Integer _serverState) {
        serverState = _serverState;
    }

    /**
     * Writes the key directly; setUuid, and through it the copy constructor's first step, reach
     * the field here.
     */
    public void realmSet$uuid(String _uuid) {
        uuid = _uuid;
    }
}
