/*
 * Holds a year value with its own uuid and the uuid of a farm, all starting null; the getters and
 * setters pass through to the realmGet$ and realmSet$ accessors.
 */
package com.welrozo.data.model.realm;

import io.realm.c0;
import io.realm.e1;
import io.realm.internal.l_2;

public class YearRO extends c0 implements e1 {
    private String farmUUID;
    private String uuid;
    private Integer year;

    public YearRO() {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
    }

    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    /**
     * Returns null while no year has been set, so callers unboxing it to an int need a null check
     * first.
     */
    public Integer getYear() {
        return realmGet$year();
    }

    public void setFarmUUID(String str) {
        realmSet$farmUUID(str);
    }

    public void setUuid(String str) {
        realmSet$uuid(str);
    }

    public void setYear(Integer num) {
        realmSet$year(num);
    }

    /**
     * Copies uuid as well as farmUUID and year, so the copy carries the same uuid as the template;
     * a null template throws NullPointerException on the first getter call.
     */
    public YearRO (YearRO template) {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        this.setUuid(template.getUuid());
        this.setFarmUUID(template.getFarmUUID());
        this.setYear(template.getYear());
    }
    @Override
    public String realmGet$farmUUID() {
        return this.farmUUID;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public Integer realmGet$year() {
        return this.year;
    }

    @Override
    public void realmSet$farmUUID(String str) {
        this.farmUUID = str;
    }

    public void realmSet$uuid(String str) {
        this.uuid = str;
    }

    @Override
    public void realmSet$year(Integer num) {
        this.year = num;
    }
}
