/*
 * Builds a Realm query over SyncEventRecord rows from the REQUIRED constant's name for
 * "syncStatus" and the farm UUID given at construction for "farmUuid".
 */
package app.realm.query;

import app.query.RealmModelMapper;
import app.sync.events.SyncEventRecord;
import com.welrozo.data.sync.SyncStatus;
import io.realm.Realm;
import io.realm.RealmResults;

public class RequiredSyncEventByFarmUuid implements RealmModelMapper {

    private String farmUuid;

    public RequiredSyncEventByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // "syncStatus" takes the enum's name() text, so renaming SyncStatus.REQUIRED changes the
        // queried string.
        return realm.where(SyncEventRecord.class)
                .l("syncStatus", SyncStatus.REQUIRED.name())
                .l("farmUuid", farmUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return SyncEventRecord.class;
    }

}
