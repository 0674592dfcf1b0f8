/*
 * Builds a FarmRO query with no field condition before n(), so it spans all farms in the given
 * Realm; it takes no constructor argument.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.farm.FarmRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FarmAll implements RealmModelMapper<FarmRO, FarmRO> {
    @Override
    public RealmResults<FarmRO> mapToRealm(Realm realm) {
        return realm.where(FarmRO.class)
                .n();
    }

    @Override
    public Class<FarmRO> getModelClass() {
        return FarmRO.class;
    }
}
