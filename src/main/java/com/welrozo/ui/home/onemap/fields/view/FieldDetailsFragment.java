package com.welrozo.ui.home.onemap.fields.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.welrozo.R;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.bottomsheets.FieldReportFiltersSheet;
import com.welrozo.ui.dialog.onboard.OnboardDialog;
import com.welrozo.ui.home.onemap.fields.view.utils.FieldHistoryPanelHandler;
import com.welrozo.ui.home.onemap.fields.view.utils.FieldInfoPanelHandler;
import com.welrozo.ui.home.onemap.fields.view.utils.FieldReportPanelHandler;
import com.welrozo.ui.home.onemap.fields.view.utils.FieldTodoPanelHandler;
import com.welrozo.ui.home.onemap.fields.view.utils.LoadFieldReportTask;
import com.welrozo.ui.views.tabbar.BaseTabBarWrap;
import com.welrozo.ui.views.tabbar.BaseTabItem;
import com.welrozo.ui.views.tabbar.TabItem;
import com.welrozo.util.walkthrough.config.DismissType;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.dialogs.RxDialogs;

import app.tutorial.HighlightGuide;

import app.list.FieldListItem;
import app.list.FieldTimeRange;

import app.shapes.FieldsPickerListener;

import app.slidingpanel.BasePanelHelper;

import app.ui.base2.BaseFragment;
import app.ui.base2.BasePresenterImpl;

import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.DrawableUtils;
import app.util.WalkthroughState;

import app.views.tabbar.UnderlineTabView;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class FieldDetailsFragment extends BaseFragment implements FieldPanelView, FieldsPickerListener {

    /**
     * Bundle key under which newInstance stores the field UUID; getFieldUuid and onFirstVisible
     * read it back with getString.
     */
    public static final String EXTRA_FIELD = "EXTRA_FIELD";

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingPanel;

    @BindView(R.id.tabBar)
    BaseTabBarWrap mTabBar;

    @BindView(R.id.panelInfo)
    ViewGroup mPanelInfo;

    @BindView(R.id.panelTodo)
    ViewGroup mPanelTodo;

    @BindView(R.id.panelHistory)
    ViewGroup mPanelHistory;

    @BindView(R.id.panelReport)
    ViewGroup mPanelReport;

    @BindView(R.id.content)
    View mLayoutContent;

    @BindView(R.id.layout_loading)
    View mLayoutLoading;

    /**
     * Field name editor; its text seeds the toolbar title in loadData and is what getFieldName
     * returns.
     */
    @BindView(R.id.fieldNameInput) EditText mFieldNameInput;
    @BindView(R.id.usageNameLbl) TextView mUsageNameLbl;
    @BindView(R.id.usageBtn) LinearLayout mUsageBtn;
    @BindView(R.id.usageImg) ImageView mUsageImg;

    @BindView(R.id.addNoteBtn) View mAddNoteBtn;
    /**
     * Title view inside the shared map toolbar; it stays null until loadData inflates the toolbar,
     * so setFieldName checks it before writing.
     */
    private TextView toolbarTitle;
    @BindView(R.id.fitMapBoundsBtn) View mFitMapBoundsBtn;

    @BindView(R.id.locateMeBtn)
    ImageButton mIbCurrentLocation;
    @BindView(R.id.locateMeProgress)
    ProgressBar mPbCurrentLocationProgress;

    @BindView(R.id.label_archived)
    TextView mLabelArchived;

    /**
     * Toolbar menu button; it is null until loadData runs, and updateMenuVisibility and
     * showFieldMenu do nothing while it is null.
     */
    View menuButtonView;

    /**
     * Set together with menuButtonView in loadData, so updateMenuVisibility only touches it after
     * the menu button's null check.
     */
    View directionsButtonView;

    @BindView(R.id.addOperationBtn)
    View mAddOperationBtn;

    /**
     * Event streams the presenter reads through the getters below. As PublishSubjects they deliver
     * only to subscribers present at emission time, so an event fired before the presenter
     * subscribes is dropped; the Void streams carry null as their only value.
     */
    private final PublishSubject<Void> menuClicks = PublishSubject.create();
    private final PublishSubject<Void> directionsClicks = PublishSubject.create();
    private final PublishSubject<Void> deleteFieldClicks = PublishSubject.create();
    private final PublishSubject<Void> archiveFieldClicks = PublishSubject.create();
    private final PublishSubject<Void> editLocationClicks = PublishSubject.create();
    private final PublishSubject<AreaGeoJson> areaGeoJsonSubject = PublishSubject.create();

    private final PublishSubject<NoteModel> noteSelections = PublishSubject.create();
    private final PublishSubject<NoteAggregate> noteAggregateSelections = PublishSubject.create();
    private final PublishSubject<HerdModel> herdSelections = PublishSubject.create();
    private final PublishSubject<HerdModel> herdRemovals = PublishSubject.create();
    private final PublishSubject<Void> reportRequests = PublishSubject.create();
    private final PublishSubject<Void> reportFilterRequests = PublishSubject.create();
    private final PublishSubject<FieldReportPanelHandler.FilterType> filterSelections = PublishSubject.create();
    private final PublishSubject<Void> todoAddRequests = PublishSubject.create();
    private final PublishSubject<Void> historyAddRequests = PublishSubject.create();
    private final PublishSubject<Void> infoItemClicks = PublishSubject.create();
    private final PublishSubject<Void> workAreaEditClicks = PublishSubject.create();
    private final PublishSubject<Void> healthClicks = PublishSubject.create();
    private final PublishSubject<FieldModel> fieldSelections = PublishSubject.create();
    private final PublishSubject<Void> infoAddRequests = PublishSubject.create();
    /**
     * Emits once on each onFirstVisible, after any field UUID has been handed to the presenter.
     */
    private final PublishSubject<Void> resumeSubject = PublishSubject.create();
    private final PublishSubject<Void> subfieldsClicks = PublishSubject.create();
    private final PublishSubject<Void> infoClicks = PublishSubject.create();

    /**
     * Must be non-null when initViews runs, because setupTabsAndPanels asks it for account
     * preferences while building three of the panel handlers.
     */
    PresenterFieldDetails presenter;
    /**
     * Created in setupSlidingPanel and nulled in onDestroyView; selectTab and hideLoading2 check
     * for null because selectTab(0) runs from setupTabsAndPanels before the helper exists.
     */
    private BasePanelHelper slidingPanelHelper;
    private FieldInfoPanelHandler infoPanelHandler;
    private FieldTodoPanelHandler todoPanelHandler;
    private FieldHistoryPanelHandler historyPanelHandler;
    private FieldReportPanelHandler reportPanelHandler;
    /**
     * Highlight built by showAddJobHighlight, kept so onDestroy can dismiss it.
     */
    private HighlightGuide walkthroughHint;
    /**
     * Created and registered in registerSyncReceiver, unregistered in onDestroyView.
     */
    private BroadcastReceiver syncReceiver;

    /**
     * A smaller bottom edge means the content view shrank, for example from 1800 to 1100. The
     * check then runs 100 ms later on the content view's queue rather than inside this layout
     * pass. Growth, or a fragment not visible to the user, does nothing.
     */
    private void onLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (isVisibleToUser() && bottom < oldBottom) {
            mLayoutContent.postDelayed(() -> expandPanelIfTextFocused(), 100L);
        }
    }

    /**
     * Menu and directions taps are only forwarded to their streams; the presenter decides what
     * follows.
     */
    private void onMenuClicked(View v) {
        menuClicks.onNext(null);
    }

    private void onDirectionsClicked(View v) {
        directionsClicks.onNext(null);
    }

    /**
     * The back arrow goes through popFragmentSafely, which logs any failure instead of throwing.
     */
    private void onNavigationClicked(View v) {
        popFragmentSafely();
    }

    public FieldDetailsFragment() {
    }

    /**
     * The UUID goes in as a Serializable and is read back with getString, which works because the
     * stored object is a String.
     */
    public static FieldDetailsFragment newInstance(String fieldUuid) {
        Bundle args = new Bundle();
        args.putSerializable(FieldDetailsFragment.EXTRA_FIELD, fieldUuid);

        FieldDetailsFragment fragment = new FieldDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getMvpComponentName() {
        return "FieldDetailsFragment";
    }

    /**
     * Pads only the bottom of the object returned by getListDataSource, keeping the other sides at
     * zero; onSlidePanelChanged calls it with each new panel offset.
     */
    private void setContentBottomPadding(int padding) {
        getListDataSource().setPadding(0, 0, 0, padding);
    }

    /**
     * A related-entities sync asks the presenter to reload the field, and either finished action
     * calls onRecreated.
     */
    private void registerSyncReceiver() {
        syncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.welrozo.action_sync_related_entities".equals(intent.getAction())) {
                    presenter.reloadField();
                } else if ("com.welrozo.action_sync_related_entities_finished".equals(intent.getAction()) ||
                        "com.welrozo.action_sync_everything_finished".equals(intent.getAction())) {
                    presenter.onRecreated();
                }
                // Runs for every received intent, whichever branch it took.
                presenter.handleIntentErrors(intent);
            }
        };

        // The filter lists exactly the three actions tested in onReceive, so adding an action
        // needs both an addAction here and a branch there.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welrozo.action_sync_related_entities");
        intentFilter.addAction("com.welrozo.action_sync_related_entities_finished");
        intentFilter.addAction("com.welrozo.action_sync_everything_finished");
        // Registered through the list data source rather than the fragment's own context, and
        // unregistered the same way in onDestroyView; the two calls must stay paired.
        getListDataSource().registerReceiver(syncReceiver, intentFilter);
    }

    /**
     * Runs from initViews after setupTabsAndPanels; it throws if called before the fragment has a
     * view.
     */
    private void setupSlidingPanel() {
        if (getView() == null)
            throw new IllegalStateException("Fragment does not have a view when setting SlidingPanel");

        //Setup panel slide helper
        slidingPanelHelper = new HalfAnchorPanelHelper(mSlidingPanel);
        // Each slide reports the panel offset to onSlidePanelChanged, which pads the content and,
        // on the first slide while visible, hands the field UUID to the presenter.
        slidingPanelHelper.setSlideCallback(this::onSlidePanelChanged);

        // Attaches the scrollable view of whichever panel is visible; setupTabsAndPanels has
        // already called selectTab(0), so this is the info panel's scroll view.
        slidingPanelHelper.attachPanel(getActivePanelView(), null);

        //Handle this fragment layout changes, for example when the keyboard shows
        mLayoutContent.addOnLayoutChangeListener(this::onLayoutChanged);
    }

    private void setupTabsAndPanels() {
        //Setup Tabs
        BaseTabItem infoTabItem = new UnderlineTabView(getViewContext());
        infoTabItem.setTitle(getString(R.string.activity_log_info));
        BaseTabItem todoTabItem = new UnderlineTabView(getViewContext());
        todoTabItem.setTitle(getString(R.string.field_details_todo));
        BaseTabItem historyTabItem = new UnderlineTabView(getViewContext());
        historyTabItem.setTitle(getString(R.string.field_details_history));
        BaseTabItem reportTabItem = new UnderlineTabView(getViewContext());
        reportTabItem.setTitle(getString(R.string.field_details_report));
        mTabBar.initializeTabs(new TabItem[]{
                infoTabItem,
                todoTabItem,
                historyTabItem,
                reportTabItem
        }, true);

        //Setup panel-1 Info
        ViewGroup.LayoutParams mWcLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each layout is inflated without a parent and then added with match-parent params, so it
        // fills its container.
        View infoLayout = View.inflate(getViewContext(), R.layout.include_field_details_panel_info, null);
        mPanelInfo.addView(infoLayout, mWcLp);

        //Setup panel-2 Todo
        View todoLayout = View.inflate(getViewContext(), R.layout.include_field_details_panel_todo, null);
        mPanelTodo.addView(todoLayout, mWcLp);

        //Setup panel-3 History
        View historyLayout = View.inflate(getViewContext(), R.layout.include_field_details_panel_history, null);
        mPanelHistory.addView(historyLayout, mWcLp);

        //Setup panel-4 Report
        View reportLayout = View.inflate(getViewContext(), R.layout.include_field_details_panel_report, null);
        mPanelReport.addView(reportLayout, mWcLp);

        //Note: Tab position indexes, same position indexes as the content views

        //Info panel handler, position = 0
        infoPanelHandler = new FieldInfoPanelHandler(getView(), presenter.getAccountPreferences(), new FieldInfoPanelHandler.InfoListener() {
            // Info callbacks only forward to streams; herd taps share herdSelections with the
            // history panel, and a parent tap goes to subfieldsClicks.
            @Override
            public void onHerdClick(HerdModel herd) {
                herdSelections.onNext(herd);
            }

            @Override
            public void onInfoDescriptionPanelClick() {
                infoClicks.onNext(null);
            }

            @Override
            public void onIdPanelClick() {
                infoItemClicks.onNext(null);
            }

            @Override
            public void onSubfieldSelected(FieldModel subField) {
                fieldSelections.onNext(subField);
            }

            @Override
            public void onAddSubfieldClick() {
                infoAddRequests.onNext(null);
            }

            @Override
            public void onParentClick() {
                subfieldsClicks.onNext(null);
            }

            @Override
            public void onFieldHealthClick() {
                healthClicks.onNext(null);
            }

            // Emits on workAreaEditClicks, the same stream as the field menu's work-area item, so
            // the presenter cannot tell the two sources apart.
            @Override
            public void callUpdateSelectedFieldsView() {
                workAreaEditClicks.onNext(null);
            }
        });

        //Todo panel handler, position = 1
        todoPanelHandler = new FieldTodoPanelHandler(getView(), new FieldTodoPanelHandler.FieldTodoCallback() {
            @Override
            public void onNoteSelected(NoteModel note) {
                noteSelections.onNext(note);
            }

            @Override
            public void onUpgradeClicked() {
                todoAddRequests.onNext(null);
            }

            @Override
            public void onAggregateSelected(NoteAggregate aggregate) {
                noteAggregateSelections.onNext(aggregate);
            }

            @Override
            public void onEmptyStateClicked() {
                mAddOperationBtn.performClick();
            }
        });

        //History panel handler, position = 2
        historyPanelHandler = new FieldHistoryPanelHandler(getView(), presenter.getAccountPreferences(), new FieldHistoryPanelHandler.HistoryListener() {
            // History callbacks reuse the note, aggregate and herd streams of the other panels;
            // only the upgrade tap has its own stream, historyAddRequests.
            @Override
            public void onNoteClick(NoteModel note) {
                noteSelections.onNext(note);
            }

            @Override
            public void onUpgradeClick() {
                historyAddRequests.onNext(null);
            }

            @Override
            public void onAggregateClick(NoteAggregate aggregate) {
                noteAggregateSelections.onNext(aggregate);
            }

            @Override
            public void onEmptyStateClick() {
                mAddOperationBtn.performClick();
            }

            @Override
            public void onHerdClick(HerdModel herd) {
                herdSelections.onNext(herd);
            }
        });

        //Report panel handler, position = 3
        reportPanelHandler = new FieldReportPanelHandler(getView(), presenter.getAccountPreferences(), new FieldReportPanelHandler.FieldReportCallback() {
            // A filter tap emits on reportFilterRequests; the filter the user picks later arrives
            // on filterSelections from the sheet that showFilters opens.
            @Override
            public void onNoteSelected(NoteModel note) {
                noteSelections.onNext(note);
            }

            @Override
            public void onFilterClicked() {
                reportFilterRequests.onNext(null);
            }

            @Override
            public void onUpgradeClicked() {
                reportRequests.onNext(null);
            }
        });

        // Shows the info panel first. slidingPanelHelper is still null here, so selectTab skips
        // setting the scrollable view, and setupSlidingPanel attaches it instead.
        selectTab(0);
    }

    /**
     * Does nothing when no highlight was created; otherwise it dismisses the highlight and also
     * hides its view.
     */
    private void dismissWalkthrough() {
        if (walkthroughHint != null) {
            walkthroughHint.dismiss();
            walkthroughHint.setVisibility(View.GONE);
        }
    }

    /**
     * Checks visibility in tab order and returns the first visible panel's scrollable view. When
     * none of the first three is visible, it takes the report panel and returns whatever view
     * resetScrollPosition gives back.
     */
    private View getActivePanelView() {
        if (mPanelInfo.getVisibility() == View.VISIBLE)
            return infoPanelHandler.getScrollView();
        if (mPanelTodo.getVisibility() == View.VISIBLE)
            return todoPanelHandler.getRecyclerView();
        if (mPanelHistory.getVisibility() == View.VISIBLE)
            return historyPanelHandler.getRecyclerView();

        // Else mPanelReport.getVisibility() == View.VISIBLE
        return reportPanelHandler.resetScrollPosition();
    }

    /**
     * Clicking the real button sends the tap into getAddOperationClicks, so finishing the
     * highlight acts exactly like a normal add-operation tap.
     */
    private void onAddJobHighlightSeen() {
        mAddOperationBtn.performClick();
    }

    @Override
    public void showAddJobHighlight() {
        // The built guide is stored in walkthroughHint before show runs, and show is scheduled 250
        // ms later on the main thread. A tap on the target goes to highlightAddJob, and finishing
        // the walkthrough calls onWalkthroughComplete.
        AppUtils.runOnMainThreadDelayed(
                (walkthroughHint = new HighlightGuide.Builder(getContext())
                        .setTitle(getString(R.string.try_adding_a_field_job))
                        .setMessage(getString(R.string.use_them_to_plan))
                        .setTarget(mAddOperationBtn)
                        .setDismissType(DismissType.targetView)
                        .setRadius(10.0F)
                        .setOnTargetClick(this::highlightAddJob)
                        .setOptions(false, Color.parseColor(getString(R.string.walkthrough_highlight)), true, this::onWalkthroughComplete))::show, 250L);
    }

    /**
     * Switches to the UI thread before clicking the button, because performClick touches views;
     * getActivity() must be non-null at that moment.
     */
    private void highlightAddJob(View v) {
        Timber.d("highlightAddJob(): highlightJobSeen()");
        getActivity().runOnUiThread(this::onAddJobHighlightSeen);
    }

    /**
     * Finishing the walkthrough only asks the presenter to reset its session.
     */
    private void onWalkthroughComplete() {
        presenter.resetSession();
    }

    /**
     * Maps the item ids set in showFieldMenu to streams: 0 edit location, 1 delete, 2 work area, 3
     * archive or unarchive. Any other id is ignored.
     */
    private void onEditMenuItemSelected(DialogInterface dialog, int item) {
        switch (item) {
            case 0:
                editLocationClicks.onNext(null);
                break;
            case 3:
                archiveFieldClicks.onNext(null);
                break;
            case 1:
                deleteFieldClicks.onNext(null);
                break;
            case 2:
                workAreaEditClicks.onNext(null);
                break;
        }
    }

    /**
     * While the fragment is visible, each slide pads the content by the offset, and the first call
     * also hands the field UUID to the presenter. initialized becomes true even when the fragment
     * is hidden, in which case onFirstVisible later performs the UUID step.
     */
    private void onSlidePanelChanged(int offset) {
        if (userVisible) {
            setContentBottomPadding(offset);
            if (!this.initialized) {
                presenter.setFieldUuid(getFieldUuid());
            }
        }
        this.initialized = true;
    }


    /**
     * Expands the bottom panel when a text view has the focus.
     */
    private void expandPanelIfTextFocused() {
        // isFragmentAlive is checked first because this runs after a delay. An EditText is a
        // TextView, so focus in the field name input counts.
        if (AppUtils.isFragmentAlive(this) && getActivity().getCurrentFocus() instanceof TextView) {
            mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    /**
     * Each getter exposes its subject only as an Observable, so the presenter subscribes through
     * the interface without onNext in view.
     */
    @Override
    public Observable<Void> getMenuClicks() {
        return menuClicks;
    }

    @Override
    public Observable<Void> getDirectionsClicks() { return directionsClicks; }

    @Override
    public Observable<Void> getDeleteFieldClicks() {
        return deleteFieldClicks;
    }

    @Override
    public Observable<Void> getArchiveFieldClicks() {
        return archiveFieldClicks;
    }

    @Override
    public Observable<Void> getEditLocationClicks() {
        return editLocationClicks;
    }

    @Override
    public Observable<AreaGeoJson> getAreaGeoJsonSubject() {
        return areaGeoJsonSubject;
    }

    @Override
    public Observable<FieldModel> getFieldSelections() {
        return fieldSelections;
    }

    @Override
    public Observable<NoteModel> getNoteSelections() {
        return noteSelections;
    }

    @Override
    public Observable<NoteAggregate> getNoteAggregateSelections() {
        return noteAggregateSelections;
    }

    @Override
    public Observable<HerdModel> getHerdSelections() {
        return herdSelections;
    }

    /**
     * RxView.clicks returns a new Observable that installs the view's click listener on
     * subscription. A second subscription to the same view replaces the first one's listener, so
     * each of these should be subscribed once.
     */
    @Override
    public Observable<Void> getFitMapBoundsClicks() {
        return RxView.clicks(mFitMapBoundsBtn);
    }

    @Override
    public Observable<Void> getLocateMeClicks() {
        return RxView.clicks(mIbCurrentLocation);
    }

    @Override
    public Observable<FieldReportPanelHandler.FilterType> getFilterSelections() {
        return filterSelections;
    }

    @Override
    public Observable<Void> getReportRequests() {
        return reportRequests;
    }

    @Override
    public Observable<Void> getReportFilterRequests() {
        return reportFilterRequests;
    }

    @Override
    public Observable<Void> getTodoAddRequests() {
        return todoAddRequests;
    }

    @Override
    public Observable<Void> getInfoAddRequests() {
        return infoAddRequests;
    }

    @Override
    public Observable<Void> getHistoryAddRequests() {
        return historyAddRequests;
    }

    @Override
    public Observable<Void> getAddNoteClicks() {
        return RxView.clicks(mAddNoteBtn);
    }

    @Override
    public Observable<Void> getInfoItemClicks() {
        return infoItemClicks;
    }

    @Override
    public Observable<Void> getWorkAreaEditClicks() {
        return workAreaEditClicks;
    }

    @Override
    public Observable<Void> getHealthClicks() {
        return healthClicks;
    }

    @Override
    public Observable<Void> getSubfieldsClicks() {
        return subfieldsClicks;
    }

    @Override
    public Observable<Void> getInfoClicks() {
        return infoClicks;
    }

    @Override
    public Observable<Void> getUsageClicks() {
        return RxView.clicks(mUsageBtn);
    }

    @Override
    public Observable<Void> getAddOperationClicks() {
        return RxView.clicks(mAddOperationBtn);
    }

    /**
     * Positions follow the order fixed in setupTabsAndPanels, from 0 for info to 3 for report.
     */
    @Override
    public Observable<Integer> getTabPositions() {
        return mTabBar.observeTabPosition();
    }

    @Override
    public Observable<Void> getResumeSubject() {
        return resumeSubject;
    }

    /**
     * Order matters. Tabs and panels come first because selectTab and the handlers need them, then
     * the receiver, then the sliding panel, which attaches to the panel that selectTab made
     * visible.
     */
    @Override
    protected void initViews() {
        setupTabsAndPanels();
        registerSyncReceiver();
        setupSlidingPanel();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // True only after a slide callback has run. In that case the padding is reapplied from the
        // helper's current offset and the UUID is passed again from the arguments.
        if (initialized) {
            setContentBottomPadding(slidingPanelHelper.getPanelOffset());
            presenter.setFieldUuid(getArguments().getString(EXTRA_FIELD));
        }
        // Emitted whether or not the panel had slid yet.
        resumeSubject.onNext(null);
    }

    /**
     * Adds a field_detail tracking event after the base class's own logging.
     */
    @Override
    protected void logScreenEvent() {
        super.logScreenEvent();
        presenter.trackEventName("field_detail");
    }

    /**
     * Does nothing without a context. Otherwise it replaces the shared map toolbar's children with
     * this fragment's toolbar layout and rewires the navigation, menu and directions buttons.
     */
    @Override
    protected void loadData() {
        Context context = getContext();
        if (context != null) {
            Toolbar toolbar = getListDataSource().getMapToolbar();
            // Existing children are removed first so that repeated calls do not stack toolbar
            // layouts.
            toolbar.removeAllViewsInLayout();
            View toolbarView = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map_field, toolbar, false);
            toolbar.addView(toolbarView);
            toolbarTitle = toolbarView.findViewById(R.id.toolbar_title);
            // Uses the name already in the input, or the default title when the input is empty;
            // later names arrive through setFieldName.
            toolbarTitle.setText(mFieldNameInput.length() > 0 ? mFieldNameInput.getText() : getString(R.string.field_details_title));
            menuButtonView = toolbarView.findViewById(R.id.menuBtn);
            menuButtonView.setOnClickListener(this::onMenuClicked);
            directionsButtonView = toolbarView.findViewById(R.id.directionsBtn);
            directionsButtonView.setOnClickListener(this::onDirectionsClicked);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(this::onNavigationClicked);
            // Called after the buttons exist, so the null check in updateMenuVisibility passes
            // here.
            updateMenuVisibility();
        }
    }

    @Override
    public void onShapeSelected(AreaGeoJson<?> geoJson, boolean firstPick) {
        // Only the first pick of a shape is forwarded; calls with firstPick false are dropped.
        if (firstPick) {
            areaGeoJsonSubject.onNext(geoJson);
        }
    }

    @Override
    public String getFieldUuid() {
        return getArguments().getString(EXTRA_FIELD);
    }

    /**
     * Both dialogs return an Observable<Integer> from which the presenter reads the chosen button.
     */
    @Override
    public Observable<Integer> showItemNotExist() {
        return RxDialogs.showConfirm(getActivity(),
                getString(R.string.message_item_not_exist),
                getString(R.string.activity_log_close));
    }

    @Override
    public Observable<Integer> confirmDeleteField() {
        return RxDialogs.showChoice(getContext(),
                getContext().getString(R.string.message_delete_confirmation_field),
                getContext().getString(R.string.label_delete),
                getContext().getString(R.string.dialog_action_cancel));
    }

    @Override
    public String getFieldName() {
        return mFieldNameInput.getText().toString();
    }

    /**
     * Sets editability, mirrors the name into the toolbar title once it is built and moves the
     * cursor to the end. For example, "North" puts the cursor at 5, while an empty or null name
     * skips setSelection.
     */
    @Override
    public void setFieldName(String name, boolean editable) {
        mFieldNameInput.setEnabled(editable);
        mFieldNameInput.setText(name);
        if (toolbarTitle != null) toolbarTitle.setText(name);
        if (!TextUtils.isEmpty(name)) {
            mFieldNameInput.setSelection(name.length());
        }
    }

    /**
     * The label and colour swatch always update; editability only shows or hides the usage button.
     * The colour string passes through ColorUtils.parseColorOrGray before becoming a drawable.
     */
    @Override
    public void setFieldUsage(FieldUsageModel fieldUsage, boolean editable) {
        mUsageNameLbl.setText(fieldUsage.getFormattedName());
        int color = ColorUtils.parseColorOrGray(fieldUsage.getColour());
        mUsageImg.setImageDrawable(DrawableUtils.createColorDrawable(color));
        mUsageBtn.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateMenuVisibility() {
        // Menu visibility follows presenter.isEditable(), while directions stays visible; nothing
        // happens before loadData builds the toolbar.
        if (menuButtonView != null) {
            menuButtonView.setVisibility(presenter.isEditable() ? View.VISIBLE : View.GONE);
            directionsButtonView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the activity's fragment manager under the tag OnboardDialog.
     */
    @Override
    public void showSubfieldsOnboarding() {
        OnboardDialog.newInstance(OnboardDialog.Type.SUBFIELDS).show(getActivity().getSupportFragmentManager(), "OnboardDialog");
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Lets any exception from closeFragment propagate, unlike popFragmentSafely, which logs it
     * under the walkthrough key tag.
     */
    @Override
    public void close() {
        getListDataSource().closeFragment(this);
    }

    @Override
    public void popFragmentSafely() {
        try {
            getListDataSource().closeFragment(this);
        } catch (Exception e) {
            Timber.tag(WalkthroughState.getWalkthroughKey()).e(e);
        }
    }

    @Override
    public void setTodoItems(List<Object> items) {
        todoPanelHandler.setItems(items);
    }

    @Override
    public void setHistoryItems(List<Object> items) {
        historyPanelHandler.setHistory(items);
    }

    /**
     * Splits subfields for the info panel. Items with no field are headers and always go to the
     * active list; the rest go by their archived flag. For example, header, A active, B archived
     * and C active give an active list of header, A and C and an archived list of B, with order
     * kept.
     */
    @Override
    public void showInfo(String notes, List<FieldListItem> subfields, String areaFormatted, String areaLabel, String perimeterFormatted, String coordinatesFormatted, String coordinatesLabel, List<HerdModel> herds, FieldTimeRange timeRange) {
        ArrayList<FieldListItem> activeSubfields = new ArrayList<>();
        ArrayList<FieldListItem> archivedSubfields = new ArrayList<>();
        for (FieldListItem subfield : subfields) {
            //Items without a field are headers, so add as is
            if (subfield.getItem() == null) {
                activeSubfields.add(subfield);
            } else {
                //Put it in the correct category
                if (subfield.getItem().getArchived()) {
                    archivedSubfields.add(subfield);
                } else {
                    activeSubfields.add(subfield);
                }
            }
        }
        infoPanelHandler.showInfo(notes, activeSubfields, archivedSubfields, areaFormatted, areaLabel, perimeterFormatted, coordinatesFormatted, coordinatesLabel, herds, timeRange);
    }

    /**
     * super.presenter names the base class's field, which this class's own presenter field hides,
     * so the view is injected into the base presenter, not the one returned by getPresenter.
     */
    @Override
    public void showOfflineState() {
        super.presenter.inject(this);
    }

    @Override
    public void updateReportFilter(FieldReportPanelHandler.FilterType type) {
        reportPanelHandler.updateFilter(type);
    }

    @Override
    public void showReport(LoadFieldReportTask.FieldReport report, FieldReportPanelHandler.FilterType type, AccountPreferences preferences, Farm farm) {
        reportPanelHandler.showReport(report, type, preferences, farm);
    }

    @Override
    public void showReportLoading() {
        reportPanelHandler.showLoading();
    }

    /**
     * Afterwards exactly one of the loading layout and the content is visible.
     */
    @Override
    public void setLoading(boolean loading) {
        mLayoutLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        mLayoutContent.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Only re-enables touch on the helper, and is skipped once onDestroyView has cleared it.
     */
    @Override
    public void hideLoading2() {
        if (slidingPanelHelper != null) {
            slidingPanelHelper.enableTouch();
        }
    }

    /**
     * The sheet is shown first, then given the current filter and a listener; a chosen filter is
     * emitted on filterSelections for the presenter.
     */
    @Override
    public void showFilters(FieldReportPanelHandler.FilterType type) {
        FieldReportFiltersSheet filtersSheet = FieldReportFiltersSheet.newInstance();
        filtersSheet.show(getActivity().getSupportFragmentManager(), filtersSheet.getTag());
        filtersSheet.setFilterType(type);
        filtersSheet.setListener(filterSelections::onNext);
    }

    /**
     * Both branches set the same views, so either call fully overrides the previous one; the
     * add-operation text and icon stay white in both. The info-panel lookups require those ids to
     * exist in the inflated info layout with Button or TextView types, or the casts fail.
     */
    @Override
    public void setArchived(boolean archived) {
        // The archived look swaps accent and light black for gray_darkest and uses the disabled
        // button backgrounds.
        if (archived) {
            mLabelArchived.setVisibility(View.VISIBLE);
            ((Button) mAddOperationBtn).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ((Button) mAddNoteBtn).setTextColor(ContextCompat.getColor(getContext(), R.color.gray_darkest));
            ((Button) mPanelInfo.findViewById(R.id.infoFieldHealthBtn)).setTextColor(ContextCompat.getColor(getContext(), R.color.gray_darkest));
            ((Button) mAddOperationBtn).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_corners_button_disabled));
            ((Button) mAddNoteBtn).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_corners_accent_disabled));
            ((Button) mPanelInfo.findViewById(R.id.infoFieldHealthBtn)).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_corners_accent_disabled));

            ((TextView) mPanelInfo.findViewById(R.id.infoArea)).setTextColor(ContextCompat.getColor(getContext(), R.color.gray_darkest));
            ((TextView) mPanelInfo.findViewById(R.id.infoAreaLbl)).setTextColor(ContextCompat.getColor(getContext(), R.color.gray_darkest));
            ((TextView) mPanelInfo.findViewById(R.id.infoPerimeter)).setTextColor(ContextCompat.getColor(getContext(), R.color.gray_darkest));
            ((TextView) mPanelInfo.findViewById(R.id.infoPerimeterLbl)).setTextColor(ContextCompat.getColor(getContext(), R.color.gray_darkest));
            ((TextView) mPanelInfo.findViewById(R.id.infoSubfieldsBtn)).setTextColor(ContextCompat.getColor(getContext(), R.color.gray_darkest));

            ImageViewCompat.setImageTintList((ImageView) mPanelInfo.findViewById(R.id.infoAreaImage), ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray_darkest)));

            TextViewCompat.setCompoundDrawableTintList((Button) mAddNoteBtn, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray_darkest)));
            TextViewCompat.setCompoundDrawableTintList((Button) mAddOperationBtn, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
            TextViewCompat.setCompoundDrawableTintList((Button) mPanelInfo.findViewById(R.id.infoFieldHealthBtn), ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray_darkest)));
            TextViewCompat.setCompoundDrawableTintList((Button) mPanelInfo.findViewById(R.id.infoSubfieldsBtn), ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray_darkest)));

            mFieldNameInput.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_darkest));
            mUsageNameLbl.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_darkest));
        } else {
            // The active look restores accent and light_black colours and the normal button
            // backgrounds.
            mLabelArchived.setVisibility(View.GONE);
            ((Button) mAddOperationBtn).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ((Button) mAddNoteBtn).setTextColor(ContextCompat.getColor(getContext(), R.color.accent));
            ((Button) mPanelInfo.findViewById(R.id.infoFieldHealthBtn)).setTextColor(ContextCompat.getColor(getContext(), R.color.accent));
            ((Button) mAddOperationBtn).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_corners_get_started));
            ((Button) mAddNoteBtn).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_corners_task_complete));
            ((Button) mPanelInfo.findViewById(R.id.infoFieldHealthBtn)).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_corners_task_complete));

            ((TextView) mPanelInfo.findViewById(R.id.infoArea)).setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            ((TextView) mPanelInfo.findViewById(R.id.infoAreaLbl)).setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            ((TextView) mPanelInfo.findViewById(R.id.infoPerimeter)).setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            ((TextView) mPanelInfo.findViewById(R.id.infoPerimeterLbl)).setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            ((TextView) mPanelInfo.findViewById(R.id.infoSubfieldsBtn)).setTextColor(ContextCompat.getColor(getContext(), R.color.accent));

            ImageViewCompat.setImageTintList((ImageView) mPanelInfo.findViewById(R.id.infoAreaImage), ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.light_black)));

            TextViewCompat.setCompoundDrawableTintList((Button) mAddNoteBtn, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.accent)));
            TextViewCompat.setCompoundDrawableTintList((Button) mAddOperationBtn, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
            TextViewCompat.setCompoundDrawableTintList((Button) mPanelInfo.findViewById(R.id.infoFieldHealthBtn), ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.accent)));
            TextViewCompat.setCompoundDrawableTintList((Button) mPanelInfo.findViewById(R.id.infoSubfieldsBtn), ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.accent)));

            mFieldNameInput.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            mUsageNameLbl.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
        }
    }

    @Override
    public BasePresenterImpl getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_field_details;
    }

    /**
     * Every result goes to the presenter first. Request code 203 also refreshes the map shapes on
     * RESULT_OK and turns off the locate-me spinner for any other result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onFieldUsageResult(requestCode, resultCode, data);
        if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK)
                getListDataSource().refreshShapes();
            else setLocateMeLoading(false);
        }
    }

    /**
     * Dismisses any highlight before the base teardown.
     */
    @Override
    public void onDestroy() {
        dismissWalkthrough();
        super.onDestroy();
    }

    /**
     * Clears the helper's callbacks before dropping it, so no slide events reach a fragment
     * without a view, then unregisters the receiver. initViews must have run, since the helper is
     * used here without a null check.
     */
    @Override
    public void onDestroyView() {
        slidingPanelHelper.setSlideCallback(null);
        slidingPanelHelper.setStateListener(null);
        slidingPanelHelper = null;

        getListDataSource().unregisterReceiver(syncReceiver);
        super.onDestroyView();
    }

    /**
     * Marks the tab, shows only the matching panel and expands the sliding panel. Positions
     * outside 0 to 3 hide all four panels, and getActivePanelView then falls back to the report
     * handler.
     */
    @Override
    public void selectTab(int position) {
        mTabBar.selectTab(position, false);

        mPanelInfo.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mPanelTodo.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        mPanelHistory.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        mPanelReport.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        //Expand sliding panel whenever a tab is selected
        mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        //Sets the correct content to take scroll pane in slide panel
        if (slidingPanelHelper != null) {
            // Without this, the helper would keep tracking the previous tab's scrollable view.
            slidingPanelHelper.setScrollableView(getActivePanelView());
        }
    }

    /**
     * Runs only once the toolbar exists, and item ids must match onEditMenuItemSelected. Items are
     * added only when the presenter allows editing. For example, an editable archived subfield
     * whose parent is active gets items 2, 0, 1 and 3, with 3 labelled unarchive.
     */
    @Override
    public void showFieldMenu(FieldModel field) {

        if (menuButtonView != null) {

            BottomSheet.Builder sheet = new BottomSheet.Builder(getActivity(), R.style.BottomSheet_StyleDialog);

            if (presenter.isEditable()) {
                // Both icons are tinted black before being added, while the delete and archive
                // items are given resource ids directly.
                Drawable iconArea = getResources().getDrawable(R.drawable.ic_shape_area);
                Drawable iconOutline = getResources().getDrawable(R.drawable.ic_map_outline);
                DrawableCompat.setTint(iconArea, getResources().getColor(R.color.black));
                DrawableCompat.setTint(iconOutline, getResources().getColor(R.color.black));
                sheet.sheet(2, iconOutline, getString(R.string.operation_details_field_work_area_edit));
                sheet.sheet(0, iconArea, getString(R.string.field_details_edit_location));
                sheet.sheet(1, R.drawable.ic_delete, R.string.activity_log_delete);
                // Archiving is offered for top-level fields and for subfields whose parent is not
                // archived.
                if (field.getParentField() == null || !field.getParentField().getArchived()) {
                    if (field.getArchived()) {
                        sheet.sheet(3, R.drawable.ic_archive_black_24dp, R.string.note_list_unarchive);
                    } else {
                        sheet.sheet(3, R.drawable.ic_archive_black_24dp, R.string.note_list_archive);
                    }
                }
            }
            sheet.listener(this::onEditMenuItemSelected).show();
        }
    }

    @Override
    public void setLocateMeLoading(boolean isLoading) {
        // INVISIBLE rather than GONE keeps each view's space, so swapping them does not change
        // layout size.
        mPbCurrentLocationProgress.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
        mIbCurrentLocation.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setOverLimitState(boolean overLimit, int maxItems) {
        todoPanelHandler.setProLimitState(overLimit, maxItems);
        historyPanelHandler.setOverLimit(overLimit, maxItems);
    }
}
