/*
 * Links a subfield to a field for one year and records a worked area, keyed by a string built from
 * the subfield UUID and the year. The id is not kept in step with its parts: callers set
 * subfieldUuid and year first, then call generatePrimaryKey, and must call it again after changing
 * either. Accessors go through realmGet$/realmSet$ so Realm proxies can back them with the
 * database.
 */
package com.welrozo.data.realm.model;

import com.welrozo.data.realm.model.field.FieldRO;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class YearFieldSubfieldRO extends RealmObject {

    @PrimaryKey
    private String id; // Subfield uuid + _ + year

    private String fieldUuid;
    private String subfieldUuid;
    /**
     * Held as an object reference beside subfieldUuid; nothing here checks that both refer to the
     * same subfield.
     */
    private FieldRO subfield;
    private Integer year;
    private Float workedArea;

    /**
     * String concatenation turns null into the text "null", so this never throws: subfieldUuid
     * "a1" with year 3 gives "a1_3", while an unset year gives "a1_null".
     */
    public void generatePrimaryKey() {
        setId(getSubfieldUuid() + "_" + getYear());
    }

    public String getFieldUuid() {
        return realmGet$fieldUuid();
    }

    public String getId() {
        return realmGet$id();
    }

    public FieldRO getSubfield() {
        return realmGet$subfield();
    }

    public String getSubfieldUuid() {
        return realmGet$subfieldUuid();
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

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setSubfield(FieldRO subfield) {
        realmSet$subfield(subfield);
    }

    public void setSubfieldUuid(String subfieldUuid) {
        realmSet$subfieldUuid(subfieldUuid);
    }

    public void setWorkedArea(Float workedArea) {
        realmSet$workedArea(workedArea);
    }

    public void setYear(Integer year) {
        realmSet$year(year);
    }

    public YearFieldSubfieldRO() {}

    /**
     * Copies every field except id, so the copy has no primary key until generatePrimaryKey is
     * called; subfield is passed by reference, so both objects point to the same FieldRO instance.
     */
    public YearFieldSubfieldRO(YearFieldSubfieldRO y) {
        setFieldUuid(y.getFieldUuid());
        setYear(y.getYear());
        setSubfieldUuid(y.getSubfieldUuid());
        setSubfield(y.getSubfield());
        setWorkedArea(y.getWorkedArea());
    }

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public String realmGet$fieldUuid() {
        return fieldUuid;
    }

    public void realmSet$fieldUuid(String value) {
        this.fieldUuid = value;
    }

    public String realmGet$subfieldUuid() {
        return subfieldUuid;
    }

    public void realmSet$subfieldUuid(String value) {
        this.subfieldUuid = value;
    }

    public FieldRO realmGet$subfield() {
        return subfield;
    }

    public void realmSet$subfield(FieldRO value) {
        this.subfield = value;
    }

    public Integer realmGet$year() {
        return year;
    }

    public void realmSet$year(Integer value) {
        this.year = value;
    }

    public Float realmGet$workedArea() {
        return workedArea;
    }

    public void realmSet$workedArea(Float value) {
        this.workedArea = value;
    }
}
