/*
 * Builds a Realm query over SyncEventRecord rows with a single condition: the event id string
 * given at construction, applied to the "eventId" field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import app.sync.events.SyncEventRecord;
import io.realm.Realm;
import io.realm.RealmResults;

public class EventByEventId implements RealmModelMapper {
    private final String eventId;

    public EventByEventId(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(SyncEventRecord.class)
                .l("eventId", eventId)
                .n();
    }

    @Override
    public Class getModelClass() {
        return SyncEventRecord.class;
    }
}
