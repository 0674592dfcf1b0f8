/*
 * Builds a Realm query over OperationFieldRO records using only the farm UUID for "farmUUID",
 * without the state conditions used by OperationFieldByFarmUuid.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.operation.OperationFieldRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class OperationFieldByFarmUuidAll implements RealmModelMapper {
    private final String farmUuid;

    public OperationFieldByFarmUuidAll(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(OperationFieldRO.class)
                .l("farmUUID", farmUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return OperationFieldRO.class;
    }
}
