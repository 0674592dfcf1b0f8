/*
 * Builds a FarmFieldAreasRO query on farmUuid for one farm, with the farm id fixed at construction
 * and the Realm supplied on each mapToRealm call.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.FarmFieldAreasRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FarmFieldAreasByFarm implements RealmModelMapper<FarmFieldAreasRO, FarmFieldAreasRO> {
    private final String value;
    public FarmFieldAreasByFarm(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<FarmFieldAreasRO> mapToRealm(Realm realm) {
        // The field is spelled farmUuid here but farmUUID in FarmIntegrationByUuid and YearByFarm;
        // Realm resolves these names only when the query runs.
        return realm.where(FarmFieldAreasRO.class)
                .l("farmUuid", this.value)
                .n();
    }

    @Override
    public Class<FarmFieldAreasRO> getModelClass() {
        return FarmFieldAreasRO.class;
    }
}
