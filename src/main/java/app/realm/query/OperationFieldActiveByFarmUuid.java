/*
 * Builds a Realm query shaped like OperationActiveByFarmUuid but over OperationFieldRO: farm UUID
 * for "farmUUID", 0 for "serverState", and 4 and 7 for "actionState".
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.operation.OperationFieldRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class OperationFieldActiveByFarmUuid implements RealmModelMapper {
    private final String farmUuid;

    public OperationFieldActiveByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // This model spells the farm field "farmUUID", while OperationRO uses "farmUuid".
        return realm.where(OperationFieldRO.class)
                .l("farmUUID", farmUuid)
                .A("serverState", 0)
                .A("actionState", 4)
                .A("actionState", 7)
                .n();
    }

    @Override
    public Class getModelClass() {
        return OperationFieldRO.class;
    }
}
