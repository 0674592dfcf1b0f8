/*
 * Builds a PendingUserRO query on farmUuid with the farm id fixed at construction; mapToRealm
 * builds a new query on each call, so results come from the Realm passed at that moment.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.user.PendingUserRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class PendingUserByFarm implements RealmModelMapper<PendingUserRO, PendingUserRO> {
    private final String value;
    public PendingUserByFarm(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<PendingUserRO> mapToRealm(Realm realm) {
        return realm.where(PendingUserRO.class)
                .l("farmUuid", this.value)
                .n();
    }

    @Override
    public Class<PendingUserRO> getModelClass() {
        return PendingUserRO.class;
    }
}
