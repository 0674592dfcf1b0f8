/*
 * Builds a Realm query over SyncEventRecord rows from two fixed strings, "NOTE" for
 * "aggregateType" and "NOTE_DELETED" for "aggregateAction", plus the farm UUID given at
 * construction for "farmUuid".
 */
package app.realm.query;

import app.query.RealmModelMapper;
import app.sync.events.SyncEventRecord;
import io.realm.Realm;
import io.realm.RealmResults;

public class DeletedNoteEventByFarmUuid implements RealmModelMapper {

    private String farmUuid;

    public DeletedNoteEventByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(SyncEventRecord.class)
                .l("aggregateType", "NOTE")
                .l("aggregateAction", "NOTE_DELETED")
                .l("farmUuid", farmUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return SyncEventRecord.class;
    }

}
