package com.welrozo.data.realm.model;

import com.welrozo.data.realm.model.field.FieldUsageRO;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class YearFieldUsageRO extends RealmObject {

    @PrimaryKey
    private String id; // Field uuid + _ + year

    private String fieldUuid;
    private Integer year;
    private FieldUsageRO fieldUsage;

    /**
     * Unlike +, concat throws NullPointerException when fieldUuid or year is null. For example,
     * "f1" and 2021 give "f1_2021".
     */
    public void generatePrimaryKey() {
        setId(getFieldUuid().concat("_").concat(getYear().toString()));
    }

    public FieldUsageRO getFieldUsage() {
        return fieldUsage;
    }

    public String getFieldUuid() {
        return fieldUuid;
    }

    public String getId() {
        return id;
    }

    public Integer getYear() {
        return year;
    }

    public void setFieldUsage(FieldUsageRO fieldUsage) {
        this.fieldUsage = fieldUsage;
    }

    public void setFieldUuid(String fieldUuid) {
        this.fieldUuid = fieldUuid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public YearFieldUsageRO() {}

    /**
     * id is not copied. fieldUsage is duplicated through the FieldUsageRO copy constructor only
     * when present, and stays null otherwise.
     */
    public YearFieldUsageRO(YearFieldUsageRO y) {
        setFieldUuid(y.getFieldUuid());
        setYear(y.getYear());
        if (y.getFieldUsage() != null) setFieldUsage(new FieldUsageRO(y.getFieldUsage()));
    }
}
