/*
 * Builds a Realm query over UserRO records on the "id" field, using the primitive int given at
 * construction, so the value passed in can never be null.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.user.UserRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class UserById implements RealmModelMapper {
    private final int id;

    public UserById(int id) {
        this.id = id;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(UserRO.class)
                .j("id", id)
                .n();
    }

    @Override
    public Class getModelClass() {
        return UserRO.class;
    }
}
