package app.store;

import conversion.ModelConverter;
import app.query.RealmBase;
import app.sync.events.SyncEventRecord;
import io.realm.x0_2;
import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * A more Realm 'friendly' wrapper to our Realm operations,
 * which handles the conversion of RealmObject to its
 * corresponding model and vice-versa.
 * Repositories allows you to execute seamless, less boilerplate
 * Realm operations.
 *
 * @param <P> The target model to migrate from.
 * @param <R> The RealmObject that will be stored in the Realm.
 */

public class Repository<P, R extends x0_2> {

    private DataStore<R> store;
    private ModelConverter<R, P> converter;

    /**
     * The store and converter must share the same RealmObject type R, since every write passes the
     * converter's output straight to the store.
     */
    public Repository(DataStore<R> store, ModelConverter<R, P> converter) {
        this.store = store;
        this.converter = converter;
    }

    /**
     * Emits the returning list of the
     * query.
     *
     * @param query Query to operate with. See {@see RealmBase}.
     * @param subscriber The subscriber of the observable.
     */
    private void emitQueryResult(RealmBase query, Subscriber<? super List<P>> subscriber) {
        // The store returns models already converted by its own mapper. This cast is unchecked, so
        // an element of the wrong type only fails when a caller reads it.
        final List<P> mappedList = (List<P>) store.findList(query);
        // onNext is called once per invocation, followed by onCompleted. Nothing here signals an
        // error.
        subscriber.onNext(mappedList);
        subscriber.onCompleted();
    }

    /**
     * Saves a list of models by converting them first
     * to its corresponding RealmObject.
     *
     * @param list List of all items to be converted and saved.
     */
    public void saveAll(Iterable<P> list) {
        // list must be a List at runtime, because the raw cast throws ClassCastException for any
        // other Iterable.
        final List<R> converted = converter.convertList((List) list);
        store.insertAll(converted);
    }

    /**
     * Saved a single item by converting
     * it first to its corresponding RealmObject.
     *
     * @param object The model instance.
     */
    public void save(P object) {
        final R converted = converter.convert(object);
        store.insert(converted);
    }

    /**
     * Update a list of models by converting them first to the store object type before updating.
     *
     * @param list The list to be updated.
     */
    public void updateAll(Iterable<P> list) {
        // This has the same List requirement as saveAll.
        final List<R> converted = converter.convertList((List) list);
        store.updateAll(converted);
    }

    /**
     * Updates a single model by converting it first to the store object type, then updating the
     * record based on the primary ID field.
     *
     * @param object The model object to be updated.
     */
    public void update(P object) {
        final R converted = converter.convert(object);
        store.update(converted);
    }

    /**
     * Upserts a single model by converting it first to the store object type, then upserting the
     * record based on the primary ID field. This will insert if primary key does not match a value
     * already stored, or will update an existing object model.
     *
     * @param model Model to be updated
     */
    public void upsert(P model) {
        final R converted = converter.convert(model);
        store.upsert(converted);
    }

    /**
     * Upserts a model. See {@link #upsert(Object)}.
     * @param list
     */
    public void upsertAll(ArrayList<P> list) {
        final List<R> converted = converter.convertList(list);
        store.upsertAll(converted);
    }

    /**
     * Updates a list of events and persists them.
     *
     * @param syncEventRecords
     */
    public void updateList(List<SyncEventRecord> syncEventRecords) {
        // SyncEventRecord items go to the store as they are, without passing through the
        // converter.
        store.updateList(syncEventRecords);
    }

    /**
     * Finds the first model that resulted
     * from the query.
     *
     * @param base Query to operate with. See {@see RealmBase}.
     * @return Returns the model if found, null otherwise.
     */
    public P findFirst(RealmBase base) {
        // With RealmStore this is null when the query matched nothing or converting the first
        // match failed.
        return (P) store.findFirst(base);
    }

    /**
     * 1. Runs the query
     * 2. Maps the Realm Models into its corresponding models
     * 3. Returns the converted values .
     *
     * @param base Query to operate with. See {@see RealmBase}.
     * @return Returns the list of items.
     */
    public List<P> findList(RealmBase base) {
        return (List<P>) store.findList(base);
    }

    /**
     * 1. Runs the query
     * 2. Maps the Realm Models into its corresponding models
     * 3. Returns the converted values as an observable.
     *
     * @param query Query to operate with. See {@see RealmBase}.
     * @return Returns the list of items in an observable.
     */
    public Observable<List<P>> observeList(final RealmBase query) {
        // The query does not run here. It runs inside emitQueryResult when the lambda is invoked.
        return Observable.create(u -> emitQueryResult(query, u));
    }

    /**
     * Deletes all data under the corresponding RealmObject
     * as specified in the query.
     *
     * @param query Query to operate with. See {@see RealmBase}.
     */
    public void delete(RealmBase query) {
        store.delete(query);
    }
}
