/*
 * Connects a chat view to a chat controller built from FirebaseChatRepository and turns view
 * events into controller calls, storage changes and media sync requests. start must run first: it
 * creates the controller once, then subscribes a handler to each view event stream. Handlers read
 * adapter items as ActivityLogModel entries, update DataManager records and call SyncIntents to
 * push pending media. payloadIndexMap mirrors the adapter by mapping each payload id to its
 * position; it is rebuilt after list changes and cleared on detach. Loaded pages get the farm's
 * locally pending chat media placed in front of them before being shown.
 */
package com.welrozo.ui.home.onemap.farmchat.fragment;

import android.content.Context;

import app.analytics3.Analytics2;
import container.callbacks.ContainerActionListener;
import container.callbacks.ContainersCallback;
import container.callbacks.ContainerSelectionListener;
import app.media.DataPresenter;
import media.container.MediaContainerView;
import app.analytics2.ErrorHandler;
import farmchat.messages.FirebaseChatRepository;
import farmchat.messages.MessageConverter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.ui.base2.BasePresenterImpl;
import app.util.AppUtils;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.ChatMediaToSync;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.MediaToSync;
import com.welrozo.services.sync.SyncIntents;
import com.welrozo.ui.home.onemap.farmchat.controller.firebase.FirebaseMessageModel;
import com.welrozo.ui.home.onemap.notes.view.utils.PhotoTakerHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class FarmChatPresenter extends BasePresenterImpl<MediaContainerView> {

    /**
     * Null until start; detachView and most handlers dereference it, so they need start to have
     * run.
     */
    private DataPresenter chatController;
    /**
     * Payload id to adapter position, filled only by rebuildPayloadIndex; a duplicate payload id
     * keeps its last position because put overwrites.
     */
    private HashMap<String, Integer> payloadIndexMap = new HashMap<>();

    public FarmChatPresenter(
            FarmPreferences farmPreferences,
            DataManager dataManager,
            Navigator navigator,
            ErrorHandler errorHandler,
            Analytics2 analytics,
            AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler,
                analytics,
                authStateManager);
    }

    @Override
    public void detachView() {
        // The controller is destroyed and the index cleared before the base class detaches the
        // view.
        chatController.onDestroy();
        payloadIndexMap.clear();
        super.detachView();
    }

    @Override
    public void start() {
        // Runs before the bindings because several handlers call chatController; a repeated start
        // reuses the existing controller.
        initChatController();

        bindSendStream();
        bindTextInput();
        bindOpenMediaStream();
        bindGalleryStream();
        bindRefreshStream();
        bindAddUserStream();
        bindAttachmentStream();
        bindRemoveStream();
        bindRetryStream();
        bindVoiceInput();
    }

    private void bindVoiceInput() {
        subscriptions.add(getView().observeSelectionMode()
                .compose(ioTransformer())
                .subscribe(
                        loading -> onLoadingChanged(loading),
                        this::onLoadError));
    }

    /**
     * While loading is true the controller is only marked busy; once it turns false the view
     * scrolls to the controller's count and its selection is cleared.
     */
    private void onLoadingChanged(Boolean loading) {
        chatController.setBusy(loading);
        if (!loading) {
            getView().showPosition(chatController.getCount());
            getView().clearSelection();
        }
    }

    private void onLoadError(Throwable throwable) {
        handleError(throwable);
    }

    private void bindAttachmentStream() {
        subscriptions.add(getView().observeFolderName()
                .compose(ioTransformer())
                .subscribe(
                        uuid -> updateMediaState(uuid),
                        this::onClearError));
    }

    private void onClearError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Looks up the stored sync record, then scans the adapter for the first entry with this
     * payload id, copies the record's state onto it and asks the view to update that position.
     * Returns without change on a null id, a missing record or no matching entry.
     */
    private void updateMediaState(String payloadId) {

        if (payloadId == null)
            return;

        ChatMediaToSync mediaSync =
                dataManager.getChatMediaToSync(payloadId);
        if (mediaSync == null)
            return;

        for (int i = 0; i < getView().getAdapter().getItemCount(); i++) {

            ContainerModel model =
                    getView().getAdapter().getItem(i);
            ActivityLogModel entry =
                    (ActivityLogModel) model.model();

            // Calling equals on payloadId, already checked non-null, tolerates entries whose
            // payload id is null.
            if (!payloadId.equals(entry.getPayloadId()))
                continue;

            entry.setState(mediaSync.getState());
            getView().setPageIndex(i);

            return;
        }
    }

    private void bindRemoveStream() {
        subscriptions.add(getView().observePosition()
                .compose(ioTransformer())
                .subscribe(
                        index -> removeActivityLog(index),
                        this::onRemoveError));
    }

    /**
     * Position must be a valid adapter index. The log and its media are deleted from storage, then
     * selectPayload reads the index that was built before the deletion, so it finds the removed
     * item's old position and passes it to setColumns before rebuilding the index.
     */
    private void removeActivityLog(Integer position) {

        ActivityLogModel model =
                (ActivityLogModel)
                        getView().getAdapter().getItem(position).model();

        dataManager.deleteActivityLogs(model.getPayloadId());
        dataManager.deleteMediaAndPairs(model.getPayloadId());

        selectPayload(model.getPayloadId());
    }

    private void onRemoveError(Throwable throwable) {
        handleError(throwable);
    }

    private void bindRetryStream() {
        subscriptions.add(getView().observeCount()
                .compose(ioTransformer())
                .subscribe(
                        index -> retryMediaSync(index),
                        this::onRetryError));
    }

    /**
     * Sets state 1, the same value createMediaToSync gives a new record, on both the stored record
     * and the in-memory entry, saves it, refreshes that row and requests a new media sync.
     */
    private void retryMediaSync(Integer position) {

        ContainerModel model =
                getView().getAdapter().getItem(position);

        ActivityLogModel entry =
                (ActivityLogModel) model.model();

        ChatMediaToSync mediaSync =
                dataManager.getChatMediaToSync(entry.getPayloadId());

        mediaSync.setState(1);
        entry.setState(1);

        dataManager.saveChatMediaToSync(mediaSync);

        getView().setPageIndex(position);

        SyncIntents.sendMediaSync(getView().getViewContext());
    }

    private void onRetryError(Throwable throwable) {
        handleError(throwable);
    }

    private void bindOpenMediaStream() {
        subscriptions.add(getView().observeMediaLongPress()
                .compose(ioTransformer())
                .subscribe(media -> openMediaUrl(media)));
    }

    /**
     * Opens the long-pressed media's URL through the navigator.
     */
    private void openMediaUrl(MediaModel model) {
        navigator.openUrl(model.getUrl());
    }

    private void bindAddUserStream() {
        subscriptions.add(getView().observeRefresh()
                .compose(ioTransformer())
                .subscribe(y -> onAddUserRequested(y)));
    }

    /**
     * Opens the team member list only while the view reports itself active; otherwise shows the
     * translated offline error.
     */
    private void onAddUserRequested(Void yes) {

        if (getView().isActive()) {
            navigator.openTeamMembers();
        } else {
            getView().showErrorMessage(
                    errorTranslator.getMessage("error-add_user_offline"));
        }
    }

    private void bindRefreshStream() {
        subscriptions.add(getView().onDeleteClicks()
                .compose(ioTransformer())
                .subscribe(x -> onRefreshRequested(x)));
    }

    private void onRefreshRequested(Void x) {
        // A refresh event resets the controller rather than reloading here.
        chatController.reset();
    }

    private ContainerModel buildMediaContainer(ChatMediaToSync mediaSync) {
        return toContainerModel(mediaSync);
    }

    private void bindGalleryStream() {
        subscriptions.add(getView().observeMediaSelected()
                .compose(ioTransformer())
                .subscribe(media -> openImageGallery(media)));
    }

    private void bindTextInput() {
        subscriptions.add(getView().observeTitle()
                .compose(ioToMainTransformer())
                .subscribe(
                        content -> {
                            try {
                                sendText(content);
                            } catch (Exception e) {
                                handleError(e);
                            }
                        },
                        this::handleError));
    }

    private void bindSendStream() {
        subscriptions.add(getView().observeSubtitle()
                .compose(ioTransformer())
                .subscribe(message -> sendMessage(message), this::handleError));
    }

    /**
     * Logs the comment for channel "general" and hands the text to the controller. onRefresh is
     * the failure callback and reports both to the error handler and to the view;
     * onContainerSelected expands the resulting container when one is given.
     */
    private void sendMessage(String message) {
        analytics.farmChatCommentAdded(farm.getUuid(), "general");
        chatController.addEntry(message, new ContainerSelectionListener() {

            @Override
            public void onRefresh() {
                handleError(new Exception("Could not send message"));
                getView().showErrorMessage("Could not send message");
            }

            @Override
            public void onContainerSelected(ContainerModel model) {
                if (model != null) {
                    getView().setContainerExpanded(model, true);
                }
            }
        });
    }

    /**
     * The handler receives the presenter's navigator and subscription container, so its work is
     * tracked alongside the presenter's own subscriptions.
     */
    void pickPhotoSource(Context context, PhotoTakerHandler handler) {
        handler.requestPhotoSource(
                context,
                navigator,
                subscriptions);
    }

    void onPermissionsResult(
            Context context,
            PhotoTakerHandler handler,
            int code,
            String[] permissions,
            int[] results) {
        handler.onRequestPermissionsResult(
                context,
                navigator,
                subscriptions,
                code,
                permissions,
                results);
    }

    /**
     * Collects, in adapter order, the image payloads of media or media-aggregate entries, and
     * opens the gallery only if at least one exists. For entries [text, image A, video B, image C]
     * with C selected, the gallery gets [A, C] and C's id; if the selected item is not among them,
     * the id keeps its initial value.
     */
    private void openImageGallery(MediaModel selected) {

        List<ContainerModel> media = new ArrayList<>();
        String selectedMediaId = "";

        for (int i = 0; i < getView().getAdapter().getItemCount(); i++) {

            ContainerModel entry = getView().getAdapter().getItem(i);
            ActivityLogModel model = (ActivityLogModel) entry.model();

            if (!model.isCategoryMedia()
                    && !model.isCategoryMediaAggregate()) {
                continue;
            }

            MediaModel mediaModel = (MediaModel) model.getPayload();

            if (!mediaModel.isImage()) {
                continue;
            }

            media.add(new ContainerModel(MediaModel.class, mediaModel));

            // selected must be non-null here, since its id is read for every collected image.
            if (mediaModel.getId().equals(selected.getId())) {
                selectedMediaId = mediaModel.getId();
            }
        }

        if (!media.isEmpty()) {
            navigator.openImageGallery(media, selectedMediaId);
        }
    }

    /**
     * The text is stored as the file path of a new pending media record, whose container is
     * expanded in the view; the index is then rebuilt and a media sync requested.
     */
    private void sendText(String text) {

        ContainerModel model =
                toContainerModel(
                        createMediaToSync(text));

        getView().setContainerExpanded(model, true);

        analytics.farmChatPhotoAdded(getFarmUuid(), "general");

        rebuildPayloadIndex();

        SyncIntents.sendMediaSync(getView().getViewContext());
    }

    /**
     * One random UUID serves as the media record's uuid and as the chat record's payload and
     * message UUID, which is how toContainerModel later finds the media record again. Both records
     * are saved before returning, with channel "general" and state 1.
     */
    private ChatMediaToSync createMediaToSync(String filePath) {

        String payloadId = UUID.randomUUID().toString();

        MediaToSync mediaToSync = new MediaToSync();
        mediaToSync.setUuid(payloadId);
        mediaToSync.setFilePath(filePath);

        dataManager.saveMediaToSync(mediaToSync);

        ChatMediaToSync mediaSync = new ChatMediaToSync();
        mediaSync.setFarmUuid(getFarmUuid());
        mediaSync.setCreatedDate(new Date().getTime());
        mediaSync.setPayloadUUID(payloadId);
        mediaSync.setMessageUUID(payloadId);
        mediaSync.setChannelUUID("general");
        mediaSync.setState(1);

        dataManager.saveChatMediaToSync(mediaSync);

        return mediaSync;
    }

    // Appends the farm's pending chat media in front of the loaded messages.
    private void loadPageAndRefresh(List<ContainerModel> messages) {

        if (!isViewAttached())
            return;

        // The pending list is queried on the calling thread, since just receives a value that is
        // already computed; only the later steps pass through ioToMainTransformer.
        rx.Observable
                .just(dataManager.listChatMediaToSync(farm.getUuid()))
                .flatMapIterable(pending -> toIterable(pending))
                .map(this::buildMediaContainer)
                .toList()
                .compose(ioToMainTransformer())
                .subscribe(
                        list -> onPageLoaded(messages, list),
                        throwable -> onPageError(messages, throwable));
    }

    private void onPageLoaded(
            List<ContainerModel> original,
            List<ContainerModel> newPage) {

        // Modifies the given list in place: messages [m1, m2] with pending [p1] become [p1, m1,
        // m2].
        original.addAll(0, newPage);

        showItems(original);
    }

    private void onPageError(List<ContainerModel> original, Throwable throwable) {
        // On failure the loaded messages are still shown, just without pending media.
        showItems(original);
    }

    void reloadChat() {
        loadOlderMessages();
    }

    private void scheduleReload() {
        // Given to the repository as its reload callback; after 300 ms on the main thread it loads
        // newer messages, but only if the view is still attached.
        AppUtils.runOnMainThreadDelayed(
                () -> reloadIfActive(),
                300);
    }

    private void reloadIfActive() {
        if (isViewAttached()) {
            loadNewerMessages();
        }
    }

    /**
     * These accessors forward to the controller and must not be called before start.
     */
    int getUnreadCount() {
        return chatController.getCount();
    }

    int getFarmUserCount() {
        // Without a farm the count falls back to 1.
        return farm != null ? farm.getFarmUsersActive().size() : 1;
    }

    public String getFarmUuid() {
        return farm.getUuid();
    }

    String getChannelId() {
        return chatController.getTitle();
    }

    Integer getCurrentUserId() {
        return dataManager.getCache().getUserId();
    }

    boolean hasMoreItems() {
        return chatController.isReady();
    }

    boolean isLoading() {
        return chatController.isLoading();
    }

    boolean hasNextPage() {
        return chatController.isVisible();
    }

    private void onScheduleError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Does nothing when the payload id is not in the index.
     */
    private void selectPayload(String payloadId) {

        Integer index = payloadIndexMap.get(payloadId);

        if (index != null) {
            getView().setColumns(index);
            rebuildPayloadIndex();
        }
    }

    /**
     * Skipped while the controller is disabled. Success goes through loadPageAndRefresh; an error
     * stops refreshing, leaves the view uneditable and shows the error text only when it exists
     * and isThrottled returns true.
     */
    private void loadNewerMessages() {

        if (!chatController.isEnabled())
            return;

        chatController.setRequest(new ContainersCallback() {

            @Override
            public void onSuccess(List<ContainerModel> list) {
                loadPageAndRefresh(list);
            }

            @Override
            public void onError(Throwable t) {
                handleError(t);

                if (isViewAttached()) {
                    getView().setRefreshing(false);
                    getView().setEditable(false);

                    if (t.getMessage() != null && isThrottled()) {
                        getView().showErrorMessage(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * The view is made editable before the request and uneditable again on either result. On
     * success the containers are replaced with the false flag, unlike showItems, then the index is
     * rebuilt before scrolling.
     */
    private void loadOlderMessages() {

        if (!chatController.isEnabled())
            return;

        getView().setEditable(true);

        chatController.removeRequest(new ContainersCallback() {

            @Override
            public void onSuccess(List<ContainerModel> requests) {

                if (isViewAttached()) {

                    getView().setEditable(false);
                    getView().setContainers(requests, false);

                    rebuildPayloadIndex();

                    int position = chatController.getCount();

                    // Scrolls only when the controller count is positive and it has a title.
                    if (position > 0 && chatController.getTitle() != null) {
                        getView().showPosition(position);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

                handleError(t);

                if (isViewAttached()) {
                    getView().setEditable(false);
                }
            }
        });
    }

    /**
     * Returns early once a controller exists, so the refreshing state is set only on first
     * creation.
     */
    private void initChatController() {

        if (chatController != null)
            return;

        getView().setRefreshing(true);

        // The repository receives the farm, the data manager and the delayed reload as its
        // callback.
        chatController =
                new FirebaseChatRepository(farm, dataManager, () -> scheduleReload());

        chatController.setViewState(new ContainerActionListener() {

            // canOpen and onOpen both rely on payloadIndexMap: a container can open only while the
            // view is attached and its payload is indexed, and onOpen moves it to that indexed
            // position.
            @Override
            public boolean canOpen(String entityUuid) {
                return isViewAttached()
                        && payloadIndexMap.get(entityUuid) != null;
            }

            @Override
            public void onOpen(ContainerModel container) {

                if (!isViewAttached())
                    return;

                ActivityLogModel entry =
                        (ActivityLogModel) container.model();

                Integer index =
                        payloadIndexMap.get(entry.getPayloadId());

                if (index != null) {
                    getView().moveContainer(container, index);
                }
            }

            @Override
            public void onToggle(ContainerModel container, boolean expanded) {

                if (!isViewAttached())
                    return;

                // Expanding or collapsing can change adapter positions, so the index is rebuilt
                // right after.
                getView().setContainerExpanded(container, expanded);
                rebuildPayloadIndex();
            }
        });

        // Controller errors are routed to handleError through onScheduleError.
        chatController.setListener(t -> onScheduleError(t));
    }

    private void showItems(List<ContainerModel> models) {

        if (!isViewAttached())
            return;

        // Replaces the view's containers, then rebuilds the index before the controller count is
        // used to choose a scroll position.
        getView().setContainers(models, true);
        rebuildPayloadIndex();

        int position = chatController.getCount();

        if (position > 0 && chatController.getTitle() != null) {
            getView().showPosition(position);
        }
    }

    private void rebuildPayloadIndex() {

        // Rebuilt from scratch so removed items leave no stale entries. Items with ids a, b, c
        // give {a: 0, b: 1, c: 2}; each adapter item must hold an ActivityLogModel or the cast
        // fails.
        payloadIndexMap.clear();

        int count = getView().getAdapter().getItemCount();

        for (int i = 0; i < count; i++) {
            ActivityLogModel model = (ActivityLogModel) getView().getAdapter().getItem(i).model();
            payloadIndexMap.put(model.getPayloadId(), i);
        }
    }

    private ContainerModel toContainerModel(ChatMediaToSync item) {
        // The media record is found by the payload UUID, and its file path becomes the image URL
        // of an "image" message by the current user, dated with the record's creation time.
        MediaToSync mediaToSync = dataManager.getMediaToSync(item.getPayloadUUID());
        // The Integer user id is unboxed here, so a null id would throw.
        int userId = getCurrentUserId();
        String imgUrl = mediaToSync.getFilePath();
        FirebaseMessageModel message = new FirebaseMessageModel(item.getMessageUUID(), userId, new Date(item.getCreatedDate()), "image", null, item.getPayloadUUID(), null, null, imgUrl);
        return MessageConverter.toContainerModel(message, false, dataManager);
    }

    private static <T> Iterable<T> toIterable(List<T> list) {
        // Returns the same list, typed as Iterable so flatMapIterable emits its items one by one.
        return list;
    }

    /**
     * Drops the given error without reporting.
     */
    private static void ignoreError(Throwable throwable) {

    }
}
