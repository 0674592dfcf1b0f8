/*
 * Hosts the one-map screen: a DrawFenneLiaFragment map plus a stack of pages, driven by
 * OneMapPresenter through the FieldNotesView and FieldMapView methods. Most presenter calls do one
 * of three things: forward straight to the map fragment, push a page and jump to it, or emit on a
 * PublishSubject that the presenter reads back through a paired observe method whose name often
 * differs from the emitting one. Five broadcast receivers are registered in initViews and released
 * in onDestroy, while the sync-finished receiver is rebuilt in each onResume and dropped in
 * onPause. A new details page removes older pages of its own type. Several editing or picking
 * pages block details pages from being pushed over them.
 */
package com.welrozo.ui.home.onemap.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MotionEventCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import app.shapes.FieldsPickerListener;
import app.shapes.ShapeDrawingFragment;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.common.firebase.AnalyticsTracker;
import com.welrozo.data.model.AppConfiguration;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureShapeModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldShapeModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.livestock.HerdShapeModel;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.NoteShapeModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteAggregateShapeModel;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.SensorShapeModel;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.data.model.touples.Triplet;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.model.user.UserShapeModel;
import com.welrozo.receivers.ConnectivityChangeReceiver;
import com.welrozo.ui.base.onemap.shapes.BaseShapeDrawingFragment;
import com.welrozo.ui.dialog.farmlimits.fieldlimit.FieldLimitWarningDialog;
import com.welrozo.ui.home.map.BaseMapFragment;
import com.welrozo.ui.home.map.DrawFenneLiaFragment;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.map.MapPresenter;
import com.welrozo.ui.home.map.MapView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.NavigationDrawerView;
import com.welrozo.ui.home.onemap.activity.pager.NonSwipeableViewPager;
import com.welrozo.ui.home.onemap.autoboundary.DorrivexFieldSelectorFragment;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.dashboard.utils.LoadSyncStatusTask;
import com.welrozo.ui.home.onemap.farmchat.fragment.FarmChatFragment;
import com.welrozo.ui.home.onemap.farmmaps.FarmMapsListFragment;
import com.welrozo.ui.home.onemap.features.create.CreateFeatureFragment;
import com.welrozo.ui.home.onemap.features.list.FeatureListFragment;
import com.welrozo.ui.home.onemap.features.select.FeatureSelectorFragment;
import com.welrozo.ui.home.onemap.features.view.FeatureDetailsFragment;
import com.welrozo.ui.home.onemap.fields.create.CreateFieldFragment;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.home.onemap.fields.view.FieldDetailsFragment;
import com.welrozo.ui.home.onemap.fieldusages.SetMultiFieldUsagesFragment;
import com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragment;
import com.welrozo.ui.home.onemap.livestock.list.LivestockListFragment;
import com.welrozo.ui.home.onemap.livestock.merge.save.LivestockMergeSaveFragment;
import com.welrozo.ui.home.onemap.livestock.merge.select.LivestockMergeFragment;
import com.welrozo.ui.home.onemap.livestock.move.LivestockMoveFragment;
import com.welrozo.ui.home.onemap.livestock.split.LivestockSplitFragment;
import com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment;
import com.welrozo.ui.home.onemap.locationpicker.LocationPickerFragment;
import com.welrozo.ui.home.onemap.mapshortcuts.MapShortcutsFragment;
import com.welrozo.ui.home.onemap.notes.create.BaseCreateNoteFragment;
import com.welrozo.ui.home.onemap.notes.create.CreateNoteFragment;
import com.welrozo.ui.home.onemap.notes.search.NotesSearchFragment;
import com.welrozo.ui.home.onemap.notes.view.NoteDetailsFragment;
import com.welrozo.ui.home.onemap.operations.build.BaseBuildFieldJobFragment;
import com.welrozo.ui.home.onemap.operations.create.BaseCreateOperationFragment;
import com.welrozo.ui.home.onemap.operations.create.CreateOperationFragment;
import com.welrozo.ui.home.onemap.operations.view.OperationDetailsFragment;
import com.welrozo.ui.home.onemap.output.OutputRateFragment;
import com.welrozo.ui.home.onemap.sensors.create.manual.CreateManualSensorFragment;
import com.welrozo.ui.home.onemap.sensors.create.metric.CreateMetricFragment;
import com.welrozo.ui.home.onemap.sensors.create.reading.AddReadingFragment;
import com.welrozo.ui.home.onemap.sensors.list.SensorsListFragment;
import com.welrozo.ui.home.onemap.sensors.view.SensorDetailsFragment;
import com.welrozo.ui.home.onemap.shapes.location.LocationShapeDrawingFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.dialogs.AppDialogs;

import app.prefs.FarmPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import clustering.ClusterItem;

import maps.wrapper.MapContext;
import maps.wrapper.ProjectionHelper;

import mapcontrols.MapControls;
import mapcontrols.MapControlsManager;

import mapobjects.MapCircle;
import mapobjects.MapCircleOptions;
import mapmodel.MapFeatureOverlay;
import mapmodel.MapLayerRequest;
import mapmodel.MapLayerResult;
import mapmodel.MapMarkerRequest;
import mapmodel.MapMarkerResult;
import mapmodel.MapShapeRequest;
import mapmodel.MapTapEvent;
import mapmodel.MapTapRequest;

import mvp.MvpActivity;

import navigation.NavigationDrawerCallbacks;
import app.drawer.NavigationDrawerController;

import calrivik.CalriVikFragment;

import org.javatuples.Quintet;
import org.javatuples.Sextet;

import pager.OneMapPagerAdapter;

import app.permission.PermissionFactory;

import rx.subjects.PublishSubject;

import app.ui.base2.BaseFragment;
import app.ui.base2.ScreenView;

import sensorreading.SensorReadingView;

import snackbar.SnackbarUtils;

import app.util.AppUtils;
import app.util.DimensionUtils;
import app.util.UnauthorisedHandler;
import app.util.WalkthroughState;

import mvp.MvpPresenter;

import app.fieldnotes.FieldMapView;
import app.fieldnotes.FieldNotesView;

/**
 * This activity hosts a map fragment plus a stack of pages in a non-swipeable ViewPager. New
 * screens are appended with addPage and then shown with scrollToLastPage. The presenter drives it
 * through FieldNotesView, and user events flow back through the subjects below.
 */
public class OneMapActivity extends MvpActivity implements FieldNotesView, FieldMapView, NavigationDrawerCallbacks {
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.navigation_drawer)
	DrawerLayout mNavigationDrawer;

	@BindView(R.id.navigation_menu_view)
	NavigationDrawerView mNavigationDrawerView;

	@BindView(R.id.vp_one_map_fragments)
	NonSwipeableViewPager mVpOneMapFragments;
	/**
	 * Holds the page list shown by mVpOneMapFragments. addPage appends, so the highest index is
	 * the top page, and scrollToLastPage shows it. It is created in setupViewPager before any page
	 * is added. selectTab is the only method that tolerates it being null; the rest use it
	 * directly.
	 */
	private OneMapPagerAdapter pagerAdapter;

	@BindView(R.id.coordinator_layout)
	CoordinatorLayout coordinatorLayout;

	/**
	 * Every subject here is a PublishSubject. An emission reaches only observers subscribed at
	 * that moment and is never replayed to later subscribers. The Void subjects fire with
	 * onNext(null), which RxJava 1 accepts. Most subjects are exposed through an observe method,
	 * and the matching emit call sits in a view method further down.
	 */
	private PublishSubject<Void>							mapReadySubject = PublishSubject.create();
	/**
	 * Fired by hideSensors and observed through observeDismiss.
	 */
	private PublishSubject<Void>							refreshSubject = PublishSubject.create();
	private PublishSubject<Void>							navigationReadySubject = PublishSubject.create();
	private PublishSubject<Touple<NoteModel, Boolean>>		noteAndFlagSubject = PublishSubject.create();
	private PublishSubject<Touple<NoteAggregate, Boolean>>	noteAggregateFlagSubject = PublishSubject.create();
	private PublishSubject<FeatureModel>					featureSubject = PublishSubject.create();
	private PublishSubject<FieldModel>						fieldSubject = PublishSubject.create();
	private PublishSubject<Void>							sensorsListSubject = PublishSubject.create();
	private PublishSubject<Sensor>							sensorSubject = PublishSubject.create();
	private PublishSubject<Touple<ManualSensor,ManualSensorReadingGroup>> manualSensorReadingSubject = PublishSubject.create();
	private PublishSubject<Void>							syncSubject = PublishSubject.create();
	/**
	 * Served by both getEditNoteStream and observeAggregateEditRequest, so one openCreateNote call
	 * reaches subscribers of either getter.
	 */
	private PublishSubject<Touple<BaseCreateNoteFragment.EditType, NoteAggregate>> editNoteAggregateSubject = PublishSubject.create();
	private PublishSubject<Touple<BaseCreateOperationFragment.EditType, NoteModel>>     editOperationSubject = PublishSubject.create();
	private PublishSubject<Touple<NoteModel, String>>       noteNameSubject = PublishSubject.create();
	private PublishSubject<Touple<NoteModel, String>>       noteRenameSubject = PublishSubject.create();
	private PublishSubject<String>                          farmSubject = PublishSubject.create();
	private PublishSubject<Touple<BaseCreateOperationFragment.EditType, NoteModel>>     editOperationFieldSubject = PublishSubject.create();
	private PublishSubject<Touple<BaseCreateNoteFragment.EditType, NoteModel>>     editNoteSubject = PublishSubject.create();
	private PublishSubject<Touple<NoteModel, String>>       noteTitleSubject = PublishSubject.create();
	/**
	 * Fed by both clearSelectionOverlay and showMapLoading and read through observeCancel, so a
	 * subscriber cannot tell those two calls apart.
	 */
	private PublishSubject<Void> dashboardRefreshSubject = PublishSubject.create();
	/**
	 * The pair is stored uuid first, then the note, which is the reverse of notifyNoteUuid's
	 * parameter order.
	 */
	private PublishSubject    <Touple<String, NoteModel>> noteUuidSubject = PublishSubject.create();
	private PublishSubject    <Touple<String, NoteAggregate>> aggregateUuidSubject = PublishSubject.create();
	private PublishSubject    <Bundle> bundleSubject = PublishSubject.create();
	private PublishSubject    <Triplet<Integer, Double, Double>> locationSubject = PublishSubject.create();
	private PublishSubject    <Void> livestockSubject = PublishSubject.create();
	private PublishSubject    <CreateLivestockFragment.Factory.Properties2> createLivestockSubject = PublishSubject.create();

	private PublishSubject<LivestockDetailsFragment.Factory.HerdArgsBuilder> livestockMoveSubject = PublishSubject.create();
	private PublishSubject<LivestockMoveFragment.Factory.Arguments> livestockSubjectMove = PublishSubject.create();
	private PublishSubject<Bundle> fieldsFinishedSubject = PublishSubject.create();
	private PublishSubject<Bundle> featuresFinishedSubject = PublishSubject.create();
	private PublishSubject<ArrayList<String>> createdFieldsSubject = PublishSubject.create();
	private PublishSubject    <List<NoteFieldModel>> noteFieldsSubject = PublishSubject.create();
	private PublishSubject<Touple<AreaGeoJson, Boolean>> areaSubject = PublishSubject.create();

	private PublishSubject<String> sensorNameSubject = PublishSubject.create();

	private PublishSubject<Triplet<HashMap<String, String>, String, Integer>> fieldSelectorSubject = PublishSubject.create();
	private PublishSubject<Quintet<HashMap<String, String>, String, Integer, FieldSelectorFragment.FieldSelectorType, Boolean>> fieldSelectorTypeSubject = PublishSubject.create();
	private PublishSubject<Sextet<HashMap<String, String>, String, Integer, FieldSelectorFragment.FieldSelectorType, ArrayList<String>, ArrayList<String>>> fieldSelectorListSubject = PublishSubject.create();
	private PublishSubject<Sextet<ArrayList<FieldModel>, String, Integer, FieldSelectorFragment.FieldSelectorType, ArrayList<String>, ArrayList<String>>> dorrivexFieldSelectorSubject = PublishSubject.create();

	private PublishSubject<NoteModel> noteModelSubject = PublishSubject.create();
	private PublishSubject<NoteAggregate> noteAggregateSubject = PublishSubject.create();
	private PublishSubject<Void> operationsRefreshSubject = PublishSubject.create();
	private PublishSubject<Void> featureRefreshSubject = PublishSubject.create();
	private PublishSubject<SensorReading> sensorReadingSubject = PublishSubject.create();
	/**
	 * Fed by highlightFields with the caller's flag and by drawFieldOutlines with Boolean.FALSE.
	 * Both are read through observeFieldIdsResult.
	 */
	private PublishSubject<Pair<ArrayList<String>, Boolean>> selectedNamesSubject = PublishSubject.create();
	private PublishSubject<Void> farmsRefreshSubject = PublishSubject.create();
	private PublishSubject<OperationModel> operationModelSubject = PublishSubject.create();
	private PublishSubject<Triplet<OperationModel, List<OperationFieldModel>, Boolean>> operationFieldsSubject = PublishSubject.create();
	private PublishSubject<String> farmNameSubject = PublishSubject.create();
	private PublishSubject<String> stringSubject = PublishSubject.create();
	private PublishSubject<Pair<String, ArrayList<String>>> pairNameSubject = PublishSubject.create();
	private PublishSubject<Void> upgradeSubject = PublishSubject.create();
	/**
	 * Fed by the free farm limit "switch" answer and by the field limit warning "switch" answer,
	 * and read as observeSaved. The two sources send the same signal.
	 */
	private PublishSubject<Void> switchFarmSubject = PublishSubject.create();
	private PublishSubject<Void> confirmDeleteSubject = PublishSubject.create();
	private PublishSubject<Void> confirmLeaveSubject = PublishSubject.create();
	/**
	 * Fired by the cancel button of either farm dialog and also on every onResume. It is read
	 * through observeReady.
	 */
	private PublishSubject<Void> cancelDialogSubject = PublishSubject.create();
	private PublishSubject<FieldModel> fieldUpdateSubject = PublishSubject.create();

	@Inject
	OneMapPresenter      presenter;
	/**
	 * Looked up once in findMapFragment and never reassigned. Every map call below goes straight
	 * to it with no null check, so the layout must hold a DrawFenneLiaFragment under
	 * R.id.map_fragment_frame_layout when initViews runs.
	 */
	private DrawFenneLiaFragment mapFragment;
	private final PermissionFactory permissionFactory = new PermissionFactory();

	/**
	 * Stays null until the drawer view's first global layout. The receivers, setTabPosition,
	 * onActivityResult and onRequestPermissionsResult check it for null before use.
	 */
	private NavigationDrawerController navigationHelper;
	/**
	 * Created lazily in the drawer layout callback, and holds only the drawer controller. Until
	 * that callback runs, getSyncStatuses returns null.
	 */
	private List<LoadSyncStatusTask.Callback> syncStatusTasks;
	/**
	 * A pixel value computed in onCreate from R.dimen.toolbar_right_padding, and applied every
	 * time getMapToolbar is called.
	 */
	private int     toolbarRightPadding;

	/**
	 * This and the other receivers, except syncFinishedReceiver, are registered once through
	 * registerAllReceivers and unregistered in onDestroy. syncFinishedReceiver is recreated in
	 * each onResume and unregistered in onPause.
	 */
	private BroadcastReceiver farmChangeReceiver;
	/**
	 * Keeps the last delete dialog so that a new request first dismisses a still-showing one.
	 * leaveFarmDialog does the same for the leave dialog.
	 */
	private Dialog            deleteFarmDialog;
	private Dialog            leaveFarmDialog;
	private BroadcastReceiver syncFinishedReceiver;
	private BroadcastReceiver syncWalkthroughReceiver;
	private BroadcastReceiver syncAccountReceiver;
	private BroadcastReceiver calriVikEditReceiver;
	private BroadcastReceiver fieldAreaLimitReceiver;

	@Override
	public String getMvpComponentName() {
		return "OneMapActivity";
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_one_map;
	}

	@Override
	public void hideKeyboard() {
		// Reads "EXTRA_TAB_DESTINATION" from the launch intent and opens the matching dashboard
		// tab. A missing extra, or any value other than the four strings below, leaves the pages
		// unchanged. Each case applies the tab twice: selectTab acts at once, and
		// selectDashboardTabDelayed repeats it one second later.
		String destination = this.getIntent().getStringExtra("EXTRA_TAB_DESTINATION");
		if(destination == null) return;
		switch (destination) {
			case "fields":
				DashboardFragment.Tab tab = DashboardFragment.Tab.FIELDS;
				selectTab(tab);
				selectDashboardTabDelayed(tab);
				break;
			case "map":
				DashboardFragment.Tab tab2 = DashboardFragment.Tab.MAP;
				selectTab(tab2);
				selectDashboardTabDelayed(tab2);
				break;
			case "activity":
				DashboardFragment.Tab tab3 = DashboardFragment.Tab.ACTIVITY;
				selectTab(tab3);
				selectDashboardTabDelayed(tab3);
				break;
			case "todo":
				DashboardFragment.Tab tab4 = DashboardFragment.Tab.TODO;
				selectTab(tab4);
				selectDashboardTabDelayed(tab4);
				break;
		}
	}

	@Override
	public void hideLoading() {
		// Each call stacks another CalriVikFragment page on top and shows it. The CalriVik edit
		// receiver and resetScreen also arrive here.
		pagerAdapter.addPage(CalriVikFragment.newInstance());
		scrollToLastPage();
	}

	@Override
	public void onDelayComplete() {}

	@Override
	protected void initViews() {
		// The map fragment and pager are set up before the receivers are registered and before the
		// launch intent goes to the presenter. The view methods those paths can reach dereference
		// mapFragment and pagerAdapter without checks.
		findMapFragment();
		setupViewPager();
		registerAllReceivers();
		handleIntent();
		setupNavigationDrawer();
		AnalyticsTracker.getInstance().start();
		// Both listeners are bound to this activity as lifecycle owner. FragmentManager delivers a
		// result only while the owner is at least STARTED.
		getSupportFragmentManager().setFragmentResultListener("FreeFarmLimitDialog", this,
				(requestKey, result) -> onFreeFarmLimitResult(requestKey, result));
		getSupportFragmentManager().setFragmentResultListener("FieldLimitWarningDialog", this,
				(requestKey, result) -> onFieldLimitWarningResult(requestKey, result));
	}

	// Waits for the dashboard page to exist before switching its tab.
	private void selectDashboardTabDelayed(DashboardFragment.Tab tab) {
		// Only the one-second wait runs off the main thread; the pager is read only inside
		// runOnUiThread. The scan stops at the first DashboardFragment. If none exists after the
		// wait, nothing happens. An interrupt during the sleep prints the trace and skips the tab
		// switch.
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					sleep(1000);
					runOnUiThread(() -> {
						for (int i = 0; i < OneMapActivity.this.pagerAdapter.getCount(); i++) {
							if(OneMapActivity.this.pagerAdapter.getFragment(i) instanceof DashboardFragment) {
								((DashboardFragment) OneMapActivity.this.pagerAdapter.getFragment(i)).selectTab(tab);
								return;
							}
						}
					});
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		thread .start();
	}

    @Override
    protected void onNewIntent(Intent intent) {
        // A null intent is ignored. Because setIntent is not called, getIntent keeps returning the
        // launch intent, so hideKeyboard still reads the first intent's extra.
        super.onNewIntent(intent);
        if(intent != null) {
            presenter.handleIntent(intent);
        }
    }

    private void handleIntent() {
        presenter.handleIntent(getIntent());
    }

    private void emitUpgradeRequest() {
		upgradeSubject.onNext(null);
	}

	private void emitSwitchFarmRequest() {
		switchFarmSubject.onNext(null);
	}

	private void onFreeFarmLimitResult(String tag, Bundle result) {
		// The bundle must carry "FreeFarmLimitDialogResult", since each test dereferences the
		// string directly. "upgrade" and "switch" are posted to the main thread 100 ms later
		// rather than emitted at once, while "delete" and "leave" open their confirmation dialog
		// immediately. Any other value does nothing. Request code 200 in onActivityResult also
		// lands here, with the result intent's extras as the bundle.
		if(result.getString("FreeFarmLimitDialogResult") .equals("upgrade")) {
			AppUtils.runOnMainThreadDelayed(this::emitUpgradeRequest, 100L);
		}
		else if(result.getString("FreeFarmLimitDialogResult") .equals("switch")) {
			AppUtils.runOnMainThreadDelayed(this::emitSwitchFarmRequest, 100L);
		}
		else if(result.getString("FreeFarmLimitDialogResult") .equals("delete")) {
			showDeleteFarmDialog();
		}
		else if(result.getString("FreeFarmLimitDialogResult") .equals("leave")) {
			showLeaveFarmDialog();
		}
	}

	private void emitFieldLimitSwitch() {
		switchFarmSubject.onNext(null);
	}

	private void onFieldLimitWarningResult(String tag, Bundle result) {
		// The bundle must carry "FieldLimitWarningResult". Only "switch" acts: it fires
		// switchFarmSubject 100 ms later, the same signal as the free farm limit "switch" answer.
		if(result.getString("FieldLimitWarningResult") .equals("switch")) {
			AppUtils.runOnMainThreadDelayed(this::emitFieldLimitSwitch, 100L);
		}
		else if(result.getString("FieldLimitWarningResult") .equals("delete")) {
		}
		else if(result.getString("FieldLimitWarningResult") .equals("leave")) {
		}
	}

	public void showLeaveFarmDialog() {
		// When isActive() reports false, only an OK dialog is shown, and neither confirm nor
		// cancel fires a subject. Otherwise a still-showing previous leave dialog is dismissed
		// first. The confirm button then emits on confirmLeaveSubject, read as observeClose, and
		// the cancel button dismisses and emits on cancelDialogSubject.
		if(!isActive()) {
			AppDialogs.createOkDialog(this, getString(R.string.app_name), getString(R.string.info_delete_farm), (d, i) -> {
				dismissDialogQuietly(d, i);
			}).show();
		}
		else {
			if(leaveFarmDialog != null
			   && leaveFarmDialog.isShowing()) {
				leaveFarmDialog.dismiss();
			}

			leaveFarmDialog = AppDialogs.createPositiveLabelDialog(this, "",
																   getString(R.string.dialog_leave_farm_message),
																   getString(R.string.label_leave),
																   (d, i) -> emitLeaveConfirmed(d, i),
																   (d, i) -> onLeaveCancelled(d, i));
			leaveFarmDialog.show();
		}
	}

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}

	public void showDeleteFarmDialog() {
		// Mirrors showLeaveFarmDialog with deleteFarmDialog. Confirm emits on
		// confirmDeleteSubject, read as observeRefresh. Cancel shares cancelDialogSubject with the
		// leave dialog and with onResume, so observeReady subscribers see all three alike.
		if(!isActive()) {
			AppDialogs.createOkDialog(this, getString(R.string.app_name), getString(R.string.info_delete_farm), (d, i) -> {
				dismissDialog(d, i);
			}).show();
		}
		else {
			if(deleteFarmDialog != null
			   && deleteFarmDialog.isShowing()) {
				deleteFarmDialog.dismiss();
			}

			deleteFarmDialog = AppDialogs.createPositiveLabelDialog(this, "",
													   getString(R.string.dialog_delete_farm_message),
													   getString(R.string.label_delete),
													   (d, i) -> emitDeleteConfirmed(d, i),
													   (d, i) -> onDeleteCancelled(d, i));
			deleteFarmDialog.show();
		}
	}

	private void emitDeleteConfirmed(DialogInterface d, int i) {
		confirmDeleteSubject.onNext(null);
	}

	private void onDeleteCancelled(DialogInterface d, int i) {
		d.dismiss();
		cancelDialogSubject.onNext(null);
	}

	private void onLeaveCancelled(DialogInterface d, int i) {
		d.dismiss();
		cancelDialogSubject.onNext(null);
	}

	private static void dismissDialogQuietly(DialogInterface d, int i) {
		d.dismiss();
	}

	private void emitLeaveConfirmed(DialogInterface d, int i) {
		confirmLeaveSubject.onNext(null);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void selectTab(DashboardFragment.Tab tab) {
		// Before the first page exists, this adds a dashboard page opened at the tab. Otherwise it
		// trims the stack back to its first page. For example, with four pages it removes index 3,
		// then 2, then 1. After scrolling to the remaining top page, the tab is also forwarded if
		// that page is a DashboardFragment.
		if(pagerAdapter == null) return;
		if(pagerAdapter.getCount() <= 0) {
			pagerAdapter.addPage(DashboardFragment.newInstance(tab));
		}
		else {
			while(pagerAdapter.getCount() > 1) {
				pagerAdapter.removePage(pagerAdapter.getCount() - 1);
			}

			pagerAdapter.notifyDataSetChanged();
			pagerAdapter.selectPage(1);
		}

		scrollToLastPage();
		ScreenView fragment = getNoteStore();
		if(fragment instanceof DashboardFragment) {
			((DashboardFragment) fragment).selectTab(tab);
		}
	}

	private void scrollToLastPage() {
		// Passing false jumps to the page without a scroll animation.
		mVpOneMapFragments.setCurrentItem(pagerAdapter.getCount() - 1, false);
	}

    private void scrollToPageIfAvailable(int position) {
	    // The position only checks that a page exists there. The pager then moves to the adapter's
	    // primary index, and only when that index is zero or more.
	    if(pagerAdapter.hasPageAt(position)) {
	        if(pagerAdapter.getPrimaryIndex() >= 0) {
                mVpOneMapFragments.setCurrentItem(pagerAdapter.getPrimaryIndex(), false);
            }
        }
	}

    private void scrollToPage(int position) {
	    // Used by attachDataSource and attachSourceFields with an index from indexOfFragment.
	    scrollToPageIfAvailable(position);
	}

	private void registerSyncAccountReceiver() {
		// Refreshes the drawer if it has been built, then calls presenter.onNoOp. Only the sync
		// account details finished action is in its filter.
		syncAccountReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(navigationHelper != null) {
					navigationHelper.refresh();
				}
				OneMapActivity.this.presenter.onNoOp();
			}
		};
		IntentFilter filter = new IntentFilter("com.welrozo.action_sync_account_details_finished");
		registerReceiver(syncAccountReceiver, filter);
	}

	private void registerAllReceivers() {
		// Registers the same five receivers that onDestroy unregisters. Adding one here needs a
		// matching unregister there.
		registerSyncWalkthroughReceiver();
		registerFarmChangeReceiver();
		registerSyncAccountReceiver();
		registerCalriVikEditReceiver();
		registerFieldAreaLimitReceiver();
	}

	private void registerFarmChangeReceiver() {
		farmChangeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The constant is on the left, so a broadcast without an action matches neither
				// branch and does nothing.
				if("com.welrozo.ACTION_FARM_SWITCH".equals(intent.getAction())) {
					presenter.onFarmSwitched();
				}
				else if("com.welrozo.ACTION_FARM_DELETED".equals(intent.getAction())) {
					presenter.stopUnreadWatcher();
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.welrozo.ACTION_FARM_SWITCH");
		filter.addAction("com.welrozo.ACTION_FARM_DELETED");

		registerReceiver(farmChangeReceiver, filter);
	}


	private void registerFieldAreaLimitReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.welrozo.ACTION_FIELD_AREA_LIMIT_REACHED");

		fieldAreaLimitReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Every field area limit broadcast triggers a presenter plan limit check with
				// false. The intent's extras are not read.
				presenter.checkPlanLimits(false);
			}
		};
		registerReceiver(fieldAreaLimitReceiver, filter);
	}

	@Override
	public void injectDependencies() {
		super.injectDependencies();
		// This fills the presenter field. Every presenter use in this class assumes injection has
		// already run.
		getComponent().inject(this);
	}

	private void findMapFragment() {
		// The cast throws ClassCastException if another fragment type sits in that container. A
		// missing fragment leaves mapFragment null.
		mapFragment = (DrawFenneLiaFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_frame_layout);
	}

	private void setupNavigationDrawer() {
		// The listener removes itself on its first call, so exactly one controller is built, and
		// only once the drawer view has been laid out. The controller is also added to
		// syncStatusTasks so getSyncStatuses can reach it.
		mNavigationDrawerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				mNavigationDrawerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				navigationHelper = new NavigationDrawerController(mNavigationDrawerView);
				navigationHelper.attach(OneMapActivity.this);

				if(syncStatusTasks == null) {
					syncStatusTasks = new ArrayList<>();
				}

				syncStatusTasks.add(navigationHelper);
			}
		});

		// Only the open event is used; it is forwarded to the controller.
		mNavigationDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerOpened(View drawerView) {
				navigationHelper.onDrawerOpened();
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				
			}

			@Override
			public void onDrawerStateChanged(int newState) {
				
			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				
			}
		});

		// LOCKED_CLOSED stops the user from swiping the drawer open. openDrawer and closeDrawer
		// can still move it programmatically.
		mNavigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	private void registerCalriVikEditReceiver() {
		IntentFilter filter = new IntentFilter("com.welrozo.ACTION_FARM_OFFLINE_AREA_EDIT");
		calriVikEditReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Each broadcast pushes a new CalriVik page through hideLoading.
				hideLoading();
			}
		};
		registerReceiver(calriVikEditReceiver, filter);
	}

	private void setupViewPager() {
		pagerAdapter = new OneMapPagerAdapter(getSupportFragmentManager());
		mVpOneMapFragments.setAdapter(pagerAdapter);
		// ViewPager keeps up to five pages on each side of the current one attached. Recent pages
		// in the stack therefore keep their views when the user steps back.
		mVpOneMapFragments.setOffscreenPageLimit(5);
	}

	private void registerSyncWalkthroughReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.welrozo.action_sync_walkthrough");
		syncWalkthroughReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Refreshes the drawer only. A broadcast that arrives before the drawer is built
				// has no effect.
				if(navigationHelper != null) {
					navigationHelper.refresh();
				}
			}
		};
		registerReceiver(syncWalkthroughReceiver, filter);
	}

	private void addCreatedFields(ArrayList<String> fieldIds) {
		// Pushes a CreateFieldFragment seeded with the field ids. Reached from attachSourceFields
		// and from request code 243.
		pagerAdapter.addPage(CreateFieldFragment.newInstanceWithCreatedFields(fieldIds));
		scrollToLastPage();
	}

	@Override
	public FragmentActivity getHostActivity() {
		return this;
	}
	@Override
	public void hideLegend() {
		// Does not touch a legend. It emits on livestockSubject, which the presenter reads as
		// observeBack.
		livestockSubject.onNext(null);
	}

	@Override
	public void showAreaEditor(String title, AreaGeoJson existingShape, int editMode) {
		// Only meaningful values go into the bundle: an empty title, a null shape and an editMode
		// of -1 are each left out. For example, showAreaEditor(null, null, -1) emits an empty
		// Bundle, so observeArguments subscribers must check each key before reading it.
		Bundle bundle = new Bundle();

		if(!TextUtils.isEmpty(title)) {
			bundle.putString("EXTRA_EDIT_PRESELECTED_SHAPE", title);
		}
		if(existingShape != null) {
			bundle.putSerializable("EXTRA_PREVIOUS_SHAPES", existingShape);
		}
		if(editMode != -1) {
			bundle.putInt("EXTRA_EDIT_MODE", editMode);
		}

		bundleSubject.onNext(bundle);
	}

	@Override
	public void showError(String msg) {
		// Pushes a LocationShapeDrawingFragment, passing msg as its argument.
		pagerAdapter.addPage(LocationShapeDrawingFragment.newInstance(msg));
		scrollToLastPage();
	}

	@Override
	public void showEmptyState() {
		// Pushes the manual sensor creation page. showCreateManualSensorOrEmpty comes here too.
		pagerAdapter.addPage(CreateManualSensorFragment.Companion.create());
		scrollToLastPage();
	}

	@Override
	public void onLocationUpdate(Location location) {
		mapFragment.onLocationUpdate(location);
	}

	@Override
	public void setRefreshing(boolean isRefreshing) {
		// true shows online_message and false shows offline_message, as a snackbar on the
		// coordinator layout.
		SnackbarUtils.show(getCoordinatorView(), getString(isRefreshing ? R.string.online_message : R.string.offline_message));
	}

	@Override
	public void highlightFields(Farm farm, final List<FieldModel> fieldModels) {
		mapFragment.highlightFields(farm, fieldModels);
	}

	@Override
	public MvpPresenter getPresenter() {
		return presenter;
	}

	@Override
	public rx.Observable<Triplet<HashMap<String, String>, String, Integer>> observeFilters() {
		return fieldSelectorSubject;
	}

	@Override
	public rx.Observable<CreateLivestockFragment.Factory.Properties2> observeCreateLivestock() {
		return createLivestockSubject;
	}

	@Override
	public rx.Observable<LivestockDetailsFragment.Factory.HerdArgsBuilder> observeLivestockView() {
		return livestockMoveSubject;
	}

	@Override
	public rx.Observable<LivestockMoveFragment.Factory.Arguments> observeLivestockMoveResult() {
		return livestockSubjectMove;
	}

	@Override
	public void plotManualReadings(ManualSensor sensor, ManualSensorReadingGroup group) {
		// Emits only; the presenter reads it through observeManualReadings. showManualReadings is
		// the method that pushes a page.
		manualSensorReadingSubject.onNext(new Touple<>(sensor, group));
	}

	@Override
	public void openCreateNote(BaseCreateNoteFragment.EditType editType, NoteAggregate aggregate) {
		// No page is pushed. The pair goes out on editNoteAggregateSubject; startAggregateEdit is
		// the page-pushing counterpart.
		editNoteAggregateSubject.onNext(new Touple<>(editType, aggregate));
	}

	@Override
	public rx.Observable<Void> observeDone() {
		return sensorsListSubject;
	}

	@Override
	public void selectShapes(Set<String> shapes, boolean force) {
		mapFragment.selectShapes(shapes, force);
	}

	@Override
	public rx.Observable<FieldModel> observeField() {
		return fieldUpdateSubject;
	}

	@Override
	public void setMapFilters(HashMap<String, String> filters, boolean isFasFieldModel) {
		Bundle bundle = new Bundle();
		// Stores the flag under "EXTRA_FINISHED_FIELDS" and the HashMap under "EXTRA_FIELDS" as a
		// Serializable. Read through observeExtras.
		bundle.putBoolean("EXTRA_FINISHED_FIELDS", isFasFieldModel);
		bundle.putSerializable("EXTRA_FIELDS", filters);

		fieldsFinishedSubject.onNext(bundle);
	}

	@Override
	public void hideMapControls() {
		// Leaves the map controls alone. It emits on operationsRefreshSubject, read as
		// observeEmpty.
		operationsRefreshSubject.onNext(null);
	}

	@Override
	public void startNoteEdit(BaseCreateOperationFragment.EditType editType, NoteModel noteModel) {
		pagerAdapter.addPage(CreateOperationFragment.Companion.newEditInstance(editType, noteModel));
		scrollToLastPage();
	}

	@Override
	public PermissionFactory getPermissionFactory() {
		return permissionFactory;
	}

	@Override
	public void setSelectionEnabled(boolean selectionEnabled) {
		mapFragment.setSelectionEnabled(selectionEnabled);
	}

	@Override
	public void showNoData() {
		// Logs under the walkthrough key, then pushes an empty CreateFieldFragment.
		Log.d(WalkthroughState.getWalkthroughKey(), "showCreateField()");
		pagerAdapter.addPage(CreateFieldFragment.newInstance());
		scrollToLastPage();
	}

	@Override
	public void zoomToExtent() {
		// Asks the map to show the presenter's current farm with the refresh flag set.
		mapFragment.showFarm(presenter.getFarm(), true);
	}

	@Override
	public void moveCameraTo(Integer zoom, Double lat, Double lng) {
		// Does not move the camera itself. It emits the boxed values, nulls included, for
		// observeLocation subscribers.
		locationSubject.onNext(new Triplet<>(zoom, lat, lng));
	}

	@Override
	public rx.Observable<Triplet<Integer, Double, Double>> observeLocation() {
		return locationSubject;
	}

	@Override
	public rx.Observable<Void> observeStart() {
		return featureRefreshSubject;
	}

	@Override
	public void resetMapView() {
		// Emits on farmsRefreshSubject, which the presenter reads as observeCreate.
		farmsRefreshSubject.onNext(null);
	}

	@Override
	public void clearMap() {
		// Emits on syncSubject, which the presenter reads through the raw observeRetry stream.
		syncSubject.onNext(null);
	}

	@Override
	public void setMapMode(DrawFenneLiaService.MapModeOptions mode) {
		mapFragment.setMapMode(mode);
	}

	@Override
	public rx.Observable<Void> observeCreate() {
		return farmsRefreshSubject;
	}

	@Override
	public void removeMapControls(MapControls.ControlSet layerCollection) {
		mapFragment.removeMapControls(layerCollection);
	}

	public void addZoomListener(MapPresenter.ZoomCallback callback) {
		mapFragment.addZoomListener(callback);
	}

	@Override
	public Toolbar getMapToolbar() {
		// Sets the padding on every call to zero on the left, top and bottom, and to
		// toolbarRightPadding on the right, replacing any earlier values.
		mToolbar.setPadding(0, 0, toolbarRightPadding, 0);
		return mToolbar;
	}

	@Override
	public rx.Observable<Sextet<HashMap<String, String>, String, Integer, FieldSelectorFragment.FieldSelectorType, ArrayList<String>, ArrayList<String>>> observeFieldSelection() {
		return fieldSelectorListSubject;
	}

	@Override
	public void setTabPosition(boolean status, int position) {
		if(navigationHelper != null) {
			// Ignored until the drawer controller exists.
			navigationHelper.setSelectedItem(status, position);
		}
	}

	@Override
	public ScreenView getNoteStore() {
		// Returns the adapter's current page, which the details guards and selectTab test by type.
		return pagerAdapter.getCurrentFragment();
	}

	@Override
	public rx.Observable<Sextet<ArrayList<FieldModel>, String, Integer, FieldSelectorFragment.FieldSelectorType, ArrayList<String>, ArrayList<String>>> observeFieldSelector() {
		return dorrivexFieldSelectorSubject;
	}

	@Override
	public void animateToLocation(Location currentLocation, boolean force, float zoom) {
		mapFragment.animateToLocation(currentLocation, force, zoom);
	}

	@Override
	public rx.Observable<String> observeStatus() {
		return farmNameSubject;
	}

	public void openFarmMaps() {
		pagerAdapter.addPage(FarmMapsListFragment.Companion.newInstance());
		scrollToLastPage();
	}

	@Override
	public rx.Observable<String> observeNoteTitlePair() {
		return stringSubject;
	}

	@Override
	public rx.Observable<Pair<String, ArrayList<String>>> observeTitleAndIds() {
		return pairNameSubject;
	}

	@Override
	public rx.Observable<Void> observeSaved() {
		return switchFarmSubject;
	}

	@Override
	public void showMessage(String message) {
		// Shows the message twice: once through the base class error display and once as a
		// snackbar on the coordinator layout.
		super.showErrorMessage(message);
		SnackbarUtils.show(getMapControlsView(), message);
	}

	@Override
	public void refreshMap() {
		// Fades the mapCover view to full transparency with the default animation duration. The
		// view itself stays in the layout.
		findViewById(R.id.mapCover).animate().alpha(0.0F);
	}

	@Override
	public rx.Observable<Void> observeClose() {
		return confirmLeaveSubject;
	}

	@Override
	public void openFarmMapsList() {
		openFarmMaps();
	}

	@Override
	public void showFarm(Farm farm, boolean refreshList) {
		mapFragment.showFarm(farm, refreshList);
	}

	@Override
	public void refreshList() {
		// This activity's own farmChangeReceiver also receives this broadcast and stops the
		// farm's unread watcher.
		Intent intent = new Intent();
		intent.setAction("com.welrozo.ACTION_FARM_DELETED");
		sendBroadcast(intent);
	}

	@Override
	public void showInfoWindow(String uuid, int resource, LatLng latLng) {
		mapFragment.showInfoWindow(uuid, resource, latLng);
	}

	@Override
	public <T extends ClusterItem> void removeLayersOfType(Class<T> layerType) {
		mapFragment.removeLayersOfType(layerType);
	}

	@Override
	public void highlightNote(NoteModel note, boolean isEdit) {
		// Read through observeNoteFlag. drawNote and openNote also arrive here, always with false.
		noteAndFlagSubject.onNext(new Touple<>(note, isEdit));
	}

	@Override
	public void drawArea(AreaGeoJson area, boolean isSaveStream, boolean b) {
		mapFragment.drawArea(area, isSaveStream, b);
	}

	@Override
	public rx.Observable<Void> observeReady() {
		return cancelDialogSubject;
	}

	@Override
	public void showPoint(GeoJsonPoint point, boolean isLocation) {
		mapFragment.showPoint(point, isLocation);
	}

	@Override
	public void showLivestockDetails(LivestockDetailsFragment.Factory.HerdArgsBuilder instance) {
		// Emits only, and is read as observeLivestockView. showLivestockView is the method that
		// pushes the details page.
		livestockMoveSubject.onNext(instance);
	}

	@Override
	public rx.Observable<NoteModel> observeNote() {
		return noteModelSubject;
	}

	@Override
	public void openOperationEditor(BaseCreateOperationFragment.EditType editMode, NoteModel noteModel, boolean isCreate) {

		// A create request pushes an empty field job builder and ignores editMode and noteModel.
		// An edit request pushes the operation editor for the given note.
		if(isCreate) {
			pagerAdapter.addPage(BaseBuildFieldJobFragment.Companion.newInstance());
		}
		else {
			pagerAdapter.addPage(CreateOperationFragment.Companion.newEditInstance(editMode, noteModel));
		}
		scrollToLastPage();
	}

    @Override
    public void showNoteItems(String groupId, ArrayList<String> selectedIds) {
        // Pushes the livestock merge save page for the group and the selected herd ids.
        pagerAdapter.addPage(LivestockMergeSaveFragment.newInstance(groupId, selectedIds));
        scrollToLastPage();
    }

	@Override
	public rx.Observable<Quintet<HashMap<String, String>, String, Integer, FieldSelectorFragment.FieldSelectorType, Boolean>> observeFilterState() {
		return fieldSelectorTypeSubject;
	}

	@Override
    public void showLivestockCreator(CreateLivestockFragment.Factory.Properties2 create) {
	    // Emits only, and is read as observeCreateLivestock. showCreateLivestock pushes the page.
	    createLivestockSubject.onNext(create);
    }

    @Override
    public rx.Observable<Bundle> observeArguments() {
	    return bundleSubject;
    }

    @Override
    public rx.Observable<Void> observeRefresh() {
        return confirmDeleteSubject;
    }

    public void openLivestockList() {
        pagerAdapter.addPage(LivestockListFragment.newInstance());
        scrollToLastPage();
    }

	@Override
	public void addUpdateReceiver(BroadcastReceiver syncFinishedReceiver) {
		// Unregisters the given receiver and ignores null. An exception from unregisterReceiver,
		// such as for a receiver that was never registered, is printed and swallowed.
		if(syncFinishedReceiver != null) {
			try {
				unregisterReceiver(syncFinishedReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    @Override
    protected void onDestroy() {
        // The drawer controller is detached, then the five receivers from registerAllReceivers are
        // unregistered, all before super.onDestroy runs.
        if(navigationHelper != null) {
            navigationHelper.detach();
        }
        unregisterReceiver(syncWalkthroughReceiver);
        unregisterReceiver(farmChangeReceiver);
        unregisterReceiver(syncAccountReceiver);
        unregisterReceiver(calriVikEditReceiver);
        unregisterReceiver(fieldAreaLimitReceiver);
        super.onDestroy();
    }

    @Override
    public void showSensor(Sensor sensor) {
        // While the top page is one of these seven editing or picking types, the request is
        // dropped, so a map tap leaves that page in place.
        ScreenView fragment = pagerAdapter.getCurrentFragment();

        if(fragment instanceof CreateNoteFragment
            || fragment instanceof BaseShapeDrawingFragment
            || fragment instanceof FieldSelectorFragment
            || fragment instanceof BaseBuildFieldJobFragment
            || fragment instanceof FeatureSelectorFragment
            || fragment instanceof LocationPickerFragment
            || fragment instanceof LivestockMoveFragment
        ) {
            return;
        }

        // If the same sensor is already on top, nothing changes.
        if(fragment instanceof SensorDetailsFragment) {
            String uuid = ((SensorDetailsFragment) fragment).getSensorId();

            if(uuid != null && uuid.equals(sensor.getId())) {
                return;
            }
        }

        // The new page is added before the older ones are removed. removeFragmentsOfType skips the
        // last index, so adding first protects the new page and exposes the previous top page. For
        // example, [Dashboard, Details A] becomes [Dashboard, Details A, Details B], and then
        // Details A is removed.
        pagerAdapter.addPage(SensorDetailsFragment.newInstance(sensor));
        removeFragmentsOfType(SensorDetailsFragment.class);
        scrollToLastPage();
    }

    @Override
    public void showMapTitle(String hint) {
        // Read as observeStatus.
        farmNameSubject.onNext(hint);
    }

	@Override
	public void showMapHelp() {
		pagerAdapter.addPage(MapShortcutsFragment.create());
		scrollToLastPage();
	}

	@Override
	public void attachDataSource(BaseFragment fragment) {
		// Dashboard pages never move the pager. For any other page, the pager goes to the
		// adapter's primary index if the fragment has a page.
		if(fragment instanceof DashboardFragment) {
			return;
		}

		final int fragmentIndex = pagerAdapter.indexOfFragment(fragment);
		scrollToPage(fragmentIndex);
	}

	@Override
	public void showFilteredFields(HashMap<String, String> allFilters, String subtitle, int selectedCount, FieldSelectorFragment.FieldSelectorType selectedFilter, ArrayList<String> selectedIds,ArrayList<String> unusableIds) {
		// Pushes a field selector built from the filters, counts and both id lists.
		pagerAdapter.addPage(FieldSelectorFragment.newInstanceWithNewFields(allFilters, subtitle, selectedCount, selectedFilter, selectedIds, unusableIds));
		scrollToLastPage();
	}

	@Override
	public void hideSensors() {
		refreshSubject.onNext(null);
	}

	@Override
	public void clearNotes() {
		// Emits on featureRefreshSubject, which the presenter reads as observeStart.
		featureRefreshSubject.onNext(null);
	}

	@Override
	public rx.Observable<Void> observeDismiss() {
		return refreshSubject;
	}

	@Override
	public rx.Observable observeRetry() {
		return syncSubject;
	}

	@Override
	public rx.Observable<Void> observeFinish() {
		return upgradeSubject;
	}

	@Override
	public rx.Observable getEditNoteStream() {
		return editNoteAggregateSubject;
	}

	/**
	 * Blocks its calling thread for 500 ms. Request 238 runs it through AppUtils.runInBackground,
	 * so onDelayComplete then runs on that background thread. An interrupt prints the trace and
	 * skips the callback.
	 */
	private void completeDelayed() {
		try {
			Thread.sleep(500L);
			onDelayComplete();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public rx.Observable<Pair<ArrayList<String>, Boolean>> observeFieldIdsResult() {
		return selectedNamesSubject;
	}

	@Override
	public rx.Observable<NoteShapeModel> observeNoteShapes() {
		return mapFragment.observeNoteShapes();
	}

	@Override
	public void openSearch() {
		// Pushes the notes search page.
		pagerAdapter.addPage(NotesSearchFragment.newInstance());
		scrollToLastPage();
	}

	@Override
	public CameraPosition getCameraPosition() {
		return mapFragment.getCameraPosition();
	}

	@Override
	public void showNoteList() {
		pagerAdapter.addPage(FeatureListFragment.newInstance());
		scrollToLastPage();
	}

	@Override
	public rx.Observable<Boolean> observeVisibilityChange() {
		// Returns the shared ConnectivityChangeReceiver stream rather than a subject owned by this
		// activity.
		return ConnectivityChangeReceiver.getConnectivityChanges();
	}

	@Override
	public rx.Observable<FeatureShapeModel> observeFeatureShapes() {
		return mapFragment.observeFeatureShapes();
	}

	@Override
	public void setFilterVisible(HashMap<String, String> filters, boolean finished) {
		// Stores the flag under "EXTRA_FINISHED_FEATURES" and the HashMap under "EXTRA_FEATURES".
		// Read through observeRestoredState.
		Bundle bundle = new Bundle();
		bundle.putBoolean("EXTRA_FINISHED_FEATURES", finished);
		bundle.putSerializable("EXTRA_FEATURES", filters);
		featuresFinishedSubject.onNext(bundle);
	}

	@Override
	public MapControlsManager getControlsManager() {
		return mapFragment.getControlsManager();
	}

	public rx.Observable<Touple<NoteModel, String>> observeNoteTitle() {
		return noteTitleSubject;
	}

	@Override
	public void clearSelectionOverlay() {
		dashboardRefreshSubject.onNext(null);
	}

	@Override
	public MapCircle addCircle(MapCircleOptions options) {
		return mapFragment.addCircle(options);
	}

	public rx.Observable<UserShapeModel> observeUserShapes() {
		return mapFragment.observeUserShapes();
	}

	@Override
	public void updateFeature(FeatureModel model, boolean flag) {
		// Uses the same seven-type guard as showSensor, and the same same-uuid check against a
		// FeatureDetailsFragment on top. The flag is passed on to the new details page.
		ScreenView fragment = pagerAdapter.getCurrentFragment();
		if(!(fragment instanceof CreateNoteFragment) && !(fragment instanceof BaseShapeDrawingFragment)
				&& !(fragment instanceof FieldSelectorFragment) && !(fragment instanceof BaseBuildFieldJobFragment)
				&& !(fragment instanceof FeatureSelectorFragment) && !(fragment instanceof LocationPickerFragment)
				&& !(fragment instanceof LivestockMoveFragment)) {
			if(fragment instanceof FeatureDetailsFragment) {
				String uuid = ((FeatureDetailsFragment) fragment).getCurrentFeatureUuid();
				if(uuid != null && uuid.equals(model.getUuid())) {
					return;
				}
			}
			pagerAdapter.addPage(FeatureDetailsFragment.newInstance(model.getUuid(), flag));
			removeFragmentsOfType(FeatureDetailsFragment.class);
			scrollToLastPage();
		}
	}

	@Override
	public void setLocationEnabled(boolean enabled) {
		mapFragment.setLocationEnabled(enabled);
	}

	public rx.Observable<Touple<ManualSensor, ManualSensorReadingGroup>> observeManualReadings() {
		return manualSensorReadingSubject;
	}

	@Override
	public rx.Observable<Sensor> observeSensor() {
		return sensorSubject;
	}

	@Override
	public void showHerds(ArrayList<HerdModel> herds) {
		// Pushes the livestock list with the given herds preselected.
		pagerAdapter.addPage(LivestockListFragment.newInstanceWithSelected(new LivestockListFragment.Companion.SelectedHerdsProperties(herds)));
		scrollToLastPage();
	}

	@Override
	public void drawOperation(OperationModel model, List<OperationFieldModel> fields, Boolean flag) {
		// Read through observeOperation. showOperationFields pushes a page from the same three
		// values.
		operationFieldsSubject.onNext(new Triplet<>(model, fields, flag));
	}

	@Override
	public rx.Observable<Bundle> observeRestoredState() {
		return featuresFinishedSubject;
	}

	@Override
	public void drawAggregate(NoteAggregate aggregate) {
		// Always sends false as the flag. openNoteAggregate arrives here too.
		drawAggregateFlag(aggregate, false);
	}

	@Override
	public void showNoteDetails(NoteModel model, boolean reload, boolean flag) {
		// Uses the same guard as showSensor. If the same note is already on top, reload asks that
		// page to load again through onFirstVisible instead of pushing a duplicate.
		ScreenView fragment = pagerAdapter.getCurrentFragment();
		if(!(fragment instanceof CreateNoteFragment) && !(fragment instanceof BaseShapeDrawingFragment)
				&& !(fragment instanceof FieldSelectorFragment) && !(fragment instanceof BaseBuildFieldJobFragment)
				&& !(fragment instanceof FeatureSelectorFragment) && !(fragment instanceof LocationPickerFragment)
				&& !(fragment instanceof LivestockMoveFragment)) {
			if(fragment instanceof NoteDetailsFragment) {
				NoteDetailsFragment details = (NoteDetailsFragment) fragment;
				String uuid = details.getNoteUuid();
				if(uuid != null && uuid.equals(model.getUuid())) {
					if(reload) {
						details.onFirstVisible();
					}
					return;
				}
			}
			// Operations get an OperationDetailsFragment with the caller's reload value. Other
			// notes get a NoteDetailsFragment, always created with true in that position.
			if(model.isOperation()) {
				pagerAdapter.addPage(OperationDetailsFragment.Companion.newInstance(model.getUuid(), reload, flag));
			}
			else {
				pagerAdapter.addPage(NoteDetailsFragment.newInstance(model.getUuid(), true, flag));
			}
			// Removes only earlier NoteDetailsFragment pages. The page just added stays because it
			// is last.
			removeFragmentsOfType(NoteDetailsFragment.class);
			scrollToLastPage();
		}
	}

	@Override
	public void openSensors() {
		// Goes through showLoading, which here pushes the sensors list page.
		showLoading();
	}

	@Override
	public void closeDrawer() {
		// Closes the drawer at gravity 3 with animation.
		mNavigationDrawer.closeDrawer(3, true);
	}

	@Override
	public void plotReading(SensorReading reading) {
		sensorReadingSubject.onNext(reading);
	}

	@Override
	public rx.Observable<Touple<String, NoteAggregate>> observeAggregate() {
		return aggregateUuidSubject;
	}

	@Override
	public void showFilterResults(HashMap<String, String> filters, String title, int count) {
		// The count is boxed into the Triplet; read through observeFilters.
		fieldSelectorSubject.onNext(new Triplet<>(filters, title, Integer.valueOf(count)));
	}

	@Override
	public MapFeatureOverlay addMapShape(MapShapeRequest options) {
		return mapFragment.addMapShape(options);
	}

	@Override
	public void showLoading() {
		// Pushes SensorsListFragment; no spinner is involved.
		pagerAdapter.addPage(SensorsListFragment.newInstance());
		scrollToLastPage();
	}

	@Override
	public void notifySensorName(String name) {
		sensorNameSubject.onNext(name);
	}

	public void showMapControls() {
		// Pushes the livestock list in selection mode.
		pagerAdapter.addPage(LivestockListFragment.newSelectionModeInstance(new LivestockListFragment.Companion.SelectionModeProperties()));
		scrollToLastPage();
	}

	@Override
	public void showNoteFlow(NoteModel model, String title) {
		// Opens shape drawing in mode 0 on the note's GeoJSON.
		pagerAdapter.addPage(ShapeDrawingFragment.newInstance(0, title, model.getGeoJson()));
		scrollToLastPage();
	}

	@Override
	public void showLocation(int mode, Double lat, Double lng) {
		// Pushes the location picker, passing the mode and coordinates as given, nulls included.
		pagerAdapter.addPage(LocationPickerFragment.Companion.newInstance(mode, lat, lng));
		scrollToLastPage();
	}

	@Override
	public void showNoteMarker(NoteModel model) {
		// Emits only; read through observeNote.
		noteModelSubject.onNext(model);
	}

	@Override
	public void notifyNoteNameChanged(String name) {
		// Read as observeNoteTitlePair.
		stringSubject.onNext(name);
	}

	public void notifyEditOperation(BaseCreateOperationFragment.EditType type, NoteModel model) {
		// Read through observeEditRequest. No page is pushed.
		editOperationSubject.onNext(new Touple<>(type, model));
	}

	public void showCreateManualSensorOrEmpty() {
		showEmptyState();
	}

	@Override
	public void drawArea(AreaGeoJson area, boolean flag) {
		// Targets the page at the adapter's primary index rather than the current page. If that
		// page does not implement FieldsPickerListener, the shape is dropped.
		OneMapPagerAdapter adapter = this.pagerAdapter;
		ScreenView fragment = adapter.getFragment(adapter.getPrimaryIndex());
		if(fragment instanceof FieldsPickerListener) {
			((FieldsPickerListener) fragment).onShapeSelected(area, flag);
		}
	}

	@Override
	public void drawField(FieldModel model) {
		ScreenView fragment = pagerAdapter.getCurrentFragment();
		// This guard also covers DorrivexFieldSelectorFragment, which the other details guards do
		// not list.
		if(!(fragment instanceof CreateNoteFragment) && !(fragment instanceof BaseShapeDrawingFragment)
				&& !(fragment instanceof FieldSelectorFragment) && !(fragment instanceof BaseBuildFieldJobFragment)
				&& !(fragment instanceof FeatureSelectorFragment) && !(fragment instanceof LocationPickerFragment)
				&& !(fragment instanceof LivestockMoveFragment) && !(fragment instanceof DorrivexFieldSelectorFragment)) {
			if(fragment instanceof FieldDetailsFragment) {
				String uuid = ((FieldDetailsFragment) fragment).getFieldUuid();
				// If the same field is already on top, nothing changes.
				if(uuid != null && uuid.equals(model.getUuid())) {
					return;
				}
			}
			// Added before the removal for the same reason as in showSensor: the older
			// FieldDetailsFragment moves off the last index and gets removed.
			pagerAdapter.addPage(FieldDetailsFragment.newInstance(model.getUuid()));
			removeFragmentsOfType(FieldDetailsFragment.class);
			scrollToLastPage();
		}
	}

	@Override
	public void showSearchHint(String herdId) {
		// Pushes the livestock split page for the herd.
		pagerAdapter.addPage(LivestockSplitFragment.newInstance(herdId));
		scrollToLastPage();
	}

	@Override
	public rx.Observable<String> observeSubtitle() {
		return sensorNameSubject;
	}

	@Override
	public void showManualReadings(ManualSensor sensor, ManualSensorReadingGroup group) {
		// Pushes the page for adding a reading to the manual sensor group.
		pagerAdapter.addPage(AddReadingFragment.newInstance(sensor, group));
		scrollToLastPage();
	}

	@Override
	public rx.Observable<SensorReading> observeReading() {
		return sensorReadingSubject;
	}

	@Override
	public rx.Observable<Touple<BaseCreateOperationFragment.EditType, NoteModel>> observeEditTarget() {
		return editOperationFieldSubject;
	}

	@Override
	public rx.Observable<Void> getClearStream() {
		return mapFragment.getClearStream();
	}

	@Override
	public View getMapControlsView() {
		return getCoordinatorView();
	}

	@Override
	public rx.Observable<Touple<AreaGeoJson, Boolean>> observeArea() {
		return areaSubject;
	}

	/**
	 * The coordinator layout anchors the snackbars from setRefreshing and showMessage.
	 */
	protected View getCoordinatorView() {
		return coordinatorLayout;
	}

	@Override
	public rx.Observable<FieldShapeModel> observeFieldShapes() {
		return mapFragment.observeFieldShapes();
	}

	@Override
	public rx.Observable observeMapReady() {
		// Fired by notifyMapReady. mapLoadedEvents is a separate stream that comes from the map
		// fragment itself.
		return mapReadySubject;
	}

	@Override
	public void requestLocation() {
		mapFragment.requestLocation();
	}

	@Override
	public void drawSensor(Sensor sensor) {
		// Emits only, and is read as observeSensor; the map is not touched.
		sensorSubject.onNext(sensor);
	}

	@Override
	public void addMapControls(MapControls.ControlSet controls) {
		mapFragment.addMapControls(controls);
	}

	public void hideMapOverlay() {
		// Pushes the feature creation page.
		pagerAdapter.addPage(CreateFeatureFragment.newInstance());
		scrollToLastPage();
	}

	@Override
	public void showUsers(List<UserModel> users) {
		mapFragment.showUsers(users);
	}

	@Override
	public void drawNote(NoteModel model) {
		highlightNote(model, false);
	}

	@Override
	public void drawAggregateLabel(NoteAggregate aggregate, String uuid) {
		// The uuid goes first in the pair; read through observeAggregate.
		aggregateUuidSubject.onNext(new Touple<>(uuid, aggregate));
	}

	@Override
	public void showFilters(HashMap<String, String> filters, String title, int count) {
		// Pushes the feature selector with the filters, title and count.
		pagerAdapter.addPage(FeatureSelectorFragment.newInstance(filters, title, count));
		scrollToLastPage();
	}

	@Override
	public rx.Observable<Void> getCameraMoveStream() {
		return mapFragment.getCameraMoveStream();
	}

	@Override
	public rx.Observable<SensorShapeModel> observeSensorShapes() {
		return mapFragment.observeSensorShapes();
	}

	@Override
	public rx.Observable<Location> getLocationStream() {
		return mapFragment.getLocationStream();
	}

	@Override
	public rx.Observable<MapFeatureOverlay> observeShapeSelections() {
		return mapFragment.observeShapeSelections();
	}

	@Override
	public rx.Observable<String> observeTitle() {
		return farmSubject;
	}

	@Override
	public rx.Observable<Touple<BaseCreateNoteFragment.EditType, NoteAggregate>> observeAggregateEditRequest() {
		return editNoteAggregateSubject;
	}

	@Override
	public rx.Observable<Touple<NoteModel, Boolean>> observeNoteFlag() {
		return noteAndFlagSubject;
	}

	@Override
	public void openNoteCreator(BaseCreateOperationFragment.EditType type, NoteModel model) {
		// Emits on editOperationFieldSubject, read as observeEditTarget; no page is pushed.
		editOperationFieldSubject.onNext(new Touple<>(type, model));
	}

	@Override
	public rx.Observable<Triplet<OperationModel, List<OperationFieldModel>, Boolean>> observeOperation() {
		return operationFieldsSubject;
	}

	@Override
	public void showLivestockView(LivestockDetailsFragment.Factory.HerdArgsBuilder args) {
		// Uses the same guard as showSensor. The duplicate check compares the top details page's
		// herd uuid with the uuid of args' herd.
		ScreenView fragment = pagerAdapter.getCurrentFragment();
		if(!(fragment instanceof CreateNoteFragment) && !(fragment instanceof BaseShapeDrawingFragment)
				&& !(fragment instanceof FieldSelectorFragment) && !(fragment instanceof BaseBuildFieldJobFragment)
				&& !(fragment instanceof FeatureSelectorFragment) && !(fragment instanceof LocationPickerFragment)
				&& !(fragment instanceof LivestockMoveFragment)) {
			if(fragment instanceof LivestockDetailsFragment
					&& ((LivestockDetailsFragment) fragment).getHerdUuid().equals(args.getHerd().getUuid())) {
				return;
			}
			pagerAdapter.addPage(LivestockDetailsFragment.newInstance(args));
			removeFragmentsOfType(LivestockDetailsFragment.class);
			scrollToLastPage();
		}
	}

	@Override
	public void setLabelsVisible(boolean visible) {
		mapFragment.setLabelsVisible(visible);
	}

	public void clear() {
		mapFragment.clear();
	}

	@Override
	public MapTapEvent addMapMarker(MapTapRequest options) {
		return mapFragment.addMapMarker(options);
	}

	@Override
	public void drawNoteFields(List<NoteFieldModel> fields) {
		// Read through observeNoteFields.
		noteFieldsSubject.onNext(fields);
	}

	@Override
	public void applyMapFilter(HashMap<String, String> filters, String title, int count, Boolean flag) {
		// Always sends the NORMAL selector type. applyFilters is the variant that pushes a
		// selector page with a caller-chosen type.
		fieldSelectorTypeSubject.onNext(new Quintet<>(filters, title, count, FieldSelectorFragment.FieldSelectorType.NORMAL, flag));
	}

	@Override
	public void highlightFields(ArrayList<String> names, boolean flag) {
		// Read through observeFieldIdsResult, which drawFieldOutlines also feeds.
		selectedNamesSubject.onNext(new Pair<>(names, flag));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// getActionMasked strips the pointer index bits. The top page then gets hideLoading2 when
		// a gesture ends or is cancelled, and the event still goes on to the normal dispatch.
		int action = MotionEventCompat.getActionMasked(event);
		if((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pagerAdapter.getCurrentFragment() != null) {
			pagerAdapter.getCurrentFragment().hideLoading2();
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void showRegionName(String herdId) {
		// Pushes the livestock merge selection page for the herd.
		pagerAdapter.addPage(LivestockMergeFragment.newInstance(herdId));
		scrollToLastPage();
	}

	@Override
	public void drawNoteLabel(NoteModel model, String name) {
		// Read as observeNoteAndTitle.
		noteNameSubject.onNext(new Touple<>(model, name));
	}

	@Override
	public void addLayer(ClusterItem layer) {
		mapFragment.addLayer(layer);
	}

	@Override
	public int getPaddingTop() {
		return mapFragment.getPaddingTop();
	}

	@Override
	public void showLivestockMover(LivestockMoveFragment.Factory.Arguments args) {
		// Emits only, and is read as observeLivestockMoveResult. showLivestockMove pushes the
		// page.
		livestockSubjectMove.onNext(args);
	}

	@Override
	public void showAggregate(NoteAggregate aggregate, boolean reload, boolean flag) {
		// Follows the same path as showNoteDetails for notes. The aggregate uuid is compared with
		// the note uuid of a NoteDetailsFragment on top, and the new page is always a
		// NoteDetailsFragment.
		ScreenView fragment = pagerAdapter.getCurrentFragment();
		if(!(fragment instanceof CreateNoteFragment) && !(fragment instanceof BaseShapeDrawingFragment)
				&& !(fragment instanceof FieldSelectorFragment) && !(fragment instanceof BaseBuildFieldJobFragment)
				&& !(fragment instanceof FeatureSelectorFragment) && !(fragment instanceof LocationPickerFragment)
				&& !(fragment instanceof LivestockMoveFragment)) {
			if(fragment instanceof NoteDetailsFragment) {
				NoteDetailsFragment details = (NoteDetailsFragment) fragment;
				String uuid = details.getNoteUuid();
				if(uuid != null && uuid.equals(aggregate.getUuid())) {
					if(reload) {
						details.onFirstVisible();
					}
					return;
				}
			}
			pagerAdapter.addPage(NoteDetailsFragment.newInstance(aggregate.getUuid(), true, flag));
			removeFragmentsOfType(NoteDetailsFragment.class);
			scrollToLastPage();
		}
	}

	@Override
	public rx.Observable<FieldModel> observeFieldSelected() {
		return fieldSubject;
	}

	@Override
	public void drawAggregateFlag(NoteAggregate aggregate, boolean flag) {
		// Read through observeAggregateFlag.
		noteAggregateFlagSubject.onNext(new Touple<>(aggregate, flag));
	}

	@Override
	public void showFieldSelection(ArrayList<FieldModel> fields, String title, int count, FieldSelectorFragment.FieldSelectorType type,
			ArrayList<String> selectedIds, ArrayList<String> unusableIds) {
		// Emits only; read as observeFieldSelector. showFieldPicker pushes the page.
		dorrivexFieldSelectorSubject.onNext(new Sextet<>(fields, title, count, type, selectedIds, unusableIds));
	}

	@Override
	public void removeAggregate(NoteAggregate aggregate) {
		// Read as observeCurrentAggregate.
		noteAggregateSubject.onNext(aggregate);
	}

	@Override
	public rx.Observable observeNavigationReady() {
		return navigationReadySubject;
	}

	public void drawNoteDetail(NoteModel model, String title) {
		// Pushes a new note page built from the model and title.
		pagerAdapter.addPage(CreateNoteFragment.Companion.newInstance(model, title));
		scrollToLastPage();
	}

	@Override
	public void notifyNoteFieldGroups(String name, ArrayList<String> ids) {
		// Read as observeTitleAndIds.
		pairNameSubject.onNext(new Pair<>(name, ids));
	}

	public void showOperation(OperationModel model) {
		// Pushes the output rate page for the operation.
		pagerAdapter.addPage(OutputRateFragment.newInstance(model));
		scrollToLastPage();
	}

	@Override
	public void drawFieldOutlines(ArrayList<String> names) {
		selectedNamesSubject.onNext(new Pair<>(names, Boolean.FALSE));
	}

	@Override
	public void updateNote(NoteModel model, String fieldId, boolean isBuild) {
		// A build request pushes the field job builder for the field and ignores the model.
		// Otherwise the operation page is pushed for the model and field.
		if(isBuild) {
			pagerAdapter.addPage(BaseBuildFieldJobFragment.Companion.newInstanceWithFields(fieldId));
		}
		else {
			pagerAdapter.addPage(CreateOperationFragment.Companion.newInstance(model, fieldId));
		}
		scrollToLastPage();
	}

	@Override
	public boolean isMapAvailable() {
		return mapFragment.isMapAvailable();
	}

	@Override
	public rx.Observable<ArrayList<String>> observeFieldIds() {
		return createdFieldsSubject;
	}

	@Override
	public rx.Observable<Touple<NoteModel, String>> observeNoteWithTitle() {
		return noteRenameSubject;
	}

	@Override
	public int getMapZoom() {
		// Returns the presenter's dashboard page count, not a map zoom level.
		return presenter.getDashboardPageCount();
	}

	@Override
	public void openDrawer() {
		// Works even though gestures are locked; the lock only blocks the user's swipe.
		mNavigationDrawer.openDrawer(3, true);
	}

	@Override
	public void showArea(AreaGeoJson area, boolean flag, boolean editable) {
		mapFragment.showArea(area, flag, editable);
	}

	@Override
	public void drawAreaLabel(String title, AreaGeoJson area, int mode) {
		// Pushes shape drawing with a caller-chosen mode. showNoteFlow and showAggregateTitle use
		// mode 0.
		pagerAdapter.addPage(ShapeDrawingFragment.newInstance(mode, title, area));
		scrollToLastPage();
	}

	@Override
	public void showAggregateTitle(NoteAggregate aggregate, String title) {
		pagerAdapter.addPage(ShapeDrawingFragment.newInstance(0, title, aggregate.getGeoJson()));
		scrollToLastPage();
	}

	@Override
	public void attachSourceFields(BaseFragment fragment, ArrayList<String> fieldIds) {
		// Callers on the dashboard skip the scroll, but still get the walkthrough check and the
		// new CreateFieldFragment page, pushed in that order.
		if(!(fragment instanceof DashboardFragment)) {
			scrollToPage(pagerAdapter.indexOfFragment(fragment));
		}
		presenter.checkWalkthroughProgress();
		addCreatedFields(fieldIds);
	}

	@Override
	public rx.Observable<Void> observeEmpty() {
		return operationsRefreshSubject;
	}

	@Override
	public void showNoteTitle(NoteModel model, String title) {
		// Pushes the note page in edit mode for the model.
		pagerAdapter.addPage(CreateNoteFragment.Companion.editInstance(model, title));
		scrollToLastPage();
	}

	@Override
	public void showOperationFields(OperationModel model, List<OperationFieldModel> fields, Boolean flag) {
		// Pushes the output rate page with the operation's fields and flag.
		pagerAdapter.addPage(OutputRateFragment.newInstanceWithFields(model, fields, flag));
		scrollToLastPage();
	}

	@Override
	public void showReading(SensorReading reading) {
		OneMapPagerAdapter adapter = this.pagerAdapter;
		// As in drawArea, this targets the primary index page. The reading is dropped unless that
		// page is a SensorReadingView.
		ScreenView fragment = adapter.getFragment(adapter.getPrimaryIndex());
		if(fragment instanceof SensorReadingView) {
			((SensorReadingView) fragment).onSensorReading(reading);
		}
	}

	@Override
	public void showJalnoLor(Farm farm, List<NoteAggregate> aggregates, List<NoteModel> notes, List<FeatureModel> features,
			List<FieldModel> fields, List<Sensor> sensors, List<HerdModel> herds, AppConfiguration configuration) {
		// Hands all farm content to the map fragment in one call.
		mapFragment.showJalnoLor(farm, aggregates, notes, features, fields, sensors, herds, configuration);
	}

	@Override
	public void showCreateMetric() {
		pagerAdapter.addPage(CreateMetricFragment.Companion.createInstance());
		scrollToLastPage();
	}

	@Override
	public void notifyNavigationReady() {
		// Read as observeNavigationReady.
		navigationReadySubject.onNext(null);
	}

	@Override
	public void showLivestockMove(LivestockMoveFragment.Factory.Arguments args) {
		// Pushes the livestock move page.
		pagerAdapter.addPage(LivestockMoveFragment.newInstance(args));
		scrollToLastPage();
	}

	@Override
	public rx.Observable<Void> observeBack() {
		return livestockSubject;
	}

	@Override
	public void closeFragment(Fragment fragment) {
		// Removes the page at the fragment's index, then jumps to the new top page. The pager does
		// not return to the page that was under the removed one.
		pagerAdapter.removePage(pagerAdapter.indexOfFragment((BaseFragment) fragment));
		pagerAdapter.notifyDataSetChanged();
		scrollToLastPage();
	}

	@Override
	public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// Uses the activity's ordinary registerReceiver, like registerReceiverWithFilter. Each
		// registration needs a matching unregisterLocalReceiver.
		registerReceiver(receiver, filter);
	}

	@Override
	public void unregisterLocalReceiver(BroadcastReceiver receiver) {
		unregisterReceiver(receiver);
	}

	// Removes older pages of the given type, keeping the newest page.
	public void removeFragmentsOfType(Class<?> type) {
		// A null type leaves the pages unchanged.
		if(type == null) {
			return;
		}
		List<ScreenView> matches = new ArrayList<>();
		// Scans from the second-to-last index down, so the top page is never a match. For example,
		// with pages [Dashboard, Details A, List, Details B], index 2 is not a match, index 1 is,
		// and index 0 is not, which leaves [Dashboard, List, Details B].
		for(int i = this.pagerAdapter.getCount() - 2; i >= 0; i--) {
			ScreenView fragment = this.pagerAdapter.getFragment(i);
			if(type.isInstance(fragment)) {
				matches.add(fragment);
			}
		}
		// Matches are collected first and removed afterwards, with each index looked up again.
		// Removing inside the scan would shift the indices still to be checked.
		for(ScreenView fragment : matches) {
			OneMapPagerAdapter adapter = this.pagerAdapter;
			adapter.removePage(adapter.indexOfFragment((BaseFragment) fragment));
		}
		this.pagerAdapter.notifyDataSetChanged();
		// After the removals, the adapter's selected page is reset to index 0.
		this.pagerAdapter.selectPage(0);
	}

	@Override
	public rx.Observable<HerdShapeModel> observeHerdShapes() {
		return mapFragment.observeHerdShapes();
	}

	@Override
	public MapMarkerResult addMapCircle(MapMarkerRequest options) {
		return mapFragment.addMapCircle(options);
	}

	@Override
	public void showLivestockList() {
		openLivestockList();
	}

	@Override
	public rx.Observable<OperationModel> observeOperationModel() {
		return operationModelSubject;
	}

	@Override
	public LatLng getCameraCenter() {
		return mapFragment.getCameraCenter();
	}

	@Override
	public int getPaddingBottom() {
		return mapFragment.getPaddingBottom();
	}

	@Override
	public void removeLayer(ClusterItem layer) {
		mapFragment.removeLayer(layer);
	}

	@Override
	public void notifyArea(AreaGeoJson area, boolean flag) {
		// Read through observeArea.
		areaSubject.onNext(new Touple<>(area, flag));
	}

	public rx.Observable<Touple<String, NoteModel>> observeNoteName() {
		return noteUuidSubject;
	}

	@Override
	public void drawFeature(FeatureModel model) {
		// Read through observeFeature.
		featureSubject.onNext(model);
	}

	@Override
	public rx.Observable<NoteAggregate> observeCurrentAggregate() {
		return noteAggregateSubject;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result goes to the drawer controller, the map fragment and the top page first. After
		// that the request code picks one further action.
		NavigationDrawerController drawerController = navigationHelper;
		if(drawerController != null) {
			drawerController.onActivityResult(requestCode, resultCode, data);
		}
		BaseMapFragment map = this.mapFragment;
		if(map != null) {
			map.onActivityResult(requestCode, resultCode, data);
		}
		if(pagerAdapter.getCurrentFragment() != null) {
			pagerAdapter.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
		}
		// This test stands apart from the chain below. A 225 result therefore also falls through
		// to checkWalkthroughProgressResult.
		if(requestCode == 225 && resultCode == RESULT_OK && data.getIntExtra("EXTRA_OPEN_SETTINGS_SCREEN", -1) == 228) {
			presenter.openLegacyScreen();
		}
		// Closes the drawer, steps back once, and then runs completeDelayed on a background
		// thread.
		if(requestCode == 238) {
			closeDrawer();
			onBackPressed();
			AppUtils.runInBackground(this::completeDelayed);
		}
		else if(requestCode == 224) {
			presenter.openSignIn();
		}
		else if(requestCode == 200 && data != null && data.hasExtra("FreeFarmLimitDialogResult")) {
			// The farm list hands back the farm limit dialog's answer shown over it.
			onFreeFarmLimitResult("FreeFarmLimitDialog", data.getExtras());
		}
		else if(requestCode == 243) {
			// A cancelled request 243 may come back without a data intent, and then adds nothing.
			if(data != null) {
				addCreatedFields(data.getStringArrayListExtra("EXTRA_CREATED_FIELDS"));
			}
		}
		else {
			// Any request code not handled above, including 225, goes to the presenter's
			// walkthrough check.
			presenter.checkWalkthroughProgressResult(requestCode, resultCode);
		}
	}

	@Override
	public void onBackPressed() {
		// While the top page reports isRefreshing, back does nothing. With one page, back closes
		// an open drawer, and otherwise leaves the activity. With more pages, back first asks the
		// adapter to go back, and closes an open drawer only when goBack returns false.
		if(pagerAdapter.getCurrentFragment() == null) {
			super.onBackPressed();
		}
		else if(pagerAdapter.getCount() <= 1) {
			if(!pagerAdapter.getCurrentFragment().isRefreshing()) {
				if(mNavigationDrawer.isDrawerOpen(3)) {
					mNavigationDrawer.closeDrawers();
				}
				else {
					super.onBackPressed();
				}
			}
		}
		else if(!pagerAdapter.getCurrentFragment().isRefreshing() && !pagerAdapter.goBack() && mNavigationDrawer.isDrawerOpen(3)) {
			mNavigationDrawer.closeDrawers();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Computed before super.onCreate, so getMapToolbar has the value from the start.
		toolbarRightPadding = DimensionUtils.toPixelSize(DimensionUtils.getDimension(this, R.dimen.toolbar_right_padding));
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		// Unregisters the receiver built in the matching onResume and stops the presenter's unread
		// watcher before super.onPause.
		unregisterReceiver(syncFinishedReceiver);
		presenter.stopUnreadWatcher();
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		NavigationDrawerController drawerController = navigationHelper;
		if(drawerController != null) {
			drawerController.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
		if(pagerAdapter.getCurrentFragment() != null) {
			// The top page receives the permission result after the drawer controller.
			pagerAdapter.getCurrentFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh receiver object is built on every resume and paired with the unregister in
		// onPause. On a farm or full sync it rechecks the selected farm, passes the intent to
		// UnauthorisedHandler and refreshes the drawer.
		presenter.onViewResumed();
		syncFinishedReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				OneMapActivity.this.presenter.checkSelectedFarm();
				OneMapActivity.this.presenter.onNoOp();
				UnauthorisedHandler.handleUnauthorizedIntent(OneMapActivity.this, intent);
				if(navigationHelper != null) {
					navigationHelper.refresh();
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.welrozo.action_sync_farms_finished");
		filter.addAction("com.welrozo.action_sync_everything_finished");
		registerReceiver(syncFinishedReceiver, filter);
		// Each resume sends the observeReady signal, the same one the farm dialogs' cancel buttons
		// send.
		cancelDialogSubject.onNext(null);
	}

	@Override
	public rx.Observable<Touple<BaseCreateOperationFragment.EditType, NoteModel>> observeEditRequest() {
		return editOperationSubject;
	}

	@Override
	public int getPaddingLeft() {
		return mapFragment.getPaddingLeft();
	}

	@Override
	public void showField(FieldModel model) {
		// Read through observeFieldSelected; no page is pushed.
		fieldSubject.onNext(model);
	}

	@Override
	public void showCreateLivestock(CreateLivestockFragment.Factory.Properties2 properties) {
		// Pushes the livestock creation page.
		pagerAdapter.addPage(CreateLivestockFragment.newInstance(properties));
		scrollToLastPage();
	}

	@Override
	public void notifyMapReady() {
		// Read through observeMapReady.
		mapReadySubject.onNext(null);
	}

	public void notifyFarm(String farm) {
		// Read as observeTitle.
		farmSubject.onNext(farm);
	}

	public void renderBriroLio(BriroLioModel model, FarmPreferences options) {
		// Passes the model and the farm preferences to the map fragment.
		mapFragment.renderBriroLio(model, options);
	}

	@Override
	public MapView getMapView() {
		return mapFragment;
	}

	@Override
	public void applyFilters(HashMap<String, String> filters, String title, int count, FieldSelectorFragment.FieldSelectorType type,
			boolean flag) {
		// Pushes a field selector with the caller's type and flag.
		pagerAdapter.addPage(FieldSelectorFragment.newInstance(filters, title, count, type, flag));
		scrollToLastPage();
	}

	@Override
	public void showFarmChat(String chatId, String title, String message) {
		// If the chat with the same id is already on top, nothing changes.
		ScreenView fragment = this.pagerAdapter.getCurrentFragment();
		if(fragment instanceof FarmChatFragment) {
			String currentChatId = ((FarmChatFragment) fragment).getChatId();
			if(currentChatId != null && currentChatId.equals(chatId)) {
				return;
			}
		}
		// Trims to the first page, then pushes the chat page. For example, three pages become one,
		// and then two with the chat on top.
		while(this.pagerAdapter.getCount() > 1) {
			OneMapPagerAdapter adapter = this.pagerAdapter;
			adapter.removePage(adapter.getCount() - 1);
		}
		this.pagerAdapter.notifyDataSetChanged();
		this.pagerAdapter.selectPage(1);
		this.pagerAdapter.addPage(FarmChatFragment.newInstance());
		scrollToLastPage();
	}

	@Override
	public void setPadding(int top, int left, int right, int bottom) {
		mapFragment.setPadding(top, left, right, bottom);
	}

	@Override
	public void showMapMessage(String name) {
		// Pushes a new note page named by the argument.
		pagerAdapter.addPage(CreateNoteFragment.Companion.newInstance(name));
		scrollToLastPage();
	}

	@Override
	public void drawNoteTitle(NoteModel model, String name) {
		// Read as observeNoteWithTitle.
		noteRenameSubject.onNext(new Touple<>(model, name));
	}

	@Override
	public void setToolbarFlags(boolean a, boolean b, boolean c, boolean d) {
		// The warning dialog is shown 500 ms later under the tag "FieldLimitWarning", with the
		// four flags passed in their given order.
		AppUtils.runOnMainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				FieldLimitWarningDialog.newInstance(a, b, c, d)
						.show(OneMapActivity.this.getSupportFragmentManager(), "FieldLimitWarning");
			}
		}, 500L);
	}

	@Override
	public void registerReceiverWithFilter(BroadcastReceiver receiver, IntentFilter filter) {
		registerReceiver(receiver, filter);
	}

	@Override
	public void notifyFieldSelectionWithLists(HashMap<String, String> filters, String title, int count, FieldSelectorFragment.FieldSelectorType type,
			ArrayList<String> selectedIds, ArrayList<String> unusableIds) {
		// Read as observeFieldSelection.
		fieldSelectorListSubject.onNext(new Sextet<>(filters, title, count, type, selectedIds, unusableIds));
	}

	@Override
	public void openFeatures() {
		// Pushes FeatureListFragment through showNoteList.
		showNoteList();
	}

	@Override
	public rx.Observable observeCancel() {
		return dashboardRefreshSubject;
	}

	@Override
	public void showFieldsTab() {
		DashboardFragment.Tab tab = DashboardFragment.Tab.FIELDS;
		selectTab(tab);
		selectDashboardTabDelayed(tab);
	}

	@Override
	public void highlightSensors(ArrayList<String> fieldIds) {
		// Emits the ids on createdFieldsSubject, read as observeFieldIds.
		createdFieldsSubject.onNext(fieldIds);
	}

	@Override
	public void drawNoteSummary(NoteModel model, String title) {
		// Read as observeNoteTitle.
		noteTitleSubject.onNext(new Touple<>(model, title));
	}

	@Override
	public rx.Observable<NoteAggregateShapeModel> observeNoteAggregateShapes() {
		return mapFragment.observeNoteAggregateShapes();
	}

	@Override
	public rx.Observable<Boolean> mapLoadedEvents() {
		return mapFragment.observeMapReady();
	}

	public void startAggregateEdit(BaseCreateNoteFragment.EditType type, NoteAggregate aggregate) {
		// Pushes the note page in edit mode for the aggregate.
		pagerAdapter.addPage(CreateNoteFragment.Companion.editInstance(type, aggregate));
		scrollToLastPage();
	}

	@Override
	public rx.Observable<MapMarkerResult> observeSelectedShapes() {
		return mapFragment.observeSelectedShapes();
	}

	@Override
	public rx.Observable<MapTapEvent> observeTappedShapes() {
		return mapFragment.observeTappedShapes();
	}

	@Override
	public void setFieldIds(ArrayList<String> fieldIds, Boolean flag) {
		// Pushes the multi-field usage page for the ids.
		pagerAdapter.addPage(SetMultiFieldUsagesFragment.Factory.newInstance(fieldIds, flag));
		scrollToLastPage();
	}

	@Override
	public int getPaddingRight() {
		return mapFragment.getPaddingRight();
	}

	@Override
	public rx.Observable<MapFeatureOverlay> observeAllShapes() {
		return mapFragment.observeAllShapes();
	}

	@Override
	public rx.Observable<List<NoteFieldModel>> observeNoteFields() {
		return noteFieldsSubject;
	}

	@Override
	public void drawOperationDetail(OperationModel model) {
		// Read as observeOperationModel.
		operationModelSubject.onNext(model);
	}

	@Override
	public rx.Observable<Touple<NoteModel, String>> observeNoteAndTitle() {
		return noteNameSubject;
	}

	@Override
	public void moveToLatLng(LatLng position) {
		mapFragment.moveToLatLng(position);
	}

	@Override
	public rx.Observable<Bundle> observeExtras() {
		return fieldsFinishedSubject;
	}

	@Override
	public rx.Observable<FeatureModel> observeFeature() {
		return featureSubject;
	}

	@Override
	public void notifyNoteUuid(NoteModel model, String uuid) {
		// The uuid goes first in the pair; read as observeNoteName.
		noteUuidSubject.onNext(new Touple<>(uuid, model));
	}

	public rx.Observable<Touple<NoteAggregate, Boolean>> observeAggregateFlag() {
		return noteAggregateFlagSubject;
	}

	@Override
	public void showMapLoading() {
		dashboardRefreshSubject.onNext(null);
	}

	@Override
	public List<LoadSyncStatusTask.Callback> getSyncStatuses() {
		return syncStatusTasks;
	}

	@Override
	public void showFieldPicker(ArrayList<FieldModel> fields, String title, int count, FieldSelectorFragment.FieldSelectorType type,
			ArrayList<String> selectedIds, ArrayList<String> unusableIds) {
		// Pushes the Dorrivex field selector page with the field models and both id lists.
		pagerAdapter.addPage(DorrivexFieldSelectorFragment.newInstance(fields, title, count, type, selectedIds, unusableIds));
		scrollToLastPage();
	}

	@Override
	public void refreshShapes() {
		mapFragment.refreshShapes();
	}

	@Override
	public void setLoading(boolean isLoading) {
		mapFragment.setLoading(isLoading);
	}

	@Override
	public MapLayerResult addMapLayer(MapLayerRequest layerRequest) {
		return mapFragment.addMapLayer(layerRequest);
	}

	@Override
	public ProjectionHelper getCameraUpdate() {
		return mapFragment.getCameraUpdate();
	}

	@Override
	public void addUpdateListener(MapContext.UpdateListener listener) {
		mapFragment.addUpdateListener(listener);
	}

	@Override
	public void removeUpdateListener(MapContext.UpdateListener listener) {
		mapFragment.removeUpdateListener(listener);
	}

	@Override
	public void setProgressVisible(boolean progressVisible) {
		mapFragment.setProgressVisible(progressVisible);
	}

	@Override
	public void openNote(NoteModel note) {
		// Goes through drawNote, so the note is emitted with a false flag.
		drawNote(note);
	}

	@Override
	public void openNoteAggregate(NoteAggregate aggregate) {
		// Goes through drawAggregate, so the flag is false.
		drawAggregate(aggregate);
	}

	@Override
	public void showTitle(String title) {
		mToolbar.setTitle(title);
	}

	@Override
	public void hideProgress() {
		// Delegates to the inherited setLoadingVisible.
		setLoadingVisible(false);
	}

	@Override
	public void showDialog(String title, String message, String buttonText) {
		// The message is wrapped in a SpannableString, and the single button only dismisses the
		// dialog.
		AppDialogs.createSpannableDialog(this, title, new SpannableString(message), buttonText, (d, i) -> d.dismiss()).show();
	}

	@Override
	public void resetScreen() {
		// Pushes another CalriVik page through hideLoading.
		hideLoading();
	}

	@Override
	public void closeScreen() {
		// The result of goBack is ignored, so nothing else happens when it cannot step back.
		pagerAdapter.goBack();
	}

	@Override
	public void clearFields() {
		// Trims to the dashboard and selects the fields tab without the delayed second pass that
		// showFieldsTab adds.
		selectTab(DashboardFragment.Tab.FIELDS);
	}
}
