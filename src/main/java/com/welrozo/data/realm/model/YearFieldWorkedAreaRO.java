/*
 * Stores one worked-area figure for a field in a given year as a Realm record, keyed by an id
 * built from the field uuid and the year. Public getters and setters go through the
 * realmGet$/realmSet$ accessors, so a Realm proxy subclass can intercept them, while the plain
 * fields hold values for unmanaged instances. The id is never set by a setter: callers must set
 * fieldUuid and year first, then call generatePrimaryKey.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxyInterface;

public class YearFieldWorkedAreaRO extends RealmObject implements com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxyInterface {

    /**
     * Composite key; it stays null until generatePrimaryKey runs.
     */
    @PrimaryKey
    private String id;

    private String fieldUuid;

    private Integer year;

    private Float workedArea;

    public YearFieldWorkedAreaRO() {
        // Managed proxies need their Realm object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Joins the uuid and year with an underscore: "abc" and 2021 give "abc_2021". A null fieldUuid
     * or year throws NullPointerException, so both setters must run first.
     */
    public void generatePrimaryKey() {
        realmSet$id(getFieldUuid().concat("_").concat(getYear().toString()));
    }

    public String getFieldUuid() {
        return realmGet$fieldUuid();
    }

    public Float getWorkedArea() {
        return realmGet$workedArea();
    }

    public Integer getYear() {
        return realmGet$year();
    }

    public void setFieldUuid(String fieldUuid) {
        realmSet$fieldUuid(fieldUuid);
    }

    public void setWorkedArea(Float workedArea) {
        realmSet$workedArea(workedArea);
    }

    public void setYear(Integer year) {
        realmSet$year(year);
    }

    /**
     * Copies uuid, year and area but not id, so the copy needs generatePrimaryKey before it has a
     * key.
     */
    public YearFieldWorkedAreaRO(YearFieldWorkedAreaRO copy) {
        super();
        // super() runs RealmObject's constructor rather than the no-arg constructor, so the
        // context injection is repeated here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setFieldUuid(copy.getFieldUuid());
        setYear(copy.getYear());
        setWorkedArea(copy.getWorkedArea());
    }

    @Override
    public String realmGet$fieldUuid() {
        return fieldUuid;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Float realmGet$workedArea() {
        return workedArea;
    }

    @Override
    public Integer realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$fieldUuid(String fieldUuid) {
        this.fieldUuid = fieldUuid;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$workedArea(Float workedArea) {
        this.workedArea = workedArea;
    }

    @Override
    public void realmSet$year(Integer year) {
        this.year = year;
    }

}
