/*
 * Builds a Realm query over OperationRecordingRO records using the UUID given at construction as
 * the value for the "uuid" field, with no state conditions.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.operation.OperationRecordingRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class OperationRecordingByUuid implements RealmModelMapper{
    private final String uuid;

    public OperationRecordingByUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(OperationRecordingRO.class)
                .l("uuid", uuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return OperationRecordingRO.class;
    }
}
