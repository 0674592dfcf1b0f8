package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's column info: the column keys of one model class in a Realm file, by field
 * name. Each proxy's subclass keeps the keys in fields of its own.
 */
public abstract class ColumnInfo {

    private final Map<String, Long> columnKeys = new HashMap<>();

    protected ColumnInfo(int columnCount) {
    }

    /** Records and returns the column key of a field; -1 when the file has no such column. */
    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        OsObjectSchemaInfo.Property property = objectSchemaInfo.getProperty(internalName);
        long key = property == null ? -1 : property.getColumnKey();
        columnKeys.put(javaName, key);
        return key;
    }

    protected final long a(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(javaName, internalName, objectSchemaInfo);
    }

    public long getColumnKey(String javaName) {
        Long key = columnKeys.get(javaName);
        return key == null ? -1 : key;
    }

    /** Copies the keys of src into dst; each subclass writes one of the forms. */
    protected void copy(ColumnInfo src, ColumnInfo dst) {
        b(src, dst);
    }

    protected void b(ColumnInfo src, ColumnInfo dst) {
        copyColumnInfoFrom(src, dst);
    }

    protected void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
        copy(src, dst);
    }
}
