package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.BriroLioRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class BriroLioFieldHealthByFarm implements RealmModelMapper<BriroLioRO, BriroLioRO> {
    private final String value;
    public BriroLioFieldHealthByFarm(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<BriroLioRO> mapToRealm(Realm realm) {
        // "field_health" is a fixed literal compared on farmIntegrationUUID.
        // BriroLioFieldHealthIntegration uses the same literal through a different call.
        return realm.where(BriroLioRO.class)
                .l("farmUUID", this.value)
                .l("farmIntegrationUUID", "field_health")
                .n();
    }

    @Override
    public Class<BriroLioRO> getModelClass() {
        return BriroLioRO.class;
    }
}
