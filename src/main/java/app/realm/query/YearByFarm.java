/*
 * Builds a YearRO query on farmUUID for one farm, spelled with uppercase UUID as in SensorByFarm,
 * while the note and event queries use farmUuid; each literal must match its own model's field
 * name.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.YearRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class YearByFarm implements RealmModelMapper<YearRO, YearRO> {
    private final String value;

    public YearByFarm(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<YearRO> mapToRealm(Realm realm) {
        return realm.where(YearRO.class)
                .l("farmUUID", this.value)
                .n();
    }

    @Override
    public Class<YearRO> getModelClass() {
        return YearRO.class;
    }
}
