package io.realm;

/**
 * Callback for changes on a single managed object.
 *
 * @param <T> {@link RealmModel} type parameter.
 */
public interface y0_2<T extends RealmModel> {
    /**
     * Receives the changed object together with the change set for that change.
     */
    void onChange(T realmObject, ObjectChangeSet changeSet);
}
