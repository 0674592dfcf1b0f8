package com.welrozo.data.realm.model.sensor;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A single sensor reading keyed by id. The value is kept as text alongside its unit and type, and
 * nothing here parses it or checks it against the unit.
 */
public class SensorReadingRO extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;
    private String value;
    private String type;
    private String unit;

    public SensorReadingRO() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
