/*
 * Copies the six stored ChatMediaToSyncRO fields into a new ChatMediaToSync unchanged. It mirrors
 * ChatMediaToSyncModelToRoConverter field for field, so both must change together.
 */
package app.converter;

import com.welrozo.data.model.ChatMediaToSync;
import com.welrozo.data.realm.model.ChatMediaToSyncRO;

public class ChatMediaToSyncRoToModelConverter implements Converter<ChatMediaToSync, ChatMediaToSyncRO> {
    @Override
    public ChatMediaToSync convert(ChatMediaToSyncRO value) {
        ChatMediaToSync model = new ChatMediaToSync();
        model.setFarmUuid(value.getFarmUuid());
        model.setCreatedDate(value.getCreatedDate());
        model.setMessageUUID(value.getMessageUUID());
        model.setPayloadUUID(value.getPayloadUUID());
        model.setChannelUUID(value.getChannelUUID());
        model.setState(value.getState());
        return model;
    }
}
