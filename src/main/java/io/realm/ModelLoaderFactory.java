/*
 * Adapts a managed OsList to a list of Float values. Reads cast the stored element to Float, and
 * writes accept any Number and store its floatValue(), so Integer 3 becomes 3.0f and Double 0.1 is
 * narrowed to float precision.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class ModelLoaderFactory extends ManagedListOperator<Float> {
    ModelLoaderFactory(BaseRealm realm, OsList osList, Class<Float> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public Float f(int location) {
        return (Float) b.r(location);
    }

    @Override
    public void c(Object object) {
        b.f(((Number) object).floatValue());
    }

    @Override
    public void j(int location, Object object) {
        b.x(location, ((Number)object).floatValue());
    }

    /**
     * Null passes this check, and any non-Number raises IllegalArgumentException naming
     * java.lang.Number and the actual class.
     */
    @Override
    protected void e(Object object) {
        if (object == null) {
            return;
        }

        if (!(object instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Number", object.getClass().getName()));
        }
    }

    @Override
    protected void p(int location, Object object) {
        b.N(location, ((Number) object).floatValue());
    }
}
