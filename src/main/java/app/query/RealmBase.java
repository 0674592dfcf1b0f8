package app.query;

/**
 * A query the data store can run: implementations say what to read from the realm.
 */
public interface RealmBase {
}
