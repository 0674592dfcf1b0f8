/*
 * Builds a Realm query over OperationFieldRO records from the field UUID for "fieldUUID", 4 for
 * "actionState", calls naming "note" and "field", then 4 on both linked "actionState" paths.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.operation.OperationFieldRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class OperationFieldByFieldUuid implements RealmModelMapper {
    private final String fieldUuid;

    public OperationFieldByFieldUuid(String fieldUuid) {
        this.fieldUuid = fieldUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // The dotted "note." and "field." names are link paths, so conditions on those linked
        // records are chained after the record's own.
        return realm.where(OperationFieldRO.class)
                .l("fieldUUID", fieldUuid)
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
