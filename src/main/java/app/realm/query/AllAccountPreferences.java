/*
 * Builds a Realm query over AccountPreferencesRO records with no field conditions and no
 * constructor parameters, so every instance produces the same query.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.user.AccountPreferencesRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class AllAccountPreferences implements RealmModelMapper {
    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(AccountPreferencesRO.class)
                .n();
    }

    @Override
    public Class getModelClass() {
        return AccountPreferencesRO.class;
    }
}
