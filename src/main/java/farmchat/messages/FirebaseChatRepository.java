package farmchat.messages;

import app.media.DataPresenter;
import container.callbacks.ContainerActionListener;
import container.callbacks.ContainerSelectionListener;
import container.callbacks.ContainersCallback;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.ui.home.onemap.farmchat.controller.firebase.FirebaseMessageModel;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityLoader.ErrorCallback;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The farm's chat channel in Firestore. It listens to the channel's messages, keeps them by uuid,
 * and hands the last page of them (oldest first) to the presenter; each change to the channel
 * asks the presenter to reload through onMessagesChanged, or, for a message already listed,
 * updates its row. Sending writes a text message to the channel.
 */
public class FirebaseChatRepository implements DataPresenter {

    static final String CHANNEL = "general";
    private static final int PAGE_SIZE = 50;

    private final Farm farm;
    private final DataManager dataManager;
    private final Runnable onMessagesChanged;
    private final CollectionReference messages;
    private final Map<String, FirebaseMessageModel> received = new LinkedHashMap<>();
    private ListenerRegistration registration;
    private ContainerActionListener viewState;
    private ErrorCallback errorListener;
    private int pageLimit = PAGE_SIZE;
    private boolean loaded;
    private boolean busy;

    public FirebaseChatRepository(Farm farm, DataManager dataManager, Runnable onMessagesChanged) {
        this.farm = farm;
        this.dataManager = dataManager;
        this.onMessagesChanged = onMessagesChanged;
        this.messages = FirebaseFirestore.getInstance().collection(
                String.format("farms/%s/messageGroups/%s/messages", farm.getUuid(), CHANNEL));
        this.registration = messages.addSnapshotListener((snapshot, error) -> onSnapshot(snapshot, error));
    }

    private void onSnapshot(QuerySnapshot snapshot, Exception error) {
        if (error != null) {
            if (errorListener != null) {
                errorListener.onError(error);
            }
            return;
        }
        boolean reload = !loaded;
        for (DocumentChange change : snapshot.getDocumentChanges()) {
            FirebaseMessageModel message = change.getDocument().toObject(FirebaseMessageModel.class);
            String id = change.getDocument().getId();
            if (change.getType() == DocumentChange.Type.REMOVED) {
                received.remove(id);
                reload = true;
            } else {
                received.put(id, message);
                String payloadId = message.getPayloadUUID() != null ? message.getPayloadUUID() : message.getUuid();
                if (loaded && viewState != null && viewState.canOpen(payloadId)) {
                    viewState.onOpen(toContainer(message));
                } else {
                    reload = true;
                }
            }
        }
        loaded = true;
        if (reload && onMessagesChanged != null) {
            onMessagesChanged.run();
        }
    }

    private ContainerModel toContainer(FirebaseMessageModel message) {
        return MessageConverter.toContainerModel(message, true, dataManager);
    }

    private List<FirebaseMessageModel> sorted() {
        List<FirebaseMessageModel> list = new ArrayList<>(received.values());
        list.sort(Comparator.comparing(m -> m.getCreatedDate() != null ? m.getCreatedDate() : new Date(0)));
        return list;
    }

    /** The last pageLimit messages, oldest first. */
    private List<ContainerModel> currentPage() {
        List<FirebaseMessageModel> all = sorted();
        List<ContainerModel> page = new ArrayList<>();
        for (FirebaseMessageModel message : all.subList(Math.max(0, all.size() - pageLimit), all.size())) {
            page.add(toContainer(message));
        }
        return page;
    }

    @Override
    public boolean isEnabled() {
        return registration != null;
    }

    /** Whether older messages lie before the loaded page. */
    @Override
    public boolean isVisible() {
        return received.size() > pageLimit;
    }

    @Override
    public boolean isLoading() {
        return busy;
    }

    /** Delivers the channel's latest page. */
    @Override
    public void setRequest(ContainersCallback callback) {
        callback.onSuccess(currentPage());
    }

    /** Sends a text message; the listener gets its row, or onRefresh when it could not be sent. */
    @Override
    public void addEntry(String text, ContainerSelectionListener listener) {
        Integer userId = dataManager.getCache().getUserId();
        FirebaseMessageModel message = new FirebaseMessageModel(UUID.randomUUID().toString(), userId,
                new Date(), "text", text, null, null, null, null);
        Map<String, Object> params = message.asMap();
        params.put("serverCreatedDate", FieldValue.b());
        messages.x(message.getUuid()).m(params).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listener.onContainerSelected(toContainer(message));
            } else {
                if (errorListener != null && task.getException() != null) {
                    errorListener.onError(task.getException());
                }
                listener.onRefresh();
            }
        });
    }

    @Override
    public void setListener(ErrorCallback listener) {
        this.errorListener = listener;
    }

    @Override
    public void onDestroy() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }

    /** Back to the latest page only. */
    @Override
    public void reset() {
        pageLimit = PAGE_SIZE;
        if (onMessagesChanged != null) {
            onMessagesChanged.run();
        }
    }

    @Override
    public void setViewState(ContainerActionListener state) {
        this.viewState = state;
    }

    /** The number of messages in the loaded page. */
    @Override
    public int getCount() {
        return Math.min(received.size(), pageLimit);
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    /** The channel's id. */
    @Override
    public String getTitle() {
        return CHANNEL;
    }

    @Override
    public void setBusy(boolean isLoading) {
        this.busy = isLoading;
    }

    /** Widens the page by the messages before it and delivers it. */
    @Override
    public void removeRequest(ContainersCallback callback) {
        if (isVisible()) {
            pageLimit += PAGE_SIZE;
        }
        callback.onSuccess(currentPage());
    }
}
