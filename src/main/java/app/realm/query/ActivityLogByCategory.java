/*
 * Builds a Realm query over ActivityLogRO records that pairs the "state" literal 0, also used by
 * ActiveActivityLogs, with the category string given at construction.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.ActivityLogRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class ActivityLogByCategory implements RealmModelMapper {

    private final String category;

    public ActivityLogByCategory(final String category) {
        this.category = category;
    }


    @Override
    public RealmResults mapToRealm(Realm realm) {
        // The state condition is chained before the category condition on the same query.
        return realm.where(ActivityLogRO.class)
                .A("state", 0)
                .l("category", category)
                .n();
    }

    @Override
    public Class getModelClass() {
        return ActivityLogRO.class;
    }
}
