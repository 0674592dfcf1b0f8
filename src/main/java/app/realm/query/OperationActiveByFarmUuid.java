/*
 * Builds a Realm query over OperationRO records from the farm UUID for "farmUuid", the literal 0
 * for "serverState", and two "actionState" conditions using 4 and 7.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.operation.OperationRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class OperationActiveByFarmUuid implements RealmModelMapper {
    private final String farmUuid;

    public OperationActiveByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // "actionState" gets two separate chained conditions, one per literal, on the same query.
        return realm.where(OperationRO.class)
                .l("farmUuid", farmUuid)
                .A("serverState", 0)
                .A("actionState", 4)
                .A("actionState", 7)
                .n();
    }

    @Override
    public Class getModelClass() {
        return OperationRO.class;
    }
}
