/*
 * Builds a Realm query over FieldUsageRO records using the UUID given at construction as the value
 * for the "uuid" field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.field.FieldUsageRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FieldUsageByUuid implements RealmModelMapper {

    private final String uuid;

    public FieldUsageByUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(FieldUsageRO.class)
                .l("uuid", uuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return FieldUsageRO.class;
    }
}
