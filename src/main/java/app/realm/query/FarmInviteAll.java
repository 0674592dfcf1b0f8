/*
 * Builds a FarmInviteRO query with no field condition, so n() runs over every invite in the Realm
 * passed in; like FarmAll it needs no constructor value.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.farm.FarmInviteRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FarmInviteAll implements RealmModelMapper<FarmInviteRO, FarmInviteRO> {

    @Override
    public RealmResults<FarmInviteRO> mapToRealm(Realm realm) {
        return realm.where(FarmInviteRO.class)
                .n();
    }

    @Override
    public Class<FarmInviteRO> getModelClass() {
        return FarmInviteRO.class;
    }
}
