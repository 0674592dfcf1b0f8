package com.welrozo.data.realm.model.feature;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FeatureRO extends RealmObject {
    @Expose
    private Integer actionState;
    @Expose
    private Integer serverState;
    private String uuid;
    private String farmUuid;
    private Integer featureTypeId;
    private Long createdDate;
    private String title;
    private String areaGeoJson;
    private Integer lastModifiedByUserId;
    private Long lastModifiedDate;
    private Integer version;
    private Integer createdByUserId;
    private String featureTypeUuid;

    /**
     * Realm creates instances through this no-argument constructor, so it must stay public and
     * take no arguments.
     */
    public FeatureRO() {}

    /**
     * Copies all thirteen fields into a new unmanaged object. A field added to the class must also
     * be copied here, or copies silently lose it. Null wrapper values stay null.
     */
    public FeatureRO(FeatureRO ro) {
        setActionState(ro.getActionState());
        setServerState(ro.getServerState());
        setUuid(ro.getUuid());
        setFarmUuid(ro.getFarmUuid());
        setFeatureTypeId(ro.getFeatureTypeId());
        setCreatedDate(ro.getCreatedDate());
        setTitle(ro.getTitle());
        setAreaGeoJson(ro.getAreaGeoJson());
        setLastModifiedByUserId(ro.getLastModifiedByUserId());
        setLastModifiedDate(ro.getLastModifiedDate());
        setVersion(ro.getVersion());
        setCreatedByUserId(ro.getCreatedByUserId());
        setFeatureTypeUuid(ro.getFeatureTypeUuid());
    }
}
