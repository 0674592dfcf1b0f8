/*
 * Builds a Realm query over FieldUsageRO records from the farm UUID for "farmUUID" and a
 * caller-chosen flag for "active".
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.field.FieldUsageRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FieldUsageByFarmUuidActive implements RealmModelMapper {

    private final String farmUuid;
    /**
     * Primitive boolean, so the flag is always true or false and goes straight into the "active"
     * condition; a caller can ask for either value.
     */
    private final boolean active;

    public FieldUsageByFarmUuidActive(String farmUuid, boolean active) {
        this.farmUuid = farmUuid;
        this.active = active;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(FieldUsageRO.class)
                .l("farmUUID", farmUuid)
                .i("active", active)
                .n();
    }

    @Override
    public Class getModelClass() {
        return FieldUsageRO.class;
    }
}
