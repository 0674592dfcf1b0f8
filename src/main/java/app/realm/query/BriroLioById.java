package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.BriroLioRO;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Looks up BriroLioRO by its string id field, not by uuid as most other lookups here do.
 */
public class BriroLioById implements RealmModelMapper<BriroLioRO, BriroLioRO> {
    private final String value;

    public BriroLioById(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<BriroLioRO> mapToRealm(Realm realm) {
        return realm.where(BriroLioRO.class)
                .l("id", value)
                .n();
    }

    @Override
    public Class<BriroLioRO> getModelClass() {
        return BriroLioRO.class;
    }
}
