/*
 * Builds a Realm query over TileModelRO records with a single call naming the "farmIds" field and
 * no constructor parameters.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.TileModelRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class TileModelWithFarmIds implements RealmModelMapper {

    @Override
    public RealmResults mapToRealm(Realm realm) {
        // It is typed RealmResults<TileModelRO> locally, but returned through the raw RealmResults
        // signature.
        RealmResults<TileModelRO> result = realm.where(TileModelRO.class)
                .v("farmIds")
                .n();

        return result;
    }

    @Override
    public Class getModelClass() {
        return TileModelRO.class;
    }
}
