/*
 * Builds a Realm query over SyncEventRecord rows from three values: the EVENT_APPLIED constant's
 * name for "eventSource", the farm UUID given at construction for "farmUuid", and the literal
 * "Year does not exist" for "errors".
 */
package app.realm.query;

import app.query.RealmModelMapper;
import app.sync.events.SyncEventRecord;
import com.welrozo.data.sync.EventSource;
import io.realm.Realm;
import io.realm.RealmResults;

public class AppliedEventByFarmUuid implements RealmModelMapper {

    private String farmUuid;

    public AppliedEventByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // The enum's name() text, not the enum itself, goes into the query, so renaming that
        // constant changes which string is queried.
        return realm.where(SyncEventRecord.class)
                .l("eventSource", EventSource.EVENT_APPLIED.name())
                .c("farmUuid", farmUuid)
                .c("errors", "Year does not exist")
                .n();
    }

    @Override
    public Class getModelClass() {
        return SyncEventRecord.class;
    }
}
