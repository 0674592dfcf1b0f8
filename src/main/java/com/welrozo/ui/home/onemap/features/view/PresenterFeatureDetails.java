/*
 * Drives the feature-details screen: loads a feature by uuid from DataManager, or creates a
 * placeholder and syncs when it is missing, resolves its type, and keeps title, type, map shapes,
 * notes and history in the view current. start() wires each view event stream through
 * ioTransformer into a private handler, and every subscription is added to the shared
 * subscriptions collection. The feature field is mutated in place by buildFeatureModel, which the
 * save, draw, share and feature-navigation paths call first. saveFeature persists it with a
 * CREATED or UPDATED event chosen by isUpdate. Pending edits are saved when the type picker
 * returns and when the view detaches.
 */
package com.welrozo.ui.home.onemap.features.view;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import app.map.MapDirections;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureShapeModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.EventProtos$EventTypeEnum;
import com.welrozo.services.sync.SyncIntents;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.onemap.features.view.utils.FeatureDeleter;
import com.welrozo.ui.home.onemap.features.view.utils.LoadFeatureInfoHistoryTask;
import com.google.android.gms.maps.model.LatLng;
import com.google.protobuf.InvalidProtocolBufferException;

import org.joda.time.DateTime;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.base2.BasePresenterImpl;
import app.analytics2.ErrorHandler;
import app.feature.events.FeatureEventFactory;
import kotlin.Unit;
import timber.log.Timber;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import rx.Observable;
import app.map.shape.MapShape;
import app.analytics3.Analytics2;
import units.MeasurementFormatter;
import units.UnitConversions;
import app.util.AppUtils;

public class PresenterFeatureDetails extends BasePresenterImpl<FeatureDetailsView> {

    /**
     * Passed to navigator.editFeatureType and matched again in handleFeatureTypeResult, so only
     * that picker's result is consumed.
     */
    private static final int REQUEST_CODE_FEATURE_TYPE = 222;

    /**
     * The model being edited; buildFeatureModel overwrites its title, farm, modification and type
     * fields in place.
     */
    private FeatureModel feature;
    private FeatureTypeModel featureType;
    /**
     * Kept so reloadFeature and forceReloadFeature can re-run the load for the same feature.
     */
    private String featureUuid;
    /**
     * Makes subscribeSaveStatus add its save-finished subscription at most once per presenter.
     */
    private boolean loadRequested;
    /**
     * Chooses between UPDATED and CREATED events in saveFeature.
     */
    private boolean isUpdate;
    /**
     * Set only by forceReloadFeature and never cleared here; while true, a missing feature waits
     * for a save result instead of triggering a sync.
     */
    private boolean forceReload;
    /**
     * The previous task is cancelled before a new one starts, so only the latest load delivers
     * results.
     */
    private LoadFeatureInfoHistoryTask historyTask;

    public PresenterFeatureDetails(FarmPreferences store, DataManager dataManager,
                                   Navigator navigator, ErrorHandler errorHandler,
                                   Analytics2 analytics, AuthStateManager authStateManager) {
        super(store, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    private void showSelectedPosition(Integer position) {
        getView().setPosition(position);
    }

    @Override
    public void detachView() {
        // Refreshes map shapes before saving.
        getView().getListDataSource().refreshShapes();
        // isFeatureValid runs first because hasPendingChanges dereferences both feature and
        // featureType. Saving happens before super.detachView because hasPendingChanges and
        // buildFeatureModel read the title from the still-attached view.
        if (isFeatureValid() && hasPendingChanges()) {
            try {
                saveFeature();
            } catch (InvalidProtocolBufferException e) {
                Timber.e(e);
            }
        }
        super.detachView();
    }

    public void handleFeatureTypeResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes and cancelled pickers. On success, data must carry a
        // FeatureTypeModel under EXTRA_FEATURE_TYPE.
        if (requestCode != REQUEST_CODE_FEATURE_TYPE || resultCode != Activity.RESULT_OK) return;
        // Check if user made any changes to feature, then save
        featureType = (FeatureTypeModel) data.getSerializableExtra("EXTRA_FEATURE_TYPE");
        getView().showFeatureType(featureType);
        // The new type counts as a pending change when its uuid differs from the one stored on the
        // feature, so picking a different type saves immediately.
        if (isFeatureValid() && hasPendingChanges()) {
            try {
                saveFeature();
                drawFeatureArea(false);
            } catch (InvalidProtocolBufferException e) {
                Timber.tag(getComponentName()).e(e);
            }
            drawFeatureArea(false);
        }
    }

    /**
     * Records whether a later save should emit an UPDATED or a CREATED event, then loads and
     * highlights the feature.
     */
    public void loadFeature(String uuid, boolean isUpdate) {
        this.isUpdate = isUpdate;
        loadFeatureByUuid(uuid);
        highlightFeatureOnMap();
    }

    void loadFeatureByUuid(String uuid) {
        // Load in the feature
        // Check if this is a new area, and tell view if progress should be shown
        featureUuid = uuid;
        // With no view attached, only the uuid is stored and history is loaded; the feature field
        // keeps its previous value.
        if (isViewAttached()) {
            feature = dataManager.getFeature(uuid);
            // Feature exists, just show it
            if (feature != null) {
                getView().setProgressVisible(false);
                getView().setTitle(feature.getTitle());
                getView().focusTitle();
                // Resolves the type before the shape is drawn, since drawing goes through
                // buildFeatureModel, which copies the type uuid.
                loadFeatureType();
                // Show the shape once added and views created
                AppUtils.runOnMainThreadDelayed(this::reloadShapes, 50);
            }
            // Feature doesn't exist yet, sync and show the progress bar
            else {
                if (!forceReload) {
                    // Sync starts 500 ms later and the progress bar is shown until it completes.
                    AppUtils.runOnMainThreadDelayed(this::triggerSync, 500);
                    getView().setProgressVisible(true);
                } else {
                    // After a forced reload the progress bar is hidden, and the screen closes once
                    // the view reports a finished save.
                    subscribeSaveStatus();
                }
                // The placeholder carries only the uuid, so buildFeatureModel and saveFeature have
                // an object to fill in.
                feature = new FeatureModel();
                feature.setUuid(uuid);
            }
        }
        // Runs whether or not the view is attached, using the latest featureUuid.
        loadFeatureHistory();
    }

    @Override
    public void start() {
        subscribeRefresh();
        subscribeTypeClicks();
        subscribeShapes();
        subscribeCancelClicks();
        subscribeShareClicks();
        subscribeMapTouches();
        subscribeLocation();
        subscribeSaveClicks();
        subscribeFeatureSelection();
        subscribePositionChanges();
        subscribeDeleteClicks();
        subscribeNotes();
        subscribeTitleInput();
    }

    /**
     * A feature is valid when a feature exists, its title is non-blank after trimming and a type
     * is known. For example, a title of "  " trims to empty and yields false.
     */
    public boolean isFeatureValid() {
        return feature != null &&
                feature.getTitle() != null &&
                !feature.getTitle().trim().isEmpty() && featureType != null;
    }

    void forceReloadFeature() {
        // The flag is set even when no uuid is known yet, so a later load still takes the
        // save-wait path.
        forceReload = true;
        if (featureUuid == null) {
            return;
        }
        loadFeatureByUuid(featureUuid);
    }

    void reloadFeature() {
        if (featureUuid == null) {
            return;
        }
        loadFeatureByUuid(featureUuid);
    }

    private void reloadShapes() {
        // Runs delayed, so it re-checks that the view is still attached and visible before
        // drawing.
        if (isViewAttached() && getView().isVisibleToUser()) {
            drawFeatureArea(false);
        }
    }

    /**
     * Trigger manual sync
     */
    private void triggerSync() {
        // Also delayed, hence the same attached-and-visible guard before sending the features sync
        // intent.
        if (isViewAttached() && getView().isVisibleToUser()) {
            SyncIntents.sendFeaturesSync(getView().getViewContext());
        }
    }

    private void loadFeatureHistory() {
        if (historyTask != null) historyTask.cancel();
        historyTask = new LoadFeatureInfoHistoryTask(featureUuid, dataManager, farm, this::applyHistoryResult);
        historyTask.start();
    }

    private Unit applyHistoryResult(LoadFeatureInfoHistoryTask.HistoryResult result) {
        if (isViewAttached()) {
            // Due notes fill the history list, and the remaining notes become attachments.
            getView().setHistoryItems(result.getDueNotes());
            getView().showAttachments(result.getOtherNotes());
        }
        // Returns null because the callback's declared return type is Kotlin Unit.
        return null;
    }

    private boolean hasPendingChanges() {
        // A non-empty typed title that differs from the stored one counts as a change, while an
        // empty typed title never does. For example, typed "North" against stored "South" returns
        // true. Otherwise a change is detected when the selected type's uuid differs from the
        // feature's type uuid.
        final String title = getView().getTitleText();
        return  (!TextUtils.isEmpty(title) && !title.equals(feature.getTitle())) ||
                !featureType.getUuid().equals(feature.getFeatureTypeUuid()) ||
                featureType.getUuid() == null && feature.getFeatureTypeUuid() != null;
    }

    private void showFeatureNotes(Void data) {
        getView().getListDataSource().drawNoteDetail(null, featureUuid);
    }

    private void finishFeatureEdit() {
        // Passes the current user's id to FeatureDeleter.deleteFeature with the current feature,
        // then closes the screen.
        FeatureDeleter.deleteFeature(getView().getViewContext(), dataManager, feature, session, navigator,
                getView().getCurrentUserAccount().getId());
        getView().close();
    }

    private void subscribeTitleInput() {
        subscriptions.add(getView().onTitleChanged()
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .compose(ioTransformer())
                .subscribe(v -> showFeatureNotes(v)));
    }

    private void subscribeRefresh() {
        subscriptions.add(getView().onRefreshRequests()
                .compose(ioTransformer())
                .subscribe(v -> reloadFeatureTypes(v)));
    }

    /**
     * Each refresh adds one more subscription to onTypeSelected. Every later type emission then
     * goes through onIdChanged and onFeatureSaved to finishFeatureEdit.
     */
    private void reloadFeatureTypes(Void data) {
        subscribeIntegerStream(getView().onTypeSelected());
    }

    private void subscribeIntegerStream(Observable<Integer> observable) {
        subscriptions.add(observable
                .compose(ioTransformer())
                .subscribe(i -> onIdChanged(i)));
    }

    private void onIdChanged(Integer id) {
        onFeatureSaved();
    }

    private void subscribeFeatureSelection() {
        subscriptions.add(getView().onFeatureSelection()
                .compose(ioTransformer())
                .subscribe(f -> onFeatureUpdated(f)));
    }

    private void onFeatureUpdated(Feature f) {
        // Navigation happens only when the typed title is non-empty; the call also stamps the
        // modification fields on feature.
        final FeatureModel shape = buildFeatureModel();
        if (shape != null) {
            navigator.navigateToFeature(shape.getTitle(), f);
        }
    }

    private void subscribeSaveClicks() {
        subscriptions.add(getView().onSaveClicks()
                .compose(ioTransformer())
                .subscribe(v -> showEditedFeature(v),
                        e -> reportSaveError(e)));
    }

    private void showEditedFeature(Void data) {
        // Both calls return the same mutated feature, and each one restamps the modification time.
        if (buildFeatureModel() != null) {
            getView().showFeature(buildFeatureModel());
        }
    }

    private void reportSaveError(Throwable e) {
        handleError(e);
    }

    private FeatureModel buildFeatureModel() {
        // An empty title shows an error and leaves feature untouched. Otherwise title, farm uuid,
        // modification time in milliseconds, modifying user id and the sync-modify flag are
        // written. The type uuid is copied only when a type is known.
        if (TextUtils.isEmpty(getView().getTitleText())) {
            getView().showErrorMessage(getView().getViewContext().getString(R.string.message_error_feature_title_invalid));
            return null;
        }
        final Long now = DateTime.now().getMillis();
        feature.setTitle(getView().getTitleText());
        feature.setFarmUuid(session.getFarmUuid());
        feature.setLastModifiedDate(now);
        feature.setLastModifiedByUserId(dataManager.getCache().getUserId());
        feature.setSyncModify();
        if (featureType != null) {
            feature.setFeatureTypeUuid(featureType.getUuid());
        }
        return feature;
    }

    private void subscribeTypeClicks() {
        subscriptions.add(getView().onTypeClicks()
                .compose(ioTransformer())
                .subscribe(v -> openFeatureTypePicker(v)));
    }

    private void openFeatureTypePicker(Void data) {
        navigator.editFeatureType(featureType, REQUEST_CODE_FEATURE_TYPE);
    }

    private void subscribeCancelClicks() {
        subscriptions.add(getView().onCancelClicks()
                .compose(ioTransformer())
                .subscribe(v -> drawAreaShapes(v)));
    }

    private void drawAreaShapes(Void data) {
        // Cancel redraws the feature's area with animation.
        drawFeatureArea(true);
    }

    private void subscribeSaveStatus() {
        // Guarded so repeated forced reloads of a missing feature do not stack save-finished
        // subscriptions.
        if (!loadRequested) {
            loadRequested = true;
            getView().setProgressVisible(false);
            subscriptions.add(getView().onSaveFinished()
                    .compose(ioTransformer())
                    .subscribe(a -> closeView(a)));
        }
    }

    private void closeView(Integer value) {
        getView().close();
    }

    private void subscribeShapes() {
        subscriptions.add(getView().getListDataSource().observeFeatureShapes()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(ioTransformer())
                .subscribe(s -> onShapeLoaded(s), e -> onShapeError(e)));
    }

    private void onShapeLoaded(FeatureShapeModel shape) {
        if (getView().isVisibleToUser() && shape != null) {
            // Ignores shapes belonging to other features; only the current feature's geometry gets
            // an info window.
            if (shape.getFeatureModel().getUuid().equals(feature.getUuid())) {
                if (shape.getMapShape() != null) {
                    final MapShape mapShape = shape.getMapShape();
                    showGeometry(mapShape.getType(), mapShape.getCoordinates());
                }
            }
        }
    }

    private void showGeometry(String type, List<LatLng> shape) {
        // The info window is anchored at the location computed from the shape's points. Its text
        // is the measured shape formatted with the account's unit preferences.
        final LatLng center = MapDirections.toDirectionsLocation(shape);
        getView().getListDataSource().showInfoWindow(
                MeasurementFormatter.formatDescription(UnitConversions.measureShape(shape, type),
                        getView().getViewContext(), type, getAccountPreferences()),
                -1, center);
    }

    private void drawFeatureArea(boolean animate) {
        if (this.isViewAttached() && getView().isVisibleToUser()) {
            AreaGeoJson data = new AreaGeoJson();
            // buildFeatureModel may run up to three times here. With an empty title it shows the
            // title error and nothing is merged.
            if (buildFeatureModel() != null && buildFeatureModel().getGeoJson() != null) {
                data.merge(buildFeatureModel().getGeoJson());
            }
            // Nothing is drawn when the merged GeoJSON has no shapes, for example a new feature
            // with no geometry yet.
            if (data.hasShapes()) {
                getView().getListDataSource().drawArea(data, true, animate);
            }
        }
    }

    private void onShapeError(Throwable e) {
        // Refresh the shapes, then report the error
        getView().getListDataSource().refreshShapes();
        handleError(e);
    }

    private void subscribeShareClicks() {
        subscriptions.add(getView().onShareClicks()
                .compose(ioTransformer())
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .subscribe(v -> navigateAfterSave(v), e -> onFeatureError(e)));
    }

    private void navigateAfterSave(Void data) {
        // Editing is finished only when the title is non-empty; otherwise buildFeatureModel has
        // already shown the error.
        if (buildFeatureModel() != null) {
            getView().finishEditing();
        }
    }

    private void onFeatureError(Throwable e) {
        handleError(e);
    }

    private void subscribeNotes() {
        subscriptions.add(getView().onNoteAggregate()
                .compose(ioTransformer())
                .subscribe(a -> showAggregate(a)));
    }

    private void showAggregate(NoteAggregate a) {
        getView().getListDataSource().openNoteAggregate(a);
    }

    private void subscribeLocation() {
        subscriptions.add(getView().getListDataSource().getLocationStream()
                .compose(ioTransformer())
                .subscribe(location -> onLocationReceived(location), this::handleError));
    }

    private void onLocationReceived(Location location) {
        // Clears the loading state set by onDataLoaded once a location arrives.
        getView().setLoading(false);
    }

    private void subscribeMapTouches() {
        subscriptions.add(getView().onDataLoadRequests()
                .compose(ioTransformer())
                .subscribe(v -> onDataLoaded(v)));
    }

    private void onDataLoaded(Void data) {
        // Shows loading and asks the data source for a location; the reply arrives through
        // subscribeLocation.
        getView().setLoading(true);
        getView().getListDataSource().requestLocation();
    }

    private void subscribeDeleteClicks() {
        // Both streams lead to the farm upgrade flow and differ only in the analytics event
        // recorded.
        subscriptions.add(getView().onFeatureSelected()
                .compose(ioTransformer())
                .subscribe(v -> onShareSelected(v)));
        subscriptions.add(getView().onDiscardClicks()
                .compose(ioTransformer())
                .subscribe(v -> onSyncDisabledSelected(v)));
    }

    private void onShareSelected(Void data) {
        analytics.fieldTodoUpgradeClicked(farm.getUuid());
        navigator.handleFarmUpgrade(farm, dataManager);
    }

    private void onSyncDisabledSelected(Void data) {
        analytics.fieldHistoryUpgradeClicked(farm.getUuid());
        navigator.handleFarmUpgrade(farm, dataManager);
    }

    private void subscribePositionChanges() {
        subscriptions.add(getView().onPositionChanged()
                .compose(ioTransformer())
                .subscribe(i -> showSelectedPosition(i)));
    }

    private void highlightFeatureOnMap() {
        if (isViewAttached() && getView().isVisibleToUser()) {
            // Switches the map to highlight mode, limited to the set holding the view's current
            // feature uuid.
            getView().getListDataSource().setMapMode(new DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.HIGHLIGHT)
                    .withFields(new HashSet<String>() {{
                        add(getView().getCurrentFeatureUuid());
                    }}));
        }
    }

    /**
     * Load feature type for given feature
     */
    private void loadFeatureType() {
        // A stored type uuid is looked up directly. Otherwise the call blocks for the first
        // emission of the farm's type list and picks a default.
        if (feature.getFeatureTypeUuid() != null) {
            featureType = dataManager.getFeatureType(feature.getFeatureTypeUuid());
        } else {
            final List<FeatureTypeModel> types = dataManager.observeFeatureTypes(farm.getUuid())
                    .toBlocking().first();
            if (!types.isEmpty()) {
                // filter for a type of "Field" first, then the first
                FeatureTypeModel defaultType = types.get(0);
                // Matches "field" case-insensitively and falls back to the first type. For
                // example, [Barn, FIELD] picks FIELD, and [Barn, Shed] picks Barn.
                for (FeatureTypeModel v : types) {
                    if ("Field".toLowerCase().equals(v.getName().toLowerCase())) {
                        defaultType = v;
                        break;
                    }
                }
                featureType = defaultType;
                // The chosen default is written back so hasPendingChanges sees no type difference
                // for it.
                feature.setFeatureTypeUuid(defaultType.getUuid());
            }
        }
        // With an empty type list and no stored uuid, featureType keeps its previous value,
        // possibly null, and that value is shown.
        getView().showFeatureType(featureType);
    }

    private void onFeatureSaved() {
        finishFeatureEdit();
    }

    private void saveFeature() throws InvalidProtocolBufferException {
        final FeatureModel shape = buildFeatureModel();
        // Nothing is saved when the title is empty. Otherwise the feature is stored, a CREATED or
        // UPDATED feature event for the current user is recorded, analytics is notified, and both
        // event and feature sync are started.
        if (shape != null) {
            dataManager.saveFeatureArray(shape);

            if (isUpdate) {
                dataManager.deletePair(
                        FeatureEventFactory.createFeatureEvent(
                                shape, session, EventProtos$EventTypeEnum.UPDATED,
                                "type.googleapis.com/welrozo.protobuf.events.FeatureUpdatedEvent",
                                EventProtos$AggregateTypeEnum.FEATURE, getView().getCurrentUserAccount().getId()));
                analytics.featureUpdated(getFarmUuid(), feature.getUuid());
            } else {
                dataManager.deletePair(
                        FeatureEventFactory.createFeatureEvent(
                                shape, session, EventProtos$EventTypeEnum.CREATED,
                                "type.googleapis.com/welrozo.protobuf.events.FeatureCreatedEvent",
                                EventProtos$AggregateTypeEnum.FEATURE, getView().getCurrentUserAccount().getId()));
                analytics.featureCreated(getFarmUuid(), feature.getUuid());
            }
            navigator.startEventSync();
            SyncIntents.sendFeaturesSync(getView().getViewContext());
        }
    }

    boolean isFeatureEditable() {
        // Delegates the permission check to FeatureDeleter using the farm and the current feature.
        return FeatureDeleter.canUserModify(farm, dataManager, feature);
    }
}
