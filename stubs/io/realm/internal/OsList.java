package io.realm.internal;

import java.util.List;

/**
 * Stand-in for Realm's native list: the list stored at one column of one object, holding target
 * object keys (lists of links) or values (lists of integers, strings ...).
 */
public class OsList {

    private final Row row;
    private final long columnKey;

    OsList(Row row, long columnKey) {
        this.row = row;
        this.columnKey = columnKey;
    }

    private List<Object> items() {
        return row.list(columnKey);
    }

    private List<Object> writable() {
        row.getTable().checkWritable();
        return items();
    }

    /** The table the links of this list point at. */
    public Table getTargetTable() {
        return row.getTable().getLinkTarget(columnKey);
    }

    public long size() {
        return items().size();
    }

    public long V() {
        return size();
    }

    public boolean isValid() {
        return row.isValid();
    }

    public Object getValue(long index) {
        Object value = items().get((int) index);
        return value;
    }

    public long getObjectKey(long index) {
        return (Long) items().get((int) index);
    }

    public void addRow(long targetKey) {
        writable().add(targetKey);
    }

    public void k(long targetKey) {
        addRow(targetKey);
    }

    public void insertRow(long index, long targetKey) {
        writable().add((int) index, targetKey);
    }

    public void setRow(long index, long targetKey) {
        writable().set((int) index, targetKey);
    }

    public void S(long index, long targetKey) {
        setRow(index, targetKey);
    }

    public void addValue(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            value = ((Number) value).longValue();
        }
        writable().add(value);
    }

    public void setValue(long index, Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            value = ((Number) value).longValue();
        }
        writable().set((int) index, value);
    }

    public void addLong(long value) {
        addValue(value);
    }

    public void g(long value) {
        addLong(value);
    }

    public void addNull() {
        writable().add(null);
    }

    public void h() {
        addNull();
    }

    public void remove(long index) {
        writable().remove((int) index);
    }

    public void move(long from, long to) {
        List<Object> items = writable();
        items.add((int) to, items.remove((int) from));
    }

    public void removeAll() {
        writable().clear();
    }

    public void H() {
        removeAll();
    }
}
