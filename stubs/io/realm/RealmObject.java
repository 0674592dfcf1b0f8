package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Stand-in for Realm's RealmObject: the base of the app's model classes. A managed object is a
 * generated proxy; building one takes its Realm and row from the thread's object context.
 */
public abstract class RealmObject implements x0_2, u0_2 {

    protected RealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObjectProxy;
    }

    /** Unmanaged objects are always valid; a managed one while its Realm is open and its row exists. */
    public static boolean isValid(RealmModel object) {
        if (!(object instanceof RealmObjectProxy)) {
            return object != null;
        }
        ProxyState<?> state = ((RealmObjectProxy) object).g();
        Row row = state.g();
        return row != null && !state.f().isClosed() && row.isValid();
    }

    public static boolean isFrozen(RealmModel object) {
        return object instanceof RealmObjectProxy && ((RealmObjectProxy) object).g().f().isFrozen();
    }

    public static void deleteFromRealm(RealmModel object) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> state = ((RealmObjectProxy) object).g();
        state.f().D();
        state.g().getTable().removeObject(state.g().getObjectKey());
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }
}
