/*
 * Looks up SyncEventRecord rows by the eventId field with the string given at construction; the
 * result is a RealmResults collection, so callers get a list even when one event matches.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import app.sync.events.SyncEventRecord;
import io.realm.Realm;
import io.realm.RealmResults;

public class EventById implements RealmModelMapper<SyncEventRecord, SyncEventRecord> {
    private final String value;
    public EventById(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<SyncEventRecord> mapToRealm(Realm realm) {
        return realm.where(SyncEventRecord.class)
                .l("eventId", value)
                .n();
    }

    @Override
    public Class<SyncEventRecord> getModelClass() {
        return SyncEventRecord.class;
    }
}
