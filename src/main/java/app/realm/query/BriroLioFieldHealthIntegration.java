package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.BriroLioRO;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Pairs with BriroLioFieldHealthByFarm. Both match farmUUID and the "field_health" literal on
 * farmIntegrationUUID, but through different query calls.
 */
public class BriroLioFieldHealthIntegration implements RealmModelMapper<BriroLioRO, BriroLioRO> {
    private final String value;
    public BriroLioFieldHealthIntegration(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<BriroLioRO> mapToRealm(Realm realm) {
        return realm.where(BriroLioRO.class)
                .l("farmUUID", this.value)
                .B("farmIntegrationUUID", "field_health")
                .n();
    }

    @Override
    public Class<BriroLioRO> getModelClass() {
        return BriroLioRO.class;
    }
}
