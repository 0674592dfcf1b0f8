/*
 * Builds a FarmRO query on its "uuid" field with the constructor's string; CommentByUuid and
 * FarmInviteByUuid key on the same field name in their own models.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.farm.FarmRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class FarmByUuid implements RealmModelMapper<FarmRO, FarmRO> {
    private final String value;
    public FarmByUuid(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<FarmRO> mapToRealm(Realm realm) {
        return realm.where(FarmRO.class)
                .l("uuid", this.value)
                .n();
    }

    @Override
    public Class<FarmRO> getModelClass() {
        return FarmRO.class;
    }
}
