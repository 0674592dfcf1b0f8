/*
 * Represents one farm field as a Realm model: a name, farm UUID, version, creation and
 * modification stamps, sync state, a primary BoundaryRO, a list of YearFieldUsageRO entries and
 * two deprecated field-usage links. Every public getter and setter forwards to a realmGet$ or
 * realmSet$ accessor, and only those accessors read or write the backing fields. The copy
 * constructor reads the source through its getters and copies plain values directly. It builds new
 * objects for the primary boundary, the deprecated FieldUsageRO and each year usage, so the new
 * instance shares none of those nested objects with the source.
 */
package com.welrozo.data.model.realm.field;

import com.welrozo.data.model.realm.YearFieldUsageRO;

import io.realm.c0;
import io.realm.internal.l_2;
import io.realm.s1;
import io.realm.y;

public class FieldRO extends c0 implements s1 {
    private Integer actionState;
    private Integer createdByUserId;
    private Long createdDate;
    private String failedSyncReason;
    private String farmUuid;
    @Deprecated
    private FieldUsageRO fieldUsage;
    @Deprecated
    private String fieldUsageUUID;
    private String integrationOwnerUUID;
    private Integer lastModifiedByUserId;
    private Long lastModifiedDate;
    private String name;
    /**
     * primaryBoundary holds the BoundaryRO object itself, not its UUID; null means no boundary is
     * attached.
     */
    private BoundaryRO primaryBoundary;
    private Integer serverState;
    private String uuid;
    private Integer version;
    /**
     * yearFieldUsages starts as null, not as an empty list, so code reading it must check for null
     * before iterating.
     */
    private y<YearFieldUsageRO> yearFieldUsages;

    /**
     * a() runs only when the runtime class also implements l_2; otherwise every field, including
     * the list and the nested objects, stays null.
     */
    public FieldRO() {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
    }

    /**
     * Builds a new y and adds a new YearFieldUsageRO made from each input entry, in iteration
     * order, so the result holds no element object of the input. An empty input gives an empty
     * list, and a null input would throw NullPointerException, which the copy constructor avoids
     * by checking first. Example: an input of three entries yields a new list of three newly built
     * entries in the same order.
     */
    private y<YearFieldUsageRO> parseYearFieldUsages(y<YearFieldUsageRO> yearFieldUsages) {
        y<YearFieldUsageRO> copy = new y<>();
        for (YearFieldUsageRO yearFieldUsage : yearFieldUsages) {
            copy.add(new YearFieldUsageRO(yearFieldUsage));
        }
        return copy;
    }

    public Integer getActionState() {
        return realmGet$actionState();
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

    public String getFarmUuid() {
        return realmGet$farmUuid();
    }

    @Deprecated
    public FieldUsageRO getFieldUsage() {
        return realmGet$fieldUsage();
    }

    @Deprecated
    public String getFieldUsageUUID() {
        return realmGet$fieldUsageUUID();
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

    public BoundaryRO getPrimaryBoundary() {
        return realmGet$primaryBoundary();
    }

    public Integer getServerState() {
        return realmGet$serverState();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public Integer getVersion() {
        return realmGet$version();
    }

    /**
     * For this class the result is the stored list itself, not a copy, so adding to or removing
     * from it changes this object's data.
     */
    public y<YearFieldUsageRO> getYearFieldUsages() {
        return realmGet$yearFieldUsages();
    }

    public void setActionState(Integer actionState) {
        realmSet$actionState(actionState);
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

    public void setFarmUuid(String farmUuid) {
        realmSet$farmUuid(farmUuid);
    }

    @Deprecated
    public void setFieldUsage(FieldUsageRO fieldUsage) {
        realmSet$fieldUsage(fieldUsage);
    }

    @Deprecated
    public void setFieldUsageUUID(String fieldUsageUUID) {
        realmSet$fieldUsageUUID(fieldUsageUUID);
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

    public void setPrimaryBoundary(BoundaryRO primaryBoundary) {
        realmSet$primaryBoundary(primaryBoundary);
    }

    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setVersion(Integer version) {
        realmSet$version(version);
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setYearFieldUsages(y<YearFieldUsageRO> yearFieldUsages) {
        realmSet$yearFieldUsages(yearFieldUsages);
    }

    /**
     * String and boxed values are assigned by reference, which is enough because they are
     * immutable; only the nested objects and the list are rebuilt.
     */
    public FieldRO(FieldRO source) {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        setUuid(source.getUuid());
        setFarmUuid(source.getFarmUuid());
        setVersion(source.getVersion());
        setCreatedByUserId(source.getCreatedByUserId());
        setCreatedDate(source.getCreatedDate());
        setLastModifiedByUserId(source.getLastModifiedByUserId());
        setLastModifiedDate(source.getLastModifiedDate());
        setName(source.getName());
        setIntegrationOwnerUUID(source.getIntegrationOwnerUUID());
        // The null check is needed because the BoundaryRO copy constructor reads the source's
        // getters and would throw on null. When the source has no boundary, primaryBoundary stays
        // null.
        if (source.getPrimaryBoundary() != null) {
            setPrimaryBoundary(new BoundaryRO(source.getPrimaryBoundary()));
        }
        setFieldUsageUUID(source.getFieldUsageUUID());
        // The deprecated usage gets the same guard. Its copy is built with the FieldUsageRO
        // constructor, and a null source usage leaves fieldUsage null.
        if (source.getFieldUsage() != null) {
            setFieldUsage(new FieldUsageRO(source.getFieldUsage()));
        }
        // The guard ensures parseYearFieldUsages never receives null. A source with no list leaves
        // yearFieldUsages null, while an empty list is copied as a new, empty list.
        if (source.getYearFieldUsages() != null) {
            setYearFieldUsages(parseYearFieldUsages(source.getYearFieldUsages()));
        }
        // The sync fields are copied last; because each setter only assigns, their position does
        // not change the result.
        setFailedSyncReason(source.getFailedSyncReason());
        setServerState(source.getServerState());
        setActionState(source.getActionState());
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
    public String realmGet$failedSyncReason() {
        return failedSyncReason;
    }

    @Override
    public String realmGet$farmUuid() {
        return farmUuid;
    }

    @Override
    public FieldUsageRO realmGet$fieldUsage() {
        return fieldUsage;
    }

    @Override
    public String realmGet$fieldUsageUUID() {
        return fieldUsageUUID;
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
    public BoundaryRO realmGet$primaryBoundary() {
        return primaryBoundary;
    }

    @Override
    public Integer realmGet$serverState() {
        return serverState;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public Integer realmGet$version() {
        return version;
    }

    /**
     * Returns the stored reference unchanged, which is null when no list has been set.
     */
    @Override
    public y realmGet$yearFieldUsages() {
        return yearFieldUsages;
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
    public void realmSet$failedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    @Override
    public void realmSet$farmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public void realmSet$fieldUsage(FieldUsageRO fieldUsage) {
        this.fieldUsage = fieldUsage;
    }

    @Override
    public void realmSet$fieldUsageUUID(String fieldUsageUUID) {
        this.fieldUsageUUID = fieldUsageUUID;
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

    /**
     * Stores the given BoundaryRO reference without copying it; only the copy constructor creates
     * a fresh BoundaryRO.
     */
    @Override
    public void realmSet$primaryBoundary(BoundaryRO primaryBoundary) {
        this.primaryBoundary = primaryBoundary;
    }

    @Override
    public void realmSet$serverState(Integer serverState) {
        this.serverState = serverState;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$version(Integer version) {
        this.version = version;
    }

    /**
     * Assigns the list reference exactly as passed, with no copy and no null check.
     */
    @Override
    public void realmSet$yearFieldUsages(y yearFieldUsages) {
        this.yearFieldUsages = yearFieldUsages;
    }
}
