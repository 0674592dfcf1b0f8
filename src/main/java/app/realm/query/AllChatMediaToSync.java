/*
 * Builds a Realm query over ChatMediaToSyncRO records with no field conditions and no parameters;
 * ChatMediaToSyncByFarmUuid and ChatMediaToSyncByMessageUuid narrow the same model.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.ChatMediaToSyncRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class AllChatMediaToSync implements RealmModelMapper {
    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(ChatMediaToSyncRO.class)
                .n();
    }

    @Override
    public Class getModelClass() {
        return ChatMediaToSyncRO.class;
    }
}
