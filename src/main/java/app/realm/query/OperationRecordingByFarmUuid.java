/*
 * Builds a Realm query over OperationRecordingRO records using the farm UUID given at construction
 * as the value for the "farmUUID" field, with no state conditions.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.operation.OperationRecordingRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class OperationRecordingByFarmUuid implements RealmModelMapper {
    private final String farmUuid;

    public OperationRecordingByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(OperationRecordingRO.class)
                .l("farmUUID", farmUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return OperationRecordingRO.class;
    }
}
