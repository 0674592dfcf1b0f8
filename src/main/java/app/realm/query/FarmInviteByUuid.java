/*
 * Builds a FarmInviteRO query on the invite's own "uuid" field; FarmInviteByFarmUuid goes through
 * the linked farm instead, so the two constructors expect different kinds of id.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.farm.FarmInviteRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FarmInviteByUuid implements RealmModelMapper<FarmInviteRO, FarmInviteRO> {
    private final String value;

    public FarmInviteByUuid(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<FarmInviteRO> mapToRealm(Realm realm) {
        return realm.where(FarmInviteRO.class)
                .l("uuid", value)
                .n();
    }

    @Override
    public Class<FarmInviteRO> getModelClass() {
        return FarmInviteRO.class;
    }
}
