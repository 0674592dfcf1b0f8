/*
 * Runs the detail screen for one note aggregate. start() subscribes a handler to each of many view
 * event streams and adds each subscription to the shared subscriptions composite. Most edit
 * handlers follow the same pattern: they build a sync event with the NoteEventBuilder, store it
 * through dataManager.deletePair, call navigator.syncAll(), and then report analytics. The loaded
 * aggregate is held in the note field. loadNoteOrPlaceholder resolves it from DataManager and
 * starts a related-entity sync while it is absent, or shows a removed state once it is gone.
 * setNoteAggregate then draws shapes, loads activity containers, fields and herds, and marks the
 * note read.
 */
package com.welrozo.ui.home.onemap.notes.view;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import mapmodel.MapFeatureOverlay;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.common.kotlin.CoroutineTask;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.CommentModel;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.MediaAggregate;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.PushNotificationModel;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteShapeModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteAggregateShapeModel;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.services.sync.SyncIntents;
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment;
import com.welrozo.ui.home.onemap.notes.create.BaseCreateNoteFragment;
import com.welrozo.ui.home.onemap.notes.view.utils.LoadAssociatedFieldsForNoteAggregateTask;
import com.welrozo.ui.home.onemap.notes.view.utils.LoadAssociatedHerdsForNoteAggregateTask;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActions;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityLoader;
import com.welrozo.ui.home.onemap.notes.view.utils.PhotoTakerHandler;
import com.welrozo.ui.home.rating.AppRaterDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;

import app.analytics3.Analytics2;
import app.analytics2.ErrorHandler;
import app.feature.events.NoteEventBuilder;
import feature.tree.SelectableItem;
import app.list.FieldListItem;
import kotlin.jvm.functions.Function1;
import geometry.ShapeMatcher;
import timber.log.Timber;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import kotlin.Unit;
import geometry2.GeometryEntry;
import app.map.MapGeometry;
import app.map.shape.MapShape;
import rx.subscriptions.CompositeSubscription;
import app.sync.events.SyncEvent;
import units.MeasurementFormatter;
import units.UnitConversions;
import app.util.AppUtils;
import app.util.UnauthorisedHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Presenter for the note details screen.
 */
public class PresenterNoteDetails<T extends NoteDetailsView> extends BasePresenterOneMapProFragment<T> {

    /**
     * Set the first time onActivityPageLoaded runs, so bindFieldSelection subscribes to the
     * scroll-position stream only once. Nothing here resets it to false.
     */
    private boolean isListInitialized;
    /**
     * The aggregate on screen. It stays null until loadNoteOrPlaceholder finds one in DataManager.
     * Handlers such as markComplete, changeYear and reloadActivityLog read it without a null
     * check, so they expect their events to arrive after setNoteAggregate has run.
     */
    private NoteAggregate note;
    private final Gson gson = new Gson();
    /**
     * Set to true by markIncomplete, markComplete and addMediaAggregate. Set back to false when a
     * discussion push notification for this note arrives. addMediaAggregate passes it to
     * updateContainer along with the new entry.
     */
    private boolean hasPendingChanges = false;
    /**
     * List position of the first unread activity entry, or -1 when none is known. Counting starts
     * at 1 because position 0 is the header. For the list [header, read, unread, unread],
     * onActivityPageLoaded sets it to 2.
     */
    private int firstUnreadIndex = -1;
    /**
     * Number of unread entries, counted alongside firstUnreadIndex. For the same list it becomes
     * 2. reloadActivityLog resets both counters, and scrollToUnread acts only when this is above 0
     * and the index is 0 or more.
     */
    private int unreadCount = 0;
    /**
     * Checked by showRatingPrompt, so a caller can turn off the rating dialog that follows
     * completing a task.
     */
    public boolean ratingEnabled = true;
    private boolean refreshPending;
    /**
     * Guards showNoteRemoved, so the removed-note subscription is added at most once for each
     * presenter.
     */
    private boolean emptyStateShown;
    /**
     * The last shape from a shape update that matched this note and produced a non-empty
     * measurement. It is cleared when the measurement is empty. deleteCurrentShape passes it to
     * deleteShape, which does nothing for null.
     */
    private MapShape currentShape;
    /**
     * Set by onAggregateFetched. In loadNoteOrPlaceholder it decides what a missing aggregate
     * means: before a fetch, a sync is started and loading is shown; after one, the note is
     * treated as removed.
     */
    private boolean aggregateFetched;
    /**
     * The latest fields load. startFieldsLoad cancels the previous task before it creates and
     * starts a new one.
     */
    private LoadAssociatedFieldsForNoteAggregateTask fieldsTask;
    /**
     * The latest herds load, replaced by startHerdsLoad in the same cancel-then-start way as
     * fieldsTask.
     */
    private LoadAssociatedHerdsForNoteAggregateTask herdsTask;
    /**
     * Kept so that bindCompleteStream subscribes to observeUnreadCount at most once while that
     * subscription is still active. Once it has been unsubscribed, a later call binds it again.
     */
    private rx.Subscription completeSubscription;


    /**
     * Passes the shared dependencies to the base presenter and keeps the NoteEventBuilder, which
     * builds the sync events this presenter stores, including those made through NoteActions.
     */
    public PresenterNoteDetails(FarmPreferences farmPreferences,
                                DataManager dataManager,
                                Navigator navigator,
                                ErrorHandler errorHandler,
                                Analytics2 analytics,
                                NoteEventBuilder noteRepository,
                                AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics, authStateManager);
        this.noteRepository = noteRepository;
    }

    /**
     * Assigned once in the constructor. Every edit handler calls it to build a SyncEvent before
     * that event is stored through deletePair.
     */
    private NoteEventBuilder noteRepository;

    /**
     * Every stream is added to subscriptions. After binding, the offline warning shows when offline. The
     * comments tab then hides the loading state, while any other tab hides the keyboard.
     */
    @Override
    public void start() {
        // The base start runs before any binding, so the streams below are subscribed after it.
        super.start();
        bindDeleteStream();
        bindArchiveStream();
        bindMessageStream();
        bindDiscussionStream();
        bindMediaAdded();
        bindMediaGallery();
        bindMediaOpen();
        bindKeyboardVisibility();
        bindShapeStreams();
        bindScrollRequests();
        bindActivityLogUpdates();
        bindItemDeletes();
        bindItemRetries();
        bindEditNoteStream();
        bindOptionsStream();
        bindShareStream();
        bindTimeSelection();
        bindEditAction();
        bindSaveStream();
        bindLocationStream();
        bindWorkStream();
        bindConvertToTask();
        bindEditLocationStream();
        bindEditTitleStream();
        bindAggregateStream();
        bindCreatedDateStream();
        bindCompletionDateStream();
        bindYearPickerAction();
        bindYearChangeRequests();
        bindEditHerdStream();
        bindItemStateToggles();
        bindHerdSelection();
        // Makes the view editable when it is not active, before the loading or keyboard state
        // below is chosen.
        ensureBottomBarVisible();
        // When data is already loaded, only the loading indicator is hidden. Otherwise the
        // keyboard is hidden.
        if (((NoteDetailsView) getView()).isDataLoaded()) {
            ((NoteDetailsView) getView()).hideLoading();
        } else {
            ((NoteDetailsView) getView()).hideKeyboard();
        }
    }

    /**
     * Hands the runnable to AppUtils.runOnMainThread. onPushNotification uses it so the delayed
     * refresh is scheduled from the main thread.
     */
    private void postRunnable(Runnable handler) {
        AppUtils.runOnMainThread(handler);
    }

    /**
     * throttleFirst keeps only the first aggregate in each 250 ms window. For emissions at 0, 100
     * and 300 ms, the ones at 0 and 300 are applied. Errors go to handleSaveError, which forwards
     * them to handleError.
     */
    private void bindAggregateStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeNoteAggregate()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(aggregate -> applyAggregate(aggregate), e -> handleSaveError(e)));
    }

    /**
     * Each emission of the view's back stream shows loading and requests a location from the list
     * data source. onLocationReceived hides the loading when that location arrives.
     */
    private void bindSaveStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeBack()
                .compose(ioTransformer())
                .subscribe(__ -> showMapPreview(__)));
    }

    /**
     * Copies the note record and GeoJSON into the aggregate already held, instead of replacing it,
     * so models attached earlier stay in place. It then redraws without moving the camera,
     * rebuilds the shape list and reloads. getNote() must already be set.
     */
    private void applyAggregate(NoteAggregate aggregate) {
        getNote().setNote(aggregate.getNote());
        getNote().setGeoJson(aggregate.getGeoJson());
        updateFenneLia(false);
        updateShapeList();
        loadNoteOrPlaceholder();
    }

    private void handleSaveError(Throwable e) {
        handleError(e);
    }

    /**
     * Shows loading first, so the indicator stays up until the location stream answers and
     * onLocationReceived clears it.
     */
    private void showMapPreview(Void aVoid) {
        ((NoteDetailsView) getView()).setLoading(true);
        ((NoteDetailsView) getView()).getListDataSource().requestLocation();
    }

    /**
     * Emits the location requested by showMapPreview. Errors go straight to handleError.
     */
    private void bindLocationStream() {
        subscriptions.add(((NoteDetailsView) getView()).getListDataSource().getLocationStream()
                .compose(ioTransformer())
                .subscribe(l -> onLocationReceived(l), this::handleError));
    }

    /**
     * The location value itself is not used; its arrival only ends the loading state.
     */
    private void onLocationReceived(Location location) {
        ((NoteDetailsView) getView()).setLoading(false);
    }

    /**
     * Subscribes to three shape streams from the FenneLia service. The note-shape and
     * aggregate-shape streams update the info window. The selection stream leads either to
     * clearing the comment field or to a shape-delete confirmation. On error, each one refreshes
     * the map shapes before reporting.
     */
    private void bindShapeStreams() {
        subscriptions.add(((NoteDetailsView) getView()).getFenneLiaService()
                .observeNoteShapes()
                .compose(ioTransformer())
                .subscribe(model -> onNoteShapeUpdated(model), e -> handleShapeError(e)));
        subscriptions.add(((NoteDetailsView) getView()).getFenneLiaService()
                .observeNoteAggregateShapes()
                .compose(ioTransformer())
                .subscribe(model -> onAggregateShapeUpdated(model), e -> handleAggregateError(e)));
        subscriptions.add(((NoteDetailsView) getView()).getFenneLiaService()
                .observeShapeSelections()
                .compose(ioTransformer())
                .subscribe(shapes -> onLocationShapesChanged(shapes), e -> handleHighlightError(e)));
    }

    /**
     * Ignores updates while the view is inactive, for another note's UUID, or without a shape.
     * Otherwise the label goes at the centre of the shape's coordinates and shows the measured
     * size, formatted with the account preferences.
     */
    private void onNoteShapeUpdated(NoteShapeModel shapeModel) {
        if (!((NoteDetailsView) getView()).isActive()) {
            return;
        }
        if (shapeModel != null && shapeModel.getNoteModel().getUuid().equals(getNote().getUuid()) && shapeModel.getShape() != null) {
            MapShape shape = shapeModel.getShape();
            currentShape = shape;
            LatLng labelLocation = MapGeometry.getCentre(shape.getCoordinates());
            String measurement = MeasurementFormatter.formatMeasurement(
                    UnitConversions.measureShape(shape.getCoordinates(), shape.getType()), ((NoteDetailsView) getView()).getViewContext(),
                    shape.getType(), getAccountPreferences());
            // An empty measurement string shows no info window and clears currentShape, so a later
            // delete confirmation removes nothing.
            if (!TextUtils.isEmpty(measurement)) {
                ((NoteDetailsView) getView()).getListDataSource()
                        .showInfoWindow(measurement, com.welrozo.R.drawable.ic_delete, labelLocation);
            } else {
                currentShape = null;
            }
        }
    }

    /**
     * Refreshes the map shapes before reporting, so the map redraws after a failed note-shape
     * update.
     */
    private void handleShapeError(Throwable e) {
        ((NoteDetailsView) getView()).getListDataSource().refreshShapes();
        handleError(e);
    }

    /**
     * Applies the same filter and info-window logic as onNoteShapeUpdated, but to aggregate shape
     * models.
     */
    private void onAggregateShapeUpdated(NoteAggregateShapeModel noteAggregateShapeModel) {
        if (!((NoteDetailsView) getView()).isActive()) {
            return;
        }
        if (noteAggregateShapeModel != null
                && noteAggregateShapeModel.getNoteModel().getUuid().equals(getNote().getUuid())
                && noteAggregateShapeModel.getShape() != null) {
            MapShape shape = noteAggregateShapeModel.getShape();
            currentShape = shape;
            LatLng labelLocation = MapGeometry.getCentre(shape.getCoordinates());
            String measurement = MeasurementFormatter.formatMeasurement(
                    UnitConversions.measureShape(shape.getCoordinates(), shape.getType()), ((NoteDetailsView) getView()).getViewContext(),
                    shape.getType(), getAccountPreferences());
            if (!TextUtils.isEmpty(measurement)) {
                ((NoteDetailsView) getView()).getListDataSource()
                        .showInfoWindow(measurement, com.welrozo.R.drawable.ic_delete, labelLocation);
            } else {
                currentShape = null;
            }
        }
    }

    private void handleAggregateError(Throwable e) {
        ((NoteDetailsView) getView()).getListDataSource().refreshShapes();
        handleError(e);
    }

    /**
     * A note with at most one location shape and no associated fields only has its comment field
     * cleared. In any other case the user is asked to confirm deleting currentShape. With two
     * shapes, the dialog shows; with one shape and no fields, nothing is deleted.
     */
    private void onLocationShapesChanged(MapFeatureOverlay shapes) {
        if (note.getLocationShapes().size() <= 1 && !note.hasAssociatedFields()) {
            ((NoteDetailsView) getView()).clearCommentField();
        } else {
            confirmShapeDelete();
        }
    }

    private void handleHighlightError(Throwable e) {
        ((NoteDetailsView) getView()).getListDataSource().refreshShapes();
        handleError(e);
    }

    /**
     * Bound only from onActivityPageLoaded on the first page load. Every scroll position then goes
     * to onBottomReached.
     */
    private void bindFieldSelection() {
        subscriptions.add(((NoteDetailsView) getView()).observeScrollPosition()
                .compose(ioTransformer())
                .subscribe(this::onBottomReached, e -> reportError(e)));
    }

    /**
     * Refreshes only when an unread entry is known and the list sits at the bottom.
     * reloadActivityLog then resets the counters, so later scrolls do not refresh again until a
     * new unread entry is recorded. The position value itself is not used.
     */
    private void onBottomReached(Integer position) {
        if (firstUnreadIndex >= 0 && ((NoteDetailsView) getView()).isAtBottom()) {
            // fetch latest entries and scroll
            ((NoteDetailsView) getView()).refreshComments();
            reloadActivityLog();
        }
    }

    private void reportError(Throwable e) {
        handleError(e);
    }

    /**
     * The progress stream emits a tab position, which onTabSelected handles.
     */
    private void bindItemStateToggles() {
        subscriptions.add(((NoteDetailsView) getView()).observeProgress()
                .compose(ioTransformer())
                .subscribe(position -> onTabSelected(position)));
    }

    /**
     * Position 0 hides the keyboard. Position 1 hides loading and, after 300 ms, checks whether
     * the list is at the bottom. Any other position does nothing.
     */
    private void onTabSelected(Integer position) {
        if (position == 0) {
            ((NoteDetailsView) getView()).hideKeyboard();
        } else if (position == 1) {
            ((NoteDetailsView) getView()).hideLoading();
            // The 300 ms delay lets the tab settle before isAtBottom is read in onBottomLoaded.
            AppUtils.runOnMainThreadDelayed(() -> onBottomLoaded(), 300L);
        }
    }

    /**
     * Runs 50 ms after loadNoteOrPlaceholder finds no aggregate. The attach check covers a view
     * that detached during that delay.
     */
    private void triggerSync() {
        if (isViewAttached()) {
            SyncIntents.sendRelatedEntitiesSync(((NoteDetailsView) getView()).getViewContext());
        }
    }

    /**
     * Unlike onBottomReached, this needs no known unread entry. Being at the bottom is enough to
     * refresh the comments and mark the log read.
     */
    private void onBottomLoaded() {
        if (isViewAttached() && ((NoteDetailsView) getView()).isAtBottom()) {
            // fetch latest entries and scroll
            ((NoteDetailsView) getView()).refreshComments();
            reloadActivityLog();
        }
    }

    /**
     * Changes the entry in place and returns the same instance, so it fits inside the map step of
     * reloadActivityLog.
     */
    private static ActivityLogModel markRead(ActivityLogModel item) {
        item.setRead(Boolean.TRUE);
        return item;
    }

    /**
     * Each emission opens the year picker at the note's defaulted year.
     */
    private void bindYearPickerAction() {
        subscriptions.add(((NoteDetailsView) getView()).observeNewMessagesClick()
                .compose(ioTransformer())
                .subscribe(__ -> openYearPicker(__)));
    }

    private void openYearPicker(Void aVoid) {
        // Uses defaultedYear rather than the stored year, so the picker always starts from a
        // value.
        navigator.openYearPicker(getNote().defaultedYear(), true);
    }

    /**
     * Each emission carries the chosen year, which is cast to int and confirmed through a dialog
     * before any change is made.
     */
    private void bindYearChangeRequests() {
        subscriptions.add(((NoteDetailsView) getView()).observeMessageCount()
                .compose(ioTransformer())
                .subscribe(index -> confirmYearChange((int) index)));
    }

    /**
     * Redraws the note's shapes with the camera adjusted to them, unlike the other redraws here,
     * which pass false.
     */
    private void bindEditAction() {
        subscriptions.add(((NoteDetailsView) getView()).observeRefresh()
                .compose(ioTransformer())
                .subscribe(__ -> refreshAfterEdit(__)));
    }

    private void refreshAfterEdit(Void aVoid) {
        updateFenneLia(true);
    }

    /**
     * Opens the herd detail screen for a herd chosen in the view.
     */
    private void bindHerdSelection() {
        subscriptions.add(((NoteDetailsView) getView()).observeHerd()
                .compose(ioTransformer())
                .subscribe(model -> openHerdDetail(model)));
    }

    /**
     * Wraps the chosen herd in a HerdArgsBuilder for the livestock details screen shown by the
     * list data source.
     */
    private void openHerdDetail(HerdModel selectedHerd) {
        ((NoteDetailsView) getView()).getListDataSource()
                .showLivestockDetails(new LivestockDetailsFragment.Factory.HerdArgsBuilder().setHerd(selectedHerd));
    }

    /**
     * Shows a yes/no dialog with confirm and cancel labels. Each emission of the dialog's result
     * stream runs changeYear with nextYear. The subscription is added to subscriptions, so it ends
     * when they are cleared.
     */
    private void confirmYearChange(int nextYear) {
        subscriptions.add(((NoteDetailsView) getView()).showYesNoDialogText(
                ((NoteDetailsView) getView()).getTabTitle(com.welrozo.R.string.activity_log_year_change_confirm),
                ((NoteDetailsView) getView()).getTabTitle(com.welrozo.R.string.create_farm_map_cancel_label),
                getYearChangePrompt(getNote().defaultedYear(), nextYear))
                .compose(ioTransformer())
                .subscribe(ok -> changeYear(nextYear, ok)));
    }

    /**
     * Picks the task or the note wording from getTask(). The format arguments are the current
     * year, the new year and the current year again. For a change from 2023 to 2024, they are
     * (2023, 2024, 2023).
     */
    protected String getYearChangePrompt(int currentYear, int newYear) {
        return ((NoteDetailsView) getView()).getViewContext().getString(
                getNote().getTask() ? com.welrozo.R.string.activity_log_year_change_prompt_task
                        : com.welrozo.R.string.activity_log_year_change_prompt_note,
                currentYear, newYear, currentYear);
    }

    /**
     * Bound lazily from markComplete when the note is already completed. From then on, each
     * emission of observeUnreadCount runs markIncomplete.
     */
    private void bindCompleteStream() {
        if (completeSubscription == null || completeSubscription.isUnsubscribed()) {
            completeSubscription = ((NoteDetailsView) getView()).observeUnreadCount()
                    .compose(ioTransformer())
                    .subscribe(this::markIncomplete);
            subscriptions.add(completeSubscription);
        }
    }

    /**
     * Each DateTime, which may be null, goes to updateDueDate. throttleFirst drops repeats within
     * 250 ms.
     */
    private void bindTimeSelection() {
        subscriptions.add(((NoteDetailsView) getView()).observeLastUpdated()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(this::updateDueDate, e -> reportLocationError(e)));
    }

    private void reportLocationError(Throwable e) {
        handleError(e);
    }

    /**
     * Each string from the comment stream becomes a new comment through addComment.
     */
    private void bindMessageStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeComment()
                .compose(ioTransformer())
                .subscribe(this::addComment, this::handleError));
    }

    /**
     * Protected so a subclass can change it. Here the 250 ms throttle runs before the scheduler
     * transform, and each click goes to markComplete.
     */
    protected void bindWorkStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeAttachClicks()
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .compose(ioTransformer())
                .subscribe(this::markComplete, this::handleError));
    }

    /**
     * Push notifications are filtered by note and by type in onPushNotification.
     */
    private void bindDiscussionStream() {
        subscriptions.add(((NoteDetailsView) getView()).observePushNotification()
                .compose(ioTransformer())
                .subscribe(this::onPushNotification, this::handleError));
    }

    /**
     * Throttled to one event every 250 ms. Each event refreshes the comments, shows the newest
     * entry and marks the log read.
     */
    private void bindScrollRequests() {
        subscriptions.add(((NoteDetailsView) getView()).observeCommentSent()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(__ -> onScrollRequested(__), e -> handleScrollError(e)));
    }

    /**
     * showTab receives the comment count, so the view moves to the position just past the last
     * counted entry.
     */
    private void onScrollRequested(Void x) {
        ((NoteDetailsView) getView()).refreshComments();
        ((NoteDetailsView) getView()).showTab(((NoteDetailsView) getView()).getCommentCount());
        reloadActivityLog();
    }

    private void handleScrollError(Throwable e) {
        handleError(e);
    }

    /**
     * Scheduled 2 s after addComment. The attach check skips the scroll if the view has left.
     */
    private void onDelayedRefresh() {
        if (isViewAttached()) {
            ((NoteDetailsView) getView()).scrollToBottom2();
        }
    }

    /**
     * Clears the unread counters before loading, so scrollToUnread does nothing until they are
     * recounted. It then reads this note's activity logs, marks each one read and saves the list
     * through saveActivityLogs.
     */
    private void reloadActivityLog() {
        firstUnreadIndex = -1;
        unreadCount = 0;
        updateHeader((ActivityLogModel) ((NoteDetailsView) getView()).getSelectedContainer().model());
        // Flattening the list and then calling toList rebuilds a single list with every entry
        // marked read, which is saved in one call.
        subscriptions.add(dataManager.observeActivityLogsByFarm(note.getUuid())
                .flatMapIterable(list -> toIterable(list))
                .map(model -> markRead(model))
                .toList()
                .compose(computationTransformer())
                .subscribe(list -> saveActivityLogs(list), e -> handleLoadError(e)));
    }

    /**
     * Gives the list 300 ms before handleBottomScroll decides whether the new entry was seen.
     */
    private void scheduleDelayedRefresh() {
        AppUtils.runOnMainThreadDelayed(() -> handleBottomScroll(), 300L);
    }

    /**
     * At the bottom, the newest entry is shown and the log is marked read. Otherwise the unread
     * count goes up by one and firstUnreadIndex becomes the current comment count. With 12
     * comments and the list scrolled up, the index becomes 12 and the view scrolls there.
     */
    private void handleBottomScroll() {
        if (isViewAttached()) {
            if (((NoteDetailsView) getView()).isAtBottom()) {
                ((NoteDetailsView) getView()).showTab(((NoteDetailsView) getView()).getCommentCount());
                reloadActivityLog();
            } else {
                unreadCount++;
                firstUnreadIndex = ((NoteDetailsView) getView()).getCommentCount();
                scrollToUnread();
            }
        }
    }

    /**
     * Returns early for notifications about other notes. Only operation or note-discussion
     * notifications schedule the delayed refresh and clear hasPendingChanges.
     */
    private void onPushNotification(PushNotificationModel pushNotificationModel) {
        if (!isNotificationForNote(pushNotificationModel)) {
            return;
        }
        if (pushNotificationModel.isOperationOrNoteDiscussionNotification()) {
            postRunnable(this::scheduleDelayedRefresh);
            hasPendingChanges = false;
        }
    }

    /**
     * Shows the sync warning while NoteActivityLoader loads this note's activity containers. Both
     * callbacks clear the warning again, provided the view is still attached.
     */
    public void fetchHerds() {
        ((NoteDetailsView) getView()).setSyncErrorWarning(true);
        NoteActivityLoader.ActivityLogCallback onLoaded = this::onActivityLoaded;
        NoteActivityLoader.ErrorCallback onError = this::onActivityLoadError;
        NoteActivityLoader.loadNoteActivities(
                subscriptions, dataManager, farm, getNote().getUuid(), onLoaded, onError);
    }

    /**
     * Shows the containers and then counts the unread entries among them through
     * onActivityPageLoaded.
     */
    private void onActivityLoaded(List<ContainerModel> results) {
        if (isViewAttached()) {
            ((NoteDetailsView) getView()).setSyncErrorWarning(false);
            ((NoteDetailsView) getView()).showContainers(results);
            onActivityPageLoaded(results);
        }
    }

    private void onActivityLoadError(Throwable throwable) {
        if (isViewAttached()) {
            ((NoteDetailsView) getView()).setSyncErrorWarning(false);
            handleLoadError(throwable);
        }
    }

    /**
     * Logs the error, then lets UnauthorisedHandler take authentication failures. Those return
     * early and leave the list as it is. Any other failure empties the list, and an error message
     * is shown only when isThrottled() returns true.
     */
    private void handleLoadError(Throwable throwable) {
        throwable.printStackTrace();
        Timber.tag(getComponentName()).e(throwable);
        if (UnauthorisedHandler.handleUnauthorized(((NoteDetailsView) getView()).getViewContext(), throwable)) {
            return;
        }
        ((NoteDetailsView) getView()).setContainers(new ArrayList<>());
        if (isThrottled()) {
            ((NoteDetailsView) getView()).showErrorMessage(((NoteDetailsView) getView()).getTabTitle(com.welrozo.R.string.activity_log_fetch_error));
        }
    }

    /**
     * Returns the list itself as an Iterable, for flatMapIterable.
     */
    private static <T> Iterable<T> toIterable(List<T> list) {
        return list;
    }

    /**
     * Cancels any running fields load before starting a new one, so repeated calls from
     * showNoteDetails leave a single active task.
     */
    protected void startFieldsLoad() {
        if (fieldsTask != null) {
            fieldsTask.cancel();
        }
        fieldsTask = createFieldsTask(this::onFieldsLoaded);
        fieldsTask.start();
    }

    /**
     * Protected factory, so a subclass can supply its own task. The task uses the farm's defaulted
     * year and receives the note held when it is created.
     */
    protected LoadAssociatedFieldsForNoteAggregateTask createFieldsTask(Function1<LoadAssociatedFieldsForNoteAggregateTask.AggregateResult, Unit> onLoaded) {
        return new LoadAssociatedFieldsForNoteAggregateTask(dataManager, getNote(),
                farm.getDefaultedFarmYear(), onLoaded);
    }

    /**
     * Attaches the feature type from DataManager to each non-null feature and to each selectable
     * item that has an item. It then applies the models. Returns null because the callback is a
     * Kotlin Function1 returning Unit.
     */
    private Unit onFieldsLoaded(LoadAssociatedFieldsForNoteAggregateTask.AggregateResult result) {
        if (isViewAttached()) {
            for (FeatureModel feature : result.getFeatures()) {
                if (feature != null) {
                    feature.setFeatureType(dataManager.getFeatureType(feature.getFeatureTypeUuid()));
                }
            }
            for (SelectableItem item : result.getFeatureItems()) {
                if (item.getItem() != null) {
                    item.getItem().setFeatureType(dataManager.getFeatureType(item.getItem().getFeatureTypeUuid()));
                }
            }

            applyAssociatedModels(result.getFieldItems(), result.getFeatureItems());
        }
        return null;
    }

    /**
     * Stores the field and feature models on the note, then gathers the UUIDs of every item that
     * is present into one set, which drops duplicates. It selects those shapes on the map. Entries
     * without an item are skipped.
     */
    protected void applyAssociatedModels(List<FieldListItem> fields, List<SelectableItem> features) {
        getNote().setAssociatedFieldUIModels(fields);
        getNote().setAssociatedFeatureUIModels(features);
        ((NoteDetailsView) getView()).isOffline();
        Set<String> selectedIds = new HashSet<>();
        for (FieldListItem selectionModel : fields) {
            if (selectionModel.getItem() != null) {
                selectedIds.add(selectionModel.getItem().getUuid());
            }
        }
        for (SelectableItem location : features) {
            if (location.getItem() != null) {
                selectedIds.add(location.getItem().getUuid());
            }
        }
        ((NoteDetailsView) getView()).getListDataSource().selectShapes(selectedIds, true);
    }

    /**
     * Stores the herds on the note and selects every herd's UUID on the map. Nothing is done if
     * the view has already detached.
     */
    private Unit onHerdsLoaded(LoadAssociatedHerdsForNoteAggregateTask.HerdsResult result) {
        if (isViewAttached()) {
            getNote().setAssociatedHerds(result.getHerds());
            ((NoteDetailsView) getView()).hasUnsavedChanges();
            Set<String> selectedIds = new HashSet<>();
            for (HerdModel herd : result.getHerds()) {
                selectedIds.add(herd.getUuid());
            }
            ((NoteDetailsView) getView()).getListDataSource().selectShapes(selectedIds, true);
        }
        return null;
    }

    /**
     * Scrolls only when both unread counters hold a known value. After reloadActivityLog resets
     * them, this does nothing.
     */
    public void scrollToUnread() {
        if (unreadCount > 0 && firstUnreadIndex >= 0) {
            ((NoteDetailsView) getView()).scrollToPosition(firstUnreadIndex);
        }
    }

    /**
     * Read from the data cache. markIncomplete and markComplete unbox it into an int, so a null id
     * throws there.
     */
    protected Integer getCurrentUserId() {
        return dataManager.getCache().getUserId();
    }

    /**
     * An id of 0 is ignored. The stored entry is loaded and used only when it belongs to this
     * note. The first list item with the same id takes its state, its tab is selected, and the
     * scan stops.
     */
    private void updateActivityLogState(int activityId) {
        if (activityId != 0) {
            ActivityLogModel updatedState = dataManager.getActivityLogById(activityId);
            if (getNote() != null && updatedState != null && updatedState.getNoteUUID().equals(getNote().getUuid())) {
                for (int i = 0; i < ((NoteDetailsView) getView()).getResourceProvider().getItemCount(); i++) {
                    ActivityLogModel item = (ActivityLogModel) ((ContainerModel) ((NoteDetailsView) getView()).getResourceProvider().getItem(i)).model();
                    if (item.getId().intValue() == activityId) {
                        item.setState(updatedState.getState());
                        ((NoteDetailsView) getView()).setSelectedTab(i);
                        return;
                    }
                }
            }
        }
    }

    public NoteAggregate getNote() {
        return note;
    }

    /**
     * Deletes the manual sensor groups for this note before saving the entries. If the cast fails,
     * the deletion has already happened and the list is simply not cached.
     */
    private void saveActivityLogs(List activityResults) {
        try {
            dataManager.deleteManualSensorGroups(note.getUuid());
            dataManager.saveActivityLogArray((ActivityLogModel[]) activityResults.toArray(new ActivityLogModel[activityResults.size()]));
        } catch (ClassCastException e) {
            // don't cache this data
            e.printStackTrace();
        }
    }

    /**
     * Every edit path ends here, which reports one taskOrNoteUpdated analytics event.
     */
    protected void notifyDataChanged() {
        recordChange();
    }

    /**
     * Reports the commentAdded analytics event. addComment calls it before building the comment.
     */
    protected void recordEditStart() {
        analytics.commentAdded(getFarmUuid(), getNote().getUuid(), getNote().getTask());
    }

    /**
     * Reports taskCompleted. markComplete calls it after the event has been stored.
     */
    protected void recordComplete() {
        analytics.taskCompleted(getFarmUuid(), getNote().getUuid());
    }

    protected void recordChange() {
        analytics.taskOrNoteUpdated(getFarmUuid(), getNote().getUuid(), getNote().getTask());
    }

    /**
     * Reports photoAdded. addMediaAggregate calls it before building the media records.
     */
    protected void recordMedia() {
        analytics.photoAdded(getFarmUuid(), getNote().getUuid(), getNote().getTask());
    }

    /**
     * Reports taskReopened. markIncomplete calls it.
     */
    protected void recordDelete() {
        analytics.taskReopened(getFarmUuid(), getNote().getUuid());
    }

    /**
     * A non-null time sets the due date in epoch milliseconds; for example, 1700000000000 ms is
     * stored as is. Null clears the due date. In both branches the local note changes only after
     * the event has been built, and the sync and analytics run whatever the outcome.
     */
    private void updateDueDate(DateTime time) {
        if (time != null) {
            // This hook runs only when a due date is set, before the event is built. It is not
            // called when the date is cleared.
            onDueDateChanged();
            try {
                Timber.tag(getComponentName()).d("BasePresenterCreateNote.updateTask()");
                Long dueDate = time.getMillis();
                SyncEvent syncEvent = noteRepository.updateTaskEvent(getNote(), session, dueDate,
                        null, null, getCurrentUserId());
                getNote().setDueDate(dueDate);
                dataManager.deletePair(syncEvent);
            } catch (InvalidProtocolBufferException e) {
                Timber.tag(getComponentName()).e(e);
            }

        } else {
            try {
                Timber.tag(getComponentName()).d("BasePresenterCreateNote.clearDueDate()");
                SyncEvent syncEvent = noteRepository.clearDueDateEvent(getNote(), session, getCurrentUserId());
                getNote().setDueDate(null);
                dataManager.deletePair(syncEvent);
            } catch (InvalidProtocolBufferException e) {
                Timber.tag(getComponentName()).e(e);
            }

        }
        navigator.syncAll();
        ((NoteDetailsView) getView()).isOffline();
        notifyDataChanged();
    }

    /**
     * Picks the task or the note message and formats it with the new year. changeYear shows the
     * result.
     */
    protected String getYearChangedMessage(int year) {
        return ((NoteDetailsView) getView()).getViewContext().getString(
                getNote().getTask() ? com.welrozo.R.string.activity_log_year_changed_task
                        : com.welrozo.R.string.activity_log_year_changed_note, year
        );
    }

    /**
     * Builds the comment with a new random UUID, stores its sync event and syncs. The scroll to
     * the bottom is scheduled 2 s later even if building the event failed.
     */
    private void addComment(String comment) {
        recordEditStart();
        CommentModel newComment = CommentModel.buildModel(comment, note.getUuid(), UUID.randomUUID().toString());
        ((NoteDetailsView) getView()).hideLoading();
        try {
            SyncEvent syncEvent = noteRepository.addCommentEvent(newComment.getComment(), newComment.getUuid(), note.getUuid(),
                    session, getCurrentUserId());
            dataManager.deletePair(syncEvent);
            navigator.syncAll();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        AppUtils.runOnMainThreadDelayed(this::onDelayedRefresh, 2000L);
    }

    /**
     * The Integer argument is not used. Marks pending changes, stores an uncomplete event as the
     * current user, syncs, resolves the note's auxiliary models again, and reports taskReopened
     * followed by the update event.
     */
    private void markIncomplete(Integer n) {
        hasPendingChanges = true;
        int createdBy = getCurrentUserId();
        try {
            Timber.tag(getComponentName()).d("Setting task as incomplete");
            SyncEvent syncEvent = noteRepository.uncompleteTaskEvent(getNote(), session, createdBy);
            dataManager.deletePair(syncEvent);
        } catch (InvalidProtocolBufferException e) {
            Timber.tag(getComponentName()).e(e);
        }
        navigator.syncAll();
        NoteAggregate note = this.note;
        note.resolveAuxModels(note, dataManager);
        ((NoteDetailsView) getView()).isOffline();
        recordDelete();
        notifyDataChanged();
    }

    /**
     * Only a note that is not yet completed is completed here. For a note already completed, the
     * reopen stream is bound instead, and the next emission of observeUnreadCount marks it
     * incomplete.
     */
    private void markComplete(Void n) {
        if (!getNote().isCompleted()) {
            hasPendingChanges = true;
            int createdBy = getCurrentUserId();
            // The event takes the completion time in seconds: 1700000000123 ms becomes 1700000000.
            // The local note keeps it in milliseconds, as every other completion date.
            Long dateCompleted = System.currentTimeMillis() / 1000L;
            getNote().setCompletedDate(dateCompleted * 1000L);
            // The local completed-by value is set before the event, so the note shows the current
            // user even if building the event fails.
            getNote().setCompletedByUserId(createdBy);
            try {
                Timber.tag(getComponentName()).d("Setting task as complete");
                SyncEvent syncEvent = noteRepository.completeTaskEvent(getNote(), session, dateCompleted, createdBy, createdBy);
                dataManager.deletePair(syncEvent);
            } catch (InvalidProtocolBufferException e) {
                Timber.tag(getComponentName()).e(e);
            }
            navigator.syncAll();
            note.resolveAuxModels(dataManager);
            ((NoteDetailsView) getView()).isOffline();
            recordComplete();
            notifyDataChanged();
            // Runs after the analytics, so the rating check counts the completed tasks freshly
            // from storage.
            showRatingPromptIfNeeded();

        } else {
            bindCompleteStream();
        }
    }

    /**
     * defer creates the completed-tasks query only when it is subscribed, and the result is
     * delivered on the main thread for the dialog.
     */
    private void showRatingPromptIfNeeded() {
        if (isViewAttached()) {
            subscriptions.add(rx.Observable.defer(() -> observeCompletedTasks())
                    .compose(ioToMainTransformer())
                    .subscribe(list -> showRatingPrompt(list)));
        }
    }

    private rx.Observable<List<NoteAggregate>> observeCompletedTasks() {
        return dataManager.observeCompletedTasks(farm.getUuid());
    }

    /**
     * Passes the number of completed tasks, with fixed thresholds, to AppRaterLauncher, which
     * decides whether to show the dialog. Nothing happens when ratingEnabled is false or the view
     * has detached.
     */
    private void showRatingPrompt(List completedTasks) {
        if (isViewAttached() && ratingEnabled) {
            AppRaterDialog.AppRaterLauncher.showIfEligible(
                    ((NoteDetailsView) getView()).getViewContext(), dataManager.getCache(), 14, 2, 9,
                    9, completedTasks.size());
        }
    }

    /**
     * Draws nothing unless the view is attached and active and a note is loaded. The area is drawn
     * only when the note's shape summary has shapes. adjustCamera is forwarded unchanged.
     */
    protected void updateFenneLia(boolean adjustCamera) {
        if (!isViewAttached() || !((NoteDetailsView) getView()).isActive() || getNote() == null) {
            return;
        }
        AreaGeoJson boundaries = getNote().getMapShapeSummary();
        if (boundaries.hasShapes()) {
            ((NoteDetailsView) getView()).getListDataSource().drawArea(boundaries, true, adjustCamera);
        }
    }

    /**
     * Delegates the permission decision to NoteActions, using the farm, the data manager and the
     * loaded aggregate.
     */
    boolean canEditNote() {
        return NoteActions.canEditAggregate(
                farm,
                dataManager,
                getNote());
    }

    /**
     * Entry point for callers in the package that need the loading logic to run again.
     */
    void reloadNoteState() {
        loadNoteOrPlaceholder();
    }

    /**
     * Switches the map to highlight mode for the view's note UUID, only while the view is attached
     * and active.
     */
    private void highlightNoteShapes() {
        if (isViewAttached() && ((NoteDetailsView) getView()).isActive()) {
            DrawFenneLiaService.MapModeOptions mapMode = new DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.HIGHLIGHT)
                    .withFields(new HashSet<String>() {{
                        add(((NoteDetailsView) PresenterNoteDetails.this.getView()).getNoteUuid());
                    }});
            ((NoteDetailsView) getView()).getListDataSource().setMapMode(mapMode);
        }
    }

    /**
     * Marks that a fetch has finished before reloading, so a still-missing aggregate is then shown
     * as removed rather than loading.
     */
    void onAggregateFetched() {
        aggregateFetched = true;
        loadNoteOrPlaceholder();
    }

    /**
     * Looks up the aggregate with its auxiliary models by the view's note UUID. It can return
     * null, which loadNoteOrPlaceholder handles.
     */
    protected NoteAggregate findNoteAggregate() {
        return dataManager.getNoteAggregateWithAux(((NoteDetailsView) getView()).getNoteUuid());
    }

    private void onMediaAdded(String uri) {
        addMediaAggregate(uri);
    }

    /**
     * Returns false while no note is loaded. Otherwise it compares note UUIDs.
     */
    protected boolean isNotificationForNote(PushNotificationModel pushNotificationModel) {
        return getNote() != null && getNote().getUuid().equals(pushNotificationModel.getNoteUuid());
    }

    /**
     * Walks the list in order and collects the image payloads of media and media-aggregate
     * entries. The selection is the tapped attachment's id when it is among them, and an empty
     * string otherwise. With three media entries of which two are images, the gallery opens with
     * two. With no images it does not open.
     */
    private void openMediaGallery(MediaModel attachment) {
        List<ContainerModel> mediaList = new ArrayList<>();
        String selection = "";
        for (int i = 0; i < ((NoteDetailsView) getView()).getResourceProvider().getItemCount(); i++) {
            ActivityLogModel model = (ActivityLogModel) ((ContainerModel) ((NoteDetailsView) getView()).getResourceProvider().getItem(i)).model();
            if (model.isCategoryMedia() || model.isCategoryMediaAggregate()) {
                MediaModel item = (MediaModel) model.getPayload();
                if (item.isImage()) {
                    mediaList.add(new ContainerModel(MediaModel.class, item));
                    if (item.getId().equals(attachment.getId())) {
                        selection = item.getId();
                    }
                }
            }
        }
        if (!mediaList.isEmpty()) {
            navigator.openImageGallery(mediaList, selection);
        }
    }

    /**
     * Opens the attachment's URL directly, without the gallery.
     */
    private void openMedia(MediaModel attachment) {
        navigator.openUrl(attachment.getUrl());
    }

    /**
     * Binds the scroll stream once, then counts the unread entries again from scratch and scrolls
     * to the first one.
     */
    public void onActivityPageLoaded(List<ContainerModel> model) {
        if (!isListInitialized) {
            bindFieldSelection();
        }
        isListInitialized = true;
        // count the unread entries and remember the first one
        unreadCount = 0;
        firstUnreadIndex = -1;
        // first item is the header
        for (int i = 1; i < model.size(); i++) {
            ActivityLogModel comment = (ActivityLogModel) model.get(i).model();
            // Entries whose read flag is null are counted as read. With [header, unread, read,
            // unread], the result is firstUnreadIndex 1 and unreadCount 2.
            if (comment.getRead() != null && !comment.getRead()) {
                if (firstUnreadIndex < 0) {
                    firstUnreadIndex = i;
                }
                unreadCount++;
            }
        }
        scrollToUnread();
    }

    /**
     * The Integer value is ignored. Each emission only clears the comment.
     */
    private void onNoteDeleted(Integer integer) {
        ((NoteDetailsView) getView()).clearComment();
    }

    /**
     * Each position emitted by the tab index stream deletes the activity entry at that list
     * position.
     */
    private void bindItemDeletes() {
        subscriptions.add(((NoteDetailsView) getView()).observeTabIndex()
                .compose(ioTransformer())
                .subscribe(position -> deleteActivityItem(position), e -> handleItemDeleteError(e)));
    }

    /**
     * Each position emitted by the selection stream marks the entry at that position for another
     * sync attempt.
     */
    private void bindItemRetries() {
        subscriptions.add(((NoteDetailsView) getView()).observeSelection()
                .compose(ioTransformer())
                .subscribe(position -> retryItemSync(position), e -> handleRetryError(e)));
    }

    /**
     * Attachments go straight to openMedia, which opens their URL.
     */
    private void bindMediaOpen() {
        subscriptions.add(((NoteDetailsView) getView()).observeAttachment()
                .compose(ioTransformer())
                .subscribe(model -> openMedia(model)));
    }

    /**
     * The archived state shown is read back from the note after NoteActions.toggleAggregateArchived, whether
     * or not it threw.
     */
    private void toggleArchive() {
        try {
            NoteActions.toggleAggregateArchived(dataManager, getNote(), analytics, session, getCurrentUserId(), navigator, noteRepository);
        } catch (InvalidProtocolBufferException e) {
            Timber.tag(getComponentName()).e(e);
        }
        ((NoteDetailsView) getView()).setOfflineWarning(note.getArchived());
        // Redraws without moving the camera, so the map reflects the archived state.
        updateFenneLia(false);
    }

    /**
     * Media picked in the view opens the image gallery at that item.
     */
    private void bindMediaGallery() {
        subscriptions.add(((NoteDetailsView) getView()).observeMediaPicked()
                .compose(ioTransformer())
                .subscribe(model -> openMediaGallery(model)));
    }

    /**
     * Creates a media aggregate flagged SYNC_REQUIRED and saves it first. The new activity entry
     * then points to it by payload id and is saved. The media model is attached after saving, so
     * the view's new container can show it. Finally it returns to the first tab.
     */
    private void addMediaAggregate(String uri) {
        String mediaUuid = UUID.randomUUID().toString();
        hasPendingChanges = true;
        recordMedia();
        ActivityLogModel activityLog = ActivityLogModel.buildNewLocalActivityLogModel("NOTE_AGGREGATE_MEDIA", dataManager, getNote(), farm);
        MediaAggregate mediaAggregate = MediaAggregate.buildMediaToSync(mediaUuid, uri, getFarmUuid(), getCurrentUserId(),
                getNote().getUuid(), "image", "NOTE");
        mediaAggregate.setPending("SYNC_REQUIRED");
        MediaModel mediaModel = mediaAggregate.toMediaModel();
        dataManager.saveMediaAggregate(mediaAggregate);
        activityLog.setPayloadId(mediaAggregate.getUuid());
        dataManager.saveActivityLogArray(activityLog);
        activityLog.setPayload(mediaModel);
        ((NoteDetailsView) getView()).updateContainer(new ContainerModel(ActivityLogModel.class, activityLog), hasPendingChanges);
        ((NoteDetailsView) getView()).hideLoading();
        ((NoteDetailsView) getView()).setSelectedTab(0);
    }

    /**
     * Returns false while no note is loaded. Otherwise it returns true when the stored aggregate
     * is missing or its action state equals 4.
     */
    private boolean isNoteDeleted(String noteUuid) {
        Syncable syncable = dataManager.getNoteAggregate(noteUuid);
        return note != null && (syncable == null || syncable.getActionState().intValue() == 4);
    }

    /**
     * Expands the panel on the reload stream, throttled to one event every 250 ms. Nothing happens
     * when no note is loaded.
     */
    private void bindShareStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeReload()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onShareClicked(v), e -> handleShareError(e)));
    }

    private void onShareClicked(Void aVoid) {
        if (getNote() != null) {
            ((NoteDetailsView) getView()).expandPanel();
        }
    }

    private void handleShareError(Throwable e) {
        handleError(e);
    }

    private void bindEditNoteStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeTakePhoto()
                .compose(ioTransformer())
                .subscribe(v -> openNoteEditor(v)));
    }

    /**
     * Opens the user tags screen for this note.
     */
    private void openNoteEditor(Void aVoid) {
        navigator.openUserTags(getNote().getUuid(), true);
    }

    /**
     * Sends the note's GeoJSON, serialized to JSON, as a details update with the other fields
     * null. A failure to build the event is logged, and neither the save nor the sync happens.
     */
    private void saveNoteShape(NoteAggregate aggregate) {
        try {
            Timber.tag(getComponentName()).d("Updated: note shape");
            SyncEvent syncEvent = noteRepository.updateNoteDetails(aggregate, session, new Gson().toJson(aggregate.getGeoJson()),
                    null, null, getCurrentUserId());
            dataManager.deletePair(syncEvent);
            navigator.syncAll();
        } catch (InvalidProtocolBufferException e) {
            Timber.tag(getComponentName()).e(e);
        }
    }

    /**
     * Routes the archive click to toggleArchive.
     */
    private void onArchiveClicked(Void aVoid) {
        toggleArchive();
    }

    /**
     * Runs 500 ms after setNoteAggregate and redraws the note's shapes without moving the camera.
     */
    private void drawInitialShapes() {
        if (isViewAttached()) {
            updateFenneLia(false);
            refreshPending = true;
        }
    }

    private void handleArchiveError(Throwable e) {
        handleError(e);
    }

    /**
     * Opens the note options only when a note is loaded.
     */
    private void onOptionsClicked(Void aVoid) {
        if (getNote() != null) {
            ((NoteDetailsView) getView()).showNoteOptions();
        }
    }

    private void handleOptionsError(Throwable e) {
        handleError(e);
    }

    /**
     * Cancels the previous herds task, if there is one, before starting a task for the current
     * note's UUID.
     */
    private void startHerdsLoad() {
        CoroutineTask previousTask = herdsTask;
        if (previousTask != null) {
            previousTask.cancel();
        }
        herdsTask = new LoadAssociatedHerdsForNoteAggregateTask(getNote().getUuid(), dataManager, this::onHerdsLoaded);
        herdsTask.start();
    }

    private void handleActivityUpdateError(Throwable e) {
        handleError(e);
    }

    /**
     * The offline warning is shown while the device is offline.
     */
    private void onKeyboardVisibilityChanged(Boolean visible) {
        ((NoteDetailsView) getView()).setEditable(!visible);
    }

    /**
     * Runs each time a note is set: highlight, show the note, load activity, rebuild the shape
     * list, start the field and herd loads, then mark the note read.
     */
    private void showNoteDetails() {
        highlightNoteShapes();
        ((NoteDetailsView) getView()).showNote(getNote());
        fetchHerds();
        updateShapeList();
        startFieldsLoad();
        startHerdsLoad();
        markNoteRead();
    }

    /**
     * The Void argument is not used. Stores the conversion event and syncs, then reports analytics
     * whether or not the event was built.
     */
    private void convertNoteToTask(Void aVoid) {
        try {
            Timber.tag(getComponentName()).d("PresenterNoteDetails: convertNoteToTask()");
            SyncEvent syncEvent = noteRepository.convertNoteToTaskEvent(getNote(), session, getCurrentUserId());
            dataManager.deletePair(syncEvent);
            navigator.syncAll();
        } catch (InvalidProtocolBufferException e) {
            Timber.tag(getComponentName()).e(e);
        }
        ((NoteDetailsView) getView()).isOffline();
        analytics.noteConvertedToTask(getFarmUuid(), getNote().getUuid());
        notifyDataChanged();
    }

    private void onDeleteClicked(Void aVoid) {
        confirmDelete();
    }

    /**
     * Builds one list item for each location shape, in the note's order, and hands the list to the
     * view.
     */
    private void updateShapeList() {
        List<GeometryEntry> shapeItems = new ArrayList<>();
        for (Feature feature : getNote().getLocationShapes()) {
            shapeItems.add(feature.convertShapeToShapeListItem());
        }
        ((NoteDetailsView) getView()).showAttachments(shapeItems);
        ((NoteDetailsView) getView()).isOffline();
    }

    private void handleDeleteError(Throwable e) {
        handleError(e);
    }

    /**
     * The Integer value is ignored. The comment is cleared whether or not the delete event was
     * built.
     */
    private void deleteNote(Integer integer) {
        try {
            Timber.tag(getComponentName()).d("Deleting note");
            SyncEvent syncEvent = noteRepository.deleteNoteEvent(getNote(), session, getCurrentUserId());
            dataManager.deletePair(syncEvent);
            navigator.syncAll();
        } catch (InvalidProtocolBufferException e) {
            Timber.tag(getComponentName()).e(e);
            e.printStackTrace();
        }
        ((NoteDetailsView) getView()).clearComment();
    }

    /**
     * Does nothing for a note already read. The local flag is set only after the event has been
     * stored, so a failure leaves the note unread and the next showNoteDetails tries again.
     */
    private void markNoteRead() {
        if (!getNote().isRead()) {
            try {
                SyncEvent syncEvent = noteRepository.readNoteEvent(getNote(), session, getCurrentUserId());
                dataManager.deletePair(syncEvent);
                navigator.syncAll();
                getNote().setRead(Boolean.TRUE);
            } catch (InvalidProtocolBufferException e) {
                Timber.tag(getComponentName()).e(e);
            }
        }
    }

    /**
     * Refreshes the map shapes, then deletes the shape last recorded in currentShape.
     */
    private void deleteCurrentShape(Integer integer) {
        ((NoteDetailsView) getView()).getListDataSource().refreshShapes();
        deleteShape(currentShape);
    }

    /**
     * Updates the local completion date before building the event. A non-null time passes the
     * current user id twice with the new millis. Null passes null for both the date and the
     * completing user. Sync and analytics run in either case.
     */
    private void updateCompletionDate(DateTime time) {
        if (time != null) {
            getNote().setCompletedDate(time.getMillis());
            try {
                Timber.tag(getComponentName()).d("Modifying task completion date");
                SyncEvent syncEvent = noteRepository.updateTaskEvent(getNote(), session, null, time.getMillis(),
                        getCurrentUserId(), getCurrentUserId());
                dataManager.deletePair(syncEvent);
            } catch (InvalidProtocolBufferException e) {
                Timber.tag(getComponentName()).e(e);
            }
        } else {
            getNote().setCompletedDate(null);
            try {
                Timber.tag(getComponentName()).d("Removing task completion date");
                SyncEvent syncEvent = noteRepository.updateTaskEvent(getNote(), session, null, null, null, getCurrentUserId());
                dataManager.deletePair(syncEvent);
            } catch (InvalidProtocolBufferException e) {
                Timber.tag(getComponentName()).e(e);
            }
        }
        navigator.syncAll();
        ((NoteDetailsView) getView()).isOffline();
        notifyDataChanged();
    }

    /**
     * Media URIs arrive through ioToMainTransformer, unlike most streams here, and each one
     * becomes a media entry.
     */
    private void bindMediaAdded() {
        subscriptions.add(((NoteDetailsView) getView()).observeLocation()
                .compose(ioToMainTransformer())
                .subscribe(uri -> onMediaAdded(uri)));
    }

    private void handleCompletionDateError(Throwable e) {
        handleError(e);
    }

    /**
     * Archive clicks are throttled to one every 250 ms.
     */
    private void bindArchiveStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeArchiveClick()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onArchiveClicked(v), e -> handleArchiveError(e)));
    }

    /**
     * A non-null time updates the local date, stores an event and syncs. Null only clears the
     * local date and creates no event.
     */
    private void updateCreatedDate(DateTime time) {
        if (time != null) {
            getNote().setUserCreatedDate(time.getMillis());
            try {
                SyncEvent syncEvent = noteRepository.updateNoteDate(getNote(), session, time.getMillis(), getCurrentUserId());
                dataManager.deletePair(syncEvent);
                navigator.syncAll();
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        } else {
            getNote().setUserCreatedDate(null);
        }
        ((NoteDetailsView) getView()).isOffline();
        notifyDataChanged();
    }

    /**
     * Emissions of the retry-sync stream open the note options, throttled to one every 250 ms.
     */
    private void bindOptionsStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeRetrySync()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onOptionsClicked(v), e -> handleOptionsError(e)));
    }

    private void handleCreatedDateError(Throwable e) {
        handleError(e);
    }

    /**
     * Each emitted activity id, cast to int, updates that entry's state in the list.
     */
    private void bindActivityLogUpdates() {
        subscriptions.add(((NoteDetailsView) getView()).observeUnreadMessages()
                .compose(ioTransformer())
                .subscribe(id -> updateActivityLogState((int) id), e -> handleActivityUpdateError(e)));
    }

    /**
     * Routes the click to the protected editHerds hook.
     */
    private void onEditHerdClicked(Void aVoid) {
        editHerds();
    }

    /**
     * Each Boolean from the online-state stream goes to onKeyboardVisibilityChanged, which makes
     * the view editable only when the value is false.
     */
    private void bindKeyboardVisibility() {
        subscriptions.add(((NoteDetailsView) getView()).observeOnlineState()
                .compose(ioTransformer())
                .subscribe(visible -> onKeyboardVisibilityChanged(visible), this::handleError));
    }

    private void ensureBottomBarVisible() {
        if (!((NoteDetailsView) getView()).isActive()) {
            ((NoteDetailsView) getView()).setEditable(true);
        }
    }

    private void onEditLocationClicked(Void aVoid) {
        editLocation();
    }

    /**
     * Each emission of the locate-click stream converts the note to a task, throttled to one every
     * 250 ms.
     */
    private void bindConvertToTask() {
        subscriptions.add(((NoteDetailsView) getView()).observeLocateClick()
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .compose(ioTransformer())
                .subscribe(v -> convertNoteToTask(v)));
    }

    private void onEditTitleClicked(Void aVoid) {
        editTitle();
    }

    /**
     * Each delete click asks for confirmation before the note is deleted.
     */
    private void bindDeleteStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeDeleteClick()
                .compose(ioTransformer())
                .subscribe(v -> onDeleteClicked(v), e -> handleDeleteError(e)));
    }

    /**
     * Removes the GeoJSON feature at the index ShapeMatcher finds in the location shapes, so both
     * lists must share one order. A miss of -1, or an index out of range, changes nothing. After a
     * removal the shape is saved, redrawn and reported.
     */
    private void deleteShape(MapShape shape) {
        if (shape != null) {
            int index = ShapeMatcher.findShapeIndex(shape, note.getLocationShapes());
            if (index >= 0 && index < note.getLocationShapes().size()) {
                note.getGeoJson().getFeatures().remove(index);
                saveNoteShape(note);
                updateFenneLia(false);
                notifyDataChanged();
            }
        }
    }

    private void handleEditTitleError(Throwable e) {
        handleError(e);
    }

    /**
     * Picks the task or the note confirmation text. Each emission of the view's confirmation
     * stream then deletes the note.
     */
    private void confirmDelete() {
        CompositeSubscription subscriptions = this.subscriptions;
        NoteDetailsView view = (NoteDetailsView) getView();
        int messageRes = getNote().getTask().booleanValue() ? com.welrozo.R.string.message_delete_confirmation_task
                : com.welrozo.R.string.message_delete_confirmation_note;
        subscriptions.add(view.observeItemCount(messageRes)
                .compose(ioTransformer())
                .subscribe(integer -> deleteNote(integer)));
    }

    /**
     * Each emission of the shape confirmation stream deletes the current shape.
     */
    private void confirmShapeDelete() {
        subscriptions.add(((NoteDetailsView) getView()).observeItemCount(com.welrozo.R.string.message_delete_confirmation_note_shape)
                .compose(ioTransformer())
                .subscribe(integer -> deleteCurrentShape(integer)));
    }

    /**
     * Sends only the year in the details event. The local year is set and the message shown even
     * if the event could not be built.
     */
    private void changeYear(int year, Object confirmed) {
        try {
            Timber.tag(getComponentName()).d("Updated: year");
            SyncEvent syncEvent = noteRepository.updateNoteDetails(getNote(), session, null, null, year, getCurrentUserId());
            dataManager.deletePair(syncEvent);
            navigator.syncAll();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        getNote().setYear(year);
        ((NoteDetailsView) getView()).isOffline();
        ((NoteDetailsView) getView()).showErrorMessage(getYearChangedMessage(year));
        notifyDataChanged();
    }

    private void bindCompletionDateStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeCreatedAt()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(time -> updateCompletionDate(time), e -> handleCompletionDateError(e)));
    }

    /**
     * Deletes the entry by id and shows a placeholder at its position. It then deletes the
     * payload: media to sync for the media category, or a media aggregate for the aggregate
     * category. Other categories keep their payload.
     */
    private void deleteActivityItem(Integer position) {
        ActivityLogModel item = (ActivityLogModel) ((ContainerModel) ((NoteDetailsView) getView()).getResourceProvider().getItem(position)).model();
        dataManager.deleteActivityLogById(item.getId());
        ((NoteDetailsView) getView()).showEmptyPlaceholder(position);
        if (item.isCategoryMedia()) {
            dataManager.deleteMediaToSync(item.getPayloadId());
        } else if (item.isCategoryMediaAggregate()) {
            dataManager.deleteMediaAggregate(item.getPayloadId());
        }
        ((NoteDetailsView) getView()).setSelectedTab(0);
    }

    private void bindCreatedDateStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeLastSynced()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(time -> updateCreatedDate(time), e -> handleCreatedDateError(e)));
    }

    private void handleItemDeleteError(Throwable e) {
        handleError(e);
    }

    /**
     * Herd edit clicks are throttled to one every second, longer than the 250 ms used elsewhere.
     */
    private void bindEditHerdStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeOpenInfo()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(ioTransformer())
                .subscribe(v -> onEditHerdClicked(v)));
    }

    /**
     * A media-aggregate entry has its stored aggregate flagged SYNC_REQUIRED again, if it exists.
     * Any other entry gets state 1 on both the list copy and the stored copy. In both cases the
     * position and then tab 0 are selected.
     */
    private void retryItemSync(Integer position) {
        ActivityLogModel item = (ActivityLogModel) ((ContainerModel) ((NoteDetailsView) getView()).getResourceProvider().getItem(position)).model();
        String payloadId = item.getPayloadId();
        if (item.getCategory().equals("NOTE_AGGREGATE_MEDIA")) {
            MediaAggregate mediaAggregate = dataManager.getMediaAggregate(payloadId);
            if (mediaAggregate != null) {
                mediaAggregate.setPending("SYNC_REQUIRED");
                dataManager.saveMediaAggregate(mediaAggregate);
                ((NoteDetailsView) getView()).setSelectedTab(position);
                ((NoteDetailsView) getView()).setSelectedTab(0);
            }
        } else {
            item.setState(1);
            ActivityLogModel storedItem = dataManager.getActivityLogById(item.getId());
            storedItem.setState(item.getState());
            dataManager.saveActivityLogArray(storedItem);
            ((NoteDetailsView) getView()).setSelectedTab(position);
            ((NoteDetailsView) getView()).setSelectedTab(0);
        }
    }

    private void bindEditLocationStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeMapFit()
                .compose(ioTransformer())
                .subscribe(v -> onEditLocationClicked(v)));
    }

    private void handleRetryError(Throwable e) {
        handleError(e);
    }

    private void bindEditTitleStream() {
        subscriptions.add(((NoteDetailsView) getView()).observeEditClick()
                .compose(ioTransformer())
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onEditTitleClicked(v), e -> handleEditTitleError(e)));
    }

    /**
     * Tracks the livestock edit event and opens the editor in herd mode for this note.
     */
    protected void editHerds() {
        trackEventName("edit_note_livestock");
        ((NoteDetailsView) getView()).getListDataSource().openCreateNote(BaseCreateNoteFragment.EditType.HERD, getNote());
    }

    /**
     * The tracked event name depends on whether the note is a task.
     */
    protected void editLocation() {
        trackEventName(getNote().getTask().booleanValue() ? "edit_task_location" : "edit_note_location");
        ((NoteDetailsView) getView()).getListDataSource().openCreateNote(BaseCreateNoteFragment.EditType.LOCATION, getNote());
    }

    protected void editTitle() {
        ((NoteDetailsView) getView()).getListDataSource().openCreateNote(BaseCreateNoteFragment.EditType.TITLE, getNote());
    }

    /**
     * Forwards the permission result to the photo handler, along with the navigator and this
     * presenter's subscriptions.
     */
    void onRequestPermissionsResult(Context context, PhotoTakerHandler photoTakerHandler, int requestCode,
                                    String[] permissions, int[] grantResults) {
        photoTakerHandler.onRequestPermissionsResult(context, navigator, this.subscriptions, requestCode, permissions, grantResults);
    }

    /**
     * Adds the removed-note subscription the first time only. Each emission then clears the
     * comment.
     */
    public void showNoteRemoved() {
        if (!emptyStateShown) {
            emptyStateShown = true;
            subscriptions.add(((NoteDetailsView) getView()).observeVisibleCount()
                    .compose(ioTransformer())
                    .subscribe(integer -> onNoteDeleted(integer)));
        }
    }

    /**
     * refreshShapes runs before super.detachView(), since getView() is still used here.
     */
    @Override
    public void detachView() {
        ((NoteDetailsView) getView()).getListDataSource().refreshShapes();
        super.detachView();
    }

    /**
     * When a note is replaced, the new aggregate takes the previous note record, read flag and
     * field and feature models, so a reload from storage keeps them until the loads finish again.
     * The new aggregate must not be null when a previous one exists.
     */
    protected void setNoteAggregate(NoteAggregate aggregate) {
        NoteAggregate previous = this.note;
        if (previous != null) {
            aggregate.setNote(previous.getNote());
            aggregate.setRead(this.note.getRead());
            aggregate.setAssociatedFieldUIModels(this.note.getAssociatedFieldUIModels());
            aggregate.setAssociatedFeatureUIModels(this.note.getAssociatedFeatureUIModels());
        }
        this.note = aggregate;
        // The shapes are drawn again 500 ms later, after showNoteDetails has highlighted and shown
        // the note.
        AppUtils.runOnMainThreadDelayed(() -> drawInitialShapes(), 500L);
        showNoteDetails();
        ((NoteDetailsView) getView()).setCommentsVisible(false, -1);
    }

    /**
     * With no note loaded, a stored aggregate is set. A missing one starts a sync and shows
     * loading, or shows the removed state once a fetch has finished. With a note loaded, a deleted
     * note shows the removed state; otherwise the aggregate is read from storage again.
     */
    public void loadNoteOrPlaceholder() {
        if (!isViewAttached()) {
            return;
        }
        if (note == null) {
            NoteAggregate aggregate = findNoteAggregate();
            if (aggregate == null) {
                if (!aggregateFetched) {
                    AppUtils.runOnMainThreadDelayed(() -> triggerSync(), 50L);
                    ((NoteDetailsView) getView()).setLoadingVisible(true);
                } else {
                    ((NoteDetailsView) getView()).setLoadingVisible(false);
                    showNoteRemoved();
                }
            } else {
                ((NoteDetailsView) getView()).setLoadingVisible(false);
                setNoteAggregate(aggregate);
            }
        } else {
            ((NoteDetailsView) getView()).setLoadingVisible(false);
            if (isNoteDeleted(((NoteDetailsView) getView()).getNoteUuid())) {
                showNoteRemoved();
            } else {
                setNoteAggregate(findNoteAggregate());
            }
        }
    }

    /**
     * Asks the photo handler to choose a photo source, sharing this presenter's subscriptions.
     */
    void takePhoto(Context context, PhotoTakerHandler photoTakerHandler) {
        photoTakerHandler.requestPhotoSource(context, navigator, subscriptions);
    }

    /**
     * Empty here. reloadActivityLog calls it with the selected container's model.
     */
    private void updateHeader(ActivityLogModel header) {
    }

    /**
     * No work is needed here when the farms update.
     */
    @Override
    public void onFarmsUpdated() {
    }

    /**
     * Empty hook that updateDueDate calls before building the event for a new due date.
     */
    protected void onDueDateChanged() {
    }
}
