package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Realm's object builder: gathers the values of one object by column key, then
 * creates the object in its table or writes them over the stored object with the same primary
 * key.
 */
public class OsObjectBuilder {

    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    public void addString(long columnKey, String value) {
        values.put(columnKey, value);
    }

    public void V1(long columnKey, String value) {
        addString(columnKey, value);
    }

    public void addInteger(long columnKey, Integer value) {
        values.put(columnKey, value == null ? null : value.longValue());
    }

    public void O1(long columnKey, Integer value) {
        addInteger(columnKey, value);
    }

    public void addInteger(long columnKey, Long value) {
        values.put(columnKey, value);
    }

    public void P1(long columnKey, Long value) {
        addInteger(columnKey, value);
    }

    public void addBoolean(long columnKey, Boolean value) {
        values.put(columnKey, value);
    }

    public void J1(long columnKey, Boolean value) {
        addBoolean(columnKey, value);
    }

    public void addDouble(long columnKey, Double value) {
        values.put(columnKey, value);
    }

    public void L1(long columnKey, Double value) {
        addDouble(columnKey, value);
    }

    public void addFloat(long columnKey, Float value) {
        values.put(columnKey, value);
    }

    public void N1(long columnKey, Float value) {
        addFloat(columnKey, value);
    }

    public void addByteArray(long columnKey, byte[] value) {
        values.put(columnKey, value);
    }

    public void addNull(long columnKey) {
        values.put(columnKey, null);
    }

    public void S1(long columnKey) {
        addNull(columnKey);
    }

    /** Links to a managed object. */
    public void addObject(long columnKey, RealmModel value) {
        values.put(columnKey, value == null ? null : ((RealmObjectProxy) value).g().g().getObjectKey());
    }

    public void T1(long columnKey, RealmModel value) {
        addObject(columnKey, value);
    }

    /** Links to each managed object of the list, in order. */
    public <T extends RealmModel> void addObjectList(long columnKey, RealmList<T> list) {
        List<Object> keys = new ArrayList<>();
        for (T item : list) {
            keys.add(((RealmObjectProxy) item).g().g().getObjectKey());
        }
        values.put(columnKey, keys);
    }

    public <T extends RealmModel> void U1(long columnKey, RealmList<T> list) {
        addObjectList(columnKey, list);
    }

    /** Stores the integers of the list, in order. */
    public void addIntegerList(long columnKey, RealmList<? extends Number> list) {
        List<Object> items = new ArrayList<>();
        if (list != null) {
            for (Number item : list) {
                items.add(item == null ? null : item.longValue());
            }
        }
        values.put(columnKey, items);
    }

    public void Q1(long columnKey, RealmList<? extends Number> list) {
        addIntegerList(columnKey, list);
    }

    public Row createNewObject() {
        return table.getUncheckedRow(table.createObject(values));
    }

    public Row W1() {
        return createNewObject();
    }

    /** Writes the values over the stored object that has the same primary key. */
    public void updateExistingTopLevelObject() {
        long pk = table.getPrimaryKeyColumn();
        long key = table.findFirst(pk, values.get(pk));
        if (key == Table.NO_MATCH) {
            throw new IllegalStateException("No object in " + table.getName() + " with primary key " + values.get(pk));
        }
        for (Map.Entry<Long, Object> entry : values.entrySet()) {
            table.set(entry.getKey(), key, entry.getValue());
        }
    }

    public void X1() {
        updateExistingTopLevelObject();
    }
}
