/*
 * Builds a Realm query over OperationRO records using the farm UUID given at construction as the
 * value for the "farmUuid" field, with no state conditions.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.operation.OperationRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class OperationFarmUuidFilter implements RealmModelMapper {
    private final String farmUuid;

    public OperationFarmUuidFilter(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(OperationRO.class)
                .l("farmUuid", farmUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return OperationRO.class;
    }
}
