/*
 * Builds a Realm query over MediaToSyncRO records using the UUID given at construction as the
 * value for the "uuid" field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.MediaToSyncRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class MediaToSyncByUuid implements RealmModelMapper {
    private final String uuid;

    public MediaToSyncByUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(MediaToSyncRO.class)
                .l("uuid", uuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return MediaToSyncRO.class;
    }
}
