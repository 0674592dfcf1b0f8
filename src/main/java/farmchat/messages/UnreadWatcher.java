package farmchat.messages;

import com.welrozo.data.model.farm.Farm;
import com.welrozo.ui.home.onemap.farmchat.controller.firebase.FirebaseMessageModel;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.Date;

import rx.functions.Action1;

/**
 * Watches the farm's chat channel and calls onUnread once for each message that another user adds
 * after start; the messages already there when it starts are not counted.
 */
public class UnreadWatcher {

    private final Runnable onUnread;
    private final Action1<Throwable> onError;
    private ListenerRegistration registration;

    public UnreadWatcher(Runnable onUnread, Action1<Throwable> onError) {
        this.onUnread = onUnread;
        this.onError = onError;
    }

    public void start(Farm farm, int userId) {
        stop();
        Date since = new Date();
        registration = FirebaseFirestore.getInstance()
                .collection(String.format("farms/%s/messageGroups/%s/messages", farm.getUuid(), FirebaseChatRepository.CHANNEL))
                .addSnapshotListener((snapshot, error) -> {
                    if (error != null) {
                        onError.call(error);
                        return;
                    }
                    for (DocumentChange change : snapshot.getDocumentChanges()) {
                        FirebaseMessageModel message = change.getDocument().toObject(FirebaseMessageModel.class);
                        if (change.getType() == DocumentChange.Type.ADDED && message.getCreatedDate() != null
                                && message.getCreatedDate().after(since)
                                && (message.getSenderId() == null || message.getSenderId() != userId)) {
                            onUnread.run();
                        }
                    }
                });
    }

    public void stop() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }
}
