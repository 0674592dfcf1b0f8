/*
 * Stores one boundary of a field as a Realm model: its GeoJSON area, name, owning field and farm
 * UUIDs, a primary flag, an integration owner, creation and modification stamps, and sync data in
 * actionState, serverState and failedSyncReason. Public getters and setters forward to realmGet$
 * and realmSet$ accessors, and only those accessors touch the fields. A copy constructor builds a
 * separate instance; FieldRO calls it to copy its primary boundary.
 */
package com.welrozo.data.model.realm.field;

import io.realm.c0;
import io.realm.internal.l_2;
import io.realm.q1;

public class BoundaryRO extends c0 implements q1 {

    /**
     * actionState and serverState are Integer codes whose meanings are assigned elsewhere; this
     * class only stores them and never changes them itself.
     */
    private Integer actionState;
    /* GeoJSON */
    private String areaGeoJson;
    private Integer createdByUserId;
    private Long createdDate;
    /**
     * failedSyncReason holds free text and is null until it is set; nothing in this class clears
     * it once set.
     */
    private String failedSyncReason;
    /**
     * The upper-case UUID spelling here makes the accessors getFarmUUID and getFieldUUID, unlike
     * the getFarmUuid accessors of FeatureRO and FieldRO, so callers written for those types will
     * not compile against this one.
     */
    private String farmUUID;
    private String fieldUUID;
    private String integrationOwnerUUID;
    private Integer lastModifiedByUserId;
    private Long lastModifiedDate;
    private String name;
    /**
     * primary is a Boolean, not a boolean, so it has three states: true, false, or null when never
     * set. Unboxing getPrimary() into a boolean throws NullPointerException in the null case.
     */
    private Boolean primary;
    private Integer serverState;
    private String uuid;

    /**
     * As in the other models, a() runs only for instances that also implement l_2; a plain new
     * BoundaryRO() starts with all fourteen fields null.
     */
    public BoundaryRO() {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
    }

    /**
     * Getters return realmGet$ results, never the fields directly, so an overriding subclass
     * controls every value callers read.
     */
    public Integer getActionState() {
        return realmGet$actionState();
    }

    public String getAreaGeoJson() {
        return realmGet$areaGeoJson();
    }

    public Integer getCreatedByUserId() {
        return realmGet$createdByUserId();
    }

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public String getFailedSyncReason() {
        return realmGet$failedSyncReason();
    }

    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public String getFieldUUID() {
        return realmGet$fieldUUID();
    }

    public String getIntegrationOwnerUUID() {
        return realmGet$integrationOwnerUUID();
    }

    public Integer getLastModifiedByUserId() {
        return realmGet$lastModifiedByUserId();
    }

    public Long getLastModifiedDate() {
        return realmGet$lastModifiedDate();
    }

    public String getName() {
        return realmGet$name();
    }

    public Boolean getPrimary() {
        return realmGet$primary();
    }

    public Integer getServerState() {
        return realmGet$serverState();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    /**
     * Each setter only forwards to its realmSet$ method; none of them validates, trims or converts
     * its argument.
     */
    public void setActionState(Integer actionState) {
        realmSet$actionState(actionState);
    }

    public void setAreaGeoJson(String areaGeoJson) {
        realmSet$areaGeoJson(areaGeoJson);
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        realmSet$createdByUserId(createdByUserId);
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setFailedSyncReason(String failedSyncReason) {
        realmSet$failedSyncReason(failedSyncReason);
    }

    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    public void setFieldUUID(String fieldUUID) {
        realmSet$fieldUUID(fieldUUID);
    }

    public void setIntegrationOwnerUUID(String integrationOwnerUUID) {
        realmSet$integrationOwnerUUID(integrationOwnerUUID);
    }

    public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
        realmSet$lastModifiedByUserId(lastModifiedByUserId);
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        realmSet$lastModifiedDate(lastModifiedDate);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPrimary(Boolean primary) {
        realmSet$primary(primary);
    }

    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    /**
     * Copies all fourteen fields by reading the source's getters and writing through this object's
     * setters, so accessor overrides on either side take part. A null source throws
     * NullPointerException on the first getter call. For example, a source with primary null and
     * name "North" produces a copy with primary null and name "North"; null is carried over, not
     * replaced by a default.
     */
    public BoundaryRO(BoundaryRO source) {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        setIntegrationOwnerUUID(source.getIntegrationOwnerUUID());
        setPrimary(source.getPrimary());
        setName(source.getName());
        setFieldUUID(source.getFieldUUID());
        setLastModifiedDate(source.getLastModifiedDate());
        setLastModifiedByUserId(source.getLastModifiedByUserId());
        setCreatedDate(source.getCreatedDate());
        setCreatedByUserId(source.getCreatedByUserId());
        setUuid(source.getUuid());
        setAreaGeoJson(source.getAreaGeoJson());
        setFarmUUID(source.getFarmUUID());
        setFailedSyncReason(source.getFailedSyncReason());
        setServerState(source.getServerState());
        setActionState(source.getActionState());
    }

    @Override
    public Integer realmGet$actionState() {
        return actionState;
    }

    @Override
    public String realmGet$areaGeoJson() {
        return areaGeoJson;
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
    public String realmGet$failedSyncReason() {
        return failedSyncReason;
    }

    @Override
    public String realmGet$farmUUID() {
        return farmUUID;
    }

    @Override
    public String realmGet$fieldUUID() {
        return fieldUUID;
    }

    @Override
    public String realmGet$integrationOwnerUUID() {
        return integrationOwnerUUID;
    }

    @Override
    public Integer realmGet$lastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    @Override
    public Long realmGet$lastModifiedDate() {
        return lastModifiedDate;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Boolean realmGet$primary() {
        return primary;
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
     * Each realmSet$ method is a bare assignment, so calling the setters in any order gives the
     * same end state.
     */
    @Override
    public void realmSet$actionState(Integer actionState) {
        this.actionState = actionState;
    }

    @Override
    public void realmSet$areaGeoJson(String areaGeoJson) {
        this.areaGeoJson = areaGeoJson;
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
    public void realmSet$failedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    @Override
    public void realmSet$farmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    @Override
    public void realmSet$fieldUUID(String fieldUUID) {
        this.fieldUUID = fieldUUID;
    }

    @Override
    public void realmSet$integrationOwnerUUID(String integrationOwnerUUID) {
        this.integrationOwnerUUID = integrationOwnerUUID;
    }

    @Override
    public void realmSet$lastModifiedByUserId(Integer lastModifiedByUserId) {
        this.lastModifiedByUserId = lastModifiedByUserId;
    }

    @Override
    public void realmSet$lastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$primary(Boolean primary) {
        this.primary = primary;
    }

    @Override
    public void realmSet$serverState(Integer serverState) {
        this.serverState = serverState;
    }

    /**
     * uuid is stored as given; nothing here creates a value when it is missing or checks the value
     * passed.
     */
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
