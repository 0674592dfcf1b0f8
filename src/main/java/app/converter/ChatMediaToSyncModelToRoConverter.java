/*
 * Copies the six ChatMediaToSync fields into a new ChatMediaToSyncRO unchanged.
 * ChatMediaToSyncRoToModelConverter copies the same six back, so adding a field means changing
 * both converters.
 */
package app.converter;

import com.welrozo.data.model.ChatMediaToSync;
import com.welrozo.data.realm.model.ChatMediaToSyncRO;

public class ChatMediaToSyncModelToRoConverter implements Converter<ChatMediaToSyncRO, ChatMediaToSync> {
    @Override
    public ChatMediaToSyncRO convert(ChatMediaToSync value) {
        ChatMediaToSyncRO model = new ChatMediaToSyncRO();
        model.setFarmUuid(value.getFarmUuid());
        model.setCreatedDate(value.getCreatedDate());
        model.setMessageUUID(value.getMessageUUID());
        model.setPayloadUUID(value.getPayloadUUID());
        model.setChannelUUID(value.getChannelUUID());
        model.setState(value.getState());
        return model;
    }
}
