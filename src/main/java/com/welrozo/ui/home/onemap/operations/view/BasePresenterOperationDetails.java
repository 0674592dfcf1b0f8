/*
 * Drives a note or task details screen: it loads one NoteModel from the local DataManager, shows
 * it in the view and on the map, and keeps the note's activity log of comments, media and status
 * changes up to date. start() subscribes to many view and map event streams and routes each one to
 * a private handler. Handlers that edit the note end in saveNoteChanges(), which stamps the
 * modification, stores the note and requests a related-entities sync. Loading runs loadNote() ->
 * setNote() -> loadNoteDetails(), which starts the activity-log, feature-list, associated-field
 * and herd loaders. The shared note field stays null until setNote() runs, and most handlers call
 * getNote() without a null check. The unread counters are recomputed by loadActivityLogsInitial()
 * and reset by markActivityLogsRead().
 */
package com.welrozo.ui.home.onemap.operations.view;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import app.map.LatLngConverter;
import app.map.MapDirections;

import mapmodel.MapFeatureOverlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.CommentModel;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.MediaToSync;
import com.welrozo.data.model.PushNotificationModel;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.NoteShapeModel;
import com.welrozo.data.model.note.aggregate.NoteAggregateShapeModel;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.services.sync.SyncIntents;
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment;
import com.welrozo.ui.home.onemap.notes.view.utils.LoadAssociatedFieldsForNoteTask;
import com.welrozo.ui.home.onemap.notes.view.utils.LoadAssociatedHerdsForNoteTask;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActions;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityLoader;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityRecorder;
import com.welrozo.ui.home.onemap.notes.view.utils.PhotoTakerHandler;
import com.welrozo.ui.home.onemap.operations.create.BaseCreateOperationFragment;
import com.welrozo.ui.home.rating.AppRaterDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import app.analytics2.ErrorHandler;

import units.MeasurementFormatter;
import units.UnitConversions;

import app.map.shape.MapShape;

import app.list.FieldListItem;

import app.prefs.FarmPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.navigation.Navigator;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;


import geometry2.GeometryEntry;

import timber.log.Timber;

import app.analytics3.Analytics2;

import app.util.AppUtils;
import app.util.UnauthorisedHandler;

/**
 * Generic over the view type. Subclasses can override the note source, the sync labels, the remote
 * read call, the field-loader factory and the onDueDateSet() hook.
 */
public class BasePresenterOperationDetails<T extends OperationDetailsView> extends BasePresenterOneMapProFragment<T> {
    /**
     * Null until the first setNote(). After that it is replaced on each reload, and setNote()
     * copies some loaded state from the old instance into the new one.
     */
    private NoteModel note;
    /**
     * Becomes true on the first loadActivityLogsInitial(). This makes observeScrollPosition()
     * subscribe only once, however often the log is reloaded.
     */
    private boolean activityLogLoaded;
    /**
     * Set only by showNoteOnMapDelayed(), after the delayed map draw has run while the view was
     * attached.
     */
    private boolean shownOnMap;
    /**
     * Becomes true in onNoteResumed(). loadNote() uses it on a cache miss: while it is false, a
     * sync is requested and progress is shown; once it is true, the missing-note dialog is shown
     * instead.
     */
    private boolean noteLoadAttempted;
    /**
     * Makes handleMissingNote() show its dialog at most once during this presenter's life.
     */
    private boolean noteMissingObserved;
    /**
     * The shape whose info window was last shown. onShapeDeleteConfirmed() removes it. It is
     * cleared when the size label comes out empty, so a later confirmation removes nothing.
     */
    private MapShape selectedShape;
    /**
     * Kept so a new load can cancel the one still running before it starts its own.
     */
    private LoadAssociatedFieldsForNoteTask fieldsLoadTask;
    private LoadAssociatedHerdsForNoteTask herdsLoadTask;
    private final Gson gson = new Gson();
    /**
     * Set true when the user adds a comment or media, or completes or reopens the note, and passed
     * to setContainerChecked(). A discussion push notification clears it.
     */
    private boolean pendingLocalChange = false;
    /**
     * -1 means there is no unread entry. Otherwise it holds the list index of the first unread
     * activity log.
     */
    private int firstUnreadIndex = -1;
    /**
     * Number of unread activity logs. showUnreadCount() shows it only while firstUnreadIndex is
     * also set.
     */
    private int unreadCount = 0;
    /**
     * Public switch that maybeShowRating() checks before it offers the app-rating dialog.
     */
    public boolean ratingEnabled = true;

    public BasePresenterOperationDetails(FarmPreferences ui, DataManager dataManager, Navigator navigator,
                                         ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authState) {
        super(ui, dataManager, navigator, errorHandler, analytics, authState);
    }

    /**
     * A null date clears the user-set created date. Either way the note is then saved and a sync
     * is requested.
     */
    private void onCreatedDateSelected(DateTime dateTime) {
        if (dateTime != null) {
            getNote().setUserCreatedDate(dateTime.getMillis());
        } else {
            getNote().setUserCreatedDate(null);
        }
        getView().isGeometryVisible();
        saveNoteChanges();
    }

    private void onCreatedDateError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Each string emitted by observeDueDateText() is used as a file path and posted as a media
     * attachment. The result is delivered through ioToMainTransformer(), and no error callback is
     * set.
     */
    private void observeMediaCaptured() {
        subscriptions.add(getView().observeDueDateText()
                .compose(ioToMainTransformer())
                .subscribe(this::onMediaCaptured));
    }

    private void onEditLivestockClicked(Void v) {
        startLivestockEdit();
    }

    /**
     * throttleFirst lets only the first event in each 250 ms window through. Archiving toggles the
     * flag, so a quick double tap would otherwise archive and then unarchive.
     */
    private void observeArchiveRequests() {
        subscriptions.add(getView().logTag()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(this::onArchiveRequested, this::onArchiveError));
    }

    private void onEditLocationClicked(Void v) {
        startLocationEdit();
    }

    /**
     * Events from observeSave() ask the view to add media, but only once a note has loaded.
     */
    private void observeEditNoteClicks() {
        subscriptions.add(getView().observeSave()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(this::onEditNoteClicked, this::onEditNoteError));
    }

    private void onEditTitleClicked(Void v) {
        startTitleEdit();
    }

    /**
     * Emits activity-log ids whose state should be refreshed from local storage into the visible
     * list.
     */
    private void observeActivityStateChanges() {
        subscriptions.add(getView().observeContainerCount()
                .compose(ioTransformer())
                .subscribe(this::applyActivityStateChange, this::onActivityStateLoadError));
    }

    private void onEditTitleError(Throwable throwable) {
        handleError(throwable);
    }

    private void observeInputFocusChanges() {
        subscriptions.add(getView().observeTaskMade()
                .compose(ioTransformer())
                .subscribe(this::onInputFocusChanged, this::handleError));
    }

    /**
     * An id of 0 is ignored, and so is a stored log that belongs to another note. Otherwise the
     * list rows are scanned in order for the same id; the stored state is copied onto the first
     * match, the list scrolls there and the scan stops. For example, with id 42 stored for this
     * note and shown in row 3, row 3 gets the stored state and the list scrolls to 3.
     */
    private void applyActivityStateChange(int activityLogId) {
        if (activityLogId != 0) {
            ActivityLogModel model = dataManager.getActivityLogById(activityLogId);
            if (getNote() != null && model != null && model.getNoteUUID().equals(getNote().getUuid())) {
                for (int i = 0; i < getView().getMapResolver().getItemCount(); i++) {
                    // Assumes every row of the resolver is a ContainerModel wrapping an
                    // ActivityLogModel.
                    ActivityLogModel item = (ActivityLogModel) ((ContainerModel) getView().getMapResolver().getItem(i)).model();
                    if (item.getId().intValue() == activityLogId) {
                        item.setState(model.getState());
                        getView().scrollToPosition(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * The picker opens at the note's defaulted year. The chosen year comes back through
     * observeYearChanges().
     */
    private void onYearClicked(Void v) {
        navigator.openYearPicker(getNote().defaultedYear(), true);
    }

    /**
     * Here the throttle runs before compose, so clicks are thinned on the emitting thread. No
     * error callback is set.
     */
    private void observeTaskConversion() {
        subscriptions.add(getView().observeDeleteReminder()
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .compose(ioTransformer())
                .subscribe(this::onTaskConverted));
    }

    /**
     * Applies the new year, shows the "year changed" text through showErrorMessage(), then saves
     * and requests a sync.
     */
    private void onYearChangeConfirmed(int newYear, Object result) {
        getNote().setYear(newYear);
        getView().isGeometryVisible();
        getView().showErrorMessage(getYearChangedMessage(newYear));
        saveNoteChanges();
    }

    /**
     * Events from observeEditHerd() start the note deletion confirmation.
     */
    private void observeDeleteRequests() {
        subscriptions.add(getView().observeEditHerd()
                .compose(ioTransformer())
                .subscribe(this::onDeleteRequested, this::onDeleteRequestError));
    }

    /**
     * The position comes from the view. The stored log is deleted by id and the view is told the
     * position. For media entries, the pending upload record keyed by the payload id is also
     * deleted; postMediaAttachment() sets that id to the media uuid.
     */
    private void onActivityDeleted(Integer position) {
        ActivityLogModel activityLogModel = (ActivityLogModel) ((ContainerModel) getView().getMapResolver().getItem(position)).model();
        dataManager.deleteActivityLogById(activityLogModel.getId());
        getView().showSelectedYear(position);
        if (activityLogModel.isCategoryMedia()) {
            dataManager.deleteMediaToSync(activityLogModel.getPayloadId());
        }
    }

    /**
     * The message depends on whether the note is a task. getTask() is unboxed here, so it must not
     * be null.
     */
    private void confirmNoteDeletion() {
        int messageRes = getNote().getTask().booleanValue() ? R.string.message_delete_confirmation_task
                : R.string.message_delete_confirmation_note;
        subscriptions.add(getView().showDeleteConfirmation(messageRes)
                .compose(ioTransformer())
                .subscribe(this::onDeleteConfirmed));
    }

    private void onActivityDeleteError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Any value the dialog emits counts as a confirmation and removes the selected shape.
     */
    private void confirmShapeDeletion() {
        subscriptions.add(getView().showDeleteConfirmation(R.string.message_delete_confirmation_note_shape)
                .compose(ioTransformer())
                .subscribe(this::onShapeDeleteConfirmed));
    }

    /**
     * Collects every image-media entry in list order for the gallery and picks the clicked one as
     * the start item by id. If the clicked media is not among them, the target keeps its initial
     * value. If the list has no images, no gallery opens.
     */
    private void showMediaGallery(MediaModel mediaModel) {
        List<ContainerModel> content = new ArrayList<>();
        String target = "";
        for (int i = 0; i < getView().getMapResolver().getItemCount(); i++) {
            ActivityLogModel activityLogModel = (ActivityLogModel) ((ContainerModel) getView().getMapResolver().getItem(i)).model();
            if (activityLogModel.isCategoryMedia()) {
                MediaModel media = (MediaModel) activityLogModel.getPayload();
                if (media.isImage()) {
                    content.add(new ContainerModel(MediaModel.class, media));
                    if (media.getId().equals(mediaModel.getId())) {
                        target = media.getId();
                    }
                }
            }
        }
        if (!content.isEmpty()) {
            navigator.openImageGallery(content, target);
        }
    }

    /**
     * Sets state 1 on the visible row and copies it to the stored record, which must exist for
     * this id. The stored record is then saved, the list scrolls to the row and the tags are
     * cleared.
     */
    private void onActivityRestored(Integer position) {
        ActivityLogModel activityLogModel = (ActivityLogModel) ((ContainerModel) getView().getMapResolver().getItem(position)).model();
        activityLogModel.setState(1);
        ActivityLogModel local = dataManager.getActivityLogById(activityLogModel.getId());
        local.setState(activityLogModel.getState());
        dataManager.saveActivityLogArray(local);
        getView().scrollToPosition(position);
        getView().clearTags();
    }

    /**
     * A null date clears the completed date (see onCompletedDateSelected). Selections are
     * throttled to one per 250 ms.
     */
    private void observeCompletedDate() {
        subscriptions.add(getView().observeDueDateCompleted()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(this::onCompletedDateSelected, this::onCompletedDateError));
    }

    /**
     * Used when fetching or marking the activity log fails. If the unauthorised handler takes the
     * error, nothing else happens. Otherwise the list is emptied and, if the view is still
     * attached, a fetch error is shown.
     */
    private void handleActivityLogError(Throwable error) {
        error.printStackTrace();
        Timber.tag(getComponentName()).e(error);
        if (UnauthorisedHandler.handleUnauthorized(getView().getViewContext(), error)) {
            return;
        }
        getView().setContainers(new ArrayList<>());
        if (isViewAttached()) {
            getView().showErrorMessage(getView().getFieldNameAt(R.string.activity_log_fetch_error));
        }
    }

    private void onActivityRestoreError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Throttled like the other date pickers, so only the first pick in each 250 ms window is
     * applied.
     */
    private void observeCreatedDate() {
        subscriptions.add(getView().observeDueDate()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(this::onCreatedDateSelected, this::onCreatedDateError));
    }

    /**
     * NoteActions flips the archived flag. The view's tags then show the note's new archived
     * value, and the note is redrawn without moving the camera.
     */
    private void archiveNote() {
        NoteActions.toggleNoteArchived(getView().getViewContext(), dataManager, getNote(), analytics);
        getView().setTagsVisible(note.getArchived());
        showNoteOnMap(false);
    }

    private void openMediaUrl(MediaModel mediaModel) {
        navigator.openUrl(mediaModel.getUrl());
    }

    /**
     * The throttle window here is 1 s, and it is applied before the transformer.
     */
    private void observeEditLivestockClicks() {
        subscriptions.add(getView().observeTagCount()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(ioTransformer())
                .subscribe(this::onEditLivestockClicked));
    }

    /**
     * Passing true asks drawArea to focus the map on the note's shapes.
     */
    private void onShowOnMapClicked(Void v) {
        showNoteOnMap(true);
    }

    private void observeEditLocationClicks() {
        subscriptions.add(getView().observeLocationClicks()
                .compose(ioTransformer())
                .subscribe(this::onEditLocationClicked));
    }

    /**
     * Stores a new NOTE_DISCUSSION log whose payload is the comment as JSON and whose payload id
     * is the comment uuid. It then shows the entry, records the discussion on the note and saves
     * the note. saveNote() is called directly on the data manager, so no modification stamp or
     * sync request is added here.
     */
    private void postDiscussionComment(String commentBody) {
        pendingLocalChange = true;
        logCommentAdded();
        // A fresh random uuid is used on every call, so posting the same text twice gives two
        // separate comments.
        CommentModel commentModel = CommentModel.buildModel(commentBody, note.getUuid(), UUID.randomUUID().toString());
        String jsonString = gson.toJson(commentModel);
        ActivityLogModel logModel = ActivityLogModel.buildNewLocalActivityLogModel("NOTE_DISCUSSION", dataManager,
                getNote(), farm);
        logModel.setPayload(jsonString);
        logModel.setPayloadId(commentModel.getUuid());
        dataManager.saveActivityLogArray(logModel);
        // the stored log keeps the JSON payload, the list item shows the model
        logModel.setPayload(commentModel);
        // The view gets the row together with the local-change flag, which was set to true above.
        getView().setContainerChecked(new ContainerModel(ActivityLogModel.class, logModel), pendingLocalChange);
        getView().showNoLocationLayout();
        NoteActivityRecorder.recordNewDiscussion(getCurrentUserId(), commentModel.getComment(), getNote(), dataManager);
        dataManager.saveNote(getNote());
        getView().clearTags();
    }

    private void openHerdDetails(HerdModel herdModel) {
        getView().getListDataSource().showLivestockDetails(new LivestockDetailsFragment.Factory.HerdArgsBuilder().setHerd(herdModel));
    }

    private void observeEditTitleClicks() {
        subscriptions.add(getView().observeAddDate()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(this::onEditTitleClicked, this::onEditTitleError));
    }

    /**
     * The pending upload record is saved before the log entry. The log's payload id is the media
     * uuid, and onActivityDeleted() uses that id to remove the pending upload.
     */
    private void postMediaAttachment(String path) {
        pendingLocalChange = true;
        logMediaAdded();
        ActivityLogModel logModel = ActivityLogModel.buildNewLocalActivityLogModel("NOTE_MEDIA", dataManager,
                getNote(), farm);
        MediaToSync media = MediaToSync.buildMediaToSync(path);
        MediaModel mediaModel = new MediaModel(media);
        dataManager.saveMediaToSync(media);
        // The stored payload is the JSON form of the MediaModel. The object form is put back
        // afterwards for the list row.
        logModel.setPayload(new Gson().toJson(mediaModel));
        logModel.setPayloadId(media.getUuid());
        dataManager.saveActivityLogArray(logModel);
        logModel.setPayload(mediaModel);
        getView().setContainerChecked(new ContainerModel(ActivityLogModel.class, logModel), pendingLocalChange);
        getView().showNoLocationLayout();
        NoteActivityRecorder.recordNewMedia(getCurrentUserId(), mediaModel.getMediaType(), getNote(), dataManager);
        dataManager.saveNote(getNote());
        getView().clearTags();
    }

    /**
     * The dialog's result is not used; dismissing it only hides the keyboard.
     */
    private void onNoteMissingDismissed(Integer result) {
        getView().hideKeyboard();
    }

    private void observeYearClicks() {
        subscriptions.add(getView().observeCreatedDate()
                .compose(ioTransformer())
                .subscribe(this::onYearClicked));
    }

    /**
     * Notifications for other notes are ignored. For discussion notifications the activity log is
     * reloaded, and the new-activity check is scheduled once the load finishes. The local-change
     * flag is cleared right away, before the asynchronous load completes.
     */
    private void onPushNotification(PushNotificationModel payload) {
        if (!isNotificationForNote(payload)) {
            return;
        }
        if (payload.isOperationOrNoteDiscussionNotification()) {
            loadActivityLogs(this::scheduleNewActivityCheck);
            pendingLocalChange = false;
        }
    }

    /**
     * Marks everything read only when an unread entry exists and the list is at the bottom. For
     * example, firstUnreadIndex 2 with the list at the bottom shows loading and marks all logs
     * read.
     */
    private void onScrolledToBottom(Integer position) {
        if (firstUnreadIndex >= 0 && getView().isAtBottom()) {
            getView().showLoading();
            markActivityLogsRead();
        }
    }

    /**
     * The dialog gets the confirm label, the cancel label and the prompt built from the current
     * and new years. Any emitted result goes to onYearChangeConfirmed() with the year captured
     * here.
     */
    private void promptYearChange(int newYear) {
        subscriptions.add(getView()
                .showYesNoDialogText(getView().getFieldNameAt(R.string.activity_log_year_change_confirm),
                        getView().getFieldNameAt(R.string.create_farm_map_cancel_label),
                        getYearChangePrompt(getNote().defaultedYear(), newYear))
                .compose(ioTransformer())
                .subscribe(result -> onYearChangeConfirmed(newYear, result)));
    }

    /**
     * Same as handleActivityLogError(), but the list already shown is kept.
     */
    private void handleRefreshError(Throwable error) {
        error.printStackTrace();
        Timber.tag(getComponentName()).e(error);
        if (UnauthorisedHandler.handleUnauthorized(getView().getViewContext(), error)) {
            return;
        }
        if (isViewAttached()) {
            getView().showErrorMessage(getView().getFieldNameAt(R.string.activity_log_fetch_error));
        }
    }

    private void onScrollError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * The emitted value is cast to int before the confirmation prompt.
     */
    private void observeYearChanges() {
        subscriptions.add(getView().observeHerdCountChange()
                .compose(ioTransformer())
                .subscribe(year -> promptYearChange((int) year)));
    }

    /**
     * Works only while attached and visible. It switches the map to HIGHLIGHT mode for a set
     * holding just the note uuid the view reports.
     */
    private void highlightNoteShape() {
        if (isViewAttached() && getView().isVisibleToUser()) {
            getView().getListDataSource()
                    .setMapMode(new DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.HIGHLIGHT).withFields(new HashSet<String>() {
                {
                    add(getView().getNoteUuid());
                }
            }));
        }
    }

    /**
     * Reacts only when the view is visible and the tapped shape belongs to the current note. The
     * shape is measured and formatted in the account's units, and the label is shown in an info
     * window with a delete icon at the point MapDirections derives from the coordinates.
     */
    private void showNoteShape(NoteShapeModel shapeModel) {
        if (getView().isVisibleToUser() && shapeModel != null && shapeModel.getNoteModel().getUuid().equals(getNote().getUuid())
                && shapeModel.getShape() != null) {
            MapShape shape = shapeModel.getShape();
            selectedShape = shape;
            LatLng centerPoint = MapDirections.toDirectionsLocation(shape.getCoordinates());
            String sizeLabel = MeasurementFormatter.formatMeasurement(UnitConversions.measureShape(shape.getCoordinates(), shape.getType()),
                    getView().getViewContext(), shape.getType(), getAccountPreferences());
            if (!TextUtils.isEmpty(sizeLabel)) {
                getView().getListDataSource().showInfoWindow(sizeLabel, R.drawable.ic_delete, centerPoint);
            } else {
                // With no label there is no info window, so the selection is cleared to keep a
                // later delete confirmation from acting on a shape the user never saw.
                selectedShape = null;
            }
        }
    }

    private void observeActivityDeletes() {
        subscriptions.add(getView().observeActivityDeleteClicks()
                .compose(ioTransformer())
                .subscribe(this::onActivityDeleted, this::onActivityDeleteError));
    }

    /**
     * Map shapes are refreshed before the error is handled. onAggregateShapeError and
     * onLocationShapeError do the same.
     */
    private void onNoteShapeError(Throwable throwable) {
        getView().getListDataSource().refreshShapes();
        handleError(throwable);
    }

    private void observeActivityRestores() {
        subscriptions.add(getView().observeTaskCount()
                .compose(ioTransformer())
                .subscribe(this::onActivityRestored, this::onActivityRestoreError));
    }

    /**
     * Returns false while no note is loaded. Once one is loaded, it returns true if the stored
     * record is gone or its action state is 4, and loadNote() then shows the missing-note dialog.
     */
    private boolean isNoteStale(String noteUuid) {
        Syncable syncable = dataManager.getNoteOrOperation(noteUuid);
        return note != null && (syncable == null || syncable.getActionState().intValue() == 4);
    }

    /**
     * Same flow as showNoteShape(), but for the aggregate shapes stream.
     */
    private void showAggregateShape(NoteAggregateShapeModel shapeModel) {
        if (getView().isVisibleToUser() && shapeModel != null && shapeModel.getNoteModel().getUuid().equals(getNote().getUuid())
                && shapeModel.getShape() != null) {
            MapShape shape = shapeModel.getShape();
            selectedShape = shape;
            LatLng centerPoint = MapDirections.toDirectionsLocation(shape.getCoordinates());
            String sizeLabel = MeasurementFormatter.formatMeasurement(UnitConversions.measureShape(shape.getCoordinates(), shape.getType()),
                    getView().getViewContext(), shape.getType(), getAccountPreferences());
            if (!TextUtils.isEmpty(sizeLabel)) {
                getView().getListDataSource().showInfoWindow(sizeLabel, R.drawable.ic_delete, centerPoint);
            } else {
                selectedShape = null;
            }
        }
    }

    private void observeMediaUrlRequests() {
        subscriptions.add(getView().observeMediaAdded()
                .compose(ioTransformer())
                .subscribe(this::openMediaUrl));
    }

    /**
     * Raw observable of the farm's users. checkRatingPrompt() defers it, so the query runs only on
     * subscription.
     */
    private rx.Observable loadFarmUsers() {
        return dataManager.getUsersForFarm(farm.getUuid());
    }

    private void onAggregateShapeError(Throwable throwable) {
        getView().getListDataSource().refreshShapes();
        handleError(throwable);
    }

    private void observeShowOnMapClicks() {
        subscriptions.add(getView().observeClickTags()
                .compose(ioTransformer())
                .subscribe(this::onShowOnMapClicked));
    }

    /**
     * The launcher decides eligibility from the cache, the fixed numeric arguments and the number
     * of farm users. Nothing is shown when the view is detached or ratingEnabled is false.
     */
    private void maybeShowRating(List users) {
        if (isViewAttached() && ratingEnabled) {
            AppRaterDialog.AppRaterLauncher.showIfEligible(getView().getViewContext(), dataManager.getCache(), 14, 2, 9, 9,
                    users.size());
        }
    }

    /**
     * Deletion is offered only if the note keeps some location after it. For example, one shape
     * and no associated fields calls hideDueDate() and shows no dialog, while two shapes, or one
     * shape with fields, asks for confirmation.
     */
    private void onShapeDeleteClicked(MapFeatureOverlay event) {
        if (note.getLocationShapes().size() <= 1 && !note.hasAssociatedFields()) {
            getView().hideDueDate();
        } else {
            confirmShapeDeletion();
        }
    }

    private void observeHerdClicks() {
        subscriptions.add(getView().observeHerd()
                .compose(ioTransformer())
                .subscribe(this::openHerdDetails));
    }

    /**
     * At the bottom, the view's getSelectedYear() position is selected and everything is marked
     * read. Otherwise the unread count grows by one, the first-unread index becomes that position
     * and the count is shown.
     */
    private void onNewActivity() {
        if (isViewAttached()) {
            if (getView().isAtBottom()) {
                getView().setSelectedTab(getView().getSelectedYear());
                markActivityLogsRead();
            } else {
                unreadCount++;
                firstUnreadIndex = getView().getSelectedYear();
                showUnreadCount();
            }
        }
    }

    private void onLocationShapeError(Throwable throwable) {
        getView().getListDataSource().refreshShapes();
        handleError(throwable);
    }

    private void observeMediaClicks() {
        subscriptions.add(getView().observeMedia()
                .compose(ioTransformer())
                .subscribe(this::showMediaGallery));
    }

    /**
     * Runs on the main thread 300 ms later, after the list has had time to take the new data.
     */
    private void scheduleNewActivityCheck() {
        AppUtils.runOnMainThreadDelayed(this::onNewActivity, 300L);
    }

    /**
     * Shows loading, selects the position from getSelectedYear() and marks every activity log
     * read.
     */
    private void onNewMessagesClicked(Void v) {
        getView().showLoading();
        getView().setSelectedTab(getView().getSelectedYear());
        markActivityLogsRead();
    }

    /**
     * Returns null to satisfy Kotlin's Function1<_, Unit> from Java. Results that arrive after
     * detach are dropped.
     */
    private Unit onAssociatedFieldsLoaded(LoadAssociatedFieldsForNoteTask.AggregateResult result) {
        if (isViewAttached()) {
            setAssociatedFields(result.getFieldItems());
        }
        return null;
    }

    private void onNewMessagesError(Throwable throwable) {
        handleError(throwable);
    }

    private void observeScrollPosition() {
        subscriptions.add(getView().observeScrollPosition()
                .compose(ioTransformer())
                .subscribe(this::onScrolledToBottom, this::onScrollError));
    }

    /**
     * Stores the loaded herds on the note and selects their shapes on the map. Nothing is done
     * after detach.
     */
    private Unit onAssociatedHerdsLoaded(LoadAssociatedHerdsForNoteTask.AssociatedHerds result) {
        if (isViewAttached()) {
            getNote().setAssociatedHerds(result.getHerds());
            getView().isNoLocationVisible();
            getView().getListDataSource().selectShapes(getNote().getAssociatedHerdsSet(), true);
        }
        return null;
    }

    private void onMoreOptionsClicked(Void v) {
        if (getNote() != null) {
            getView().refreshView();
        }
    }

    /**
     * Three map streams: note shapes and aggregate shapes open the size info window, and shape
     * selections may start a deletion. Each error handler refreshes the map shapes first.
     */
    private void observeShapeSelections() {
        subscriptions.add(getView().getDrawFenneLiaService().observeNoteShapes()
                .compose(ioTransformer())
                .subscribe(this::showNoteShape, this::onNoteShapeError));
        subscriptions.add(getView().getDrawFenneLiaService().observeNoteAggregateShapes()
                .compose(ioTransformer())
                .subscribe(this::showAggregateShape, this::onAggregateShapeError));
        subscriptions.add(getView().getDrawFenneLiaService().observeShapeSelections()
                .compose(ioTransformer())
                .subscribe(this::onShapeDeleteClicked, this::onLocationShapeError));
    }

    /**
     * Shows the first page. If the view is active, a full check-and-load follows with no follow-up
     * action, and it ends in loadActivityLogsInitial(). Otherwise the unread counters are computed
     * from this page.
     */
    private void onActivityLogPageLoaded(List logs) {
        if (isViewAttached()) {
            getView().setLoading(false);
            getView().showContainers(logs);
            if (getView().isActive()) {
                loadActivityLogs(null);
            } else {
                loadActivityLogsInitial(logs);
            }
        }
    }

    private void onMoreOptionsError(Throwable throwable) {
        handleError(throwable);
    }

    private void observeNewMessagesClicks() {
        subscriptions.add(getView().observeComplete()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(this::onNewMessagesClicked, this::onNewMessagesError));
    }

    /**
     * Errors are handled only while attached, and the list is emptied (see
     * handleActivityLogError).
     */
    private void onActivityLogPageError(Throwable error) {
        if (isViewAttached()) {
            getView().setLoading(false);
            handleActivityLogError(error);
        }
    }

    /**
     * The onDueDateSet() hook runs only when a date is set, not when it is cleared. The note is
     * then saved and a sync is requested.
     */
    private void onDueDateSelected(DateTime dateTime) {
        if (dateTime != null) {
            onDueDateSet();
            getNote().setDueDate(dateTime.getMillis());
        } else {
            getNote().setDueDate(null);
        }
        getView().isGeometryVisible();
        saveNoteChanges();
    }

    private void observeMoreOptionsClicks() {
        subscriptions.add(getView().observeDetailsClose()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(this::onMoreOptionsClicked, this::onMoreOptionsError));
    }

    /**
     * Replaces the list contents. A follow-up action, such as the new-activity check from a push,
     * takes the place of recomputing the unread counters.
     */
    private void onActivityLogsLoaded(Runnable afterLoad, List logs) {
        if (isViewAttached()) {
            getView().setLoading(false);
            getView().setContainers(logs);
            if (afterLoad != null) {
                afterLoad.run();
            } else {
                loadActivityLogsInitial(logs);
            }
        }
    }

    private void onDueDateError(Throwable throwable) {
        handleError(throwable);
    }

    private void observeDueDate() {
        subscriptions.add(getView().observeDueDateChanges()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(this::onDueDateSelected, this::onDueDateError));
    }

    private void onActivityLogsError(Throwable error) {
        if (isViewAttached()) {
            getView().setLoading(false);
            handleRefreshError(error);
        }
    }

    /**
     * Copies the edited text and geometry into the current note, redraws it, rebuilds the feature
     * list, then reloads from the cache through loadNote().
     */
    private void onNoteEdited(NoteModel updatedNote) {
        getNote().setNote(updatedNote.getNote());
        getNote().setGeoJson(updatedNote.getGeoJson());
        showNoteOnMap(false);
        refreshFeatureList();
        loadNote();
    }

    private void observeNoteEdits() {
        subscriptions.add(getView().observeNote()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(this::onNoteEdited, this::onNoteEditError));
    }

    private void onNoteEditError(Throwable throwable) {
        handleError(throwable);
    }

    private void observeCommentSubmissions() {
        subscriptions.add(getView().observeCommentText()
                .compose(ioTransformer())
                .subscribe(this::postDiscussionComment, this::handleError));
    }

    /**
     * Mutates the log in place and returns it, so it can be used as an Rx map function.
     */
    private static ActivityLogModel markRead(ActivityLogModel model) {
        model.setRead(Boolean.TRUE);
        return model;
    }

    /**
     * The first location that arrives turns editing back off; onLocateClicked() turned it on.
     */
    private void onLocationUpdated(Location location) {
        getView().setEditable(false);
    }

    private void observeLocationUpdates() {
        subscriptions.add(getView().getListDataSource().getLocationStream()
                .compose(ioTransformer())
                .subscribe(this::onLocationUpdated, this::handleError));
    }

    /**
     * Replaces the note's stored logs with the given list by deleting them all and then saving the
     * new ones. A ClassCastException from either step is only printed.
     */
    private void saveActivityLogs(List<ActivityLogModel> logs) {
        try {
            dataManager.deleteActivityLogs(note.getUuid());
            dataManager.saveActivityLogs(logs);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Editing is enabled while a location is requested. onLocationUpdated() disables it again.
     */
    private void onLocateClicked(Void v) {
        getView().setEditable(true);
        getView().getListDataSource().requestLocation();
    }

    private void observeLocateClicks() {
        subscriptions.add(getView().doInBackground()
                .compose(ioTransformer())
                .subscribe(this::onLocateClicked));
    }

    /**
     * The server response is not read. The note is reloaded from storage, flagged read and saved,
     * and this is skipped if it is no longer stored.
     */
    private void markNoteRead(ResponseBody responseBody) {
        NoteModel existingNote = dataManager.getNoteOrOperation(getNote().getUuid());
        if (existingNote != null) {
            existingNote.setRead(Boolean.TRUE);
            dataManager.saveNote(existingNote);
        }
    }

    /**
     * Toggles completion. An open note becomes DONE with the current time and user, gets an
     * activity record, is saved, and may trigger the rating prompt. An already completed note asks
     * for confirmation to reopen instead.
     */
    private void onCompleteClicked(Void v) {
        if (!getNote().isCompleted()) {
            pendingLocalChange = true;
            int userId = getCurrentUserId();
            getNote().setStatus("DONE");
            getNote().setCompletedDate(new Date().getTime());
            getNote().setCompletedByUserId(userId);
            NoteActivityRecorder.recordCompleted(userId, getNote(), dataManager);
            note.resolveAuxModels(dataManager);
            getView().isGeometryVisible();
            logNoteCompleted();
            saveNoteChanges();
            checkRatingPrompt();
        } else {
            confirmReopen();
        }
    }

    private void onMarkReadError(Throwable error) {
        showError(error, false);
    }

    private void onReopenConfirmed(Integer result) {
        pendingLocalChange = true;
        int userId = getCurrentUserId();
        getNote().setStatus("TODO");
        NoteActivityRecorder.recordTodo(userId, getNote(), dataManager);
        note.resolveAuxModels(note, dataManager);
        getView().isGeometryVisible();
        logNoteReopened();
        saveNoteChanges();
    }

    private void observePushNotifications() {
        subscriptions.add(getView().observePushNotifications()
                .compose(ioTransformer())
                .subscribe(this::onPushNotification, this::handleError));
    }

    private void refreshIfAtBottom() {
        if (isViewAttached() && getView().isAtBottom()) {
            getView().showLoading();
            markActivityLogsRead();
        }
    }

    /**
     * Every value from observeHerdCount() after this call reopens the note.
     */
    private void confirmReopen() {
        subscriptions.add(getView().observeHerdCount()
                .compose(ioTransformer())
                .subscribe(this::onReopenConfirmed));
    }

    private void onMarkActivityReadError(Throwable error) {
        showError(error, false);
    }

    /**
     * 0 hides the map buttons. 1 shows the no-location layout and, 300 ms later, marks all logs
     * read if the list is at the bottom. Other values do nothing.
     */
    private void onListStateChanged(Integer state) {
        int value = state;
        if (value != 0) {
            if (value == 1) {
                getView().showNoLocationLayout();
                AppUtils.runOnMainThreadDelayed(this::refreshIfAtBottom, 300L);
            }
        } else {
            getView().hideMapButtons();
        }
    }

    private void observeListStateChanges() {
        subscriptions.add(getView().observeTabSelection()
                .compose(ioTransformer())
                .subscribe(this::onListStateChanged));
    }

    private void onMediaCaptured(String path) {
        postMediaAttachment(path);
    }

    private void onOpenNoteClicked(Void v) {
        getView().getListDataSource().openNote(getNote());
    }

    private void observeOpenNoteClicks() {
        subscriptions.add(getView().observeCreatedDateClicks()
                .compose(ioTransformer())
                .subscribe(this::onOpenNoteClicked));
    }

    private void onArchiveRequested(Void v) {
        archiveNote();
    }

    /**
     * Runs 50 ms after setNote() and draws the note without focusing the map, but only if the view
     * is still attached.
     */
    private void showNoteOnMapDelayed() {
        if (isViewAttached()) {
            showNoteOnMap(false);
            shownOnMap = true;
        }
    }

    private void onArchiveError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Starts the related-entities sync so a note missing from the cache can arrive. Nothing
     * happens after detach.
     */
    private void requestSync() {
        if (isViewAttached()) {
            SyncIntents.sendRelatedEntitiesSync(getView().getViewContext());
        }
    }

    private void onEditNoteClicked(Void v) {
        if (getNote() != null) {
            getView().requestAddMedia();
        }
    }

    private void onEditNoteError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Cancels any herd load still running, so a stale result cannot overwrite a newer one.
     */
    private void loadHerdsForNote() {
        if (herdsLoadTask != null) {
            herdsLoadTask.cancel();
        }
        (herdsLoadTask = new LoadAssociatedHerdsForNoteTask(getNote().getUuid(), dataManager,
                this::onAssociatedHerdsLoaded)).start();
    }

    private void onActivityStateLoadError(Throwable throwable) {
        handleError(throwable);
    }

    private void onInputFocusChanged(Boolean focused) {
        getView().setMakeTaskChecked(!focused);
    }

    /**
     * Order: highlight the shape, show the note, load the first log page, rebuild the features,
     * load fields and herds, and, for server state 0, mark the note read remotely.
     */
    private void loadNoteDetails() {
        highlightNoteShape();
        getView().showNote(getNote());
        loadActivityLogPage();
        refreshFeatureList();
        loadAssociatedFields();
        loadHerdsForNote();
        observeRemoteNote();
    }

    /**
     * Turns the note into an open task, logs the conversion, then saves and requests a sync.
     */
    private void onTaskConverted(Void v) {
        getNote().setTask(Boolean.TRUE);
        getNote().setStatus("TODO");
        getView().isGeometryVisible();
        analytics.noteConvertedToTask(getFarmUuid(), getNote().getUuid());
        saveNoteChanges();
    }

    /**
     * afterLoad may be null; then onActivityLogsLoaded() recomputes the unread counters instead.
     */
    private void loadActivityLogs(Runnable afterLoad) {
        NoteActivityLoader.ActivityLogCallback callback = logs -> onActivityLogsLoaded(afterLoad, logs);
        NoteActivityLoader.ErrorCallback onError = error -> onActivityLogsError(error);
        NoteActivityLoader.checkAndLoad(subscriptions, dataManager, session, farm, getNoteSource(), getNote(), callback,
                onError);
    }

    private void onDeleteRequested(Void v) {
        confirmNoteDeletion();
    }

    /**
     * Builds one geometry list row per location shape, in the note's order.
     */
    private void refreshFeatureList() {
        List<GeometryEntry> items = new ArrayList<>();
        for (Feature feature : getNote().getLocationShapes()) {
            items.add(feature.convertShapeToShapeListItem());
        }
        getView().showGeometries(items);
        getView().isGeometryVisible();
    }

    /**
     * The users query is deferred and moved through ioToMainTransformer(), so the rating check
     * runs on the main thread.
     */
    private void checkRatingPrompt() {
        if (isViewAttached()) {
            subscriptions.add(rx.Observable.defer(this::loadFarmUsers)
                    .compose(ioToMainTransformer())
                    .subscribe(users -> maybeShowRating((List) users)));
        }
    }

    private void onDeleteRequestError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Resets the unread counters, then marks the selected row read on the server. Next it reads
     * all stored logs for the note, flags each one read and replaces the stored set.
     */
    private void markActivityLogsRead() {
        firstUnreadIndex = -1;
        unreadCount = 0;
        markActivityRead((ActivityLogModel) getView().getSelectedContainer().model());
        subscriptions.add(rx.Observable.fromCallable(() -> dataManager.listActivityLogs(note.getUuid()))
                .flatMapIterable(BasePresenterOperationDetails::toIterable)
                .map(BasePresenterOperationDetails::markRead)
                .toList()
                .compose(computationTransformer())
                .subscribe(this::saveActivityLogs, this::handleActivityLogError));
    }

    /**
     * Sets the make-task checkbox only when the view is not active.
     */
    private void initActionsVisibility() {
        if (!getView().isActive()) {
            getView().setMakeTaskChecked(true);
        }
    }

    /**
     * Starts the asynchronous delete and hides the keyboard. The result value is not used.
     */
    private void onDeleteConfirmed(Integer result) {
        NoteActions.deleteNoteAsync(getView().getViewContext(), dataManager, getNote());
        getView().hideKeyboard();
    }

    /**
     * Refreshes the map shapes before removing the selected shape, which may be null.
     */
    private void onShapeDeleteConfirmed(Integer result) {
        getView().getListDataSource().refreshShapes();
        removeShape(selectedShape);
    }

    /**
     * Only notes with server state 0 are marked read remotely. On success the local copy is
     * flagged read too.
     */
    private void observeRemoteNote() {
        if (getNote().getServerState().intValue() == 0) {
            subscriptions.add(fetchNoteRemote()
                    .compose(ioToMainTransformer())
                    .subscribe(this::markNoteRead, this::onMarkReadError));
        }
    }

    /**
     * The shape is matched against the location shapes, and the feature at that index is removed
     * from the GeoJSON, so both lists must share the same order. The range check skips a result of
     * -1 or one past the end.
     */
    private void removeShape(MapShape shape) {
        if (shape != null) {
            int index = LatLngConverter.findMatchingFeatureIndex(shape, note.getLocationShapes());
            if (index >= 0 && index < note.getLocationShapes().size()) {
                note.getGeoJson().getFeatures().remove(index);
                showNoteOnMap(false);
                saveNoteChanges();
            }
        }
    }

    /**
     * A null date clears the completed date. The status is not changed here.
     */
    private void onCompletedDateSelected(DateTime dateTime) {
        if (dateTime != null) {
            getNote().setCompletedDate(dateTime.getMillis());
        } else {
            getNote().setCompletedDate(null);
        }
        getView().isGeometryVisible();
        saveNoteChanges();
    }

    /**
     * Only entries in state 0 are sent to the server, and the response body is discarded.
     */
    private void markActivityRead(ActivityLogModel model) {
        if (model.getState().intValue() == 0) {
            int activityLogId = model.getId();
            subscriptions.add(dataManager.markCommentAsRead(farm.getUuid(), getNoteSource(), note.getUuid(), activityLogId)
                    .compose(ioToMainTransformer())
                    .subscribe(BasePresenterOperationDetails::ignoreResponse, this::onMarkActivityReadError));
        }
    }

    private void onCompletedDateError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Chooses the failed-sync label by the task flag. setNote() shows it when the server state is
     * 2.
     */
    protected int getFailedSyncLabel(NoteModel model) {
        return model.getTask().booleanValue() ? R.string.label_task_failed_sync
                : R.string.label_note_failed_sync;
    }

    /**
     * May return null when the uuid from the view is not stored yet; loadNote() handles that case.
     */
    protected NoteModel loadNoteFromCache() {
        return dataManager.getNoteWithFieldsAndHerds(getView().getNoteUuid());
    }

    protected Integer getCurrentUserId() {
        return dataManager.getCache().getUserId();
    }

    public NoteModel getNote() {
        return note;
    }

    /**
     * The format arguments are the current year, the new year and the current year again, in that
     * order.
     */
    protected String getYearChangePrompt(int currentYear, int newYear) {
        return getView().getViewContext()
                .getString(getNote().getTask().booleanValue() ? R.string.activity_log_year_change_prompt_task
                : R.string.activity_log_year_change_prompt_note, Integer.valueOf(currentYear),
                Integer.valueOf(newYear), Integer.valueOf(currentYear));
    }

    protected String getYearChangedMessage(int newYear) {
        return getView().getViewContext()
                .getString(getNote().getTask().booleanValue() ? R.string.activity_log_year_changed_task
                : R.string.activity_log_year_changed_note, Integer.valueOf(newYear));
    }

    /**
     * Records an analytics event, then starts the edit in HERD mode.
     */
    protected void startLivestockEdit() {
        trackEventName("edit_note_livestock");
        getView().getListDataSource().startNoteEdit(BaseCreateOperationFragment.EditType.HERD, getNote());
    }

    protected void startLocationEdit() {
        trackEventName(getNote().getTask().booleanValue() ? "edit_task_location" : "edit_note_location");
        getView().getListDataSource().startNoteEdit(BaseCreateOperationFragment.EditType.LOCATION, getNote());
    }

    protected void startTitleEdit() {
        getView().getListDataSource().startNoteEdit(BaseCreateOperationFragment.EditType.TITLE, getNote());
    }

    /**
     * Shapes are refreshed before super.detachView(), while getView() can still be reached.
     */
    @Override
    public void detachView() {
        getView().getListDataSource().refreshShapes();
        super.detachView();
    }

    public void onResume() {
        onNoteResumed();
    }

    @Override
    public void onFarmsUpdated() {
        reloadNote();
    }

    /**
     * Passes the permission result, along with the navigator and subscriptions, to the photo
     * handler.
     */
    void forwardPermissionResult(Context context, PhotoTakerHandler photoTakerHandler, int requestCode,
            String[] permissions, int[] grantResults) {
        photoTakerHandler.onRequestPermissionsResult(context, navigator, subscriptions, requestCode, permissions,
                grantResults);
    }

    boolean canEditNote() {
        return NoteActions.canEditNote(farm, dataManager, getNote());
    }

    /**
     * Any value from the dialog only hides the keyboard; see onNoteMissingDismissed.
     */
    public void handleMissingNote() {
        if (!noteMissingObserved) {
            noteMissingObserved = true;
            subscriptions.add(getView().showItemNotExistDialog()
                    .compose(ioTransformer())
                    .subscribe(this::onNoteMissingDismissed));
        }
    }

    /**
     * Each observe call adds one subscription to subscriptions, so calling start() again without
     * clearing them would double-handle events. After the subscriptions, the layout is chosen by
     * whether the view has tags.
     */
    @Override
    public void start() {
        super.start();
        observeDeleteRequests();
        observeArchiveRequests();
        observeCommentSubmissions();
        observePushNotifications();
        observeMediaCaptured();
        observeMediaClicks();
        observeMediaUrlRequests();
        observeInputFocusChanges();
        observeShapeSelections();
        observeNewMessagesClicks();
        observeActivityStateChanges();
        observeActivityDeletes();
        observeActivityRestores();
        observeOpenNoteClicks();
        observeEditNoteClicks();
        observeMoreOptionsClicks();
        observeDueDate();
        observeShowOnMapClicks();
        observeLocateClicks();
        observeLocationUpdates();
        observeCompleteClicks();
        observeTaskConversion();
        observeEditLocationClicks();
        observeEditTitleClicks();
        observeNoteEdits();
        observeCreatedDate();
        observeCompletedDate();
        observeYearClicks();
        observeYearChanges();
        observeEditLivestockClicks();
        observeListStateChanges();
        observeHerdClicks();
        initActionsVisibility();
        if (getView().hasTags()) {
            getView().showNoLocationLayout();
        } else {
            getView().hideMapButtons();
        }
    }

    /**
     * Protected so subclasses can change how completion clicks are handled. Clicks are throttled
     * to one per 250 ms.
     */
    protected void observeCompleteClicks() {
        subscriptions.add(getView().observeYearClicks()
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .compose(ioTransformer())
                .subscribe(this::onCompleteClicked, this::handleError));
    }

    protected void logCommentAdded() {
        analytics.commentAdded(getFarmUuid(), getNote().getUuid(), getNote().getTask());
    }

    /**
     * The previous instance's text and field rows are carried over to the new one, so UI-loaded
     * data survives a reload from the cache. The note is drawn on the map 50 ms later, details are
     * reloaded, and the sync banner is chosen: server state 2 shows the failed-sync label, state 0
     * with aux errors shows the comments-failed label, and anything else hides it with -1.
     */
    protected void setNote(NoteModel note) {
        NoteModel previous = this.note;
        if (previous != null) {
            // keep the text and fields already loaded for the previous instance
            note.setNote(previous.getNote());
            note.setAssociatedFieldUIModels(this.note.getAssociatedFieldUIModels());
        }
        this.note = note;
        AppUtils.runOnMainThreadDelayed(this::showNoteOnMapDelayed, 50L);
        loadNoteDetails();
        if (this.note.getServerState().intValue() == 2) {
            getView().setTaskState(true, getFailedSyncLabel(this.note));
        } else if (this.note.getServerState().intValue() == 0 && this.note.auxDataHasErrors()) {
            getView().setTaskState(true, getCommentsFailedLabel(this.note));
        } else {
            getView().setTaskState(false, -1);
        }
    }

    protected void logNoteCompleted() {
        analytics.taskCompleted(getFarmUuid(), getNote().getUuid());
    }

    /**
     * Only runs while attached. With no note loaded and none in the cache, it requests a sync and
     * shows progress until the first resume; after that it shows the missing-note dialog. With a
     * note already loaded, a stale record shows the dialog, and otherwise the note is reloaded
     * from the cache.
     */
    public void loadNote() {
        if (!isViewAttached()) {
            return;
        }
        if (note == null) {
            NoteModel model = loadNoteFromCache();
            if (model == null) {
                if (!noteLoadAttempted) {
                    // request a sync and wait for the note to arrive
                    AppUtils.runOnMainThreadDelayed(this::requestSync, 500L);
                    getView().setProgressVisible(true);
                } else {
                    getView().setProgressVisible(false);
                    handleMissingNote();
                }
            } else {
                getView().setProgressVisible(false);
                setNote(model);
            }
        } else {
            getView().setProgressVisible(false);
            if (isNoteStale(getView().getNoteUuid())) {
                handleMissingNote();
            } else {
                setNote(loadNoteFromCache());
            }
        }
    }

    /**
     * Cancels any running field load before starting the one built by createFieldsLoadTask().
     */
    protected void loadAssociatedFields() {
        if (fieldsLoadTask != null) {
            fieldsLoadTask.cancel();
        }
        (fieldsLoadTask = createFieldsLoadTask(this::onAssociatedFieldsLoaded)).start();
    }

    /**
     * Draws only while the view is attached and visible and a note is loaded, and only if the
     * summary has shapes. focus controls whether the map moves to them.
     */
    protected void showNoteOnMap(boolean focus) {
        if (isViewAttached() && getView().isVisibleToUser() && getNote() != null) {
            AreaGeoJson mapShapeSummary = getNote().getMapShapeSummary();
            if (mapShapeSummary.hasShapes()) {
                getView().getListDataSource().drawArea(mapShapeSummary, true, focus);
            }
        }
    }

    protected void logNoteEdited() {
        analytics.taskOrNoteUpdated(getFarmUuid(), getNote().getUuid(), getNote().getTask());
    }

    /**
     * Lets the photo handler ask the user where the photo should come from.
     */
    void takePhoto(Context context, PhotoTakerHandler photoTakerHandler) {
        photoTakerHandler.requestPhotoSource(context, navigator, subscriptions);
    }

    protected void logMediaAdded() {
        analytics.photoAdded(getFarmUuid(), getNote().getUuid(), getNote().getTask());
    }

    /**
     * Shows loading and fetches the first page through the loader. onActivityLogPageLoaded() then
     * decides whether a full load follows.
     */
    public void loadActivityLogPage() {
        getView().setLoading(true);
        NoteActivityLoader.ActivityLogCallback callback = logs -> onActivityLogPageLoaded(logs);
        NoteActivityLoader.ErrorCallback onError = error -> onActivityLogPageError(error);
        NoteActivityLoader.loadNoteActivities(subscriptions, dataManager, farm, getNote().getUuid(), callback, onError);
    }

    /**
     * The count is passed to removeTagAt() only when it is positive and a first-unread index is
     * set.
     */
    public void showUnreadCount() {
        if (unreadCount > 0 && firstUnreadIndex >= 0) {
            getView().removeTagAt(unreadCount);
        }
    }

    protected void logNoteReopened() {
        analytics.taskReopened(getFarmUuid(), getNote().getUuid());
    }

    /**
     * Setting the flag first means a cache miss now shows the missing-note dialog instead of
     * waiting for a sync.
     */
    void onNoteResumed() {
        noteLoadAttempted = true;
        loadNote();
    }

    /**
     * Stores the field rows on the note and selects those fields on the map.
     */
    protected void setAssociatedFields(List<FieldListItem> fieldItems) {
        getNote().setAssociatedFieldUIModels(fieldItems);
        getView().isGeometryVisible();
        getView().getListDataSource().selectShapes(getNote().getAssociatedFieldsSet(), true);
    }

    protected void saveNoteChanges() {
        saveNote(false);
    }

    /**
     * False while no note is loaded; otherwise the uuids are compared.
     */
    protected boolean isNotificationForNote(PushNotificationModel payload) {
        return getNote() != null && getNote().getUuid().equals(payload.getNoteUuid());
    }

    /**
     * Every save stamps the modification time and user. Unless skipSync is true, it also marks the
     * note modified, logs an analytics edit and sends a related-entities sync. With skipSync true
     * the note is only stored locally.
     */
    protected void saveNote(boolean skipSync) {
        getNote().setLastModifiedDate(DateTime.now().getMillis());
        getNote().setLastModifiedByUserId(dataManager.getCache().getUserId());
        if (!skipSync) {
            getNote().setSyncModify();
        }
        dataManager.saveNote(getNote());
        if (!skipSync) {
            logNoteEdited();
            SyncIntents.sendRelatedEntitiesSync(getView().getViewContext());
        }
    }

    void reloadNote() {
        loadNote();
    }

    /**
     * Protected so subclasses can call a different read endpoint. observeRemoteNote() subscribes
     * to it.
     */
    protected rx.Observable<ResponseBody> fetchNoteRemote() {
        return dataManager.markNoteAsRead(farm.getUuid(), getNote().getUuid());
    }

    /**
     * Recomputes the unread state from scratch. The loop starts at index 1, so the first item is
     * never counted, and a null read flag counts as read. For example, read flags [false, true,
     * false, false] give firstUnreadIndex 2 and unreadCount 2.
     */
    public void loadActivityLogsInitial(List<ContainerModel> logs) {
        if (!activityLogLoaded) {
            observeScrollPosition();
        }
        activityLogLoaded = true;
        unreadCount = 0;
        firstUnreadIndex = -1;
        for (int i = 1; i < logs.size(); i++) {
            ActivityLogModel log = (ActivityLogModel) logs.get(i).model();
            if (log.getRead() != null && !log.getRead()) {
                if (firstUnreadIndex < 0) {
                    firstUnreadIndex = i;
                }
                unreadCount++;
            }
        }
        showUnreadCount();
    }

    /**
     * Uses the farm's defaulted year, so fields are resolved for that year.
     */
    protected LoadAssociatedFieldsForNoteTask createFieldsLoadTask(
            Function1<LoadAssociatedFieldsForNoteTask.AggregateResult, Unit> onLoaded) {
        return new LoadAssociatedFieldsForNoteTask(dataManager, getNote(), farm.getDefaultedFarmYear(), onLoaded);
    }

    protected int getCommentsFailedLabel(NoteModel model) {
        return model.getTask().booleanValue() ? R.string.label_task_comments_failed_sync
                : R.string.label_note_comments_failed_sync;
    }

    /**
     * Identity function that lets flatMapIterable split the stored list into single logs.
     */
    private static Iterable<ActivityLogModel> toIterable(List<ActivityLogModel> logs) {
        return logs;
    }

    private static void ignoreResponse(ResponseBody responseBody) {}

    /**
     * Passed to the activity loader and to markCommentAsRead(). Subclasses can override it to use
     * another source.
     */
    protected String getNoteSource() {
        return "notes";
    }

    /**
     * Empty hook that runs whenever a non-null due date is selected.
     */
    protected void onDueDateSet() {}
}
