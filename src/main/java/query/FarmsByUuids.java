package query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.farm.FarmRO;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The stored farms whose uuid is one of the given ones.
 */
public class FarmsByUuids implements RealmModelMapper {
    private final String[] uuids;

    public FarmsByUuids(String[] uuids) {
        this.uuids = uuids;
    }

    @Override
    public RealmResults mapToRealm(Realm realm) {
        return realm.where(FarmRO.class)
                .r("uuid", this.uuids)
                .n();
    }

    @Override
    public Class getModelClass() {
        return FarmRO.class;
    }
}
