/*
 * Holds a RealmModel object as a RealmAny value of type OBJECT, built either directly from an
 * object or by fetching one from a realm by the row key in a native value. a() turns the held
 * object back into a native value, which works only for managed proxies; f() reports the model
 * class; equals compares the held objects.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.core.NativeRealmAny;

import java.util.Collections;

class w0_2 extends RealmAnyValue {

    private final RealmModel value;
    private final Class<? extends RealmModel> objectClass;

    w0_2(RealmModel value) {
        super(RealmAny.Type.OBJECT);
        this.value = value;
        // For a managed object this is the proxy subclass, which is why f() steps up to the
        // superclass.
        this.objectClass = value.getClass();
    }

    <T extends RealmModel> w0_2(BaseRealm realm, NativeRealmAny nativeValue, Class<T> objectClass) {
        super(RealmAny.Type.OBJECT, nativeValue);
        this.objectClass = objectClass;
        this.value = fetchRealmObject(realm, objectClass, nativeValue);
    }

    @SuppressWarnings("unchecked")
    private static <T extends RealmModel> T fetchRealmObject(BaseRealm realm, Class<T> objectClazz,
                                                             NativeRealmAny realmAny) {
        return realm.e0(objectClazz, realmAny.getRealmModelRowKey(), false, Collections.<String>emptyList());
    }

    @Override
    protected NativeRealmAny a() {
        if (value instanceof RealmObjectProxy) {
            return new NativeRealmAny(g(RealmObjectProxy.class));
        } else {
            throw new IllegalStateException("Native RealmAny instances only allow managed Realm objects or primitives");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    Class<?> f() {
        // e.g. a UserTagToSyncRO proxy class reports UserTagToSyncRO, its direct superclass, while
        // a plain model class is returned unchanged.
        if (RealmObjectProxy.class.isAssignableFrom(objectClass)) {
            return objectClass.getSuperclass();
        } else {
            return objectClass;
        }
    }

    @Override
    <T> T g(Class<T> clazz) {
        return clazz.cast(value);
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact same class, then compares held objects with their own equals; two
        // null values count as equal.
        if (obj != null && getClass().equals(obj.getClass())) {
            w0_2 castedValue = (w0_2) obj;
            if (value == null) {
                return castedValue.value == null;
            } else {
                return value.equals(castedValue.value);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
