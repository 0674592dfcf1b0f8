package farmchat.messages;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.CommentModel;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.MediaAggregate;
import com.welrozo.data.model.MediaModel;
import com.welrozo.ui.home.onemap.farmchat.controller.firebase.FirebaseMessageModel;

/**
 * Turns a farm chat message into the activity log row the chat list shows: a text message is a
 * discussion entry with the text as its comment, any other message a media entry of the message's
 * type (a photo shows as a photo, a pdf or other file as a file row).
 */
public class MessageConverter {

    public static ContainerModel toContainerModel(FirebaseMessageModel message, boolean read, DataManager dataManager) {
        ActivityLogModel entry = new ActivityLogModel();
        entry.setUserId(message.getSenderId());
        entry.setUser(dataManager.getUserById(message.getSenderId()));
        entry.setActivityDate(message.getCreatedDate().getTime());
        entry.setAction(ActivityLogModel.NEW);
        entry.setRead(read);
        entry.setDeleted(false);
        String payloadId = message.getPayloadUUID() != null ? message.getPayloadUUID() : message.getUuid();
        entry.setPayloadId(payloadId);
        if ("text".equals(message.getType())) {
            CommentModel comment = CommentModel.buildModel(message.getText(), null, message.getUuid());
            comment.setCreatedDate(message.getCreatedDate().getTime());
            entry.setCategory(ActivityLogModel.NOTE_DISCUSSION);
            entry.setPayload(comment);
        } else {
            // The message's type ("image", "pdf", "file") tells the kind of media, and its file
            // name names it: its url has no file extension or name to tell them by.
            MediaAggregate media = MediaAggregate.buildMediaToSync(payloadId, message.getUrl(), null,
                    message.getSenderId(), null, message.getType(), null);
            MediaModel model = media.toMediaModel();
            model.setFileName(message.getFileName());
            entry.setCategory(ActivityLogModel.NOTE_MEDIA);
            entry.setPayload(model);
        }
        return new ContainerModel(ActivityLogModel.class, entry);
    }
}
