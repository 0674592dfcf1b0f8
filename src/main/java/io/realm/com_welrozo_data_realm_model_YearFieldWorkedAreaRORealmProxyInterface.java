/*
 * Declares the accessors the proxy implements for its four fields. id has a getter but no setter
 * here.
 */
package io.realm;

public interface com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxyInterface {
    String realmGet$id();

    String realmGet$fieldUuid();

    void realmSet$fieldUuid(String fieldUuid);

    Integer realmGet$year();

    void realmSet$year(Integer year);

    Float realmGet$workedArea();

    void realmSet$workedArea(Float workedArea);
}
