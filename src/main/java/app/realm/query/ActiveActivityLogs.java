/*
 * Builds a Realm query over ActivityLogRO records that applies the literal 0 to the "state" field.
 * It takes no constructor arguments, so every instance produces the same query.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.ActivityLogRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class ActiveActivityLogs implements RealmModelMapper {


    @Override
    public RealmResults mapToRealm(Realm realm) {
        return realm.where(ActivityLogRO.class)
                .A("state", 0)
                .n();
    }

    @Override
    public Class getModelClass() {
        return ActivityLogRO.class;
    }
}
