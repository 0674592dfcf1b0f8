/*
 * Holds one subfield's id and model for a given parent field and year, plus a composite id built
 * from the subfield id and the year. The copy constructor copies everything except that id, so
 * generatePrimaryKey must be called again on a copy.
 */
package com.welrozo.data.model;

import com.welrozo.data.model.field.FieldModel;

/**
 * Join class which connects a fieldUuid, a year and a subfieldUuid together with the subfield's FieldModel.
 */
public class YearFieldSubfield {

    private String fieldUuid;

    private String id;

    private FieldModel subfield;

    private String subfieldUuid;

    private Integer year;

    public YearFieldSubfield() {
    }

    public void generatePrimaryKey() {
        // Set subfieldUuid and year first; otherwise the text "null" enters the key, e.g. subfield
        // "abc" with no year gives "abc_null". fieldUuid is not part of the key.
        id = getSubfieldUuid() + "_" + getYear();
    }

    public String getFieldUuid() {
        return fieldUuid;
    }

    public String getId() {
        return id;
    }

    public FieldModel getSubfield() {
        return subfield;
    }

    public String getSubfieldUuid() {
        return subfieldUuid;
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

    public void setSubfield(FieldModel subfield) {
        this.subfield = subfield;
    }

    public void setSubfieldUuid(String subfieldUuid) {
        this.subfieldUuid = subfieldUuid;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * Copies the subfield reference rather than the model, so both instances share one FieldModel,
     * and the id stays null. A null argument throws NullPointerException.
     */
    public YearFieldSubfield(YearFieldSubfield model) {
        setFieldUuid(model.getFieldUuid());
        setYear(model.getYear());
        setSubfieldUuid(model.getSubfieldUuid());
        setSubfield(model.getSubfield());
    }
}
