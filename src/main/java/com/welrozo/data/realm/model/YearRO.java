/*
 * Stores a year linked to a farm by the farm's uuid, as a Realm record keyed by its own uuid. As
 * in the worked-area record, getters and setters route through realmGet$/realmSet$ so a Realm
 * proxy can intercept them. Here the key is set directly through setUuid.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_welrozo_data_realm_model_YearRORealmProxyInterface;

public class YearRO extends RealmObject implements com_welrozo_data_realm_model_YearRORealmProxyInterface {
    /**
     * Primary key, supplied by the caller through setUuid.
     */
    @PrimaryKey
    private String uuid;
    private String farmUUID;
    private Integer year;

    public YearRO() {
        // Managed proxies need their Realm object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public Integer getYear() {
        return realmGet$year();
    }

    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setYear(Integer year) {
        realmSet$year(year);
    }

    /**
     * Copies all three fields, key included, so the copy shares the source's primary key.
     */
    public YearRO(YearRO copy) {
        super();
        // Repeated because super() does not run the no-arg constructor's injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setUuid(copy.getUuid());
        setFarmUUID(copy.getFarmUUID());
        setYear(copy.getYear());
    }

    @Override
    public String realmGet$farmUUID() {
        return farmUUID;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public Integer realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$farmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$year(Integer year) {
        this.year = year;
    }
}
