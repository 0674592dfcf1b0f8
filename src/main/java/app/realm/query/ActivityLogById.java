/*
 * Builds a Realm query over ActivityLogRO records on the "id" field, using the primitive int given
 * at construction, so the value passed in can never be null.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.ActivityLogRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class ActivityLogById implements RealmModelMapper {

    private final int id;

    public ActivityLogById(int id) {
        this.id = id;
    }

    @Override
    public RealmResults mapToRealm(Realm realm) {
        return realm.where(ActivityLogRO.class)
                .j("id", id)
                .n();
    }

    @Override
    public Class getModelClass() {
        return ActivityLogRO.class;
    }
}
