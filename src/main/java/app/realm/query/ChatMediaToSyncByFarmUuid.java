/*
 * Builds a Realm query over ChatMediaToSyncRO records using the farm UUID given at construction as
 * the value for the "farmUuid" field, spelled in camel case unlike "messageUUID" on the same
 * model.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.ChatMediaToSyncRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class ChatMediaToSyncByFarmUuid implements RealmModelMapper {
    private final String farmUuid;

    public ChatMediaToSyncByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(ChatMediaToSyncRO.class)
                .l("farmUuid", farmUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return ChatMediaToSyncRO.class;
    }
}
