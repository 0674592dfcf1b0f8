/*
 * Builds a Realm query over FieldUsageRO records using the farm UUID given at construction as the
 * value for the farm field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.field.FieldUsageRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FieldUsageByFarmUuid implements RealmModelMapper {

    private final String farmUuid;

    public FieldUsageByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // This model spells the field "farmUUID" with capitals, unlike "farmUuid" on FeatureRO or
        // UserRO.
        return realm.where(FieldUsageRO.class)
                .l("farmUUID", farmUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return FieldUsageRO.class;
    }
}
