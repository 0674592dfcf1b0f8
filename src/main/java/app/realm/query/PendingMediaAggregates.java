/*
 * Builds a Realm query over MediaAggregateRO records with one fixed condition, the string
 * "SYNC_REQUIRED" for the "pending" field. It has no constructor parameters.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.MediaAggregateRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class PendingMediaAggregates implements RealmModelMapper {
    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(MediaAggregateRO.class)
                .l("pending", "SYNC_REQUIRED")
                .n();
    }

    @Override
    public Class getModelClass() {
        return MediaAggregateRO.class;
    }
}
