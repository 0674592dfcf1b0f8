package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's native table: one class of a Realm file, kept in memory. Columns have
 * keys that stay fixed while others are added or removed; objects have keys too. A cell holds a
 * Long (integers), Double, Float, Boolean, String, byte[], the target's object key (links) or a
 * List (lists of links or of values). Writes need the file's write transaction.
 */
public class Table {

    public static final long NO_MATCH = -1;

    static final class Column {
        String name;
        final RealmFieldType type;
        String target;
        boolean nullable;

        Column(String name, RealmFieldType type, String target, boolean nullable) {
            this.name = name;
            this.type = type;
            this.target = target;
            this.nullable = nullable;
        }
    }

    private final OsSharedRealm.File file;
    private String name;
    private LinkedHashMap<Long, Column> columns = new LinkedHashMap<>();
    private LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();
    private long nextColumnKey;
    private long nextObjectKey;
    private long primaryKeyColumn = NO_MATCH;

    Table(OsSharedRealm.File file, String name) {
        this.file = file;
        this.name = name;
    }

    /** A copy of this table's columns and rows, for cancelTransaction. */
    Table copy() {
        Table copy = new Table(file, name);
        copy.restore(this);
        return copy;
    }

    void restore(Table from) {
        name = from.name;
        columns = new LinkedHashMap<>();
        for (Map.Entry<Long, Column> entry : from.columns.entrySet()) {
            Column c = entry.getValue();
            columns.put(entry.getKey(), new Column(c.name, c.type, c.target, c.nullable));
        }
        rows = new LinkedHashMap<>();
        for (Map.Entry<Long, Object[]> entry : from.rows.entrySet()) {
            Object[] values = entry.getValue().clone();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof List) {
                    values[i] = new ArrayList<>((List<?>) values[i]);
                }
            }
            rows.put(entry.getKey(), values);
        }
        nextColumnKey = from.nextColumnKey;
        nextObjectKey = from.nextObjectKey;
        primaryKeyColumn = from.primaryKeyColumn;
    }

    void rename(String newName) {
        name = newName;
    }

    void renameLinkTarget(String oldName, String newName) {
        for (Column column : columns.values()) {
            if (oldName.equals(column.target)) {
                column.target = newName;
            }
        }
    }

    void checkWritable() {
        if (!file.isWritableBy(Thread.currentThread())) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return name;
    }

    public String u() {
        return name;
    }

    /** The table a link or link-list column points at, or null for other columns. */
    public Table getLinkTarget(long columnKey) {
        String target = column(columnKey).target;
        synchronized (file) {
            return target == null ? null : file.tables.get(target);
        }
    }

    // ---- columns ----

    private Column column(long columnKey) {
        Column column = columns.get(columnKey);
        if (column == null) {
            throw new IllegalArgumentException("No column with key " + columnKey + " in " + name);
        }
        return column;
    }

    public long getColumnKey(String columnName) {
        for (Map.Entry<Long, Column> entry : columns.entrySet()) {
            if (entry.getValue().name.equals(columnName)) {
                return entry.getKey();
            }
        }
        return NO_MATCH;
    }

    public List<String> getColumnNames() {
        List<String> names = new ArrayList<>();
        for (Column column : columns.values()) {
            names.add(column.name);
        }
        return names;
    }

    public RealmFieldType getColumnType(long columnKey) {
        return column(columnKey).type;
    }

    public boolean isColumnNullable(long columnKey) {
        return column(columnKey).nullable;
    }

    public long addColumn(RealmFieldType type, String columnName, boolean nullable) {
        return addColumn(type, columnName, null, nullable);
    }

    public long addColumnLink(RealmFieldType type, String columnName, String targetTable) {
        return addColumn(type, columnName, targetTable, true);
    }

    private long addColumn(RealmFieldType type, String columnName, String target, boolean nullable) {
        checkWritable();
        if (getColumnKey(columnName) != NO_MATCH) {
            throw new IllegalArgumentException("Field already exists in '" + name + "': " + columnName);
        }
        synchronized (file) {
            long key = nextColumnKey++;
            columns.put(key, new Column(columnName, type, target, nullable));
            for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
                Object[] values = Arrays.copyOf(row.getValue(), (int) nextColumnKey);
                values[(int) key] = defaultValue(type, nullable);
                row.setValue(values);
            }
            return key;
        }
    }

    private static Object defaultValue(RealmFieldType type, boolean nullable) {
        if (type == RealmFieldType.LIST || type.name().endsWith("_LIST")) {
            return new ArrayList<>();
        }
        if (nullable) {
            return null;
        }
        switch (type) {
            case INTEGER: return 0L;
            case BOOLEAN: return false;
            case DOUBLE: return 0d;
            case FLOAT: return 0f;
            case STRING: return "";
            case BINARY: return new byte[0];
            default: return null;
        }
    }

    public void removeColumn(long columnKey) {
        checkWritable();
        synchronized (file) {
            column(columnKey);
            columns.remove(columnKey);
            for (Object[] values : rows.values()) {
                values[(int) columnKey] = null;
            }
            if (primaryKeyColumn == columnKey) {
                primaryKeyColumn = NO_MATCH;
            }
        }
    }

    public void renameColumn(long columnKey, String newName) {
        checkWritable();
        column(columnKey).name = newName;
    }

    public void setColumnNullable(long columnKey, boolean nullable) {
        checkWritable();
        Column column = column(columnKey);
        column.nullable = nullable;
        if (!nullable) {
            synchronized (file) {
                for (Object[] values : rows.values()) {
                    if (values[(int) columnKey] == null) {
                        values[(int) columnKey] = defaultValue(column.type, false);
                    }
                }
            }
        }
    }

    public long getPrimaryKeyColumn() {
        return primaryKeyColumn;
    }

    public void setPrimaryKeyColumn(long columnKey) {
        checkWritable();
        primaryKeyColumn = columnKey;
    }

    // ---- objects ----

    public long size() {
        synchronized (file) {
            return rows.size();
        }
    }

    public List<Long> getObjectKeys() {
        synchronized (file) {
            return new ArrayList<>(rows.keySet());
        }
    }

    public boolean isValid(long objectKey) {
        synchronized (file) {
            return rows.containsKey(objectKey);
        }
    }

    /** Adds an object with each column at its default, the given values written over them. */
    public long createObject(Map<Long, Object> values) {
        checkWritable();
        synchronized (file) {
            if (primaryKeyColumn != NO_MATCH && values.containsKey(primaryKeyColumn)
                    && findFirst(primaryKeyColumn, values.get(primaryKeyColumn)) != NO_MATCH) {
                throw new IllegalArgumentException("Primary key value already exists: "
                        + values.get(primaryKeyColumn) + " in " + name);
            }
            Object[] row = new Object[(int) nextColumnKey];
            for (Map.Entry<Long, Column> entry : columns.entrySet()) {
                row[entry.getKey().intValue()] = defaultValue(entry.getValue().type, entry.getValue().nullable);
            }
            long key = nextObjectKey++;
            rows.put(key, row);
            for (Map.Entry<Long, Object> entry : values.entrySet()) {
                set(entry.getKey(), key, entry.getValue());
            }
            return key;
        }
    }

    /** Removes the object and every link to it from this file's tables. */
    public void removeObject(long objectKey) {
        checkWritable();
        synchronized (file) {
            rows.remove(objectKey);
            for (Table table : file.tables.values()) {
                table.dropLinksTo(name, objectKey);
            }
        }
    }

    private void dropLinksTo(String targetTable, long objectKey) {
        for (Map.Entry<Long, Column> entry : columns.entrySet()) {
            if (!targetTable.equals(entry.getValue().target)) {
                continue;
            }
            int index = entry.getKey().intValue();
            for (Object[] values : rows.values()) {
                if (values[index] instanceof List) {
                    ((List<?>) values[index]).removeIf(k -> k != null && (Long) k == objectKey);
                } else if (values[index] != null && (Long) values[index] == objectKey) {
                    values[index] = null;
                }
            }
        }
    }

    public void clear() {
        for (Long key : getObjectKeys()) {
            removeObject(key);
        }
    }

    /** Drops every object, links to them included, without a transaction (OsSharedRealm.clearAll). */
    void clearObjects() {
        rows.clear();
    }

    public Row getUncheckedRow(long objectKey) {
        return new Row(this, objectKey);
    }

    public Row x(long objectKey) {
        return getUncheckedRow(objectKey);
    }

    /** The value at a column of an object: stored form (Long for integers and links). */
    public Object get(long columnKey, long objectKey) {
        synchronized (file) {
            Object[] values = rows.get(objectKey);
            if (values == null) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            column(columnKey);
            return values[(int) columnKey];
        }
    }

    public void set(long columnKey, long objectKey, Object value) {
        checkWritable();
        synchronized (file) {
            Column column = column(columnKey);
            if (value == null && !column.nullable) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + column.name + "' to null.");
            }
            if (value != null && columnKey == primaryKeyColumn && !value.equals(get(columnKey, objectKey))
                    && findFirst(columnKey, value) != NO_MATCH) {
                throw new IllegalArgumentException("Primary key value already exists: " + value + " in " + name);
            }
            if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                value = ((Number) value).longValue();
            }
            get(columnKey, objectKey);
            rows.get(objectKey)[(int) columnKey] = value;
        }
    }

    /** The key of the first object whose column holds value (null included), or NO_MATCH. */
    public long findFirst(long columnKey, Object value) {
        synchronized (file) {
            for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
                Object cell = row.getValue()[(int) columnKey];
                if (value == null ? cell == null : value instanceof Number && cell instanceof Number
                        ? ((Number) value).longValue() == ((Number) cell).longValue() : value.equals(cell)) {
                    return row.getKey();
                }
            }
            return NO_MATCH;
        }
    }

    public long findFirstNull(long columnKey) {
        return findFirst(columnKey, null);
    }

    public long i(long columnKey) {
        return findFirstNull(columnKey);
    }

    public long findFirstString(long columnKey, String value) {
        if (value == null) {
            throw new IllegalArgumentException("null is not supported");
        }
        return findFirst(columnKey, value);
    }

    public long j(long columnKey, String value) {
        return findFirstString(columnKey, value);
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public long h(long columnKey, long value) {
        return findFirstLong(columnKey, value);
    }

    // ---- setters by column and object key (the isDefault flag changes nothing here) ----

    public void setNull(long columnKey, long objectKey, boolean isDefault) {
        set(columnKey, objectKey, null);
    }

    public void P(long columnKey, long objectKey, boolean isDefault) {
        setNull(columnKey, objectKey, isDefault);
    }

    public void setString(long columnKey, long objectKey, String value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void Q(long columnKey, long objectKey, String value, boolean isDefault) {
        setString(columnKey, objectKey, value, isDefault);
    }

    public void setLong(long columnKey, long objectKey, long value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void O(long columnKey, long objectKey, long value, boolean isDefault) {
        setLong(columnKey, objectKey, value, isDefault);
    }

    public void setBoolean(long columnKey, long objectKey, boolean value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void K(long columnKey, long objectKey, boolean value, boolean isDefault) {
        setBoolean(columnKey, objectKey, value, isDefault);
    }

    public void setDouble(long columnKey, long objectKey, double value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void L(long columnKey, long objectKey, double value, boolean isDefault) {
        setDouble(columnKey, objectKey, value, isDefault);
    }

    public void setFloat(long columnKey, long objectKey, float value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void M(long columnKey, long objectKey, float value, boolean isDefault) {
        setFloat(columnKey, objectKey, value, isDefault);
    }

    public void setLink(long columnKey, long objectKey, long targetKey, boolean isDefault) {
        set(columnKey, objectKey, targetKey);
    }

    public void N(long columnKey, long objectKey, long targetKey, boolean isDefault) {
        setLink(columnKey, objectKey, targetKey, isDefault);
    }

    public void setBinaryByteArray(long columnKey, long objectKey, byte[] value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }
}
