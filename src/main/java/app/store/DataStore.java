package app.store;

import app.query.RealmBase;
import app.sync.events.SyncEventRecord;
import io.realm.x0_2;

import java.util.List;

/**
 * Prescribes the public interface and methods associated
 * with basic data store operations. Use a custom implementation
 * or use a realm object via {@link RealmStore} to interact with
 * your data.
 */

public interface DataStore<T extends x0_2> {
    /**
     * Clears all data from the store.
     */
    void clearAll();

    /**
     * Adds a model to the data store.
     *
     * @param model
     */
    void insert(T model);

    /**
     * Insert a list if this hasn't already been saved to the store
     *
     * @param list A collection of models to be saved. See {@link Iterable}
     */
    void insertAll(Iterable<T> list);

    /**
     * Get a list of objects that match the query.
     */

    List<Object> findList(RealmBase base);
    /**
     * Update a record that exists in the data store.
     *
     * @param model
     */
    void update(T model);

    /**
     * Update or create a new instance in the data store.
     *
     * @param model
     */
    void upsert(T model);

    /**
     * Updates a collection of items that exists in the data store. @{link Iterable}.
     *
     * @param list A collection of models to be saved.
     */
    void upsertAll(Iterable<T> list);

    /**
     * Gets the first object from the data store that matches the tag.
     * <p>
     * The mapped model, or null if the
     * tag wasn't found
     *
     * @param base The tag to be used as the query to the data store.
     * @return The first object that matches the query, null otherwise.
     */
    Object findFirst(RealmBase base);

    /**
     * Deletes whatever that matches the criteria provided.
     *
     * @param base the tag to be made use as the query to the data store.
     */
    void delete(RealmBase base);

    /**
     * Update a list if this exists in the data store.
     *
     * @param list the list to be updated
     */
    void updateAll(Iterable<T> list);

    /**
     * Update the list if it is in the data store.
     *
     * @param list the list to be updated
     */
    void updateList(List<SyncEventRecord> list);
}
