/*
 * Declares accessors of a sensor record: its location, name and active flag, the upstream name,
 * coordinates and updatedAt value, and a manual flag. A list of latest SensorReadingRO readings
 * can be replaced as a whole through its setter. id is the only field with a getter but no setter.
 */
package io.realm;

import com.welrozo.data.realm.model.sensor.SensorReadingRO;

public interface com_welrozo_data_realm_model_sensor_SensorRORealmProxyInterface {
    String realmGet$id();
    String realmGet$farmUUID();
    void   realmSet$farmUUID(String val);
    Boolean realmGet$active();
    Double realmGet$latitude();
    Double realmGet$longitude();
    String realmGet$farmIntegrationUUID();
    void   realmSet$farmIntegrationUUID(String val);
    void   realmSet$active(Boolean val);
    void   realmSet$name(String val);
    void   realmSet$latitude(Double val);
    void   realmSet$longitude(Double val);
    String realmGet$name();
    String realmGet$upstreamName();

    Double realmGet$upstreamLatitude() ;
    Double realmGet$upstreamLongitude() ;
    Long   realmGet$updatedAt() ;
    RealmList<SensorReadingRO> realmGet$latestReadings() ;
    Boolean realmGet$manual() ;

    void    realmSet$upstreamName(String val) ;
    void    realmSet$upstreamLatitude(Double val) ;
    void    realmSet$upstreamLongitude(Double val);
    void    realmSet$updatedAt(Long val);
    void    realmSet$latestReadings(RealmList<SensorReadingRO> readings);
    void    realmSet$manual(Boolean val);
}
