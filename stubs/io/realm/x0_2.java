package io.realm;

/**
 * Stand-in: RealmModel under the shortened name the callers use; every RealmObject is one. Some
 * proxies also call RealmObject's static checks through this name.
 */
public interface x0_2 extends RealmModel {

    static boolean isValid(RealmModel object) {
        return RealmObject.isValid(object);
    }

    static boolean isFrozen(RealmModel object) {
        return RealmObject.isFrozen(object);
    }
}
