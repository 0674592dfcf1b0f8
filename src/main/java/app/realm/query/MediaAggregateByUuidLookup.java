/*
 * Builds the same query as MediaAggregateByUuid: MediaAggregateRO records, with the UUID given at
 * construction applied to the "uuid" field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.MediaAggregateRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class MediaAggregateByUuidLookup implements RealmModelMapper {
    private final String uuid;

    public MediaAggregateByUuidLookup(String uuid) {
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
