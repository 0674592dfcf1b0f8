/*
 * Holds one feature type as a Realm object, with Lombok generating plain getters and setters
 * (isArchived for the boolean). The two constructors copy all six values, one from another
 * FeatureTypeRO and one from a FeatureTypeModel.
 */
package com.welrozo.data.realm.model.feature;

import com.welrozo.data.model.feature.FeatureTypeModel;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FeatureTypeRO extends RealmObject {
    private Integer id;
    private String farmUuid;
    private String color;
    private String name;
    /**
     * archived is a primitive boolean, so it is false and never null on a new instance.
     */
    private boolean archived;
    private String uuid;

    public FeatureTypeRO(){}

    public FeatureTypeRO(FeatureTypeRO ro){
        setId(ro.getId());
        setFarmUuid(ro.getFarmUuid());
        setColor(ro.getColor());
        setName(ro.getName());
        setArchived(ro.isArchived());
        setUuid(ro.getUuid());
    }

    public FeatureTypeRO(FeatureTypeModel model){
        setId(model.getId());
        setFarmUuid(model.getFarmUuid());
        setColor(model.getColor());
        setName(model.getName());
        setArchived(model.isArchived());
        setUuid(model.getUuid());
    }
}
