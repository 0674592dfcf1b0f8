/*
 * Each method casts its Object argument to byte[] and passes it, with any index, to b. Only e
 * validates the type; c, j and p just cast, so a wrong type fails there with ClassCastException.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * Reads and writes byte[] values of an OsList.
 */
final class b_2 extends ManagedListOperator<byte[]> {

    b_2(BaseRealm realm, OsList osList, Class<byte[]> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object obj) {
        b.a((byte[]) obj);
    }

    @Override
    protected void e(Object value) {
        // null passes this check. Only a non-null value of another type is refused, and the
        // message names both the expected type and the actual one.
        if (value == null) {
            return;
        }
        if (!(value instanceof byte[])) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "byte[]", value.getClass().getName()));
        }
    }

    @Override
    public void j(int location, Object obj) {
        b.s(location, (byte[]) obj);
    }

    @Override
    protected void p(int location, Object obj) {
        b.I(location, (byte[]) obj);
    }

    @Override
    public byte[] f(int index) {
        return (byte[]) b.r(index);
    }
}
