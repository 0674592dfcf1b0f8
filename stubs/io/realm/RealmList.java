package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Realm's RealmList. Unmanaged it is a plain list; managed it reads and writes the
 * list stored in its object's row: links, resolved to managed objects, or values. Adding an
 * unmanaged object to a managed list copies it into the Realm first. q is the shortened name of
 * isManaged.
 */
public class RealmList<E> extends AbstractList<E> {

    private final List<E> unmanaged;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanaged = new ArrayList<>();
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this();
        unmanaged.addAll(Arrays.asList(objects));
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanaged = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return unmanaged == null;
    }

    public boolean q() {
        return isManaged();
    }

    public boolean isValid() {
        return !isManaged() || (!realm.isClosed() && osList.isValid());
    }

    private boolean holdsObjects() {
        return RealmModel.class.isAssignableFrom(clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (!isManaged()) {
            return unmanaged.get(index);
        }
        realm.checkIfValid();
        if (holdsObjects()) {
            return (E) realm.get((Class<? extends RealmModel>) clazz, osList.getObjectKey(index));
        }
        Object value = osList.getValue(index);
        if (value instanceof Number && clazz == Integer.class) {
            value = ((Number) value).intValue();
        }
        return (E) value;
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanaged.size();
        }
        realm.checkIfValid();
        return (int) osList.size();
    }

    /** The object key of a managed object to link to; an unmanaged one is copied in first. */
    private long keyOf(E object) {
        RealmModel model = (RealmModel) object;
        if (!RealmObject.isManaged(model)) {
            Realm typedRealm = (Realm) realm;
            model = typedRealm.getSchema().getTable(model.getClass()).getPrimaryKeyColumn() != io.realm.internal.Table.NO_MATCH
                    ? typedRealm.copyToRealmOrUpdate(model) : typedRealm.copyToRealm(model);
        }
        return ((RealmObjectProxy) model).g().g().getObjectKey();
    }

    @Override
    public void add(int index, E element) {
        if (!isManaged()) {
            unmanaged.add(index, element);
            modCount++;
            return;
        }
        realm.checkIfValid();
        if (holdsObjects()) {
            if (element == null) {
                throw new IllegalArgumentException("RealmList does not accept null values.");
            }
            osList.insertRow(index, keyOf(element));
        } else if (index == size()) {
            osList.addValue(element);
        } else {
            throw new UnsupportedOperationException("Values can only be added at the end of a managed value list.");
        }
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        if (!isManaged()) {
            return unmanaged.set(index, element);
        }
        E old = get(index);
        if (holdsObjects()) {
            osList.setRow(index, keyOf(element));
        } else {
            osList.setValue(index, element);
        }
        return old;
    }

    @Override
    public E remove(int index) {
        if (!isManaged()) {
            modCount++;
            return unmanaged.remove(index);
        }
        E old = get(index);
        osList.remove(index);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanaged.clear();
        } else {
            realm.checkIfValid();
            osList.removeAll();
        }
        modCount++;
    }
}
