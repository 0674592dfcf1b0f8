/*
 * Builds a Realm query over OperationFieldRO records from the operation UUID for "operationUUID",
 * 4 for "actionState", calls naming "note" and "field", then 4 on both linked "actionState" paths.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.operation.OperationFieldRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class OperationFieldByOperationUuid implements RealmModelMapper {

    private final String operationUuid;

    public OperationFieldByOperationUuid(String operationUuid) {
        this.operationUuid = operationUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // It has the same chain as OperationFieldByFieldUuid except the first condition, so keep
        // them in step when changing the state literals.
        return realm.where(OperationFieldRO.class)
                .l("operationUUID", operationUuid)
                .A("actionState", 4)
                .w("note")
                .w("field")
                .A("note.actionState", 4)
                .A("field.actionState", 4)
                .n();
    }

    @Override
    public Class getModelClass() {
        return OperationFieldRO.class;
    }
}
