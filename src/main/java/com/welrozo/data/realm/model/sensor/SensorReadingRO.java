/*
 * Stores one sensor reading as a Realm object keyed by id, with name, value, type and unit all
 * kept as strings. Each public getter and setter delegates to a realmGet$/realmSet$ pair
 * implementing the Realm proxy interface. On an unmanaged instance that pair touches the plain
 * field, while a managed proxy reads and writes the database instead.
 */
package com.welrozo.data.realm.model.sensor;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class SensorReadingRO extends RealmObject implements com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxyInterface {
    @PrimaryKey
    private String id;
    private String name;
    /**
     * The value is a string with no parsing here, so numeric readings must be converted by the
     * caller, using type and unit to interpret them.
     */
    private String value;
    private String type;
    private String unit;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public SensorReadingRO() {}

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getUnit() {
        return realmGet$unit();
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public String realmGet$type() {
        return type;
    }

    public void realmSet$type(String value) {
        this.type = value;
    }

    public String realmGet$unit() {
        return unit;
    }

    public void realmSet$unit(String value) {
        this.unit = value;
    }

    public String realmGet$value() {
        return value;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }
}
