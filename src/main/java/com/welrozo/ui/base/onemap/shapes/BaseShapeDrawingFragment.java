/*
 * Runs the map screen where the user draws point, line and area shapes, and turns taps into Rx
 * streams that a presenter subscribes to. Taps on the toolbar, the navigation icon, the search
 * button and a bottom-sheet item go into PublishSubjects, which the observe* methods return. The
 * presenter from requirePresenter drives the view back through methods such as showDorrivexSearch,
 * showDrawMode, setEnabled and showTitle. initViews reads editMode and optional shapes from the
 * arguments, and loadData rebuilds the shared map toolbar. After the controls are laid out,
 * fitMapToControls pads the map and starts the first loadExistingShapes exactly once.
 */
package com.welrozo.ui.base.onemap.shapes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.welrozo.R;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.views.button.ShapeTools;
import com.welrozo.ui.views.tabbar.BaseTabBar;
import com.welrozo.ui.views.tabbar.TabBar;
import com.welrozo.ui.views.tabbar.TabItem;

import app.views.tabbar.MapShapeTabView;
import app.ui.base2.BaseFragment;
import app.ui.main.MainView;
import app.shapes.FieldsPickerListener;
import app.dialogs.AppDialogs;
import app.util.AppUtils;
import com.jakewharton.rxbinding.view.RxView;
import shapetools.ShapeToolsControls;

import java.util.ArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Subclasses supply the presenter through requirePresenter and may override getMapTopOffset,
 * onDiscardShapes and getToolbarTitle.
 */
public abstract class BaseShapeDrawingFragment extends BaseFragment implements MainView, FieldsPickerListener {
    //constants
    public static final String EXTRA_EDIT_MODE = "EXTRA_EDIT_MODE";
    /**
     * Argument key for a Serializable AreaGeoJson; in edit mode 2 its presence switches the title
     * to the edit-location string.
     */
    public static final String EXTRA_PREVIOUS_SHAPES = "EXTRA_PREVIOUS_SHAPES";
    /**
     * Argument key for a String that performSearch passes to loadExistingShapes together with the
     * previous shapes.
     */
    public static final String EXTRA_EDIT_PRESELECTED_SHAPE = "EXTRA_EDIT_PRESELECTED_SHAPE";

    //ui
    @BindView(R.id.mapCenterImg)
    View mMapCenterImg;
    /**
     * Its text is replaced by showTitle, showDrawMode and showDorrivexControls, so the last caller
     * wins.
     */
    @BindView(R.id.shapeInstructionsField)
    public TextView mShapeInstructionsField;
    @BindView(R.id.tabBar)
    BaseTabBar mTabBar;
    @BindView(R.id.shapeTools)
    protected ShapeTools mShapeTools;
    /**
     * The height of this view sets the bottom padding of the map in fitMapToControls.
     */
    @BindView(R.id.controls)
    View mControls;
    /**
     * Shown in search mode and hidden in draw mode, always the opposite of mShapeTools.
     */
    @BindView(R.id.dorrivexControls)
    View dorrivexControls;
    @BindView(R.id.buttonSearch)
    Button buttonSearch;
    @BindView(R.id.buttonDraw)
    Button buttonDraw;
    @BindView(R.id.dorrivexMessage)
    TextView mDorrivexMessage;
    @BindView(R.id.mapButtonsLayout)
    public View mMapButtonsLayout;
    @BindView(R.id.fitMapBoundsBtn)
    ImageButton mFitMapBoundsBtn;
    /**
     * showDismissState and clearSelection swap this button with mCurrentLocationProgress.
     */
    @BindView(R.id.locateMeBtn)
    ImageButton mCurrentLocation;
    @BindView(R.id.locateMeProgress)
    ProgressBar mCurrentLocationProgress;

    /**
     * Emitted by the toolbar icon and exposed through observeConfirm; as a PublishSubject it gives
     * a subscriber only the taps made after it subscribes.
     */
    private PublishSubject<Void> saveClicks = PublishSubject.create();
    private ImageView toolbarSaveIcon;
    /**
     * Fed both by the navigation icon and by isRefreshing, and exposed through observeSelect.
     */
    private PublishSubject<Void> backClicks = PublishSubject.create();
    /**
     * Fed by item 0 of the bottom sheet that restoreState opens, and exposed through observeRetry.
     */
    private PublishSubject<Void> recordShapeRequests = PublishSubject.create();
    /**
     * Fed by the search button in search mode, and exposed through observeCancel.
     */
    private PublishSubject<Void> searchClicks = PublishSubject.create();
    private String preselectedShape;
    private AreaGeoJson previousShapes;
    /**
     * Holds 0, 1 or 2 in the branches below; without arguments it keeps its default of 0.
     */
    private int editMode;
    /**
     * Keeps the first loadExistingShapes to one per instance, while the padding is still reapplied
     * on every fit.
     */
    private boolean boundsFitted;

    public BaseShapeDrawingFragment() {
    }

    /**
     * Negative only closes the dialog. Positive closes it, calls onDiscardShapes only when
     * editMode is 0, and then closes the fragment through clearTabs in every mode.
     */
    private void onDiscardDialogClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                if (editMode == 0) {
                    onDiscardShapes();
                }
                clearTabs();
                break;
        }
    }

    /**
     * Every presenter call in this class goes through this method, including getPresenter.
     */
    protected abstract BaseDrawShapesPresenter requirePresenter();

    /**
     * Empty by default; it is only reached from the positive discard button while editMode is 0.
     */
    public void onDiscardShapes(){

    }


    /**
     * Pushes onto the same stream as the navigation icon and always returns true.
     */
    @Override
    public boolean isRefreshing() {
        backClicks.onNext(null);
        return true;
    }

    /**
     * The sheet built in restoreState has only item id 0, so other values do nothing.
     */
    private void onRecordSheetClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                recordShapeRequests.onNext(null);
                break;

        }
    }


    /**
     * Skipped if the fragment is no longer alive when the delayed call runs.
     */
    private void performSearch() {
        if (AppUtils.isFragmentAlive(this)) {
            requirePresenter().loadExistingShapes(preselectedShape, previousShapes);
        }
    }


    /**
     * Gives the map a top offset (0 unless overridden) and the controls' current height, so drawn
     * content is not hidden behind the controls.
     */
    private void fitMapToControls() {
        if (AppUtils.isFragmentAlive(this)) {
            getListDataSource().setPadding(getMapTopOffset(), 0, 0, mControls.getHeight());
            // Only the first fit starts a search, 25 ms later; later fits from setEnabled or
            // onFirstVisible only repad.
            if (!boundsFitted)
                AppUtils.runOnMainThreadDelayed(this::performSearch, 25);
            boundsFitted = true;
        }
    }


    private void onSaveClick(View view) {
        saveClicks.onNext(null);
    }

    private void onBackClick(View view) {
        backClicks.onNext(null);
    }

    private void showDorrivexMessage(String message) {
        if (AppUtils.isFragmentAlive(this)) {
            mDorrivexMessage.setVisibility(View.VISIBLE);
            mDorrivexMessage.setText(message);
        }
    }

    /**
     * Clears progress first, then switches the views to draw mode, then refreshes controls so the
     * tools match the new mode.
     */
    private void onDrawClick(boolean scheduleFit, View view) {
        requirePresenter().clearProgress();
        showDrawMode(scheduleFit);
        requirePresenter().refreshControls();
    }

    private void onSearchClick(View view) {
        searchClicks.onNext(null);
    }

    /**
     * Switches to search mode: it shows the search controls, hides the shape tools, tells the
     * presenter it is searching and sets the close icon.
     */
    private void showDorrivexControls(boolean scheduleFit) {
        if (AppUtils.isFragmentAlive(this)) {
            mShapeInstructionsField.setText(getString(R.string.dorrivex_search));
            dorrivexControls.setVisibility(View.VISIBLE);
            mShapeTools.setVisibility(View.GONE);
            // The lambda captures scheduleFit, so a later Draw tap sets the back arrow only if the
            // search was opened with true.
            buttonDraw.setOnClickListener((view) -> onDrawClick(scheduleFit, view));
            buttonSearch.setOnClickListener(this::onSearchClick);
            requirePresenter().setSearching(true);
            getListDataSource().getMapToolbar().setNavigationIcon(R.drawable.ic_close_white_24dp);
        }
    }

    /**
     * Posting defers the fit until mControls has been laid out, so getHeight is not read before
     * layout.
     */
    private void scheduleMapFit() {
        mControls.post(this::fitMapToControls);
    }

    private void startMapSetup() {
        getListDataSource().setSelectionEnabled(true);
        scheduleMapFit();
    }

    /**
     * Builds three tabs in point, line, area order from the view context.
     */
    private void setupTabBar() {
        MapShapeTabView tabPoint = new MapShapeTabView(getViewContext());
        tabPoint.setTitle(getString(R.string.bottom_navigation_point));
        tabPoint.setIcon(R.drawable.ic_shape_point);
        MapShapeTabView tabLine = new MapShapeTabView(getViewContext());
        tabLine.setTitle(getString(R.string.bottom_navigation_line));
        tabLine.setIcon(R.drawable.ic_shape_line);
        MapShapeTabView tabArea = new MapShapeTabView(getViewContext());
        tabArea.setTitle(getString(R.string.bottom_navigation_area));
        tabArea.setIcon(R.drawable.ic_shape_area);
        mTabBar.initializeTabs(new TabItem[]{tabPoint, tabLine, tabArea}, false);
    }

    @Override
    public Observable<Void> observeRetry() {
        return recordShapeRequests;
    }

    @Override
    public void showDorrivexSearch(boolean scheduleFit) {
        // Runs after a 25 delay. showDorrivexControls checks again that the fragment is still
        // alive.
        AppUtils.runOnMainThreadDelayed(() -> showDorrivexControls(scheduleFit), 25);
    }

    /**
     * Both buttons share one listener, and onDiscardDialogClick tells them apart by the which
     * code.
     */
    @Override
    public void showDiscardDialog() {
        DialogInterface.OnClickListener listener = this::onDiscardDialogClick;
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.message_prompt_create_shapes_close))
                .setPositiveButton(getString(R.string.create_note_discard), listener)
                .setNegativeButton(getString(R.string.create_note_continue), listener).show();
    }


    /**
     * Matches startListening in onFirstVisible, so the presenter only listens while the fragment
     * is shown.
     */
    @Override
    protected void onBecomeHidden() {
        super.onBecomeHidden();
        getPresenter().stopListening();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Puts the map in EMPTY mode before the first fit and before the presenter starts
        // listening.
        getListDataSource().setMapMode(new DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.EMPTY));
        scheduleMapFit();
        getPresenter().startListening();

    }

    @Override
    public void showMessage(String message) {
        getListDataSource().notifySensorName(message);
    }

    @Override
    public Observable<Void> observeCancel() {
        return searchClicks;
    }

    /**
     * Reads the edit mode from the arguments again and stores it, so editMode is set even if this
     * runs before initViews. Only mode 1 produces an event name; an empty name tracks nothing.
     */
    @Override
    protected void logScreenEvent() {
        super.logScreenEvent();
        String eventName = "";
        Bundle extras = getArguments();
        if (extras != null && extras.containsKey(EXTRA_EDIT_MODE)) {
            editMode = extras.getInt(EXTRA_EDIT_MODE);
            if (editMode == 1) {
                eventName = "create_feature_map_activity";
            }
        }

        if (!eventName.isEmpty()) {
            getPresenter().trackEventName(eventName);
        }
    }

    @Override
    public void showDismissState() {
        mCurrentLocation.setVisibility(View.INVISIBLE);
        mCurrentLocationProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public Observable<Void> observeConfirm() {
        return saveClicks;
    }


    /**
     * With no arguments the mode stays 0; with arguments but no EXTRA_EDIT_MODE it throws. The
     * optional shapes are stored before the tabs and the map are set up, because performSearch
     * later reads them.
     */
    @Override
    protected void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            if (!args.containsKey(EXTRA_EDIT_MODE))
                throw new RuntimeException("Edit mode not provided");
            setEditMode(args.getInt(EXTRA_EDIT_MODE));
            if (args.containsKey(EXTRA_EDIT_PRESELECTED_SHAPE)) {
                setPreselectedShape(args.getString(EXTRA_EDIT_PRESELECTED_SHAPE));
            }
            if (args.containsKey(EXTRA_PREVIOUS_SHAPES)) {
                setPreviousShapes((AreaGeoJson) args.getSerializable(EXTRA_PREVIOUS_SHAPES));
            }
        }
        setupTabBar();
        startMapSetup();
    }

    public void setInstructionsVisibility(int visibility){
        mShapeInstructionsField.setVisibility(visibility);
    }


    /**
     * The edit mode doubles as the tab index.
     */
    @Override
    public int getTabIndex() {
        return editMode;
    }

    /**
     * Asks the data source to close this fragment.
     */
    @Override
    public void clearTabs() {
        getListDataSource().closeFragment(this);
    }

    /**
     * Default top padding for the map; subclasses can reserve room above the map.
     */
    protected int getMapTopOffset(){
        return 0;
    }


    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    public void setPreselectedShape(String preselectedShape) {
        this.preselectedShape = preselectedShape;
    }

    public void setPreviousShapes(AreaGeoJson previousShapes) {
        this.previousShapes = previousShapes;
    }


    @Override
    public Observable<Void> observeDelete() {
        // Each call returns a new click Observable on the locate button.
        return RxView.clicks(mCurrentLocation);
    }

    @Override
    public ShapeToolsControls getNavigator() {
        return mShapeTools;
    }

    /**
     * scheduleFit only decides whether the navigation icon becomes the back arrow; the view switch
     * and setSearching(false) always happen.
     */
    public void showDrawMode(boolean scheduleFit) {
        mShapeInstructionsField.setText(getString(R.string.draw_shapes_hint_point));
        dorrivexControls.setVisibility(View.GONE);
        mShapeTools.setVisibility(View.VISIBLE);
        mDorrivexMessage.setVisibility(View.GONE);
        requirePresenter().setSearching(false);
        if (scheduleFit) {
            getListDataSource().getMapToolbar().setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        }
    }

    /**
     * The presenter adds the picked shapes before controls are refreshed, so the tools reflect
     * them.
     */
    @Override
    public void onShapeSelected(AreaGeoJson<?> farmItem, boolean featureMode) {
        requirePresenter().addShapesFromGeoJson(farmItem);
        requirePresenter().refreshControls();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Hides the tab bar.
     */
    @Override
    public void hideLoading() {
        mTabBar.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        // Shows the map center marker.
        mMapCenterImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading2() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shape_drawing;
    }


    @Override
    public BaseDrawShapesPresenter getPresenter() {
        return requirePresenter();
    }

    /**
     * Returns early without a context. The map toolbar's children are removed before the custom
     * layout is inflated, so repeated calls do not stack toolbars.
     */
    @Override
    protected void loadData() {
        Context context = getContext();
        if (context == null)
            return;
        Toolbar toolbar = getListDataSource().getMapToolbar();
        toolbar.removeAllViewsInLayout();
        View toolbarView = LayoutInflater.from(context).
                inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
        toolbar.addView(toolbarView);
        TextView toolbarTitle = toolbarView.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getToolbarTitle());
        TextView toolbarProceedBtn = toolbarView.findViewById(R.id.toolbar_far_right_bttn);
        toolbarProceedBtn.setVisibility(View.GONE);

        // The save icon is shown as a more-options icon; tapping it pushes onto saveClicks.
        toolbarSaveIcon = toolbarView.findViewById(R.id.toolbar_save_icon);
        toolbarSaveIcon.setImageResource(R.drawable.ic_more_vert_white_24dp);
        toolbarSaveIcon.setContentDescription(getString(R.string.more_options));
        toolbarSaveIcon.setOnClickListener(this::onSaveClick);
        toolbarSaveIcon.setColorFilter(0xFFFFFFFF);

        LinearLayout.LayoutParams saveIconParams = (LinearLayout.LayoutParams) toolbarSaveIcon.getLayoutParams();
        saveIconParams.rightMargin = (int) getResources().getDimension(R.dimen.padding_small);
        toolbarSaveIcon.setLayoutParams(saveIconParams);
        toolbarSaveIcon.setPadding(
                (int) getResources().getDimension(R.dimen.padding_tiny)
                        , 0
                , (int) getResources().getDimension(R.dimen.padding_tiny), 0);
        // Must run after toolbarSaveIcon is assigned, since setEnabled does nothing while the icon
        // is null.
        setEnabled(getPresenter().canSubmit());

        // Overrides any earlier icon with close and routes its taps to backClicks.
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }


    /**
     * Mode 0 gives the draw-on-map title and mode 1 the feature title. Mode 2 gives the field
     * title, or edit-location if previous shapes were passed. Any other mode gives an empty
     * string.
     */
    protected String getToolbarTitle() {
        String toolbarTitle = "";
        switch (editMode) {
            case 0:
                toolbarTitle = getString(R.string.create_note_draw_on_map);
                break;
            case 1:
                toolbarTitle = getString(R.string.create_farm_item_feature_title);
                break;
            case 2:
                int titleResId = R.string.create_farm_item_field_title;
                if (previousShapes != null)
                    titleResId = R.string.field_details_edit_location;
                toolbarTitle = getString(titleResId);
                break;
        }
        return toolbarTitle;
    }

    @Override
    public Observable<Void> observeSelect() {
        return backClicks;
    }

    @Override
    public Observable<Void> observeReload() {
        return RxView.clicks(mFitMapBoundsBtn);
    }

    /**
     * Uses the parameter, which hides the editMode field, as the dialog's resource argument.
     */
    @Override
    public void selectTab(int editMode) {
        AppDialogs.createDialogFromResources(getContext(), -1, editMode).show();
    }

    @Override
    public void showArea(AreaGeoJson<?> areaItem, boolean featureMode) {
        getListDataSource().notifyArea(areaItem, featureMode);
    }

    @Override
    public void showTitle(String shapeName) {
        mShapeInstructionsField.setText(shapeName);
    }

    /**
     * Shows or hides the toolbar icon and schedules a refit each time; before loadData it has no
     * effect at all.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (toolbarSaveIcon != null) {
            toolbarSaveIcon.setVisibility(enabled ? View.VISIBLE : View.GONE);
            scheduleMapFit();
        }
    }

    /**
     * Taps come from the shape tools' own save clicks, not from saveClicks.
     */
    @Override
    public Observable<Void> observeLogin() {
        return getNavigator().getSaveClicks();
    }

    /**
     * For request 203, OK asks the data source for location and cancel restores the locate button
     * via clearSelection. Other codes and results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 203:
                if (resultCode == Activity.RESULT_OK) {
                    getListDataSource().requestLocation();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    clearSelection();
                }
                break;
        }
    }

    /**
     * Turns map selection off and clears the presenter's shapes before the base class tears down
     * the view.
     */
    @Override
    public void onDestroyView() {
        getListDataSource().setSelectionEnabled(false);
        requirePresenter().clearAllShapes();
        super.onDestroyView();
    }

    @Override
    public void showOptions(ArrayList<String> options) {
        getListDataSource().attachSourceFields(this, options);
    }

    @Override
    public void clearSelection() {
        mCurrentLocation.setVisibility(View.VISIBLE);
        mCurrentLocationProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showConfirmDialog(DialogInterface.OnClickListener onSelect, DialogInterface.OnClickListener onBack) {
        AppDialogs.
                createOkCancelDialog(getContext(), null, getString(R.string.draw_shapes_switch_shape_prompt), onSelect, onBack).show();
    }

    @Override
    public TabBar getTabBar() {
        return mTabBar;
    }

    /**
     * Opens the record-shape sheet only once loadData has built the toolbar icon.
     */
    @Override
    public void restoreState() {
        if(toolbarSaveIcon!=null) {
            BottomSheet.Builder sheet = new BottomSheet.Builder(getActivity(), R.style.BottomSheet_StyleDialog);
            sheet.sheet(0, R.string.label_record_shape);
            sheet.listener(this::onRecordSheetClick).show();
        }
    }


    /**
     * The message is posted after a 25 delay, and showDorrivexMessage skips it if the fragment is
     * no longer alive.
     */
    public void postDorrivexMessage(String message) {
        AppUtils.runOnMainThreadDelayed(() -> showDorrivexMessage(message), 25);
    }
}
