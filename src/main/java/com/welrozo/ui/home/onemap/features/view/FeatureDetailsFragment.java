/*
 * Shows one map feature's details: its title, its type with a colored icon, and a sliding panel
 * with to-do and history tabs, all inside the map screen's shared toolbar. The fragment is a
 * passive view for presenter25: user taps go into PublishSubjects or RxView click streams that the
 * view methods return, and the presenter calls back through showFeature, showFeatureType, setTitle
 * and the list setters. initViews needs the view to exist and registers the sync receiver, builds
 * the tab panels, then attaches the sliding panel controller, in that order. Loading the feature
 * waits until the panel has reported a height and the fragment is visible; onPanelSlide and
 * onFirstVisible each check for the other's condition.
 */
package com.welrozo.ui.home.onemap.features.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrozo.R;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.ui.home.onemap.fields.view.utils.FieldHistoryPanelHandler;
import com.welrozo.ui.home.onemap.fields.view.utils.FieldTodoPanelHandler;
import com.welrozo.ui.views.tabbar.BaseTabBarWrap;
import com.welrozo.ui.views.tabbar.BaseTabItem;
import com.welrozo.ui.views.tabbar.TabItem;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.dialogs.RxDialogs;
import timber.log.Timber;
import com.jakewharton.rxbinding.view.RxView;
import app.slidingpanel.BasePanelHelper;
import app.slidingpanel.PanelHeightHelper;
import app.ui.base2.BaseFragment;
import app.ui.base2.BasePresenterImpl;
import app.util.ColorUtils;
import app.util.DrawableUtils;
import app.views.tabbar.UnderlineTabView;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class FeatureDetailsFragment extends BaseFragment implements FeatureDetailsView {

    @BindView(R.id.feature_title_content)
    EditText featureTitle;

    @BindView(R.id.feature_details)
    LinearLayoutCompat featureTypeDetails;

    @BindView(R.id.feature_type_icon)
    ImageView featureTypeIcon;

    @BindView(R.id.feature_type_title)
    TextView featureTypeTitle;

    /**
     * Toolbar icon that loadData reuses as the delete button; it stays null until loadData has run
     * with a context, which is why focusTitle and finishEditing check it.
     */
    ImageView saveIcon;
    /**
     * Presenter returned by getPresenter and used for loading, tracking and results; it must be
     * set before initViews, since setupPanels reads its account preferences.
     */
    PresenterFeatureDetails presenter25;

    @BindView(R.id.content)
    View mLayoutContent;

    @BindView(R.id.layout_loading)
    View mLayoutLoading;

    @BindView(R.id.fitMapBoundsBtn)
    View mFitMapBoundsBtn;

    @BindView(R.id.locateMeBtn)
    ImageButton mIbCurrentLocation;

    @BindView(R.id.addNoteBtn)
    Button mButtonAddNote;

    @BindView(R.id.locateMeProgress)
    ProgressBar mPbCurrentLocationProgress;

    @BindView(R.id.tabBar)
    BaseTabBarWrap mTabBar;

    @BindView(R.id.panelHistory)
    ViewGroup mPanelHistory;

    @BindView(R.id.panelTodo)
    ViewGroup mPanelTodo;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingPanel;

    /**
     * Both handlers are created in setupPanels, and getActivePanelView reads them, so setPosition
     * can only run after they exist.
     */
    private FieldTodoPanelHandler todoPanelHandler;
    private FieldHistoryPanelHandler historyPanelHandler;

    /**
     * Registered in registerSyncReceiver and unregistered in onDestroyView, both through the list
     * data source.
     */
    private BroadcastReceiver syncReceiver;
    /**
     * Null before setupSlidingPanel and again after onDestroyView, hence the null checks in
     * setPosition and hideLoading2.
     */
    private BasePanelHelper slidingPanelController;

    /**
     * PublishSubjects deliver only to observers subscribed at emission time, so taps made before
     * the presenter subscribes to the returned streams are dropped.
     */
    private PublishSubject<Void> deleteClicks = PublishSubject.create();
    private PublishSubject<Void> saveIconClicks = PublishSubject.create();
    private PublishSubject<Void> directionClicks = PublishSubject.create();
    private PublishSubject<Feature> featureSelections = PublishSubject.create();

    private final PublishSubject<Void> historyAddNoteClicks = PublishSubject.create();
    public final PublishSubject<Void> todoAddNoteClicks = PublishSubject.create();
    public final PublishSubject<NoteAggregate> noteAggregateSelections = PublishSubject.create();
    private final PublishSubject<Void> addNoteClicks = PublishSubject.create();

    /**
     * Solid color drawable built from the type's color string, used as the type icon.
     */
    private Drawable createTypeIcon(FeatureTypeModel featureType) {
        return DrawableUtils.createColorDrawable(ColorUtils.parseColorOrGray(featureType.getColor()));
    }

    /**
     * Picks the list the sliding panel should scroll: the to-do list while the to-do panel is
     * visible, otherwise the history list, including when neither panel is visible.
     */
    private View getActivePanelView() {
        if (mPanelTodo.getVisibility() == View.VISIBLE) {
            return this.todoPanelHandler.getRecyclerView();
        } else if (mPanelHistory.getVisibility() == View.VISIBLE) {
            return this.historyPanelHandler.getRecyclerView();
        }
        return this.historyPanelHandler.getRecyclerView();
    }

    /**
     * Slide callback from the panel controller: while visible it pads the list by the panel
     * height, and the first such call also loads the feature, with edit mode defaulting to true
     * when extraEditFeature is absent. initialized is set even when not visible, so onFirstVisible
     * can do that first load later.
     */
    private void onPanelSlide(int panelHeight) {
        if (userVisible) {
            applyPanelOffset(panelHeight);
            if (!initialized) {
                this.presenter25.loadFeature(getCurrentFeatureUuid(), getArguments().getBoolean("extraEditFeature", true));
            }
        }
        initialized = true;
    }

    private void onDeleteClick(View view) {
        deleteClicks.onNext(null);
    }

    private void onBackClick(View view) {
        this.close();
    }

    /**
     * On direction icon clicks
     *
     * @param view View for which {@code OnClick} event has been triggered
     */
    private void onDirectionClick(View view) {
        directionClicks.onNext(null);
    }

    /**
     * Creates and returns the new instance of this fragment with specified feature information
     * @return new instance
     */
    public static FeatureDetailsFragment newInstance(String featureUuid, boolean requestEdit) {
        // These keys must match the EXTRA_FEATURES read in getCurrentFeatureUuid and the
        // extraEditFeature reads in onPanelSlide and onFirstVisible.
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_FEATURES", featureUuid);
        args.putSerializable("extraEditFeature", requestEdit);
        FeatureDetailsFragment fragment = new FeatureDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void applyPanelOffset(int panelHeight) {
        // Only the bottom padding follows the panel; a height of 300 gives padding (0, 0, 0, 300)
        // and resets the other sides to 0.
        getListDataSource().setPadding(0, 0, 0, panelHeight);
    }

    private void registerSyncReceiver() {
        // A sync start reloads the feature, a features-sync or full-sync finish forces a reload,
        // and every received intent is then passed to handleIntentErrors.
        syncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.welrozo.action_sync_features".equals(intent.getAction())) {
                    presenter25.reloadFeature();
                } else if ("com.welrozo.action_sync_features_finished".equals(intent.getAction()) ||
                        "com.welrozo.action_sync_everything_finished".equals(intent.getAction())) {
                    presenter25.forceReloadFeature();
                }
                presenter25.handleIntentErrors(intent);
            }
        };
        // Only these three actions are delivered, matching the branches in onReceive.
        IntentFilter syncFilters = new IntentFilter();
        syncFilters.addAction("com.welrozo.action_sync_features");
        syncFilters.addAction("com.welrozo.action_sync_features_finished");
        syncFilters.addAction("com.welrozo.action_sync_everything_finished");
        getListDataSource().registerLocalReceiver(syncReceiver, syncFilters);
    }

    private void setupSlidingPanel() {
        View anchorView;
        View view = getView();
        // Without a view there is nothing to anchor the panel to, so this fails fast instead of
        // attaching to null.
        if (view == null) {
            throw new IllegalStateException("Fragment does not have a view when setting SlidingPanel");
        }
        anchorView = view.findViewById(R.id.content);
        slidingPanelController = new PanelHeightHelper(mSlidingPanel);
        // Height changes from the controller drive padding and the deferred first load in
        // onPanelSlide.
        slidingPanelController.setSlideCallback(height -> {
            onPanelSlide(height);
        });
        slidingPanelController.attachPanel(anchorView, null);
    }

    /**
     * This inserts the different controller views in the panel
     */
    private void setupPanels() {
        // Tab 0 is to-do and tab 1 history, matching the indexes setPosition uses to toggle the
        // panels.
        BaseTabItem item1 = new UnderlineTabView(getViewContext());
        item1.setTitle(getString(R.string.field_details_todo));
        BaseTabItem item2 = new UnderlineTabView(getViewContext());
        item2.setTitle(getString(R.string.field_details_history));

        mTabBar.initializeTabs(new TabItem[]{
                item1,
                item2
        }, true);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View todoPanel = View.inflate(getViewContext(), R.layout.include_field_details_panel_todo, null);
        mPanelTodo.addView(todoPanel, layoutParams);
        View historyPanel = View.inflate(getViewContext(), R.layout.include_field_details_panel_history, null);
        mPanelHistory.addView(historyPanel, layoutParams);

        this.todoPanelHandler = new FieldTodoPanelHandler(getView(), new FieldTodoPanelHandler.FieldTodoCallback() {
            @Override
            public void onUpgradeClicked() {
                todoAddNoteClicks.onNext(null);
            }

            @Override
            public void onEmptyStateClicked() {

            }

            @Override
            public void onNoteSelected(NoteModel selectedNote) {

            }

            @Override
            public void onAggregateSelected(NoteAggregate aggregate) {
                noteAggregateSelections.onNext(aggregate);
            }
        });
        // History callbacks mirror the to-do ones, with the upgrade tap on historyAddNoteClicks;
        // both panels share noteAggregateSelections, so a subscriber cannot tell which tab an
        // aggregate came from. Herd taps do nothing here.
        this.historyPanelHandler = new FieldHistoryPanelHandler(getView(), presenter25.getAccountPreferences(), new FieldHistoryPanelHandler.HistoryListener() {
            @Override
            public void onUpgradeClick() {
                historyAddNoteClicks.onNext(null);
            }

            @Override
            public void onEmptyStateClick() {

            }

            @Override
            public void onNoteClick(NoteModel selectedNote) {

            }

            @Override
            public void onAggregateClick(NoteAggregate aggregate) {
                noteAggregateSelections.onNext(aggregate);
            }

            @Override
            public void onHerdClick(HerdModel selectedHerd) {

            }
        });
        // Opens on the to-do tab; when initViews runs, slidingPanelController is not created yet,
        // so this call skips setScrollableView.
        setPosition(0);
    }

    private void publishFeature(Feature feature) {
        featureSelections.onNext(feature);
    }

    @Override
    public Observable<Void> onSaveClicks() {
         // Emits on each tap of the toolbar direction icon.
         return directionClicks;
    }

    @Override
    public Observable<Void> onCancelClicks() {
        // Click stream of the fit-map-bounds button; RxView.clicks installs its own click listener
        // when subscribed.
        return RxView.clicks(mFitMapBoundsBtn);
    }

    @Override
    public void showFeature(FeatureModel feature) {
        // With more than one shape the list goes to showMultipleFeatures and nothing is published;
        // with exactly one it is published on featureSelections; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        if (feature.getLocationShapes().size() > 1) {
            showMultipleFeatures(feature.getLocationShapes());
        } else {
            publishFeature(feature.getLocationShapes().get(0));
        }
    }

    private void showMultipleFeatures(List<Feature> locationShapes) {
    }

    @Override
    public void showFeatureType(FeatureTypeModel featureType) {
        // A null type hides title and icon with INVISIBLE, so the row keeps its space, and logs
        // under the fragment tag.
        if (featureType == null) {
            featureTypeTitle.setVisibility(View.INVISIBLE);
            featureTypeIcon.setVisibility(View.INVISIBLE);
            Timber.tag(getTag()).d("The featureTypeModel passed is null");
            return;
        }
        featureTypeTitle.setText(featureType.getName());
        featureTypeIcon.setImageDrawable(createTypeIcon(featureType));
        featureTypeTitle.setVisibility(View.VISIBLE);
        featureTypeIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public String getCurrentFeatureUuid() {
        // Reads back the UUID stored by newInstance; getArguments is non-null for instances built
        // there.
        return getArguments().getString("EXTRA_FEATURES");
    }

    @Override
    protected void initViews() {
        // setupPanels needs presenter25 and the view; setupSlidingPanel runs last so the
        // controller exists before any slide callback.
        registerSyncReceiver();
        setupPanels();
        setupSlidingPanel();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Covers a panel height reported before the fragment became visible: padding comes from
        // the controller's current offset and the feature is loaded here instead.
        if (initialized) {
            applyPanelOffset(slidingPanelController.getPanelOffset());
            this.presenter25.loadFeature(getCurrentFeatureUuid(), getArguments().getBoolean("extraEditFeature", true));
        }
    }

    @Override
    public void showOfflineState() {
        super.presenter.inject(this);
    }

    @Override
    public void hideLoading2() {
        // Re-enables panel touch once loading ends; skipped while no controller is attached.
        if (this.slidingPanelController != null) {
            this.slidingPanelController.enableTouch();
        }
    }

    @Override
    public Observable<Void> onRefreshRequests() {
        // Emits only through finishEditing, after the toolbar icon exists.
        return saveIconClicks;
    }

    /**
     * Logs the screen event
     */
    @Override
    protected void logScreenEvent() {
        super.logScreenEvent();
        presenter25.trackEventName("feature_details_activity");
    }

    @Override
    public Observable<Void> onShareClicks() {
        // Emits on taps of the toolbar icon that loadData shows with the delete image.
        return deleteClicks;
    }

    @Override
    protected void loadData() {
        final Context context = this.getContext();
        if (context != null) {

            // Clearing the shared map toolbar first keeps earlier content, including from a
            // previous call, from stacking under the new layout.
            final Toolbar toolbar = getListDataSource().getMapToolbar();
            toolbar.removeAllViewsInLayout();

            View toolbarContent = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
            toolbar.addView(toolbarContent);
            ((TextView) toolbarContent.findViewById(R.id.toolbar_title)).setText(R.string.feature_details_title);
            ((TextView) toolbarContent.findViewById(R.id.toolbar_far_right_bttn)).setVisibility(View.GONE);
            // The save icon slot is reused as delete: its image is swapped, its taps go to
            // deleteClicks, and it is tinted white.
            saveIcon = toolbarContent.findViewById(R.id.toolbar_save_icon);
            saveIcon.setImageResource(R.drawable.ic_delete);
            saveIcon.setOnClickListener(view -> onDeleteClick(view));
            saveIcon.setColorFilter(Color.WHITE);
            // This LayoutParams object is later given to the direction icon too, so both icons
            // share the small right margin and any later change to it affects both.
            final LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) saveIcon.getLayoutParams();
            iconLayoutParams.rightMargin = (int) getResources().getDimension(R.dimen.padding_small);
            saveIcon.setLayoutParams(iconLayoutParams);
            saveIcon.setPadding(
                    (int) getResources().getDimension(R.dimen.padding_tiny),
                    0,
                    (int) getResources().getDimension(R.dimen.padding_tiny),
                    0
            );

            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(view -> onBackClick(view));

            // The direction icon is made visible and publishes its taps on directionClicks, which
            // onSaveClicks returns.
            final ImageView directionIcon = toolbarContent.findViewById(R.id.toolbar_direction_icon);
            directionIcon.setLayoutParams(iconLayoutParams);
            directionIcon.setVisibility(View.VISIBLE);
            directionIcon.setOnClickListener(view -> onDirectionClick(view));

        }
    }

    @Override
    public Observable<Void> onTypeClicks() {
        return RxView.clicks(featureTypeDetails);
    }

    @Override
    public Observable<Void> onFeatureSelected() {
         // Emits the to-do panel's upgrade taps.
         return todoAddNoteClicks;
    }

    @Override
    public BasePresenterImpl getPresenter() {
        return presenter25;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_feature_details;
    }

    @Override
    public String getMvpComponentName() {
        return "FeatureDetailsFragment";
    }

    @Override
    public Observable<Void> onDataLoadRequests() {
        // Taps on the locate-me button; setLoading swaps it with the progress bar while a location
        // is pending.
        return RxView.clicks(mIbCurrentLocation);
    }

    @Override
    public void close() {
        // Also used by the toolbar back arrow through onBackClick.
        getListDataSource().closeFragment(this);
    }

    @Override
    public void setLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps both views' space, so spinner and button swap in place.
        mPbCurrentLocationProgress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        mIbCurrentLocation.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public Context getViewContext() {
        return this.getContext();
    }

    @Override
    public Observable<Integer> onSaveFinished() {
        // Confirmation that the item no longer exists, with a close action; the dialog's choice
        // arrives as an Integer on the returned stream.
        return RxDialogs.showConfirm(getActivity(),
                getString(R.string.message_item_not_exist), getString(R.string.activity_log_close));
    }

    @Override
    public void showAttachments(List<Object> expenses) {
        // Feeds the history tab's handler.
        historyPanelHandler.setHistory(expenses);
    }

    /**
     * On position changed via the tab-bar
     */
    @Override
    public Observable<Integer> onPositionChanged() {
        // Emits tab indexes chosen on the tab bar, 0 for to-do and 1 for history.
        return mTabBar.observeTabPosition();
    }

    @Override
    public Observable<Integer> onTypeSelected() {
        // Asks to confirm deleting the feature with delete and cancel choices; getContext must be
        // non-null while the dialog is built.
        return RxDialogs.showChoice(getContext(),
                getContext().getString(R.string.message_delete_confirmation_feature),
                getContext().getString(R.string.label_delete), getContext().getString(R.string.dialog_action_cancel) );
    }

    @Override
    public Observable<Void> onTitleChanged() {
         // Emits the add-note button taps bound through @OnClick.
         return addNoteClicks;
    }

    /**
     * Sets Title
     *
     * @param title Title text
     */
    @Override
    public void setTitle(String title) {
        featureTitle.setText(title);
    }


    @Override
    public void focusTitle() {
        if (saveIcon != null) {
            // The delete icon is shown only when the presenter reports the feature as editable.
            saveIcon.setVisibility(presenter25.isFeatureEditable() ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.addNoteBtn)
    public void addNote() {
        addNoteClicks.onNext(null);
    }

    /**
     * Passes the result to the presenter and handles request 203
     *
     * @param requestCode RequestCode
     * @param resultCode  ResultCode
     * @param data        Data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the presenter first; for request code 203, RESULT_OK asks the list
        // data source for a location and any other result stops the locate spinner.
        presenter25.handleFeatureTypeResult(requestCode, resultCode, data);
        if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                getListDataSource().requestLocation();
            } else {
                setLoading(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching both listeners before dropping the controller keeps slide callbacks from
        // reaching onPanelSlide once the views are gone; the receiver is unregistered before super
        // tears down the view.
        slidingPanelController.setSlideCallback(null);
        slidingPanelController.setStateListener(null);
        slidingPanelController = null;
        getListDataSource().unregisterLocalReceiver(syncReceiver);
        super.onDestroyView();
    }

    /**
     * Shows or hides the progress/loading view.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        // Loading and content views are mutually exclusive and use GONE, so the hidden one takes
        // no space.
        mLayoutLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
        mLayoutContent.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finishEditing() {
        if (saveIcon != null) {
            // Before loadData has created the toolbar icon this emits nothing.
            saveIconClicks.onNext(null);
        }
    }

    /**
     * On position selection via the top tab view
     *
     * @param postion Postion
     */
    @Override
    public void setPosition(int postion) {
        // Index 0 shows the to-do panel and 1 the history panel; any other index hides both, and
        // getActivePanelView then falls back to the history list. The panel is always expanded,
        // and its scroll target follows the visible list.
        mTabBar.selectTab(postion, false);
        mPanelTodo.setVisibility(postion == 0 ? View.VISIBLE : View.GONE);
        mPanelHistory.setVisibility(postion == 1 ? View.VISIBLE : View.GONE);
        mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        if (this.slidingPanelController != null) {
            this.slidingPanelController.setScrollableView(getActivePanelView());
        }
    }

    @Override
    public Observable<NoteAggregate> onNoteAggregate() {
        return this.noteAggregateSelections;
    }

    @Override
    public Observable<Void> onDiscardClicks() {
         // Emits the history panel's upgrade taps.
         return historyAddNoteClicks;
    }

    @Override
    public Observable<Feature> onFeatureSelection() {
        return featureSelections;
    }

    @Override
    public void setHistoryItems(List<Object> noteAggregates) {
        // Feeds the to-do tab's handler.
        todoPanelHandler.setItems(noteAggregates);
    }

    /**
     * Gets the title
     *
     * @return Title text
     */
    @Override
    public String getTitleText() {
        // Current text of the editable title, which may differ from the last setTitle value after
        // user edits.
        return featureTitle.getText().toString();
    }

}
