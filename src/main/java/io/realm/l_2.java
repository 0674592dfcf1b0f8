/*
 * Holds a Double as a RealmAny of type DOUBLE, built from a Double or from
 * NativeRealmAny.asDouble(); a() wraps it back into a NativeRealmAny.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class l_2 extends e0_2 {
    l_2(Double value) {
        super(value, io.realm.RealmAny.Type.DOUBLE);
    }

    @Override
    protected NativeRealmAny a() {
        return new NativeRealmAny(super.g(Double.class));
    }

    l_2(NativeRealmAny value) {
        super(Double.valueOf(value.asDouble()), RealmAny.Type.DOUBLE, value);
    }
}
