/*
 * Builds a Realm query over OperationRecordingRO records from the farm UUID for "farmUUID", 0 for
 * "serverState", and two "actionState" conditions with 4 and 7.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.operation.OperationRecordingRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class OperationRecordingActiveByFarmUuid implements RealmModelMapper {
    private final String farmUuid;

    public OperationRecordingActiveByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // This has the same condition chain as OperationFieldActiveByFarmUuid, applied to the
        // recording model.
        return realm.where(OperationRecordingRO.class)
                .l("farmUUID", farmUuid)
                .A("serverState", 0)
                .A("actionState", 4)
                .A("actionState", 7)
                .n();
    }

    @Override
    public Class getModelClass() {
        return OperationRecordingRO.class;
    }
}
