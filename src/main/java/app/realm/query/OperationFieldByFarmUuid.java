/*
 * Builds a Realm query over OperationFieldRO records: 4 for its own "actionState", a call naming
 * "field", 4 for "note.actionState" and "field.actionState", then the farm UUID.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.operation.OperationFieldRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class OperationFieldByFarmUuid implements RealmModelMapper {

    private String farmUuid;

    public OperationFieldByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // The dotted names are Realm link paths into the linked note and field objects, so their
        // state is tested as well as this record's.
        return realm.where(OperationFieldRO.class)
                .A("actionState", 4)
                .x("field")
                .A("note.actionState", 4)
                .A("field.actionState", 4)
                .l("farmUUID", farmUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return OperationFieldRO.class;
    }
}
