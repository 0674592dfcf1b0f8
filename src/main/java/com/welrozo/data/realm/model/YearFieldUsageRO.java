/*
 * Ties one field usage to a field UUID and a year, keyed by a string made from the two. It
 * declares the Realm proxy interface explicitly and routes accessors through realmGet$/realmSet$.
 * The id is set only by generatePrimaryKey, so fieldUuid and year must be set first and the key
 * regenerated after either changes.
 */
package com.welrozo.data.realm.model;

import com.welrozo.data.realm.model.field.FieldUsageRO;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_YearFieldUsageRORealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class YearFieldUsageRO extends RealmObject implements com_welrozo_data_realm_model_YearFieldUsageRORealmProxyInterface {

    @PrimaryKey
    private String id; // Field uuid + _ + year

    private String fieldUuid;
    private Integer year;
    private FieldUsageRO fieldUsage;

    /**
     * String.concat and Integer.toString need both parts: a null fieldUuid or year throws
     * NullPointerException. With fieldUuid "f1" and year 3 the id becomes "f1_3".
     */
    public void generatePrimaryKey() {
        setId(getFieldUuid().concat("_").concat(getYear().toString()));
    }

    public FieldUsageRO getFieldUsage() {
        return realmGet$fieldUsage();
    }

    public String getFieldUuid() {
        return realmGet$fieldUuid();
    }

    public String getId() {
        return realmGet$id();
    }

    public Integer getYear() {
        return realmGet$year();
    }

    public void setFieldUsage(FieldUsageRO fieldUsage) {
        realmSet$fieldUsage(fieldUsage);
    }

    public void setFieldUuid(String fieldUuid) {
        realmSet$fieldUuid(fieldUuid);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setYear(Integer year) {
        realmSet$year(year);
    }

    public YearFieldUsageRO() {}

    /**
     * Leaves id unset and, when a usage is present, builds a new FieldUsageRO from it instead of
     * sharing the source's instance.
     */
    public YearFieldUsageRO(YearFieldUsageRO y) {
        setFieldUuid(y.getFieldUuid());
        setYear(y.getYear());
        if (y.getFieldUsage() != null) setFieldUsage(new FieldUsageRO(y.getFieldUsage()));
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

    public Integer realmGet$year() {
        return year;
    }

    public void realmSet$year(Integer value) {
        this.year = value;
    }

    public FieldUsageRO realmGet$fieldUsage() {
        return fieldUsage;
    }

    public void realmSet$fieldUsage(FieldUsageRO value) {
        this.fieldUsage = value;
    }
}
