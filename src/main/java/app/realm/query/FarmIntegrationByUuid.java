/*
 * The only condition is on farmUUID, so the constructor argument is a farm id, and the
 * RealmResults may hold several FarmIntegrationRO objects belonging to that farm.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.FarmIntegrationRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FarmIntegrationByUuid implements RealmModelMapper<FarmIntegrationRO, FarmIntegrationRO> {
    private final String value;
    public FarmIntegrationByUuid(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<FarmIntegrationRO> mapToRealm(Realm realm) {
        return realm.where(FarmIntegrationRO.class)
                .l("farmUUID", this.value)
                .n();
    }

    @Override
    public Class<FarmIntegrationRO> getModelClass() {
        return FarmIntegrationRO.class;
    }
}
