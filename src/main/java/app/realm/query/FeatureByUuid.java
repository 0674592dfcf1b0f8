/*
 * Builds a Realm query over FeatureRO records using the UUID given at construction as the value
 * for the "uuid" field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.feature.FeatureRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FeatureByUuid implements RealmModelMapper {
    private final String uuid;

    public FeatureByUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(FeatureRO.class)
                .l("uuid", uuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return FeatureRO.class;
    }
}
