/*
 * Builds a Realm query over FeatureTypeRO records using the UUID given at construction as the
 * value for the "uuid" field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.feature.FeatureTypeRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FeatureTypeByUuid implements RealmModelMapper {
    private final String uuid;

    public FeatureTypeByUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(FeatureTypeRO.class)
                .l("uuid", uuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return FeatureTypeRO.class;
    }
}
