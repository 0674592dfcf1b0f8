package io.realm;

/**
 * Stand-in: RealmModel under the shortened name the callers use; every RealmObject is one.
 */
public interface x0_2 extends RealmModel {
}
