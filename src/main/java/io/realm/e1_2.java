/*
 * Holds a String; a() builds a NativeRealmAny from that string, and the second constructor reads
 * its string from a NativeRealmAny.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class e1_2 extends e0_2 {

    e1_2(String value) {
        super(value, RealmAny.Type.STRING);
    }

    @Override
    protected NativeRealmAny a() {
        return new NativeRealmAny(super.g(String.class));
    }

    e1_2(NativeRealmAny value) {
        super(value.asString(), RealmAny.Type.STRING, value);
    }

}
