/*
 * Builds a Realm query over SyncEventRecord rows from the farm UUID given at construction and the
 * fixed string "FIELD" for "aggregateType", with the farm condition chained first.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import app.sync.events.SyncEventRecord;
import io.realm.Realm;
import io.realm.RealmResults;

public class FieldEventByFarmUuid implements RealmModelMapper {
    private final String farmUuid;

    public FieldEventByFarmUuid(final String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(SyncEventRecord.class)
                .l("farmUuid", farmUuid)
                .l("aggregateType", "FIELD")
                .n();
    }

    @Override
    public Class getModelClass() {
        return SyncEventRecord.class;
    }
}
