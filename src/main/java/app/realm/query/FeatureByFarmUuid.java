/*
 * Builds a Realm query over FeatureRO records using the farm UUID given at construction as the
 * value for the camel-case "farmUuid" field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.feature.FeatureRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FeatureByFarmUuid implements RealmModelMapper {
    private final String farmUuid;

    public FeatureByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(FeatureRO.class)
                .l("farmUuid", farmUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return FeatureRO.class;
    }
}
