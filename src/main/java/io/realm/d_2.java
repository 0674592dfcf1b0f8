/*
 * Each call casts its value to Boolean and passes it to the OsList held in b, and e() checks
 * before storing that a value is null or a Boolean.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * Boolean-typed operations on a native list.
 */
final class d_2 extends u_2<Boolean> {

    d_2(a_2 realm, OsList osList, Class<Boolean> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object value) {
        b.b((Boolean) value);
    }

    @Override
    protected void e(Object value) {
        if (value == null) {
            return;
        }

        // null passes this check; any other type, such as Integer 1, throws with both type names
        // in the message.
        if (!(value instanceof Boolean)) {
            throw new IllegalArgumentException(String.format(
                    Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Boolean", value.getClass().getName()));
        }
    }

    @Override
    public void j(int index, Object value) {
        b.t(index, (Boolean) value);
    }

    @Override
    protected void p(int index, Object value) {
        b.J(index, (Boolean) value);
    }

    @Override
    public Boolean f(int index) {
        return (Boolean) b.r(index);
    }
}
