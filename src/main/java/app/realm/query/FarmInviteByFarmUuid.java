/*
 * Builds a FarmInviteRO query on the dotted path "farm.uuid", which Realm follows through the
 * invite's farm link to that farm's uuid, so the constructor value is a farm's uuid, not an
 * invite's.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.farm.FarmInviteRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FarmInviteByFarmUuid implements RealmModelMapper<FarmInviteRO, FarmInviteRO> {
    private final String value;

    public FarmInviteByFarmUuid(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<FarmInviteRO> mapToRealm(Realm realm) {
        return realm.where(FarmInviteRO.class)
                .l("farm.uuid", value)
                .n();
    }

    @Override
    public Class<FarmInviteRO> getModelClass() {
        return FarmInviteRO.class;
    }
}
