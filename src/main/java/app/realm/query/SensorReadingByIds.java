/*
 * Builds a SensorReadingRO query that hands the whole id array to r in one condition on "id", so a
 * single query covers many readings instead of one query per id.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.sensor.SensorReadingRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class SensorReadingByIds implements RealmModelMapper<SensorReadingRO, SensorReadingRO> {
    /**
     * The array is stored by reference, not copied, so the query reads whatever ids it holds when
     * mapToRealm runs.
     */
    private final String[] values;

    public SensorReadingByIds(String[] values) {
        this.values = values;
    }

    @Override
    public RealmResults<SensorReadingRO> mapToRealm(Realm realm) {
        return realm.where(SensorReadingRO.class)
                .r("id", this.values)
                .n();
    }

    @Override
    public Class<SensorReadingRO> getModelClass() {
        return SensorReadingRO.class;
    }
}
