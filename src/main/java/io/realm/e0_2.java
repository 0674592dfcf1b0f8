/*
 * Holds one value of a RealmAny type and bases equality, hash and text on that value alone. equals
 * also requires the exact same subclass, so holders of different subclasses never compare equal
 * even when both wrap "a".
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

abstract class e0_2 extends m0_2 {

    private final Object c;

    e0_2(Object value, RealmAny.Type type) {
        super(type);
        this.c = value;
    }

    @Override
    public boolean equals(Object object) {
        if ((object == null) || (!getClass().equals(object.getClass()))) {
            return false;
        }

        e0_2 other = (e0_2) object;
        if (c == null) {
            return other.c == null;
        }

        return c.equals(other.c);
    }

    @Override
    <T> T g(Class<T> clazz) {
        // Class.cast throws ClassCastException when the value is not of clazz, for example when a
        // String holder is asked for Integer.class.
        return clazz.cast(c);
    }

    @Override
    public final int hashCode() {
        return (c == null) ? 0 : c.hashCode();
    }

    @Override
    public String toString() {
        return c.toString();
    }

    e0_2(Object value, RealmAny.Type type, NativeRealmAny nativeValue) {
        super(type, nativeValue);
        this.c = value;
    }

}
