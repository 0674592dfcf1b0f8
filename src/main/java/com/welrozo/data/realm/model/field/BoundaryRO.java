/*
 * Holds one boundary record as a Realm object with fourteen nullable values. Each value sits in a
 * private field behind a realmGet$/realmSet$ pair, and the public getters and setters only forward
 * to that pair, so a Realm proxy subclass can redirect reads and writes for managed objects. The
 * copy constructor reads every value from a source through its getters and writes it through its
 * own setters. The result is a separate unmanaged object that can be altered without touching the
 * stored one. Unlike FeatureRO, no field carries Gson's @Expose.
 */
package com.welrozo.data.realm.model.field;

import io.realm.RealmObject;


/**
 * Realm takes the schema from the field names, so renaming a field such as fieldUUID or farmUUID
 * changes the stored schema. It also means renaming its realm pair and its public pair together.
 */
public class BoundaryRO extends RealmObject {

    private String uuid;
    private String areaGeoJson;
    private Integer actionState;
    private String fieldUUID;
    private String farmUUID;
    /**
     * Free text that stays null until set. Nothing in this class ties it to serverState or
     * actionState, so each is changed on its own.
     */
    private String failedSyncReason;
    private String integrationOwnerUUID;
    private Integer serverState;
    /**
     * primary is a boxed Boolean with three states: true, false and null. The copy constructor
     * keeps a null as null.
     */
    private Boolean primary;
    private Long lastModifiedDate;
    private Integer lastModifiedByUserId;
    private String name;
    private Long createdDate;
    private Integer createdByUserId;

    /**
     * Realm needs a public no-argument constructor, and this one leaves every field null.
     */
    public BoundaryRO(){}
    /**
     * Copies in a different order from the field declarations, but no setter reads or changes
     * another property, so the order has no effect. Reading through ro's getters lets the source
     * be a managed object. A null ro throws NullPointerException at the first call, before
     * anything is set.
     */
    public BoundaryRO(BoundaryRO ro){
        setIntegrationOwnerUUID(ro.getIntegrationOwnerUUID());
        setPrimary(ro.getPrimary());
        setName(ro.getName());
        setFieldUUID(ro.getFieldUUID());
        setLastModifiedDate(ro.getLastModifiedDate());
        setLastModifiedByUserId(ro.getLastModifiedByUserId());
        setCreatedDate(ro.getCreatedDate());
        setCreatedByUserId(ro.getCreatedByUserId());
        setUuid(ro.getUuid());
        setAreaGeoJson(ro.getAreaGeoJson());
        setFarmUUID(ro.getFarmUUID());
        setFailedSyncReason(ro.getFailedSyncReason());
        setServerState(ro.getServerState());
        setActionState(ro.getActionState());
    }

    /**
     * On a plain instance these pairs read and write the fields directly, and a Realm proxy
     * subclass overrides them for managed objects. Other code should go through the public
     * accessors, which keep both cases working.
     */
    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$uuid(String value) {
        this.uuid = value;
    }

    public Integer realmGet$createdByUserId() {
        return createdByUserId;
    }

    public void realmSet$createdByUserId(Integer value) {
        this.createdByUserId = value;
    }

    public Long realmGet$createdDate() {
        return createdDate;
    }

    public void realmSet$createdDate(Long value) {
        this.createdDate = value;
    }

    public Integer realmGet$lastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    public void realmSet$lastModifiedByUserId(Integer value) {
        this.lastModifiedByUserId = value;
    }

    public Long realmGet$lastModifiedDate() {
        return lastModifiedDate;
    }

    public void realmSet$lastModifiedDate(Long value) {
        this.lastModifiedDate = value;
    }

    public String realmGet$fieldUUID() {
        return fieldUUID;
    }

    public void realmSet$fieldUUID(String value) {
        this.fieldUUID = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public String realmGet$areaGeoJson() {
        return areaGeoJson;
    }

    public void realmSet$areaGeoJson(String value) {
        this.areaGeoJson = value;
    }

    /**
     * Returns the boxed value as stored, including null, with no default applied.
     */
    public Boolean realmGet$primary() {
        return primary;
    }

    public void realmSet$primary(Boolean value) {
        this.primary = value;
    }

    public String realmGet$integrationOwnerUUID() {
        return integrationOwnerUUID;
    }

    public void realmSet$integrationOwnerUUID(String value) {
        this.integrationOwnerUUID = value;
    }

    public String realmGet$farmUUID() {
        return farmUUID;
    }

    public void realmSet$farmUUID(String value) {
        this.farmUUID = value;
    }

    /**
     * failedSyncReason is neither trimmed nor limited in length; whatever string is passed,
     * including null, is kept.
     */
    public String realmGet$failedSyncReason() {
        return failedSyncReason;
    }

    public void realmSet$failedSyncReason(String value) {
        this.failedSyncReason = value;
    }

    public Integer realmGet$serverState() {
        return serverState;
    }

    public void realmSet$serverState(Integer value) {
        this.serverState = value;
    }

    public Integer realmGet$actionState() {
        return actionState;
    }

    public void realmSet$actionState(Integer value) {
        this.actionState = value;
    }

    /**
     * The public accessors add no logic of their own, so anything added here applies to managed
     * and unmanaged instances alike.
     */
    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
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

    public Integer getLastModifiedByUserId() {
        return realmGet$lastModifiedByUserId();
    }

    public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
        realmSet$lastModifiedByUserId(lastModifiedByUserId);
    }

    public Long getLastModifiedDate() {
        return realmGet$lastModifiedDate();
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        realmSet$lastModifiedDate(lastModifiedDate);
    }

    public String getFieldUUID() {
        return realmGet$fieldUUID();
    }

    public void setFieldUUID(String fieldUUID) {
        realmSet$fieldUUID(fieldUUID);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getAreaGeoJson() {
        return realmGet$areaGeoJson();
    }

    public void setAreaGeoJson(String areaGeoJson) {
        realmSet$areaGeoJson(areaGeoJson);
    }

    /**
     * The name is getPrimary rather than isPrimary because the JavaBeans is- prefix applies only
     * to a primitive boolean. A caller writing if (getPrimary()) on an unset value gets a
     * NullPointerException.
     */
    public Boolean getPrimary() {
        return realmGet$primary();
    }

    public void setPrimary(Boolean primary) {
        realmSet$primary(primary);
    }

    public String getIntegrationOwnerUUID() {
        return realmGet$integrationOwnerUUID();
    }

    public void setIntegrationOwnerUUID(String integrationOwnerUUID) {
        realmSet$integrationOwnerUUID(integrationOwnerUUID);
    }

    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    public String getFailedSyncReason() {
        return realmGet$failedSyncReason();
    }

    public void setFailedSyncReason(String failedSyncReason) {
        realmSet$failedSyncReason(failedSyncReason);
    }

    /**
     * Unboxing this Integer into an int throws NullPointerException when the state was never set.
     */
    public Integer getServerState() {
        return realmGet$serverState();
    }

    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    public Integer getActionState() {
        return realmGet$actionState();
    }

    /**
     * Accepts any Integer, null included, and does not touch serverState or failedSyncReason.
     */
    public void setActionState(Integer actionState) {
        realmSet$actionState(actionState);
    }
}
