package io.realm;

import io.realm.internal.Table;

import java.util.List;

/**
 * Stand-in for Realm's RealmResults: the objects a query matched, in table order, each read as a
 * managed object (or a DynamicRealmObject for a dynamic Realm) when it is asked for.
 */
public class RealmResults<E> extends a1_2<E> {

    private final BaseRealm realm;
    private final Table table;
    private final Class<E> clazz;
    private final List<Long> keys;

    RealmResults(BaseRealm realm, Table table, Class<E> clazz, List<Long> keys) {
        this.realm = realm;
        this.table = table;
        this.clazz = clazz;
        this.keys = keys;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        realm.checkIfValid();
        long key = keys.get(index);
        if (clazz == null) {
            return (E) new DynamicRealmObject((DynamicRealm) realm, table.getUncheckedRow(key));
        }
        return (E) realm.get((Class<? extends RealmModel>) clazz, key);
    }

    @Override
    public int size() {
        return keys.size();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public E first() {
        if (keys.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    /** Deletes every matched object from the Realm. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        if (keys.isEmpty()) {
            return false;
        }
        for (Long key : keys) {
            table.removeObject(key);
        }
        keys.clear();
        return true;
    }

    @Override
    public boolean b() {
        return deleteAllFromRealm();
    }
}
