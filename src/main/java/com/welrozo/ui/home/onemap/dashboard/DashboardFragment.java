/*
 * Hosts the dashboard screen: a four-tab bar, a container that shows one panel view at a time, and
 * a toolbar with a title, year label, badge and sync progress bar. User actions go out as Rx
 * observables, either subjects fired by click handlers or click streams of the map buttons, and
 * presenters subscribe to them. The presenters call back into the view methods here to swap
 * panels, set badges and update labels. Eleven broadcast receivers, registered in initViews and
 * unregistered in onDestroyView, turn sync, farm and config broadcasts into presenter calls and
 * progress-bar changes. Toolbar views are built in loadData but attached in a posted step, so
 * title and badge values are cached in fields and reapplied once those views exist.
 */
package com.welrozo.ui.home.onemap.dashboard;

import team.tracking.TeamTrackingPresenter;
import team.tracking.TeamTrackingView;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import app.badge.BadgeDrawable;
import app.badge.CircleBadgeDrawable;
import app.ui.base2.BaseFragment;
import app.ui.base2.BasePresenterImpl;
import com.jakewharton.rxbinding.view.RxView;
import app.list.FieldListItem;
import app.home2.BaseHomeFragment;
import app.home2.HomeListController;
import timber.log.Timber;
import app.mvp.BasePresenter;
import onboarding.OnboardingTracker;
import app.views.tabbar.HomeTabView;
import app.util.AppUtils;
import app.util.DimensionUtils;
import presentation.YearView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.YearModel;
import com.welrozo.services.sync.DataSyncService;
import com.welrozo.ui.dialog.appblocker.AppBlockerDialog;
import com.welrozo.ui.home.farm.ShowFarmsActivity;
import com.welrozo.ui.home.onemap.dashboard.panels.activity.ActivityDashboardView;
import com.welrozo.ui.home.onemap.dashboard.panels.fields.FieldsDashboardView;
import com.welrozo.ui.home.onemap.dashboard.panels.map.MapDashboardView;
import com.welrozo.ui.home.onemap.dashboard.panels.todo.TodoDashboardView;
import com.welrozo.ui.views.tabbar.BaseTabBar;
import com.welrozo.ui.views.tabbar.TabItem;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DashboardFragment extends BaseFragment implements YearView, HomeListController, TeamTrackingView {

    /**
     * Maps tab-bar positions to tabs. DEFAULT reuses MAP's index 0, and UNDEFINED (-1) is the
     * fallback for any index that matches nothing.
     */
    public enum Tab {
        UNDEFINED(-1), MAP(0), TODO(1), ACTIVITY(2), FIELDS(3), DEFAULT(MAP.index());

        private final int mIndex;

        Tab(int index) {
            mIndex = index;
        }

        /**
         * Scans values() in declaration order and returns the first match, so forIndex(0) yields
         * MAP rather than DEFAULT. forIndex(7) gives UNDEFINED through the fallback, and
         * forIndex(-1) gives it because UNDEFINED is declared first.
         */
        public static Tab forIndex(int index) {
            for (Tab t : Tab.values()) {
                if (t.mIndex == index) return t;
            }

            return UNDEFINED;
        }

        public int index() {
            return mIndex;
        }
    }

    /**
     * Number shown as a text badge on the navigation icon by scrollToTop; 0 or less shows the
     * plain menu icon.
     */
    private int selectedPosition = 0;
    private BroadcastReceiver syncFinishedReceiver;
    private BroadcastReceiver syncEverythingReceiver;
    private BroadcastReceiver farmsSyncReceiver;
    private BroadcastReceiver syncStartedReceiver;
    private BroadcastReceiver syncEventsReceiver;
    private BroadcastReceiver aggregateStartedReceiver;
    private BroadcastReceiver aggregateNoChangesReceiver;
    private BroadcastReceiver dataChangeReceiver;
    private BroadcastReceiver farmSwitchReceiver;
    private BroadcastReceiver remoteConfigReceiver;
    private BroadcastReceiver firstEventSyncReceiver;
    private TextView yearLabel;
    private TextView badgeView;
    private TextView toolbarTitle;
    @BindView(R.id.tabBar) BaseTabBar mTabBar;

    private ProgressBar toolbarProgress;
    private ProgressBar toolbarEventSyncProgress;
    @BindView(R.id.dashboardPanelContainer) ViewGroup mDashboardPanelContainer;
    /**
     * Last badge count passed to setTabIndex, kept so attachToolbarViews can reapply it once the
     * title badge view exists.
     */
    private int badgeCount = 0;
    /**
     * The single panel inside mDashboardPanelContainer. The show methods replace it only when its
     * type differs, and it also receives farm-switch callbacks and activity results.
     */
    private BaseHomeFragment currentPanel;
    @BindView(R.id.ndviLegendView) View mNdviLegendView;
    @BindView(R.id.mapShortcutsBtn) View mMapShortcutsBtn;
    @BindView(R.id.fitMapBoundsBtn) ImageButton mFitMapBoundsBtn;
    @BindView(R.id.newNoteBtn) View mNewNoteBtn;
    @BindView(R.id.locateMeBtn) ImageButton mIbCurrentLocation;
    @BindView(R.id.locateMeProgress) ProgressBar mPbCurrentLocationProgress;

    private AppBlockerDialog blockerDialog;
    @BindView(R.id.layout_update_dialog) LinearLayout updateDialog;
    /**
     * Last padding applied by setTopPadding; -1 means none yet, which restoreState checks before
     * reapplying.
     */
    private int topPadding = -1;
    DashboardPresenter dashboardPresenter;
    TeamTrackingPresenter teamTrackingPresenter;
    /**
     * Presenters that get attach, start and detach calls in bulk. attachPresenter adds
     * teamTrackingPresenter; dashboardPresenter is not in this list and is returned by
     * getPresenter instead.
     */
    private final List<BasePresenter> presenters = new ArrayList<>();
    /**
     * Event subjects returned by the observable getters below. Being PublishSubjects, they deliver
     * only to subscribers present at the time of onNext, so events fired before a presenter
     * subscribes are dropped.
     */
    protected PublishSubject<Void> deleteAllSubject = PublishSubject.create();
    private final PublishSubject<Void> addEntrySubject = PublishSubject.create();
    private final PublishSubject<Void> deleteYearSubject = PublishSubject.create();
    private final PublishSubject<Void> shareReportSubject = PublishSubject.create();
    private final PublishSubject<Void> confirmDeleteSubject = PublishSubject.create();
    private final PublishSubject<Void> saveChangesSubject = PublishSubject.create();
    private final PublishSubject<Void> saveSubject = PublishSubject.create();
    private final PublishSubject<Void> exportSubject = PublishSubject.create();
    private final PublishSubject<YearModel> loadYearSubject = PublishSubject.create();
    private final PublishSubject<Void> refreshSubject = PublishSubject.create();
    /**
     * Title cached by showTitle so attachToolbarViews can apply it when the title view is created
     * after a posted delay.
     */
    private String titleText;

    /**
     * A null tab leaves the argument out, and attachPresenter then falls back to Tab.DEFAULT.
     */
    public static DashboardFragment newInstance(Tab tab) {
        Bundle args = new Bundle();
        if (tab != null) {
            args.putSerializable("EXTRA_SELECTED_INDEX", tab);
        }
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupTabs() {
        HomeTabView tabMap = new HomeTabView(getViewContext());
        tabMap.setTitle(getString(R.string.note_map));
        tabMap.setIcon(R.drawable.ic_map);
        HomeTabView tabTodo = new HomeTabView(getViewContext());
        tabTodo.setTitle(getString(R.string.field_details_todo));
        tabTodo.setIcon(R.drawable.ic_activity_task);
        HomeTabView tabActivity = new HomeTabView(getViewContext());
        tabActivity.setTitle(getString(R.string.dashboard_activity));
        tabActivity.setIcon(R.drawable.ic_activity);
        HomeTabView tabFields = new HomeTabView(getViewContext());
        tabFields.setTitle(getString(R.string.note_fields));
        tabFields.setIcon(R.drawable.ic_action_field);
        mTabBar.initializeTabs(new TabItem[]{tabMap, tabTodo, tabActivity, tabFields}, true);
        // Posted so the height is read after the tab bar has been laid out; read right away it
        // could still be 0.
        mTabBar.post(this::updateTabBarHeight);
    }

    /**
     * Clears the container first so it only ever holds currentPanel, then adds the panel filling
     * the container.
     */
    private void showPanel() {
        mDashboardPanelContainer.removeAllViews();
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        currentPanel.setLayoutParams(layoutParams);
        mDashboardPanelContainer.addView(currentPanel);
    }

    private void reloadConfig() {
        dashboardPresenter.onConfigChanged();
    }

    private void restoreState() {
        // Does nothing while the fragment is not visible to the user, or once its screen is gone.
        if (userVisible && dashboardPresenter.isViewAttached()) {
            // Reapplies the last stored padding. setTopPadding records a value only while the
            // fragment is alive.
            if (topPadding != -1) {
                setTopPadding(topPadding);
            }
            dashboardPresenter.refreshFarmPrompts();
        }
    }

    /**
     * The posted call may run after the fragment is gone, so the measured height is applied only
     * if it is still alive.
     */
    private void updateTabBarHeight() {
        if (AppUtils.isFragmentAlive(this)) {
            setTopPadding(mTabBar.getHeight());
        }
    }

    /**
     * Title clicks emit on deleteYearSubject, which subscribers see through deleteYear.
     */
    private void onTitleClicked(View view) {
        deleteYearSubject.onNext(null);
    }

    /**
     * Runs from a post queued in loadData, so the context may be gone by then. In that case
     * nothing is attached and toolbarTitle and badgeView stay null, which setTabIndex and
     * showTitle tolerate.
     */
    private void attachToolbarViews(Toolbar toolbar, ViewGroup toolbarFragment) {
        if (!AppUtils.isContextAlive(getContext())) {
            return;
        }

        toolbar.addView(toolbarFragment);
        toolbarTitle = toolbarFragment.findViewById(R.id.toolbar_title);
        // Adds the expand icon at the right end of the title, spaced by the padding_tiny
        // dimension.
        toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
        toolbarTitle.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.padding_tiny));
        toolbarTitle.setText(titleText);
        toolbarTitle.setOnClickListener(this::onTitleClicked);
        badgeView = toolbarFragment.findViewById(R.id.iv_title_badge_placeholder);
        // Order matters here: badgeView is assigned first so setTabIndex can show the cached
        // badgeCount, and scrollToTop refreshes the navigation icon badge for the new toolbar.
        scrollToTop();
        setTabIndex(badgeCount);
        // Asks the presenter to push year data again now that the toolbar views are in place.
        dashboardPresenter.refreshYears();
    }

    /**
     * Year label clicks are exposed through saveChanges.
     */
    private void onYearClicked(View view) {
        saveChangesSubject.onNext(null);
    }

    /**
     * Navigation icon clicks go out through deleteAll.
     */
    private void onNavigationClicked(View view) {
        deleteAllSubject.onNext(null);
    }

    /**
     * Each upgrade-banner button emits its event and then hides the banner. Dismiss maps to save,
     * and the upgrade button maps to exportData.
     */
    private void onUpgradeDismissed(View view) {
        saveSubject.onNext(null);
        updateDialog.setVisibility(View.GONE);
    }

    private void onUpgradeClicked(View view) {
        exportSubject.onNext(null);
        updateDialog.setVisibility(View.GONE);
    }

    /**
     * Shows the dialog's loading state before the presenter clears the sync state; a plain dismiss
     * clears it without the loading step.
     */
    private void onBlockerCloseClicked(View view) {
        blockerDialog.showLoading();
        dashboardPresenter.clearSyncState();
    }

    private void onBlockerDismissed(DialogInterface dialog) {
        dashboardPresenter.clearSyncState();
    }

    /**
     * Hands this fragment to the base class presenter's inject method; nothing else happens here.
     */
    @Override
    public void showOfflineState() {
        super.presenter.inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public String getMvpComponentName() {
        return "DashboardFragment";
    }

    /**
     * The value is applied as the bottom padding of the list data source's view. It is stored only
     * when the fragment is alive, so restoreState never replays a value that was not applied.
     */
    private void setTopPadding(int topPadding) {
        if (AppUtils.isFragmentAlive(this)) {
            getListDataSource().setPadding(0, 0, 0, topPadding);
            this.topPadding = topPadding;
        }
    }

    /**
     * Aggregation that finished with no changes only hides the event sync progress bar.
     */
    private void registerAggregateNoChangesReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welrozo.action_aggregate_complete_no_changes");
        aggregateNoChangesReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("LOADING", "setupAggregateProcessingFinishedNoChanges");
                setProgressVisible(false);
            }
        };

        getListDataSource().registerReceiver(aggregateNoChangesReceiver, intentFilter);
    }

    /**
     * Aggregation start turns the event sync progress bar on; the no-changes and
     * aggregate_complete broadcasts turn it off again.
     */
    private void registerAggregateStartedReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welrozo.action_aggregate_started");
        aggregateStartedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("LOADING", "setupAggregateProcessingStarted");
                setProgressVisible(true);
            }
        };

        getListDataSource().registerReceiver(aggregateStartedReceiver, intentFilter);
    }

    /**
     * Registers all eleven receivers on the list data source. Each one is unregistered in
     * onDestroyView, so a receiver added here needs a matching unregister there.
     */
    private void registerReceivers() {
        registerSyncEverythingReceiver();
        registerSyncFinishedReceiver();
        registerFarmsSyncReceiver();
        registerSyncStartedReceiver();
        registerFarmSwitchReceiver();
        registerDataChangeReceiver();
        registerRemoteConfigReceiver();
        registerAggregateStartedReceiver();
        registerAggregateNoChangesReceiver();
        registerSyncEventsReceiver();
        registerFirstEventSyncReceiver();
    }

    /**
     * The start of the first event sync emits on refreshSubject, which is exposed as refreshData.
     */
    private void registerFirstEventSyncReceiver() {
        firstEventSyncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshSubject.onNext(null);
            }
        };
        IntentFilter filter = new IntentFilter("com.welrozo.ACTION_FIRST_EVENT_SYNC_STARTED");
        getListDataSource().registerReceiver(firstEventSyncReceiver, filter);
    }

    /**
     * Each finished event sync asks the presenter to reload the current tab.
     */
    private void registerSyncEventsReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrozo.action_sync_events_finished");
        syncEventsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dashboardPresenter.onTabReload();
            }
        };

        getListDataSource().registerReceiver(syncEventsReceiver, filter);
    }

    private void registerRemoteConfigReceiver() {
        remoteConfigReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                reloadConfig();
                Timber.i("Remote config change detected");
            }
        };

        getListDataSource().registerReceiver(
                remoteConfigReceiver,
                new IntentFilter("com.welrozo.ACTION_REMOTE_CONFIG_CHANGED")
        );
    }

    /**
     * One receiver handles two actions, told apart by the intent action. A switch resets the
     * dashboard, reloads the farm, shows progress, tells the panel it is hidden and resets team
     * tracking. A delete tells the panel it is shown again and stops tracking.
     */
    private void registerFarmSwitchReceiver() {
        farmSwitchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                if ("com.welrozo.ACTION_FARM_SWITCH".equals(intent.getAction())) {
                    dashboardPresenter.resetDashboard();
                    dashboardPresenter.loadFarmOnStart();
                    Log.d("LOADING", "setupFarmSwitch");
                    setProgressVisible(true);
                    if (currentPanel != null) {
                        currentPanel.onHidden();
                    }
                    teamTrackingPresenter.resetTracking();
                    Timber.i("Farm switch detected");
                } else if ("com.welrozo.ACTION_FARM_DELETED".equals(intent.getAction())) {
                    if (currentPanel != null) {
                        currentPanel.onShown();
                    }
                    teamTrackingPresenter.stopTracking();
                    Timber.i("Farm delete detected");
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welrozo.ACTION_FARM_SWITCH");
        intentFilter.addAction("com.welrozo.ACTION_FARM_DELETED");
        getListDataSource().registerReceiver(farmSwitchReceiver, intentFilter);
    }

    /**
     * Any of the four related-entity, feature, plan or account-preference broadcasts reloads the
     * farm data.
     */
    private void registerDataChangeReceiver() {
        dataChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dashboardPresenter.loadFarmOnStart();
            }
        };

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welrozo.action_sync_related_entities");
        intentFilter.addAction("com.welrozo.action_sync_features");
        intentFilter.addAction("com.welrozo.ACTION_PLAN_CHANGED");
        intentFilter.addAction("com.welrozo.action_sync_account_preferences");
        getListDataSource().registerReceiver(dataChangeReceiver, intentFilter);
    }

    /**
     * sync_everything_finished also reaches syncFinishedReceiver and syncEverythingReceiver; this
     * receiver's part is restarting the event sync.
     */
    private void registerFarmsSyncReceiver() {
        farmsSyncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dashboardPresenter.restartEventSync();
            }
        };

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welrozo.action_sync_everything_finished");
        intentFilter.addAction("com.welrozo.action_sync_farms_finished");
        getListDataSource().registerReceiver(farmsSyncReceiver, intentFilter);
    }

    /**
     * Reloads the farm and lets the presenter inspect the intent for errors before the progress
     * bar is decided.
     */
    private void registerSyncFinishedReceiver() {
        syncFinishedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                dashboardPresenter.loadFarmOnStart();
                dashboardPresenter.handleIntentErrors(intent);
                //SET PROGRESS IF SYNC IS NOT RUNNING
                if (!DataSyncService.fullSyncMode) {
                    Log.d("LOADING", "setupSyncFinished");
                    setProgressVisible(false);
                }
                else{
                    Log.d("LOADING","Sync is running, keeping loading alive");
                }
            }
        };

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welrozo.action_sync_everything_finished");
        intentFilter.addAction("com.welrozo.action_sync_features_finished");
        intentFilter.addAction("com.welrozo.action_sync_related_entities_finished");
        intentFilter.addAction("com.welrozo.action_aggregate_complete");
        getListDataSource().registerReceiver(syncFinishedReceiver, intentFilter);
    }

    /**
     * Starting a full sync or a full event sync shows the progress bar.
     */
    private void registerSyncStartedReceiver() {
        syncStartedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                Log.d("LOADING", "setupSyncStarted");
                setProgressVisible(true);
            }
        };

        final IntentFilter syncIntentFilter = new IntentFilter();
        syncIntentFilter.addAction("com.welrozo.action_sync_everything");
        syncIntentFilter.addAction("com.welrozo.ACTION_START_FULL_EVENT_SYNC");
        getListDataSource().registerReceiver(syncStartedReceiver, syncIntentFilter);
    }

    /**
     * Passes the extraFirstSync flag, false when absent, to the presenter's sync indicator.
     */
    private void registerSyncEverythingReceiver() {
        syncEverythingReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                final boolean isFirstSync = intent.getBooleanExtra("extraFirstSync", false);
                dashboardPresenter.setSyncIndicator(isFirstSync);
            }
        };

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welrozo.action_sync_everything_finished");
        getListDataSource().registerReceiver(syncEverythingReceiver, intentFilter);
    }

    /**
     * Emits on shareReportSubject, so the event reaches subscribers of shareReport;
     * onActivityResult calls this for request code 205.
     */
    @Override
    public void refreshList() {
        shareReportSubject.onNext(null);
    }

    @Override
    public Observable<Void> deleteAll() {
        return deleteAllSubject;
    }

    @Override
    public Observable<Void> addEntry() {
        return addEntrySubject;
    }

    @Override
    public Observable<Void> shareReport() {
        return shareReportSubject;
    }

    @Override
    public Observable<Void> confirmDelete() {
        return confirmDeleteSubject;
    }

    @Override
    public Observable<Void> deleteYear() {
        return deleteYearSubject;
    }

    @Override
    public Observable<Void> saveChanges() {
        return saveChangesSubject;
    }

    @Override
    public Observable<Void> save() {
        return saveSubject;
    }

    @Override
    public Observable<Void> exportData() {
        return exportSubject;
    }

    /**
     * One-time view setup: tab creation, then receiver registration, which onDestroyView undoes.
     */
    @Override
    protected void initViews() {
        setupTabs();
        registerReceivers();
    }

    @Override
    public Observable<Void> refreshData() {
        return refreshSubject;
    }

    /**
     * Ignored while mTabBar is still null, that is, before views are bound.
     */
    public void selectTab(Tab tab) {
        if (mTabBar != null) {
            mTabBar.selectTab(tab.index(), true);
        }
    }

    /**
     * Reads the tab chosen in newInstance, or DEFAULT (MAP) when none was given, and hands it to
     * the presenter. It then attaches this view to each listed presenter and calls onFarmLoaded on
     * it. getArguments() must be non-null, which holds when the fragment comes from newInstance.
     */
    @Override
    protected void attachPresenter() {
        super.attachPresenter();
        final Tab selectedTab = getArguments().containsKey("EXTRA_SELECTED_INDEX")
                ? (Tab) getArguments().getSerializable("EXTRA_SELECTED_INDEX")
                : Tab.DEFAULT;
        dashboardPresenter.selectTab(selectedTab, false);

        presenters.add(teamTrackingPresenter);

        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
            presenter.onFarmLoaded();
        }
    }

    @Override
    public BasePresenterImpl getPresenter() {
        return dashboardPresenter;
    }

    @Override
    protected void logScreenEvent() {
        super.logScreenEvent();
        dashboardPresenter.trackEventName("main_activity");
    }

    /**
     * When hidden, notifies the presenter and clears the selection overlay on the list data
     * source.
     */
    @Override
    protected void onBecomeHidden() {
        super.onBecomeHidden();
        dashboardPresenter.onTabs();
        Tooltip.b(getActivity());
        getListDataSource().clearSelectionOverlay();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The config is reloaded on first visibility, and again on each remote config broadcast.
        reloadConfig();
        // give the tab bar time to be laid out before restoring padding
        new Handler().postDelayed(this::restoreState, 100);
    }

    @Override
    public void onAfterVisible() {
        dashboardPresenter.onDashboardVisible();
    }

    /**
     * Attaches this fragment to the list data source as its data source.
     */
    @Override
    public void clearFields() {
        getListDataSource().attachDataSource(this);
    }

    /**
     * Rebuilds the map toolbar. It clears the old views, inflates the one-map layout without
     * attaching it, and posts the attach so attachToolbarViews runs after this method returns.
     * Views inside the inflated layout can already be looked up and wired here. Returns early when
     * there is no context.
     */
    @Override
    protected void loadData() {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        final Toolbar toolbar = getListDataSource().getMapToolbar();
        toolbar.removeAllViewsInLayout();

        final ViewGroup toolbarFragment = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false);

        toolbar.post(() -> attachToolbarViews(toolbar, toolbarFragment));

        TextView removeBttn = toolbarFragment.findViewById(R.id.toolbar_far_right_bttn);
        removeBttn.setVisibility(View.GONE);


        View saveIcon = toolbarFragment.findViewById(R.id.toolbar_save_icon);
        saveIcon.setVisibility(View.GONE);

        yearLabel = toolbarFragment.findViewById(R.id.toolbar_year_btn);
        yearLabel.setVisibility(View.VISIBLE);
        yearLabel.setOnClickListener(this::onYearClicked);

        toolbar.setNavigationIcon(R.drawable.ic_action_menu);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        // The progress bars come from the host activity, not the toolbar. Until this runs,
        // toolbarEventSyncProgress is null and setProgressVisible ignores calls.
        toolbarProgress = getActivity().findViewById(R.id.toolbarProgress);
        toolbarEventSyncProgress = getActivity().findViewById(R.id.toolbarProgressEventSync);
        ViewCompat.setElevation(toolbarProgress, DimensionUtils.dpToPx(10));
        ViewCompat.setElevation(toolbarEventSyncProgress, DimensionUtils.dpToPx(10));

        Log.d("LOADING", "DashboardFragment.setupToolbar");
        // Starts the bar in the current full-sync state, so a sync already running when the view
        // appears still shows.
        setProgressVisible(DataSyncService.fullSyncMode);
    }

    /**
     * Shows the blocker dialog for the PRO_HISTORY_LIMIT_REACHED action. The dialog is created and
     * wired once, then reused. It is shown only when not already visible, so repeat calls do not
     * stack dialogs. The context must be a FragmentActivity for the cast.
     */
    @Override
    public void hideKeyboard() {

        if (blockerDialog == null) {
            blockerDialog = AppBlockerDialog.newInstance(AppBlockerDialog.BlockerAction.PRO_HISTORY_LIMIT_REACHED);
            blockerDialog.setCloseClickListener(this::onBlockerCloseClicked);
            blockerDialog.withDismissListener(this::onBlockerDismissed);
        }

        if (!blockerDialog.isVisible()) {
            blockerDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "AppBlockerDialog");
        }
    }

    /**
     * Unregisters every receiver from registerReceivers before the base class tears the view down.
     */
    @Override
    public void onDestroyView() {
        getListDataSource().unregisterReceiver(syncStartedReceiver);
        getListDataSource().unregisterReceiver(syncFinishedReceiver);
        getListDataSource().unregisterReceiver(aggregateStartedReceiver);
        getListDataSource().unregisterReceiver(syncEventsReceiver);
        getListDataSource().unregisterReceiver(firstEventSyncReceiver);
        getListDataSource().unregisterReceiver(farmsSyncReceiver);
        getListDataSource().unregisterReceiver(dataChangeReceiver);
        getListDataSource().unregisterReceiver(farmSwitchReceiver);
        getListDataSource().unregisterReceiver(remoteConfigReceiver);
        getListDataSource().unregisterReceiver(syncEverythingReceiver);
        getListDataSource().unregisterReceiver(aggregateNoChangesReceiver);
        super.onDestroyView();
    }

    /**
     * Detaches each presenter in the list before the base class detaches the fragment.
     */
    @Override
    public void onDetach() {
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        super.onDetach();
    }

    /**
     * Starts the listed presenters once the view exists; only presenters already in the list at
     * this point are started.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        for (BasePresenter presenter : presenters) {
            presenter.start();
        }
    }

    @Nullable
    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Nullable
    @Override
    public FragmentActivity getFragmentHost() {
        return getActivity();
    }

    /**
     * Stores the count even when the fragment is hidden or before badgeView exists, so
     * attachToolbarViews can show it later. For example, 3 shows "3" and 0 hides the badge.
     */
    @Override
    public void setTabIndex(int count) {
        badgeCount = count;
        if (isVisibleToUser() && badgeView != null) {
            badgeView.setText("" + count);
            badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Chooses the navigation icon, only while visible. A positive map zoom gives the circle badge
     * in remove_color. Otherwise a selectedPosition of 2 gives a badge reading 2, and 0 or below
     * gives the plain menu icon.
     */
    @Override
    public void scrollToTop() {
        if (isVisibleToUser()) {
            if (getListDataSource().getMapZoom() > 0) {
                getListDataSource().getMapToolbar().setNavigationIcon(
                        CircleBadgeDrawable.create(getActivity(), R.drawable.ic_action_menu, R.color.remove_color));
            } else {
                if (selectedPosition > 0) {
                    getListDataSource().getMapToolbar().setNavigationIcon(BadgeDrawable.create(getActivity(), R.drawable.ic_action_menu, String.valueOf(selectedPosition)));
                } else {
                    getListDataSource().getMapToolbar().setNavigationIcon(R.drawable.ic_action_menu);
                }
            }
        }
    }

    @Override
    public void dismiss() {
        if (currentPanel == null || !(currentPanel instanceof ActivityDashboardView) || (currentPanel instanceof TodoDashboardView)) {
            currentPanel = new ActivityDashboardView(getContext(), this, dashboardPresenter.getAllItems(), dashboardPresenter.getListMode(), dashboardPresenter.isArchivedShown());
            showPanel();
        }
    }

    /**
     * Switches to the map panel unless one is already shown; repeat calls keep the existing
     * instance.
     */
    @Override
    public void showDialog() {
        if (currentPanel == null || !(currentPanel instanceof MapDashboardView)) {
            currentPanel = new MapDashboardView(getContext(), this);
            showPanel();
        }
    }

    @Override
    public void showEmptyState() {
        if (currentPanel == null || !(currentPanel instanceof TodoDashboardView)) {
            currentPanel = new TodoDashboardView(getContext(), this,
                    dashboardPresenter.getOtherItems(), dashboardPresenter.getListMode(), dashboardPresenter.isArchivedShown());
            showPanel();
        }
    }

    @Override
    public void showSettings() {
        if (currentPanel == null || !(currentPanel instanceof FieldsDashboardView)) {
            currentPanel = new FieldsDashboardView(getContext(), this, dashboardPresenter.getTodoItems(), dashboardPresenter.getCount(), dashboardPresenter.getFarmArea());
            showPanel();
        }
    }

    /**
     * Caches the title so a toolbar built later still gets it.
     */
    @Override
    public void showTitle(String title) {
        titleText = title;
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }


    /**
     * Ignored before loadData has found the year label; a null year shows " -- " instead of a
     * number.
     */
    @Override
    public void showYear(@Nullable YearModel year) {
        if (yearLabel != null) {
            if (year != null) {
                yearLabel.setText(year.getYear() + "");
            } else {
                yearLabel.setText(" -- ");
            }
        }
    }

    @Override
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Puts badge "1" on the ACTIVITY tab (index 2) while loading; passing null clears it.
     */
    @Override
    public void setLoading(boolean isLoading) {
        mTabBar.setTabBadge(DashboardFragment.Tab.ACTIVITY.index(), isLoading ? "1" : null);
    }

    /**
     * Updates only a fields panel; with any other panel the data is dropped, and showSettings
     * seeds new panels from the presenter.
     */
    @Override
    public void showChart(List<FieldListItem> fieldListItems, int convertedArea, float totalUsage) {
        if (currentPanel != null && currentPanel instanceof FieldsDashboardView) {
            ((FieldsDashboardView) currentPanel).updateFieldList(fieldListItems, convertedArea, totalUsage);
        }
    }

    @Override
    public void hideLoading2() {

    }

    /**
     * Only the event sync bar is changed here; toolbarProgress gets its elevation in loadData but
     * is not toggled here.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if (toolbarEventSyncProgress != null) {
            Log.d("LOADING", "Setting visibility to " + visible);
            toolbarEventSyncProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides the view bound as ndviLegendView.
     */
    @Override
    public void setEditable(boolean visible) {
        if (mNdviLegendView != null) {
            mNdviLegendView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Wires both banner buttons each time the banner is shown, then makes it visible; each button
     * hides it again.
     */
    @Override
    public void showUpdateDialog() {
        updateDialog.findViewById(R.id.upgrade_dialog_dismiss).setOnClickListener(this::onUpgradeDismissed);
        updateDialog.findViewById(R.id.button_show_upgrade).setOnClickListener(this::onUpgradeClicked);
        updateDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the team tracking presenter to refresh the farm's users.
     */
    @Override
    public void finishView() {
        teamTrackingPresenter.refreshFarmUsers();
    }

    @Override
    public void showJalnoLorSummary(List<Object> todoItems, int list_mode, boolean archivedShown) {
        if (currentPanel != null && currentPanel instanceof TodoDashboardView) {
            ((TodoDashboardView) currentPanel).showItems(todoItems, list_mode, archivedShown);
        }
    }

    @Override
    public void showJalnoLor(List<Object> activityItems, int list_mode, boolean archivedShown) {
        if (currentPanel != null && currentPanel instanceof ActivityDashboardView && !(currentPanel instanceof TodoDashboardView)) {
            ((ActivityDashboardView) currentPanel).showItems(activityItems, list_mode, archivedShown);
        }
    }

    /**
     * The map buttons are exposed as rxbinding click streams: new-note clicks here, locate-me
     * clicks in load, shortcuts in reset and fit-bounds in undo.
     */
    @Override
    public Observable<Void> syncData() {
        return RxView.clicks(mNewNoteBtn);
    }

    @Override
    public Observable<Void> load() {
        return RxView.clicks(mIbCurrentLocation);
    }

    /**
     * Swaps the locate-me button for its progress spinner. True shows the spinner and hides the
     * button as INVISIBLE, keeping its space; false does the opposite.
     */
    @Override
    public void setVisible(boolean visible) {
        mPbCurrentLocationProgress.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mIbCurrentLocation.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public Observable<Void> reset() {
        return RxView.clicks(mMapShortcutsBtn);
    }

    @Override
    public Observable<Void> undo() {
        return RxView.clicks(mFitMapBoundsBtn);
    }

    @Override
    public Observable<YearModel> loadYear() {
        return loadYearSubject;
    }

    /**
     * Sends a broadcast with the field area limit action instead of showing anything here.
     */
    @Override
    public void showSnackbar() {
        Intent localIntent = new Intent();
        localIntent.setAction("com.welrozo.ACTION_FIELD_AREA_LIMIT_REACHED");
        getContext().sendBroadcast(localIntent);
    }

    /**
     * Emits tab bar positions as the user moves between tabs.
     */
    @Override
    public Observable<Integer> getCount() {
        return mTabBar.observeTabPosition();
    }

    @Override
    public void setChartEnabled(boolean enabled) {
        mTabBar.setTabBadge(Tab.TODO.index(), enabled ? "1" : null);
    }

    /**
     * Each request code check stands alone rather than forming an else chain, and every result is
     * also forwarded to the current panel at the end. Code 205 refreshes the list, 203 hides the
     * locate-me spinner, 200 with the farms screen's result code clicks fit-bounds, 224 records an
     * onboarding step and 230 loads a returned year.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 205) {
            refreshList();
        }
        if (requestCode == 203) {
            setVisible(false);
        }
        if (requestCode == 200 && resultCode == ShowFarmsActivity.resultCode) {
            mFitMapBoundsBtn.performClick();
        }
        if (requestCode == 224 && resultCode == Activity.RESULT_OK) {
            // A missing onboard_type extra yields -1, and then no step is tracked.
            int onboardStep = data.getIntExtra("onboard_type", -1);
            if (onboardStep != -1) {
                OnboardingTracker.getInstance().trackStep(onboardStep);
            }
        }
        // Only a result carrying EXTRA_YEAR is pushed on loadYearSubject, so subscribers of
        // loadYear receive the chosen YearModel.
        if (requestCode == 230 && resultCode == Activity.RESULT_OK && data.hasExtra("EXTRA_YEAR")) {
            final YearModel year = (YearModel) data.getSerializableExtra("EXTRA_YEAR");
            loadYearSubject.onNext(year);
        }

        if (currentPanel != null) {
            currentPanel.onActivityResult(requestCode, resultCode, data);
        }
    }
}
