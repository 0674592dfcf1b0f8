/*
 * Builds a Realm query over ChatMediaToSyncRO records using the message UUID given at construction
 * as the value for the "messageUUID" field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.ChatMediaToSyncRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class ChatMediaToSyncByMessageUuid implements RealmModelMapper {
    private final String messageUuid;

    public ChatMediaToSyncByMessageUuid(String messageUuid) {
        this.messageUuid = messageUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // The field name uses upper-case "UUID", while the parameter is camel-case; Realm needs
        // the exact model spelling.
        return realm.where(ChatMediaToSyncRO.class)
                .l("messageUUID", messageUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return ChatMediaToSyncRO.class;
    }
}
