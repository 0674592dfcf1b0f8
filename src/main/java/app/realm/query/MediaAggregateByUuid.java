/*
 * Builds a Realm query over MediaAggregateRO records using the UUID given at construction as the
 * value for the "uuid" field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.MediaAggregateRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class MediaAggregateByUuid implements RealmModelMapper {
    private final String uuid;

    public MediaAggregateByUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(MediaAggregateRO.class)
                .l("uuid", uuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return MediaAggregateRO.class;
    }
}
