/*
 * Adapts a native list (b) to RealmAny elements. Each write through c, j or p first passes the
 * value through f_2.c with the realm a, then hands the resulting realmAny.b() to b. f reads the
 * native value back and wraps it as a RealmAny through m0_2.b.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.core.NativeRealmAny;

import java.util.Locale;

final class k0_2 extends ManagedListOperator<RealmAny> {

    k0_2(BaseRealm baseRealm, OsList osList, Class<RealmAny> clazz) {
        super(baseRealm, osList, clazz);
    }

    @Override
    public void c(Object value) {
        RealmAny realmAny = (RealmAny) value;
        realmAny = f_2.c(this.a, realmAny);
        b.j(realmAny.b());
    }

    @Override
    protected void e(Object value) {
        // null passes the type check; any other value must be a RealmAny, or
        // IllegalArgumentException is thrown.
        if (value == null) {
            return;
        }
        if (!(value instanceof RealmAny)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.util.RealmAny", value.getClass().getName()));
        }
    }

    @Override
    public void j(int location, Object value) {
        d(location);
        RealmAny realmAny = (RealmAny) value;
        realmAny = f_2.c(this.a, realmAny);
        b.B(location, realmAny.b());
    }

    @Override
    protected void p(int location, Object value) {
        RealmAny realmAny = (RealmAny) value;
        realmAny = f_2.c(this.a, realmAny);
        b.R(location, realmAny.b());
    }

    @Override
    public RealmAny f(int location) {
        NativeRealmAny nativeRealmAny = (NativeRealmAny) b.r(location);
        // A null native value is swapped for a new NativeRealmAny, so m0_2.b never receives null.
        if (nativeRealmAny == null) {
            nativeRealmAny = new NativeRealmAny();
        }
        return new RealmAny(m0_2.b(a, nativeRealmAny));
    }
}
