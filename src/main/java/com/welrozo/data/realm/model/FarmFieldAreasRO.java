/*
 * Realm model pairing a farmUuid with a single areas String. Each sits behind a
 * realmGet$/realmSet$ pair from FarmAreasRealmInterface, and plain getters and setters delegate to
 * them.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.FarmAreasRealmInterface;

public class FarmFieldAreasRO extends RealmObject implements FarmAreasRealmInterface {

    private String farmUuid;
    /**
     * The areas value is stored as one String exactly as given, and nothing here parses or checks
     * it.
     */
    private String areas;

    /**
     * The o() call runs only when the instance is a RealmObjectProxy, which a plain
     * FarmFieldAreasRO is not.
     */
    public FarmFieldAreasRO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).o();
        }
    }

    @Override
    public String realmGet$areas() {
        return this.areas;
    }

    @Override
    public String realmGet$farmUuid() {
        return this.farmUuid;
    }

    @Override
    public void realmSet$areas(String areas) {
        this.areas = areas;
    }

    public void realmSet$farmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public String getAreas() {
        return realmGet$areas();
    }

    public String getFarmUuid() {
        return realmGet$farmUuid();
    }

    public void setAreas(String str) {
        realmSet$areas(str);
    }

    public void setFarmUuid(String str) {
        realmSet$farmUuid(str);
    }
}
