/*
 * Builds a Realm query over WalkthroughRO records with no field conditions and no constructor
 * parameters, so every instance produces the same query.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.WalkthroughRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class AllWalkthroughs implements RealmModelMapper {
    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(WalkthroughRO.class)
                .n();
    }

    @Override
    public Class getModelClass() {
        return WalkthroughRO.class;
    }
}
