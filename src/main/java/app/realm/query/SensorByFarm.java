/*
 * Builds a SensorRO query on farmUUID for one farm; SensorById reads the same model by its "id"
 * field, so the two constructors take different identifiers even though both are plain strings.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.sensor.SensorRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class SensorByFarm implements RealmModelMapper<SensorRO, SensorRO> {
    private final String value;

    public SensorByFarm(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<SensorRO> mapToRealm(Realm realm) {
        return realm.where(SensorRO.class)
                .l("farmUUID", value)
                .n();
    }

    @Override
    public Class<SensorRO> getModelClass() {
        return SensorRO.class;
    }
}
