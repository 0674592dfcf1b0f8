/*
 * Builds a SyncEventRecord query that adds a fixed "NOTE" condition on aggregateType to the same
 * farmUuid condition EventByFarm uses, limiting it to note events of one farm.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import app.sync.events.SyncEventRecord;
import io.realm.Realm;
import io.realm.RealmResults;

public class EventByNoteFarm implements RealmModelMapper<SyncEventRecord, SyncEventRecord> {
    private String value;
    public EventByNoteFarm(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<SyncEventRecord> mapToRealm(Realm realm) {
        // "NOTE" is a hard-coded string, so it has to match how aggregateType is stored, including
        // case.
        return realm.where(SyncEventRecord.class)
                .l("aggregateType", "NOTE")
                .l("farmUuid", value)
                .n();
    }

    @Override
    public Class<SyncEventRecord> getModelClass() {
        return SyncEventRecord.class;
    }
}
