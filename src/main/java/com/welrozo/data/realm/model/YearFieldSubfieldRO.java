package com.welrozo.data.realm.model;

import com.welrozo.data.realm.model.field.FieldRO;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class YearFieldSubfieldRO extends RealmObject {

    @PrimaryKey
    private String id; // Subfield uuid + _ + year

    private String fieldUuid;
    private String subfieldUuid;
    private FieldRO subfield;
    private Integer year;
    private Float workedArea;

    /**
     * Call after setting subfieldUuid and year. The + operator turns a null into the text "null":
     * "ab12" and 2021 give "ab12_2021", while a null year gives "ab12_null".
     */
    public void generatePrimaryKey() {
        setId(getSubfieldUuid() + "_" + getYear());
    }

    public String getFieldUuid() {
        return fieldUuid;
    }

    public String getId() {
        return id;
    }

    public FieldRO getSubfield() {
        return subfield;
    }

    public String getSubfieldUuid() {
        return subfieldUuid;
    }

    public Float getWorkedArea() {
        return workedArea;
    }

    public Integer getYear() {
        return year;
    }

    public void setFieldUuid(String fieldUuid) {
        this.fieldUuid = fieldUuid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubfield(FieldRO subfield) {
        this.subfield = subfield;
    }

    public void setSubfieldUuid(String subfieldUuid) {
        this.subfieldUuid = subfieldUuid;
    }

    public void setWorkedArea(Float workedArea) {
        this.workedArea = workedArea;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public YearFieldSubfieldRO() {}

    /**
     * Leaves id unset, so generatePrimaryKey must run before the copy has a key. The subfield is
     * shared by reference, not copied.
     */
    public YearFieldSubfieldRO(YearFieldSubfieldRO y) {
        setFieldUuid(y.getFieldUuid());
        setYear(y.getYear());
        setSubfieldUuid(y.getSubfieldUuid());
        setSubfield(y.getSubfield());
        setWorkedArea(y.getWorkedArea());
    }
}
