/*
 * Builds a Realm query over AccountPreferencesRO records, using the user id given at construction
 * as the value for the "userId" field, and reports that same model class through getModelClass.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.user.AccountPreferencesRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class AccountPreferencesByUserId implements RealmModelMapper {
    /**
     * Boxed Integer, so it may hold null; it goes into the query unchanged.
     */
    private final Integer userId;

    public AccountPreferencesByUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(AccountPreferencesRO.class)
                .j("userId", userId)
                .n();
    }

    @Override
    public Class getModelClass() {
        return AccountPreferencesRO.class;
    }
}
