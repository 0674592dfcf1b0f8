package query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.TileModelRO;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Every stored map tile.
 */
public class AllTiles implements RealmModelMapper {

    @Override
    public RealmResults mapToRealm(Realm realm) {
        return realm.where(TileModelRO.class)
                .n();
    }

    @Override
    public Class getModelClass() {
        return TileModelRO.class;
    }
}
