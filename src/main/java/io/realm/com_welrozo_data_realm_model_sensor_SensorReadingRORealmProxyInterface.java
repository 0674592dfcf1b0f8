/*
 * Declares the accessors of a sensor reading: name, value, type and unit each have a getter and a
 * setter, while id has only a getter.
 */
package io.realm;

public interface com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxyInterface {
    public String realmGet$name();

    public void realmSet$name(String name);

    public String realmGet$value();

    public void realmSet$value(String value);

    public String realmGet$type();

    public void realmSet$type(String type);

    public String realmGet$unit();

    public void realmSet$unit(String unit);

    public String realmGet$id();
}
