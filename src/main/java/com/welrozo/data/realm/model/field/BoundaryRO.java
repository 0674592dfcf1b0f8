package com.welrozo.data.realm.model.field;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BoundaryRO extends RealmObject {

    private String uuid;
    private String areaGeoJson;
    private Integer actionState;
    private String fieldUUID;
    private String farmUUID;
    private String failedSyncReason;
    private String integrationOwnerUUID;
    private Integer serverState;
    /**
     * This is a wrapper type, so a boundary's primary flag can be null as well as true or false.
     * Code that unboxes it must handle null.
     */
    private Boolean primary;
    private Long lastModifiedDate;
    private Integer lastModifiedByUserId;
    private String name;
    private Long createdDate;
    private Integer createdByUserId;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public BoundaryRO(){}
    /**
     * Copies all fourteen fields into a new unmanaged object, in no required order. Any new field
     * must be added here too, or copies drop it.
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
}
