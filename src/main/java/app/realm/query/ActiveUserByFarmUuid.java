/*
 * Builds a Realm query over UserRO records from the farm UUID given at construction, combined with
 * two fixed flags: true for "active" and false for "temporary".
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.user.UserRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class ActiveUserByFarmUuid implements RealmModelMapper {
    private final String farmUuid;

    public ActiveUserByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // The three conditions are chained on one query in this order: farm UUID first, then the
        // two boolean literals.
        return realm.where(UserRO.class)
                .l("farmUuid", farmUuid)
                .i("active", true)
                .i("temporary", false)
                .n();
    }

    @Override
    public Class getModelClass() {
        return UserRO.class;
    }
}
