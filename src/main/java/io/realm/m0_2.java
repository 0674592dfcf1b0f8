/*
 * Wraps a native RealmAny value according to its type. The static factory b picks the subclass
 * that matches a NativeRealmAny's type. d() creates the native value lazily through a() when the
 * wrapper was built from a type alone, so c() can return its pointer on demand.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.core.NativeRealmAny;

public abstract class m0_2 {
    private RealmAny.Type b;
    private NativeRealmAny a_5;

    protected m0_2(RealmAny.Type type) {
        this.b = type;
    }

    protected m0_2(RealmAny.Type type, NativeRealmAny nativeValue) {
        this.b = type;
        this.a_5 = nativeValue;
    }

    protected abstract NativeRealmAny a();

    /**
     * OBJECT values in a Realm first try to resolve their model class and become a w0_2. If that
     * throws RealmException, or the realm is some other BaseRealm, they fall back to n_2. Any type
     * not listed throws ClassCastException.
     */
    static m0_2 b(BaseRealm realm, NativeRealmAny nativeValue) {
        RealmAny.Type type = nativeValue.getType();
        switch (type) {
            case OBJECT:
                if (realm instanceof Realm) {
                    try {
                        Class clazz = nativeValue.getModelClass(realm.e, realm.c.p());
                        return new w0_2(realm, nativeValue, clazz);
                    } catch (RealmException ignored) {

                    }
                }
                return new n_2(realm, nativeValue);
            case STRING:
                return new e1_2(nativeValue);
            case BOOLEAN:
                return new e_2(nativeValue);
            case BINARY:
                return new c_2(nativeValue);
            case DATE:
                return new h_2(nativeValue);
            case FLOAT:
                return new p_2(nativeValue);
            case DOUBLE:
                return new l_2(nativeValue);
            case DECIMAL128:
                return new j_2(nativeValue);
            case OBJECT_ID:
                return new b0_2(nativeValue);
            case UUID:
                return new g1_2(nativeValue);
            case INTEGER:
                return new s_2(nativeValue);
            case NULL:
                return new y_2(nativeValue);
            default:
                throw new ClassCastException("Couldn't cast to " + type);
        }
    }

    abstract <T> T g(Class<T> clazz);

    /**
     * Synchronized so that concurrent callers of c() build the native value at most once. A value
     * passed to the constructor is reused, and a() is then never called.
     */
    synchronized private NativeRealmAny d() {
        if (a_5 == null) {
            a_5 = a();
        }
        return a_5;
    }

    long c() {
        return d().getNativePtr();
    }

    RealmAny.Type e() {
        return b;
    }

    Class<?> f() {
        return b.getTypedClass();
    }
}
