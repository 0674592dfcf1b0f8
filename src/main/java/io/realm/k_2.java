/*
 * Adapts a native list (b) to Double elements. Writes through c, j and p accept any Number and
 * pass its doubleValue(). So Integer 3 is stored as 3.0, and a Long above 2^53 can lose precision.
 * f casts the stored value back to Double.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class k_2 extends ManagedListOperator<Double> {

    k_2(BaseRealm baseRealm, OsList osList, Class<Double> clazz) {
        super(baseRealm, osList, clazz);
    }

    @Override
    public void c(Object value) {
        b.e(((Number)value).doubleValue());
    }

    @Override
    protected void e(Object value) {
        // null passes the check; any non-Number value is rejected with IllegalArgumentException.
        if (value == null) {
            return;
        }
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Number", value.getClass().getName()));
        }
    }

    @Override
    public void j(int location, Object value) {
        b.w(location, ((Number)value).doubleValue());
    }

    @Override
    protected void p(int location, Object value) {
        b.M(location, ((Number)value).doubleValue());
    }

    @Override
    public Double f(int location) {
        return (Double)b.r(location);
    }
}
