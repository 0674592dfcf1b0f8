/*
 * Builds a Realm query over SyncEventRecord rows from the PENDING constant's name for
 * "eventSource" and the farm UUID given at construction for "farmUuid".
 */
package app.realm.query;

import app.query.RealmModelMapper;
import app.sync.events.SyncEventRecord;
import com.welrozo.data.sync.EventSource;
import io.realm.Realm;
import io.realm.RealmResults;

public class PendingEventByFarmUuid implements RealmModelMapper {

    private String farmUuid;

    public PendingEventByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // The enum is passed by name() text, so the stored "eventSource" values are strings.
        return realm.where(SyncEventRecord.class)
                .l("eventSource", EventSource.PENDING.name())
                .l("farmUuid", farmUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return SyncEventRecord.class;
    }

}
