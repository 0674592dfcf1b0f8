package io.realm;

/**
 * Stand-in for Realm's RealmModel: the mark of a class stored in a Realm.
 */
public interface RealmModel {
}
