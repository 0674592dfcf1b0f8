package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

/**
 * Stand-in for Realm's DynamicRealmObject: an object read and written by field name. Shortened
 * names as the migrations call them: D getString, I setString.
 */
public class DynamicRealmObject {

    private final DynamicRealm realm;
    private final Row row;

    DynamicRealmObject(DynamicRealm realm, Row row) {
        this.realm = realm;
        this.row = row;
    }

    private long columnKey(String fieldName) {
        long key = row.getTable().getColumnKey(fieldName);
        if (key == Table.NO_MATCH) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        return key;
    }

    public String getString(String fieldName) {
        realm.checkIfValid();
        return row.getString(columnKey(fieldName));
    }

    public String D(String fieldName) {
        return getString(fieldName);
    }

    public int getInt(String fieldName) {
        realm.checkIfValid();
        return (int) row.getLong(columnKey(fieldName));
    }

    public void setString(String fieldName, String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnKey(fieldName));
        } else {
            row.setString(columnKey(fieldName), value);
        }
    }

    public void I(String fieldName, String value) {
        setString(fieldName, value);
    }

    /** Links the field to another object of this Realm, or clears it for null. */
    public void setObject(String fieldName, DynamicRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnKey(fieldName));
        } else {
            row.setLink(columnKey(fieldName), value.row.getObjectKey());
        }
    }

    public void deleteFromRealm() {
        realm.checkIfValid();
        row.getTable().removeObject(row.getObjectKey());
    }
}
