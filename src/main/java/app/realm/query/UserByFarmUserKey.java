/*
 * Builds a Realm query over UserRO records whose "farmUserKey" value is produced by
 * FarmUserKeys.farmUserKey from the farm UUID and user index given at construction.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import app.util.FarmUserKeys;
import com.welrozo.data.realm.model.user.UserRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class UserByFarmUserKey implements RealmModelMapper {
    private final String farmUuid;
    private final int userIndex;

    public UserByFarmUserKey(String farmUuid, int userIndex) {
        this.farmUuid = farmUuid;
        this.userIndex = userIndex;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // The key is recomputed from the two stored fields on each mapToRealm call rather than
        // held in a field.
        return realm.where(UserRO.class)
                .l("farmUserKey", FarmUserKeys.farmUserKey(farmUuid, userIndex))
                .n();
    }

    @Override
    public Class getModelClass() {
        return UserRO.class;
    }
}
