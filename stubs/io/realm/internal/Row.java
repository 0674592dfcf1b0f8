package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's native row: one object of a table, read and written by column key.
 */
public class Row extends p_2 {

    private final Table table;
    private final long objectKey;

    Row(Table table, long objectKey) {
        this.table = table;
        this.objectKey = objectKey;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getObjectKey() {
        return objectKey;
    }

    public boolean isValid() {
        return table.isValid(objectKey);
    }

    private Object value(long columnKey) {
        return table.get(columnKey, objectKey);
    }

    public boolean isNull(long columnKey) {
        return value(columnKey) == null;
    }

    public String getString(long columnKey) {
        return (String) value(columnKey);
    }

    public long getLong(long columnKey) {
        return ((Number) value(columnKey)).longValue();
    }

    public double getDouble(long columnKey) {
        return ((Number) value(columnKey)).doubleValue();
    }

    public float getFloat(long columnKey) {
        return ((Number) value(columnKey)).floatValue();
    }

    public boolean getBoolean(long columnKey) {
        return (Boolean) value(columnKey);
    }

    public byte[] getBinaryByteArray(long columnKey) {
        return (byte[]) value(columnKey);
    }

    public boolean isNullLink(long columnKey) {
        return value(columnKey) == null;
    }

    public long getLink(long columnKey) {
        return (Long) value(columnKey);
    }

    public void setNull(long columnKey) {
        table.set(columnKey, objectKey, null);
    }

    public void setString(long columnKey, String value) {
        table.set(columnKey, objectKey, value);
    }

    public void setLong(long columnKey, long value) {
        table.set(columnKey, objectKey, value);
    }

    public void setDouble(long columnKey, double value) {
        table.set(columnKey, objectKey, value);
    }

    public void setFloat(long columnKey, float value) {
        table.set(columnKey, objectKey, value);
    }

    public void setBoolean(long columnKey, boolean value) {
        table.set(columnKey, objectKey, value);
    }

    public void setBinaryByteArray(long columnKey, byte[] value) {
        table.set(columnKey, objectKey, value);
    }

    public void setLink(long columnKey, long targetKey) {
        table.set(columnKey, objectKey, targetKey);
    }

    public void nullifyLink(long columnKey) {
        table.set(columnKey, objectKey, null);
    }

    /** The list of links at a LIST column. */
    public OsList getModelList(long columnKey) {
        return new OsList(this, columnKey);
    }

    /** The list of values at a value-list column. */
    public OsList getValueList(long columnKey, RealmFieldType type) {
        return new OsList(this, columnKey);
    }

    @SuppressWarnings("unchecked")
    List<Object> list(long columnKey) {
        Object cell = value(columnKey);
        if (cell == null) {
            cell = new ArrayList<>();
            table.set(columnKey, objectKey, cell);
        }
        return (List<Object>) cell;
    }
}
