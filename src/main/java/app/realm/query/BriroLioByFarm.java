package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.BriroLioRO;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Returns all BriroLioRO rows for one farm with no farmIntegrationUUID condition, unlike the two
 * field_health queries.
 */
public class BriroLioByFarm implements RealmModelMapper<BriroLioRO, BriroLioRO> {
    private final String value;

    public BriroLioByFarm(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<BriroLioRO> mapToRealm(Realm realm) {
        return realm.where(BriroLioRO.class)
                .l("farmUUID", this.value)
                .n();
    }

    @Override
    public Class<BriroLioRO> getModelClass() {
        return BriroLioRO.class;
    }
}
