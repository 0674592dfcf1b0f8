/*
 * Builds a SyncEventRecord query on the farmUuid field with the farm id passed to the constructor,
 * so it reaches every event tied to one farm rather than a single event.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import app.sync.events.SyncEventRecord;
import io.realm.Realm;
import io.realm.RealmResults;

public class EventByFarm implements RealmModelMapper<SyncEventRecord, SyncEventRecord> {
    private String value;
    public EventByFarm(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<SyncEventRecord> mapToRealm(Realm realm) {
        // The field is spelled farmUuid here, while the BriroLio, sensor and year queries use
        // farmUUID; each literal has to match its own model's field name.
        return realm.where(SyncEventRecord.class)
                .l("farmUuid", value)
                .n();
    }

    @Override
    public Class<SyncEventRecord> getModelClass() {
        return SyncEventRecord.class;
    }
}
