/*
 * Links one field uuid and a year to a FieldUsageRO, with an id derived from fieldUuid and year.
 * The id is set only by generatePrimaryKey, which neither constructor calls, so callers set
 * fieldUuid and year first and then call it. The copy constructor copies fieldUuid and year and
 * builds a new FieldUsageRO from the template's, but leaves id null.
 */
package com.welrozo.data.model.realm;

import com.welrozo.data.model.realm.field.FieldUsageRO;

import io.realm.c0;
import io.realm.c1;
import io.realm.internal.l_2;

public class YearFieldUsageRO extends c0 implements c1 {
    private FieldUsageRO fieldUsage;
    private String fieldUuid;
    private String id;
    private Integer year;

    public YearFieldUsageRO() {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
    }

    /**
     * Joins the two values with an underscore: fieldUuid "f1" and year 3 give "f1_3"; a null value
     * appears as the text "null", as in "f1_null".
     */
    public void generatePrimaryKey() {
        realmSet$id(realmGet$fieldUuid() + "_" + realmGet$year());
    }

    public FieldUsageRO getFieldUsage() {
        return realmGet$fieldUsage();
    }

    public String getFieldUuid() {
        return realmGet$fieldUuid();
    }

    public Integer getYear() {
        return realmGet$year();
    }

    public void setFieldUsage(FieldUsageRO fieldUsageRO) {
        realmSet$fieldUsage(fieldUsageRO);
    }

    public void setFieldUuid(String uuid) {
        this.realmSet$fieldUuid(uuid);
    }

    public void setYear(Integer year) {
        this.realmSet$year(year);
    }

    public YearFieldUsageRO (YearFieldUsageRO template) {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        this.setFieldUuid(template.getFieldUuid());
        this.setYear(template.getYear());
        // A null fieldUsage on the template is left null here instead of being passed to the
        // FieldUsageRO constructor.
        if (template.getFieldUsage() != null) this.setFieldUsage(new FieldUsageRO(template.getFieldUsage()));
    }

    @Override
    public FieldUsageRO realmGet$fieldUsage() {
        return this.fieldUsage;
    }

    @Override
    public String realmGet$fieldUuid() {
        return this.fieldUuid;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public Integer realmGet$year() {
        return this.year;
    }

    @Override
    public void realmSet$fieldUsage(FieldUsageRO fieldUsageRO) {
        this.fieldUsage = fieldUsageRO;
    }

    @Override
    public void realmSet$fieldUuid(String str) {
        this.fieldUuid = str;
    }

    public void realmSet$id(String str) {
        this.id = str;
    }

    @Override
    public void realmSet$year(Integer num) {
        this.year = num;
    }
}
