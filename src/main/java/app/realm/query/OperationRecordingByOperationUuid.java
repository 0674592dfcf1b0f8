/*
 * Builds a Realm query over OperationRecordingRO records from the operation UUID for
 * "operationUuid", 4 for "actionState", calls naming "operation" and "input", then 4 on both
 * linked "actionState" paths.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.operation.OperationRecordingRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class OperationRecordingByOperationUuid implements RealmModelMapper {
    private final String operationUuid;

    public OperationRecordingByOperationUuid(String operationUuid) {
        this.operationUuid = operationUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // This model spells the field "operationUuid" in camel case, while OperationFieldRO uses
        // "operationUUID".
        return realm.where(OperationRecordingRO.class)
                .l("operationUuid", operationUuid)
                .A("actionState", 4)
                .w("operation")
                .w("input")
                .A("operation.actionState", 4)
                .A("input.actionState", 4)
                .n();
    }

    @Override
    public Class getModelClass() {
        return OperationRecordingRO.class;
    }
}
