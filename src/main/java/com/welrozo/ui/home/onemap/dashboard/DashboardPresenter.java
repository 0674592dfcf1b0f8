/*
 * Presents a farm dashboard: it loads the farm's notes, fields, sensors, herds, features and
 * years, keeps them in fields, and draws them on the map and in the list, summary and chart views.
 * start() loads the farm, registers local broadcast receivers, subscribes each view stream to its
 * handler and resets state. A reload delayed by 300 ms then starts LoadSyncStatusTask and
 * LoadJalnoLorTask, whose callbacks refill the fields and call redrawFarmOnMap. Broadcasts for
 * sync-everything finished, farm map enabled or disabled, and aggregate complete feed new data
 * back in. The flags mapCentered, initialSyncDone and noteFixApplied make steps run once, and
 * resetDashboard clears them.
 */
package com.welrozo.ui.home.onemap.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.common.NoAccountException;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AppConfiguration;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureShapeModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldShapeModel;
import com.welrozo.data.model.integrations.SensorFarmIntegration;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.livestock.HerdShapeModel;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.NoteShapeModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteAggregateShapeModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorShapeModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.data.sync.EventSource;
import com.welrozo.data.sync.SyncStatus;
import com.welrozo.services.protosync.events.organizers.FeatureOrganizer;
import com.welrozo.services.sync.DataSyncService;
import com.welrozo.services.sync.SyncIntents;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.onemap.dashboard.utils.LoadJalnoLorTask;
import com.welrozo.ui.home.onemap.dashboard.utils.LoadSyncStatusTask;
import com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment;
import com.welrozo.ui.home.onemap.notes.create.BaseCreateNoteFragment;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;

import app.analytics3.Analytics2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.analytics2.ErrorHandler;
import app.sync.events.SyncEvent;
import app.list.ExpandableFieldItem;
import app.list.FieldListItem;
import timber.log.Timber;
import app.navigation.Navigator;
import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;
import app.prefs.UsageTracker;
import tasks.EventSyncTask;
import app.util.AppUtils;

import jalnolor.JalnoLorPresenter;

import presentation.YearView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import rx.Observable;

/**
 * Dashboard presenter: callbacks from LoadJalnoLorTask, LoadSyncStatusTask and EventSyncTask fill
 * the fields below, and redrawFarmOnMap draws whatever they hold at that moment.
 */
public class DashboardPresenter extends JalnoLorPresenter<YearView> implements LoadSyncStatusTask.Callback, EventSyncTask.Listener {

	/**
	 * Used only as the divisor that turns a millisecond difference into seconds in the isOlderThan
	 * checks, because 1000 ms make one second.
	 */
	private static final Long DEBOUNCE_MILLIS = 1000L;

	/**
	 * Set by the first redraw that has a farm, so the camera moves to the farm point only once;
	 * resetDashboard clears it so the next redraw centres the map again.
	 */
	private boolean mapCentered;
	/**
	 * Lets onMapReady run refreshBriroLio only once per map-ready wave; the aggregate-complete
	 * broadcast and resetDashboard clear it.
	 */
	private boolean initialSyncDone;
	/**
	 * Makes onLoadFinished request sync-everything only on the first finished load after start or
	 * resetDashboard.
	 */
	private boolean noteFixApplied;
	private boolean activityTabActive;
	private boolean showCompletedNotes;
	/**
	 * Changes only through selectTab, and updateTabView switches on it.
	 */
	private DashboardFragment.Tab currentTab;
	private LoadSyncStatusTask syncStatusTask;
	/**
	 * The configuration seen last, compared against the cache in onConfigChanged to decide whether
	 * to redraw.
	 */
	private AppConfiguration appConfiguration;
	private BroadcastReceiver legacyReceiver;
	private EventSyncTask eventSyncTask;

	// View properties
	private List<FeatureModel> featureModels = new ArrayList<>();
	/**
	 * Holds only the fields that pass the archived filter in onFieldsLoaded.
	 */
	private List<FieldModel> fieldModels = new ArrayList<>();
	private List<FieldListItem> listItems = new ArrayList<>();
	/**
	 * Copied from result.fieldsEmptyState; showItems turns 0 into 1 when the list is empty, and
	 * resetState sets 2.
	 */
	private int emptyStateMode = 0;
	private float farmArea = 0;
	private List<Sensor> sensors = new ArrayList<>();
	private List<HerdModel> herds = new ArrayList<>();
	/**
	 * Holds the last farm map model even when farm maps are hidden; it is null after a
	 * map-disabled broadcast.
	 */
	private BriroLioModel briroLio = null;
	/**
	 * Private copy of the loaded years; selectedYear is the one shown and compared in
	 * onYearSelected.
	 */
	private List<YearModel> years2 = new ArrayList<>();
	private YearModel selectedYear = null;

	// Receivers
	private BroadcastReceiver syncFinishedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The other actions this receiver is registered for are map enabled and map disabled,
			// and handleBriroLioBroadcast turns them into a map model or null.
			if ("com.welrozo.action_sync_everything_finished".equals(intent.getAction())) {
				loadAccountSync();
			} else {
				handleBriroLioBroadcast(intent);
			}
		}
	};
	private BroadcastReceiver aggregateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.welrozo.action_aggregate_complete".equals(intent.getAction())) {
				// Clearing the flag lets the next ready map state run refreshBriroLio again.
				initialSyncDone = false;
				redrawFarmOnMap();
			}
		}
	};

	public DashboardPresenter(FarmPreferences session,
					   DataManager dataManager,
					   Navigator navigator,
					   ErrorHandler errorHandler,
					   Analytics2 analytics2,
					   AuthStateManager authStateManager) {
		super(session, dataManager, navigator, errorHandler, analytics2, authStateManager);
	}

	/*
	 * Subscriptions
	 */

	private void observeLocation() { 
		// Location updates are not throttled; each update hides a view element in
		// onLocationUpdated.
		subscriptions.add(getView().getListDataSource().getLocationStream()
				.compose(ioTransformer())
				.subscribe(this::onLocationUpdated, this::handleError));
	}

	private void observeReloadRequests() { 
		subscriptions.add(getView().getListDataSource().getClearStream()
				.throttleFirst(1L, TimeUnit.SECONDS)
				.compose(ioTransformer())
				.subscribe(ignore -> ignoreVoid(ignore)));
	}

	private void observeFeatureSelection() { 
		// throttleFirst keeps only the first tap in each one-second window, so a double tap on a
		// shape opens its detail once.
		subscriptions.add(getView().getListDataSource().observeFeatureShapes()
				.throttleFirst(1L, TimeUnit.SECONDS)
				.compose(ioTransformer())
				.subscribe(this::showFeature, this::handleError));
	}

	private void observeFieldSelection() { 
		subscriptions.add(getView().getListDataSource().observeFieldShapes()
				.throttleFirst(1L, TimeUnit.SECONDS)
				.compose(ioTransformer())
				.subscribe(this::showField, this::handleError));
	}

	private void observeHerdSelection() { 
		subscriptions.add(getView().getListDataSource().observeHerdShapes()
				.throttleFirst(1L, TimeUnit.SECONDS)
				.compose(ioTransformer())
				.subscribe(this::showHerd, this::handleError));
	}

	private void observeNoteAdditions() { 
		// Each event shows the location view element and asks the data source for a location; the
		// location stream above hides it again.
		subscriptions.add(getView().load()
				.compose(ioTransformer())
				.subscribe(this::onAggregateRequested));
	}

	private void observeFarmSettings() { 
		subscriptions.add(getView().addEntry()
				.compose(ioTransformer())
				.subscribe(this::onFarmSettingsRequested));
	}

	private void observeNoteStatus() { 
		subscriptions.add(getView().syncData()
				.compose(ioTransformer())
				.subscribe(this::onNewNoteRequested));
	}

	private void observeSensorSelection() { 
		subscriptions.add(getView().getListDataSource().observeSensorShapes()
				.throttleFirst(1L, TimeUnit.SECONDS)
				.compose(ioTransformer())
				.subscribe(this::showSensor, this::handleError));
	}

	private void observeRefreshRequests() { 
		// Here compose comes before throttleFirst, so the one-second window is measured after the
		// events are moved to the io scheduler.
		subscriptions.add(getView().shareReport()
				.compose(ioTransformer())
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(this::onRefreshRequested));
	}

	private void observeTabChanges() { 
		subscriptions.add(getView().getCount()
				.compose(ioTransformer())
				.subscribe(this::onTabSelected));
	}

	private void observeDataChanges() { 
		// Notes and note aggregates come from two separate streams, each throttled on its own, so
		// tapping a note and then an aggregate within one second opens both.
		subscriptions.add(
				getView().getListDataSource().observeNoteShapes()
						.throttleFirst(1L, TimeUnit.SECONDS)
						.compose(ioTransformer())
						.subscribe(this::showNote, this::handleError));
		subscriptions.add(
				getView().getListDataSource().observeNoteAggregateShapes()
						.throttleFirst(1L, TimeUnit.SECONDS)
						.compose(ioTransformer())
						.subscribe(this::showNoteAggregate, this::handleError));
	}

	private void observeFarmChanges() { 
		subscriptions.add(getView().undo()
				.compose(ioTransformer())
				.subscribe(this::onMapRefreshRequested));
	}

	private void observeMapMode() { 
		subscriptions.add(getView().reset()
				.compose(ioTransformer())
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(this::onAddRequested));
	}

	private void observeFarmClosed() { 
		subscriptions.add(getView().refreshData()
				.compose(ioTransformer())
				.subscribe(this::onSyncRequested));
	}

	private void observeDemoState() { 
		subscriptions.add(getView().deleteAll()
				.compose(ioTransformer())
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(this::onFinishRequested));
	}

	private void observeFieldSet() { subscriptions.add(getView().saveChanges()
				.compose(ioTransformer())
				.subscribe(this::onBoundaryRequested));
	}

	private void observeAccountCheck() { 
		subscriptions.add(getView().save()
				.throttleFirst(1L, TimeUnit.SECONDS)
				.compose(ioTransformer())
				.subscribe(this::onEmailVerified, this::handleError));
	}

	private void observeAccountSync() { 
		subscriptions.add(getView().exportData()
				.throttleFirst(1L, TimeUnit.SECONDS)
				.compose(ioTransformer())
				.subscribe(this::onAccountSync, this::handleError));
	}

	private void observeAccountChanges() { 
		subscriptions.add(getView().deleteYear()
				.compose(ioTransformer())
				.subscribe(this::onAccountChanged));
	}

	private void observeYearChanges() { 
		subscriptions.add(getView().loadYear()
				.compose(ioTransformer())
				.subscribe(this::onYearSelected));
	}

	@Override public void detachView() { 
		// Each receiver is unregistered with the same LocalBroadcastManager instance that
		// registerReceivers used, and each running task is cancelled; a null task means it was
		// never started.
		LocalBroadcastManager.getInstance(getView().getViewContext()).unregisterReceiver(syncFinishedReceiver);
		LocalBroadcastManager.getInstance(getView().getViewContext()).unregisterReceiver(legacyReceiver);
		LocalBroadcastManager.getInstance(getView().getViewContext()).unregisterReceiver(aggregateReceiver);
		if (loadTask != null) {
			loadTask.cancel();
		}
		if (syncStatusTask != null) {
			syncStatusTask.cancel();
		}
		if (eventSyncTask != null) {
			eventSyncTask.cancel();
		}
		super.detachView();
	}

	void clearSyncState() {
		session.dismissHistoryWarning();
	}

	void onTabs() {
		if (isViewAttached()) {
			getView().isVisibleToUser();
		}
	}

	void onDashboardVisible() {
		if (isViewAttached() && getView().isVisibleToUser()) {
			// Switches the map into DASHBOARD mode before the redraw, so the shapes drawn below
			// belong to the dashboard.
			getView().getListDataSource().setMapMode(
					new DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.DASHBOARD));
			updateTabView();
			redrawFarmOnMap();
			applyNoteFixToNotes();
			cleanup();
		}
	}

	public void refreshFarmPrompts() {
		// Nothing is shown until a farm has been loaded; the warning marks that this was called
		// too early.
		if (farm == null) {
			Timber.tag(getComponentName()).w("Farm object was null");
			return;
		}
		getView().showYear(farm.getDefaultedFarmYear());
		updateFieldHealthState();
		// The update dialog appears only when canSyncNow passes every check: the farm is not a
		// demo, it is on a free plan, event sync is due and the last dismissal is stale.
		if (canSyncNow()) {
			getView().showUpdateDialog();
		}
		if (shouldShowOwnerPrompt()) {
			// The prompt is marked as seen before the view changes, so the next call finds it
			// recently shown until isRegistrationCheckDue allows it again.
			session.markProHistoryLimitWarningSeen();
			getView().hideKeyboard();
		}
	}

	@Override public void start() {
		super.start();
		// loadFarmOnStart only posts the reload 300 ms later, so resetState below clears the
		// fields before any load callback arrives.
		loadFarmOnStart();
		registerReceivers();
		observeNoteStatus();
		observeTabChanges();
		observeDemoState();
		observeMapMode();
		observeRefreshRequests();
		observeFarmChanges();
		observeNoteAdditions();
		observeFarmSettings();
		observeFarmClosed();
		observeFieldSet();
		observeAccountChanges();
		observeYearChanges();
		observeLocation();
		observeSensorSelection();
		observeDataChanges();
		observeFeatureSelection();
		observeFieldSelection();
		observeHerdSelection();
		observeAccountCheck();
		observeAccountSync();
		observeReloadRequests();
		// resetState pushes empty content to the view and waits for the first map-ready event, so
		// it needs the view streams wired above.
		resetState();
		observeSyncEverything();
	}

	public void loadAccountSync() {
		if (isViewAttached()) {
			// Rebuilds the feature list from stored data for the current farm; it runs after the
			// sync-everything broadcast and after each activity load, replacing what
			// onFeaturesLoaded set.
			final FeatureOrganizer organizer = new FeatureOrganizer(
					dataManager,
					getFarmUuid(),
					getView().getViewContext(),
					AccountPreferences.getDefaultedLocalAccountPreferences(dataManager));

			featureModels = new ArrayList<>(organizer.organize().features);
		}
	}

	private static void ignoreVoid(Void ignored) { /* Ignore Void */ }

	private void cleanup() { }

	/**
	 * Called once the load task is done: the view is finished, the tab and map are drawn from the
	 * fields that the earlier callbacks filled, and the progress indicator is hidden.
	 */
	@Override public void onLoadFinished(LoadJalnoLorTask.LoadResultBuilder result) {
		if (isViewAttached()) {
			updateLoadingState();
			updateTabView();
			redrawFarmOnMap();
			Log.d("LOADING", "onLoadFinished[1]");
			getView().setProgressVisible(false);
			// On the first finished load the progress indicator is shown again and sync-everything
			// is requested; its finished broadcast leads to loadAccountSync. The flag stays set
			// until resetDashboard clears it.
			if (!noteFixApplied) {
				Log.d("LOADING", "onLoadFinished[2]");
				getView().setProgressVisible(true);
				SyncIntents.requestSyncEverything(navigator);
				noteFixApplied = true;
			}
		}
	}

	@Override public void onYearsLoaded(LoadJalnoLorTask.LoadResultBuilder result, YearModel defaultYear) {
		if (isViewAttached()) {
			// The default year becomes the selected one, so a later onYearSelected with the same
			// year does nothing.
			selectedYear = defaultYear;
			years2 = new ArrayList<>();
			years2.addAll(result.years);
			updateYears(result.years);
		}
	}

	void refreshYears() {
	    updateYears(this.years2);
        // The reload check waits 500 ms on the main thread and runs only if the view is then still
        // attached and visible.
        AppUtils.runOnMainThreadDelayed(this::onResumeReloadIfNeeded, 500L);
    }

	@Override public void onActivityLoaded(LoadJalnoLorTask.LoadResultBuilder result) {
		if (isViewAttached()) {

			farms = result.noteItems;
			years = new ArrayList<>(result.todoItems);
			count = result.emptyState;
			hasMore = result.filteredByHistory;
			activityTabActive = result.activityUnreadBadge;
			showCompletedNotes = result.todoUnreadBadge;

			// Features are rebuilt before the lists are shown, so the next redraw uses the
			// organized list.
			loadAccountSync();
			onJalnoLorLoaded(farms, years);
		}
	}

	@Override public void onFieldsLoaded(LoadJalnoLorTask.LoadResultBuilder result) {
		if (isViewAttached()) {
			fieldModels = new ArrayList<>();
			final AppPreferences prefs = dataManager.getCache();
			for (FieldModel model : result.fields) {
				// With group-by-archived on, every field is kept; with it off, archived fields are
				// dropped. For example, 5 fields with 2 archived give 3 when it is off and 5 when
				// it is on.
				if (prefs.isDashboardFilterGroupByArchived()) {
					fieldModels.add(model);
				} else if (!prefs.isDashboardFilterGroupByArchived() && !model.getArchived()) {
					fieldModels.add(model);
				}
			}
			listItems = new ArrayList<>();
			for (FieldListItem li : result.fieldGroups) {
				// A group row has no item of its own; its archived children are removed by the
				// same rule, and the group is kept only if a child remains. A group of 3 with all
				// 3 archived is dropped when the filter is off.
				if (li.getItem() == null && li instanceof ExpandableFieldItem) {
					final ExpandableFieldItem ef = (ExpandableFieldItem) li;
					ef.childItems.removeIf(child -> isHiddenContainer(prefs, child));
					if (ef.childItems.size() > 0) {
						listItems.add(li);
					}
					// Group rows skip the item check below, because getItem() is null for them.
					continue;
				}
				if (prefs.isDashboardFilterGroupByArchived()) {
					listItems.add(li);
				} else if (!prefs.isDashboardFilterGroupByArchived() && !li.getItem().getArchived()) {
					listItems.add(li);
				}
			}
			emptyStateMode = result.fieldsEmptyState;
			farmArea = result.totalFieldArea;
			showItems(listItems);
		}
	}

	@Override public void onSensorsLoaded(LoadJalnoLorTask.LoadResultBuilder result) {
		if (isViewAttached()) {
			sensors = new ArrayList<>();
			// Sensors from all integrations are flattened into one list in integration order; an
			// integration with no sensors adds nothing.
			for (SensorFarmIntegration integration : result.sensorIntegrations) {
				sensors.addAll(integration.getSensors());
			}
		}
	}

	@Override public void onFieldAreaLoaded(float fieldArea) {
		Log.d("STAGE3", "Setting field area: " + fieldArea);
		// The total field area is stored in the session, so it outlives this presenter.
		session.setTotalFieldSize(fieldArea);
	}

	@Override public void onComplete(List<LoadSyncStatusTask.PendingSyncItem> allItems, List<LoadSyncStatusTask.PendingSyncItem> syncPending) {
		if (isViewAttached()) {
			// The number of items still waiting to sync is passed to the view, and the list
			// scrolls to the top.
			getView().setSelectedPosition(syncPending.size());
			getView().scrollToTop();
		}
		if (getView().getListDataSource() != null && getView().getListDataSource().getSyncStatuses() != null) {
			// The same result is then passed on to every sync-status listener that the data source
			// holds.
			for (LoadSyncStatusTask.Callback listener : getView().getListDataSource().getSyncStatuses()) {
				listener.onComplete(allItems, syncPending);
			}
		}
	}

	@Override public void onProgress(int progress) {
		if (isViewAttached()) {
			getView().setTabIndex(progress);
		}
	}

	@Override public void onHerdsLoaded(LoadJalnoLorTask.LoadResultBuilder result) {
		if (isViewAttached()) {
			herds = new ArrayList<>();
			herds.addAll(result.herds);
		}
	}

	@Override protected void onJalnoLorLoaded(List<Object> items, List<Object> summaryItems) {
		// An empty list with count 0 is shown with count 1; any other count, such as the 2 set by
		// resetState, passes unchanged.
		if (items.isEmpty() && count == 0) {
			count = 1;
		}
		getView().showJalnoLor(items, count, hasMore);
		getView().setLoading(activityTabActive);
		// The summary shows only open items; see filterVisibleItems.
		getView().showJalnoLorSummary(
				filterVisibleItems(summaryItems),
				count,
				hasMore
		);
		getView().setChartEnabled(showCompletedNotes);
	}

	/**
	 * Runs on the first map-ready event after resetState, so the tab and farm shapes are drawn
	 * once the map can take them.
	 */
	private void onJalnoLorRefreshed(Void $_) {
		updateTabView();
		redrawFarmOnMap();
	}

	private void onResumeReloadIfNeeded() {
		if (isViewAttached() && getView().isVisibleToUser()) {
			checkDashboardReady();
		}
	}

	private void checkDashboardReady() {
		isViewAttached();
	}

	/**
	 * briroLio is stored even when farm maps are hidden, so updateFieldHealthState still sees it.
	 * Only the rendering receives null in that case.
	 */
	@Override public void onBriroLioLoaded(BriroLioModel briroLio) {
		if (isViewAttached()) {
			this.briroLio = briroLio;
			updateFieldHealthState();
			getView().getListDataSource().renderBriroLio(
				!dataManager.getCache().isFarmMapsVisible() ? null : briroLio, session
			);
		}
	}

	@Override public void onFeaturesLoaded(LoadJalnoLorTask.LoadResultBuilder $_) {
		if (isViewAttached()) {
			featureModels = new ArrayList<>();
			featureModels.addAll($_.features);
		}
	}

	@Override public void onFieldAreaLimitExceeded(float fieldArea) {
		getView().showSnackbar();
	}

	public void applyNoteFixToNotes() {
		// Runs only on first use and while the force-note-sync flag is set; the flag is cleared
		// afterwards even when listing or deleting fails, so the fix is not retried.
		if (UsageTracker.getInstance(getView().getViewContext()).isFirstUse() && dataManager.getCache().isForceNoteSync()) {
			Timber.tag(getComponentName()).d("Applying note fix to notes");
			try {
				// Every stored sync pair of the session's farm is rewritten and then deleted; the
				// delete casts the listed Iterable to ArrayList.
				final Iterable pairs = dataManager.listPairs(session.getFarmUuid());
				pairs.forEach((Consumer<SyncEvent>) DashboardPresenter::applyNoteFix);
				dataManager.deletePairs((ArrayList) pairs);
			} catch (Exception e) {
				Timber.tag(getComponentName()).e(e);
			}
			dataManager.getCache().setForceNoteSync(false);
		} else {
			Timber.tag(getComponentName()).d("Note fix was previously applied... skipping");
		}
	}

	private static void applyNoteFix(SyncEvent p) {
		// A REQUIRED status becomes SERVER, and any other status is kept; the source becomes
		// PENDING in every case.
		if (p.getSyncStatus().name().equals("REQUIRED")) {
			p.setSyncStatus(SyncStatus.SERVER);
		}
		p.setSource(EventSource.PENDING);
	}

	/**
	 * The events the event sync brought in wait, as PENDING, for the aggregate work to apply them.
	 */
	void onTabReload() {
		navigator.enqueueAggregateWork();
	}

	void restartEventSync() {
		if (isViewAttached()) {
			startEventSync();
		}
	}

	void onConfigChanged() {
		final AppConfiguration newConfiguration = dataManager.getCache().getAppConfiguration();
		// The first call only stores the configuration. Later calls redraw when the stored and the
		// new configuration are both non-null and not equal, for example after a changed
		// configuration comes down in a sync.
		if (appConfiguration != null && newConfiguration != null) {
			if (!appConfiguration.equals(newConfiguration)) {
				redrawFarmOnMap();
			}
		}
		this.appConfiguration = newConfiguration;
		checkDashboardReady();
	}

	int getListMode() {
		return count;
	}

	void hideProgress() {
		navigator.stopSync();
	}
	void setSyncIndicator(boolean syncRunning) {
		// true calls syncDefault on the navigator, and false starts event sync.
		if (syncRunning) {
			navigator.syncDefault();
		} else {
			navigator.startEventSync();
		}
	}
	List<Object> getAllItems() { return farms; }
	boolean isArchivedShown() { return hasMore; }
	List<Object> getOtherItems() { return years; }
	/**
	 * A copy is returned, so callers' changes to it do not reach listItems.
	 */
	List<FieldListItem> getTodoItems() { return new ArrayList<>(listItems); }
	int getCount() { return emptyStateMode; }
	float getFarmArea() { return farmArea; }

	/*
	 * Utility
	 */

	private static boolean isHiddenContainer(AppPreferences prefs, FieldListItemContainer child) {
		// A child is hidden only when archived grouping is off and its own item is archived.
		return !prefs.isDashboardFilterGroupByArchived() && child.getItem().getArchived();
	}

	private void resetState() {
		// Every view field is cleared; count and emptyStateMode start at 2, a value that neither
		// onJalnoLorLoaded nor showItems changes.
		farms = new ArrayList<>();
		years = new ArrayList<>();
		count = 2;
		hasMore = false;
		activityTabActive = false;
		showCompletedNotes = false;
		featureModels = new ArrayList<>();
		fieldModels = new ArrayList<>();
		listItems = new ArrayList<>();
		emptyStateMode = 2;
		farmArea = 0;
		sensors = new ArrayList<>();
		herds = new ArrayList<>();
		briroLio = null;
		selectedYear = null;
		years2 = new ArrayList<>();
		// Empty content is pushed to the view at once, so data from a previous farm is not left on
		// screen.
		onJalnoLorLoaded(farms, years);
		showItems(listItems);
		updateYears(years2);
		((Observable<Void>) getView().getListDataSource().observeMapReady()).first().subscribe(this::onJalnoLorRefreshed);
	}

	private boolean isSyncStale() {
		final Long upgradeDismissTime = this.session.getUpgradeDismissTime();
		// A dismiss time of 0 means the prompt was never dismissed, which counts as stale.
		return (upgradeDismissTime == 0) || isOlderThanSevenDays(upgradeDismissTime);
	}

	private boolean isEventSyncDue() {
		try {
			final Long registrationTime = this.session.getLoginRegisterTime(dataManager.getAccount().getEmail());
			//noinspection SimplifiableIfStatement
			if (registrationTime < 0) {
				return true;
			}
			return registrationTime != 0 && isOlderThanOneDay(registrationTime);
		} catch (NoAccountException e) {
			// Without an account the user is logged out, and the method still answers true.
			logout(true);
			return true;
		}
	}

	private boolean isRegistrationCheckDue() {
		final Long registrationTime = this.session.getHistoryWarningTime();
		return registrationTime == 0 || isOlderThanFiveDays(registrationTime);
	}

	private boolean isFreePlan() {
		// A farm with no plan counts as free.
		return this.farm.getPlan() == null || this.farm.getPlan().isFree();
	}

	private boolean canSyncNow() {
		if (farm == null) {
			return false;
		}
		if (farm.getDemo()) {
			return false;
		}
		if (!isFreePlan()) {
			return false;
		}
		if (!isEventSyncDue()) {
			return false;
		}
		if (!isSyncStale()) {
			return false;
		}
		return true;
	}

	private boolean isOlderThanOneDay(Long timestamp) {
		final long diff = System.currentTimeMillis() - timestamp;
		// diff / 1000 gives seconds, compared with the 86,400 seconds in a day. A timestamp 2 days
		// old gives 172,800,000 ms, which is 172,800 s, and that is more than 86,400, so the
		// answer is true.
		final long diffDays = diff / DEBOUNCE_MILLIS;
		return diffDays > TimeUnit.DAYS.toSeconds(1);
	}

	private boolean isOlderThanFiveDays(Long timestamp) {
		final long diff = System.currentTimeMillis() - timestamp;
		final long diffDays = diff / DEBOUNCE_MILLIS;
		// The same seconds comparison against 432,000 seconds.
		return diffDays > TimeUnit.DAYS.toSeconds(5);
	}

	private boolean isOlderThanSevenDays(Long timestamp) {
		final long diff = System.currentTimeMillis() - timestamp;
		final long diffDays = diff / DEBOUNCE_MILLIS;
		// The same seconds comparison against 604,800 seconds.
		return diffDays > TimeUnit.DAYS.toSeconds(7);
	}

	private boolean shouldShowOwnerPrompt() {
		if (farm == null) {
			return false;
		}
		if (isArchivedShown()) {
			// When the history filter flag is set, the farm is reloaded first, so the owner and
			// plan checks use fresh data.
			loadFarm();
		}
		return isArchivedShown() && farm.isOwner(dataManager.getCache().getUserId()) &&
		         isRegistrationCheckDue() &&
		         isFreePlan();
	}

	private void handleBriroLioBroadcast(Intent intent) {
		if (isViewAttached()) {
			// The enabled action carries the map model as a serializable extra; any other action
			// gives null, which hides the farm map through onBriroLioLoaded.
			final BriroLioModel map = "com.welrozo.ACTION_FARM_MAP_ENABLED".equals(intent.getAction())
					                         ? (BriroLioModel) intent.getSerializableExtra("EXTRA_FARM_MAP")
					                         : null;
			onBriroLioLoaded(map);
		}
	}

	private void updateTabView() {
		if (!isViewAttached())
			return;
		switch (currentTab) {
			case DEFAULT:
			case MAP:
				getView().showDialog();
				break;
			case TODO:
				getView().showEmptyState();
				showCompletedNotes = false;
				getView().setChartEnabled(false);
				break;
			case ACTIVITY:
				getView().dismiss();
				activityTabActive = false;
				getView().setLoading(false);
				break;
			case FIELDS:
				getView().showSettings();
				break;
			default:
				break;
		}
		// The session records a time for whichever tab was just drawn, including DEFAULT and MAP.
		this.session.setTabTimestamp(currentTab);
	}

	private void updateFieldHealthState() {
		if (isViewAttached()) {
			final AppPreferences prefs = dataManager.getCache();
			// Editing is allowed only for a field health map that is shown and not in RGB mode; a
			// null map or hidden maps disable it.
			getView().setEditable(briroLio != null && briroLio.isFieldHealthMap() && !prefs.isFarmMapsRgb() && prefs.isFarmMapsVisible());
		}
	}

	private void onNewNoteRequested(Void $_) {
		getView().getListDataSource().openCreateNote(BaseCreateNoteFragment.EditType.NEW, null);
	}

	private void onLocationUpdated(Location location) {
		getView().setVisible(false);
	}

	private void onAccountChanged(Void $_) {
		navigator.openFarms();
	}

	private void onFarmSettingsRequested(Void $_) {
		navigator.openFarmSettings();
	}

	private void onAddRequested(Void $_) {
		getView().getListDataSource().showMapHelp();
	}

	private void onAggregateRequested(Void $_) {
		getView().setVisible(true);
		getView().getListDataSource().requestLocation();
	}

	private void onEmailVerified(Void $_) {
		try {
			this.session.dismissUpgradePrompt(dataManager.getAccount().getEmail());
		} catch (NoAccountException e) {
			logout(true);
		}
	}

	private void onAccountSync(Void $_) {
		try {
			this.session.dismissUpgradePrompt(dataManager.getAccount().getEmail());
			analytics.freePlanBannerClicked(farm.getUuid());
			navigator.handleFarmUpgrade(farm, dataManager);
		} catch (NoAccountException e) {
			logout(true);
		}
	}

	private void showNote(final NoteShapeModel m) {
		getView().getListDataSource().openNote(m.getNoteModel());
	}

	private void showNoteAggregate(final NoteAggregateShapeModel m) {
		getView().getListDataSource().openNoteAggregate(m.getNoteModel());
	}

	private void showSensor(final SensorShapeModel m) {
		getView().getListDataSource().drawSensor(m.getSensor());
	}

	private void showField(final FieldShapeModel m) {
		// Selecting a child field opens its parent instead.
		if (m.getFieldModel().isChild()) {
			getView().getListDataSource().showField(m.getFieldModel().getParentField());
		} else {
			getView().getListDataSource().showField(m.getFieldModel());
		}
	}

	private void showFeature(final FeatureShapeModel m) {
		getView().getListDataSource().drawFeature(m.getFeatureModel());
	}

	private void showHerd(final HerdShapeModel m) {
		getView().getListDataSource().showLivestockDetails(new LivestockDetailsFragment.Factory.HerdArgsBuilder()
                .setHerd(m.getHerd()));
	}

	private void onBoundaryRequested(Void $_) {
		navigator.openYearSwitcher();
	}

	private void onMapRefreshRequested(Void $_) {
		// The undo stream path draws the farm with fromAdd set to true; onMapReady passes false.
		refreshBriroLio(true);
	}

	private void onFinishRequested(Void $_) {
		getView().getListDataSource().openDrawer();
	}

	/**
	 * Reselecting the current year does nothing. The farm is saved with the new year before
	 * reloadJalnoLor starts.
	 */
	private void onYearSelected(YearModel year2) {
		// equals is called on the incoming year, so an equal year, even a different instance,
		// counts as already selected.
		if (!year2.equals(selectedYear)) {
			analytics.switchedYear(year2.getYear() + "", farm.getUuid());
			selectedYear = year2;
			farm.setSelectedFarmYear(year2);
			dataManager.saveFarm(farm);
			updateYears(years2);
			reloadJalnoLor();
		}
	}

	private void startEventSync() {
		// Any running event sync is cancelled first, so only one runs at a time; without a farm
		// uuid no new task starts.
		if (eventSyncTask != null) {
			eventSyncTask.cancel();
		}
		if (session.hasFarmUuid()) {
			eventSyncTask = new EventSyncTask(dataManager, this);
			eventSyncTask.start();
		}
	}

	private void startSyncStatusTask() {
		if (syncStatusTask != null) {
			syncStatusTask.cancel();
		}
		if (session.hasFarmUuid()) {
			// The task reports back through onComplete and onProgress.
			syncStatusTask = new LoadSyncStatusTask(dataManager, this, session.getFarmUuid());
			syncStatusTask.start();
		}
	}

	private void reloadSyncStatus() {
		if (!isViewAttached()) {
			return;
		}
		// Sync status and the full load restart together; both return early when the view is
		// detached.
		startSyncStatusTask();
		reloadJalnoLor();
	}

	private void updateYears(List<YearModel> years2) {
	    YearView view = getView();
		// Only selectedYear is sent to the view.
		view.showYear(selectedYear);
	}

	private void reloadJalnoLor() {
		if (loadTask != null) {
			loadTask.cancel();
		}
		if (session.hasFarmUuid()) {
			// LoadType.ALL with filters on drives every load callback of this presenter, from
			// onYearsLoaded through onLoadFinished.
			loadTask = new LoadJalnoLorTask(getView().getViewContext(),
					dataManager,
					session,
					LoadJalnoLorTask.LoadType.ALL,
					this);
			loadTask.setApplyFilters(true);
			loadTask.start();
		}
	}

	private void refreshBriroLio(final boolean fromAdd) {
		getView().getListDataSource().showFarm(farm, fromAdd);
	}

	private void redrawFarmOnMap() {
		if (!isViewAttached()) {
			return;
		}
		// The farm is refreshed before drawing, so a null farm after the refresh skips the whole
		// draw.
		refreshFarm();
		if (farm != null) {
			if (!mapCentered) {
				mapCentered = true;
				getView().getListDataSource().showPoint(farm.getGeoJsonPoint(), false);
			}
			// Shapes are cleared before the farm map and the new shapes are laid, so each redraw
			// replaces the last one instead of adding to it.
			getView().getListDataSource().clear();
			// The clear takes the farm map's tiles too: the map the farm shows is laid again.
			getView().getListDataSource().renderBriroLio(!dataManager.getCache().isFarmMapsVisible() ? null : briroLio, session);
			// The first map-loaded event is delayed 300 ms and moved to the main thread before
			// onMapReady, which refreshes the farm map once per initialSyncDone wave.
			getView()
					.getListDataSource()
					.mapLoadedEvents()
					.first()
					.delay(300L, TimeUnit.MILLISECONDS)
					.compose(ioToMainTransformer())
					.subscribe(this::onMapReady);
			final List<NoteAggregate> noteAggregates = new ArrayList<>();
			final List<NoteModel> noteItems = new ArrayList<>();
			// Loaded items are split by type: NoteAggregate items go to one list, and every other
			// item is cast to NoteModel.
			for (Object item : farms) {
				if (item instanceof NoteAggregate) {
					noteAggregates.add((NoteAggregate) item);
					continue;
				}
				noteItems.add((NoteModel) item);
			}
			getView().getListDataSource().showJalnoLor(farm,
					noteAggregates,
					noteItems,
					featureModels,
					fieldModels,
					sensors,
					herds,
					dataManager.getCache().getAppConfiguration());
		} else {
			Timber.tag(getComponentName()).w("drawJalnoLorOnMap() found no farm.");
		}
	}

	private void onMapReady(Boolean ready) {
		// A false ready value or an already set flag does nothing; the aggregate broadcast and
		// resetDashboard clear the flag so this runs again.
		if (isViewAttached() && ready && !initialSyncDone) {
			initialSyncDone = true;
			refreshBriroLio(false);
		}
	}

	private void observeSyncEverything() {
		subscriptions.add(getView().confirmDelete()
				.compose(ioTransformer())
				.subscribe(this::onSyncComplete));
	}

	private void onSyncComplete(Void $_) {
		navigator.syncAll();
	}

	private void showItems(List<FieldListItem> listItems) {
		// An empty list with mode 0 is shown as mode 1; other modes pass unchanged.
		if (listItems.isEmpty() && emptyStateMode == 0) {
			emptyStateMode = 1;
		}
		getView().showChart(listItems, emptyStateMode, farmArea);
	}

	private List<Object> filterVisibleItems(List<Object> items) {
		final List<Object> filtered = new ArrayList<>();
		for (Object container : items) {
			// Operations are judged only by hideMarkAll, so a completed operation stays if
			// hideMarkAll is false. Other notes and aggregates stay only when not completed, and
			// any other type is dropped.
			if (container instanceof OperationModel && !((OperationModel) container).hideMarkAll()) {
				filtered.add(container);
				continue;
			}
			if (!(container instanceof OperationModel) && (container instanceof NoteModel) && !((NoteModel) container).isCompleted()) {
				filtered.add(container);
				continue;
			}
			if (!(container instanceof OperationModel) && (container instanceof NoteAggregate) && !((NoteAggregate) container).isCompleted()) {
				filtered.add(container);
			}
		}
		return filtered;
	}

	private void registerReceivers() {
		final IntentFilter briroLioFilter = new IntentFilter();
		briroLioFilter.addAction("com.welrozo.ACTION_FARM_MAP_ENABLED");
		briroLioFilter.addAction("com.welrozo.ACTION_FARM_MAP_DISABLED");
		briroLioFilter.addAction("com.welrozo.action_sync_everything_finished");
		// The three actions share one receiver, which tells sync-finished apart from the map
		// actions.
		LocalBroadcastManager.getInstance(getView().getViewContext()).registerReceiver(syncFinishedReceiver, briroLioFilter);
		final IntentFilter populateMapFilter = new IntentFilter();
		populateMapFilter.addAction("com.welrozo.action_aggregate_complete");
		LocalBroadcastManager.getInstance(getView().getViewContext()).registerReceiver(aggregateReceiver, populateMapFilter);
	}

	void resetDashboard() {
		// After the reset the map is cleared and the three one-time flags are reset, so the next
		// redraw centres the map again, the next map-ready refreshes the farm map, and the next
		// finished load requests sync-everything again.
		resetState();
		navigator.onSyncFinished();
		navigator.onPermissionGranted();
		navigator.onAccountChanged(false);
		getView().getListDataSource().clear();
		mapCentered = false;
		initialSyncDone = false;
		noteFixApplied = false;
		navigator.onFarmLoaded();
		navigator.onNavigationDone();
		navigator.onDialogDismissed();
	}

	void loadFarmOnStart() {
		if (isViewAttached()) {
			loadFarm();
			if (farm != null) {
				// A farm without a name gets no title and no reload, so the dashboard stays empty.
				if (!TextUtils.isEmpty(farm.getName())) {
					getView().showTitle(farm.getName());
					Log.d("TEST", "Loading farm data");
					scheduleJalnoLorReload();
				}
			}
		}
	}

	private void scheduleJalnoLorReload() {
		Log.d("LOADING", "calculateSyncStatusAndReloadJalnoLor");
		// The progress indicator shown here is hidden again in onLoadFinished; the 300 ms delay
		// lets the current main-thread work finish first.
		getView().setProgressVisible(true);
		AppUtils.runOnMainThreadDelayed(this::reloadSyncStatus, 300L);
	}

	private void onSyncRequested(Void $_) {
		scheduleJalnoLorReload();
	}

	private void updateLoadingState() {
		getView().finishView();
	}

	private void onRefreshRequested(Void $_) {
		getView().getListDataSource().refreshShapes();
		scheduleJalnoLorReload();
	}

	private void onTabSelected(Integer i) {
		Log.d("LOADING", "Calling event sync from observeOnSelectedTabChanged()");
		// The index is mapped to a tab and the tab view is updated only if it changed; event sync
		// starts on every selection unless the full sync mode flag is set.
		selectTab(DashboardFragment.Tab.forIndex(i), true);
		if (!DataSyncService.fullSyncMode) {
			navigator.startEventSync();
		} else {
			Log.d("LOADING", "Skipping event sync, legacy sync is running");
		}
	}

	void selectTab(DashboardFragment.Tab tab, boolean selectTab) {
		// Selecting the current tab again does nothing, and no tab timestamp is written; with
		// selectTab false the tab is stored but not drawn.
		if (currentTab != tab) {
			currentTab = tab;
			if (selectTab) {
				updateTabView();
			}
		}
	}

}
