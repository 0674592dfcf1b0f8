/*
 * Looks up SensorRO by the "id" field rather than "uuid", as BriroLioById does; the result is
 * still a RealmResults collection, which callers take an element from.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.sensor.SensorRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class SensorById implements RealmModelMapper<SensorRO, SensorRO> {
    private final String value;

    public SensorById(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<SensorRO> mapToRealm(Realm realm) {
        return realm.where(SensorRO.class)
                .l("id", value)
                .n();
    }

    @Override
    public Class<SensorRO> getModelClass() {
        return SensorRO.class;
    }
}
