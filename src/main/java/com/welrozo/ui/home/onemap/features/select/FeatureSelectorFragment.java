/*
 * Lets the user pick features in the map panel, with a search box, a horizontal strip of chosen
 * items and a toolbar done button. Toolbar, row, type and back events go into PublishSubjects, and
 * view clicks are wrapped by RxBinding. PresenterFeatureSelector reads these events through the
 * ...Clicks and queryChanges observables. It answers through setters such as setSelectableItems,
 * showSelectedItems, setSelectedCount and setDoneEnabled. newInstance stores the preselected
 * features, the done title and the limit as arguments, and attachPresenter and loadData read them
 * back.
 */
package com.welrozo.ui.home.onemap.features.select;

import app.recycler.MultiTypeAdapter;
import app.recycler.OnItemClickListener;
import app.ui.base2.BaseFragment;
import app.ui.base2.BasePresenterImpl;
import app.util.AppUtils;
import app.util.KeyboardUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrozo.R;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.renderers.features.select.SelectFeatureAdapter;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter;
import com.welrozo.ui.views.ToolbarButton;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

import feature.tree.SelectableItem;
import feature.type.FeatureTypeListener;
import media.gallery.HighlightableViewHolder;

import java.util.HashMap;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Serves as the presenter's view, and is also handed to SelectFeatureAdapter as its listener and
 * search-text source.
 */
public class FeatureSelectorFragment extends BaseFragment implements NoteEventFactory, HighlightableViewHolder.SearchTextProvider, OnItemClickListener<FeatureModel>, FeatureTypeListener {

    @BindView(R.id.switchImage)
    ImageView switchImage;

    @BindView(R.id.switchName)
    TextView switchName;

    @BindView(R.id.locateMeProgress)
    ProgressBar mPbCurrentLocationProgress;

    @BindView(R.id.progress_bar)
    View mProgressBar;

    @BindView(R.id.locateMeBtn)
    ImageButton mIbCurrentLocation;

    @BindView(R.id.fieldsEmptyPlaceholder)
    TextView mFeaturesPrompt;

    @BindView(R.id.fieldsList)
    TouchyRecyclerView mListSelectedFeatures;

    @BindView(R.id.listContainer)
    View mListContainer;

    @BindView(R.id.listView)
    RecyclerView mListAllFeatures;

    @BindView(R.id.fitMapBoundsBtn)
    View mFitMapBoundsBtn;

    @BindView(R.id.et_search_note)
    EditText mEtSearchNote;

    @BindView(R.id.ivb_clear_search)
    View mIvbClearSearch;

    @BindView(R.id.emptyState)
    View mEmptyState;

    @BindView(R.id.switchView)
    CardView switchView;

    /**
     * Each event is emitted as a null Void tick. Only subscribers present at that moment receive
     * it.
     */
    private final PublishSubject<Void> doneSubject = PublishSubject.create();
    private final PublishSubject<Void> backSubject = PublishSubject.create();
    private final PublishSubject<FeatureModel> featureSelectedSubject = PublishSubject.create();
    private final PublishSubject<FeatureTypeModel> typeSelectedSubject = PublishSubject.create();
    /**
     * Injected from outside and null until then. setupLists, logScreenEvent and attachPresenter
     * all dereference it.
     */
    PresenterFeatureSelector presenter24;
    private MultiTypeAdapter allFeaturesAdapter;
    private MultiTypeAdapter selectedAdapter;
    private ToolbarButton doneButton;
    private TextView titleView;
    /**
     * Holds the keyboard listener registration so that onDestroyView can remove it.
     */
    private Unregistrar keyboardUnregistrar;

    @Override
    public Observable<FeatureTypeModel> featureTypeClicks() {
        return typeSelectedSubject;
    }

    private void showSwitchView() {
        switchView.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the keyboard's visibility. An open keyboard hides the switch card at once, and a
     * closed keyboard shows it again 200 ms later through postDelayed.
     */
    private void toggleSwitchView(boolean hideView) {
        if (hideView) {
            switchView.setVisibility(View.GONE);
        } else {
            switchView.postDelayed(this::showSwitchView, 200);
        }
    }

    private void onDoneClick(View v) {
        doneSubject.onNext(null);
    }

    private void onBackClick(View v) {
        backSubject.onNext(null);
    }

    /**
     * A key is written only when there is a value: a null map or an empty title leaves its key
     * out, while the limit is always stored. For example, newInstance(null, "", 2) stores only the
     * limit. attachPresenter then passes (null, 2), and loadData shows the primary save button.
     */
    public static FeatureSelectorFragment newInstance(HashMap<String, String> selectedFeatures, String doneButtonTitle, int limitSelection) {
        Bundle args = new Bundle();
        if (selectedFeatures != null) {
            args.putSerializable("EXTRA_FEATURES", selectedFeatures);
        }
        if (!TextUtils.isEmpty(doneButtonTitle)) {
            args.putString("EXTRA_DONE_BUTTON_TITLE", doneButtonTitle);
        }
        args.putInt("com.welrozo.minimum_selected_items", limitSelection);
        FeatureSelectorFragment fragment = new FeatureSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void clearWindowInsets() {
        // Zeroes the list data source's padding when the panel is first shown.
        getListDataSource().setPadding(0, 0, 0, 0);
    }

    /**
     * Registers the keyboard listener only while the fragment is alive, tying toggleSwitchView to
     * the keyboard opening and closing.
     */
    private void requestLocation() {
        if (AppUtils.isFragmentAlive(this)) {
            keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), this::toggleSwitchView);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super removes the activity-level listener along with the view.
        // Nulling the field makes a repeated call skip this block.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    private void setupLists() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        // Chosen items scroll horizontally, while the full feature list scrolls vertically.
        selectedAdapter = new MultiTypeAdapter<>(getContext(), new ShapeAdapter(null, false, getPresenter().getAccountPreferences()));
        mListSelectedFeatures.setLayoutManager(horizontalLayoutManager);
        mListSelectedFeatures.setAdapter(selectedAdapter);
        // The fragment itself is passed three times. presenter24.getFeatureTypes is read here, so
        // the presenter must be injected before initViews runs.
        allFeaturesAdapter = new MultiTypeAdapter<>(getContext(), new SelectFeatureAdapter(this, this, this, presenter24.getFeatureTypes(), getPresenter().getAccountPreferences()));
        mListAllFeatures.setLayoutManager(layoutManager);
        mListAllFeatures.setAdapter(allFeaturesAdapter);
    }

    @Override
    public String getLabel() {
        // Same value as getSearchText: the current text of the search box.
        return mEtSearchNote.getText().toString();
    }

    @Override
    public Observable<Void> searchClicks() {
        // RxView.clicks sets the switch card's click listener, so only one subscriber at a time
        // receives these clicks.
        return RxView.clicks(switchView);
    }

    @Override
    public boolean isRefreshing() {
        // Pushes a back event to backClicks subscribers and always returns true.
        backSubject.onNext(null);
        return true;
    }

    @Override
    protected void initViews() {
        setupLists();
        requestLocation();
    }

    @Override
    public void onFeatureTypeSelected(FeatureTypeModel typeModel, int position) {
        // position is not used; only the type goes to typeSelectedSubject.
        typeSelectedSubject.onNext(typeModel);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Puts the map into SELECT_FEATURES mode on the panel's first appearance only.
        getListDataSource().setMapMode(new DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.SELECT_FEATURES));
        clearWindowInsets();
    }

    @Override
    public void showOfflineState() {
        super.presenter.inject(this);
    }

    @Override
    protected void logScreenEvent() {
        super.logScreenEvent();
        presenter24.trackEventName("attach_features");
    }

    @Override
    public String getSearchText() {
        return mEtSearchNote.getText().toString();
    }

    @Override
    protected void attachPresenter() {
        super.attachPresenter();
        // Reads back what newInstance stored: a missing features key gives null and a missing
        // limit key gives 0. The unchecked cast expects the value to be stored as a
        // HashMap<String, String>.
        HashMap<String, String> featureToSelect = getArguments().containsKey("EXTRA_FEATURES") ? (HashMap<String, String>) getArguments().getSerializable("EXTRA_FEATURES") : null;
        int limitSelection = getArguments().containsKey("com.welrozo.minimum_selected_items") ? getArguments().getInt("com.welrozo.minimum_selected_items", 0) : 0;
        presenter24.setPreselectedFeatures(featureToSelect, limitSelection);
    }

    @Override
    protected void loadData() {
        Context context = getContext();
        if (context != null) {
            Toolbar toolbar = getListDataSource().getMapToolbar();
            // Clears the shared map toolbar before this panel's header is added.
            toolbar.removeAllViewsInLayout();

            View toolbarView = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
            toolbar.addView(toolbarView);

            titleView = toolbarView.findViewById(R.id.toolbar_title);
            titleView.setText(R.string.feature_selector_title);

            doneButton = toolbarView.findViewById(R.id.toolbar_far_right_bttn);

            String doneButtonTitle = getArguments().getString("EXTRA_DONE_BUTTON_TITLE");
            // With no custom title, the button uses the primary style and the save string. With a
            // title, it is styled as non-primary and shows that text.
            doneButton.setPrimary(doneButtonTitle == null);
            if (doneButtonTitle != null) {
                doneButton.setText(doneButtonTitle);
            } else {
                doneButton.setText(getString(R.string.create_note_save));
            }
            doneButton.setOnClickListener(this::onDoneClick);


            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(this::onBackClick);

            // Runs after titleView and doneButton are assigned. setSelectedCount and
            // setDoneEnabled ignore any call made while those fields are null.
            presenter24.refreshSummary();
        }
    }

    @Override
    public void setSelectableItems(List<SelectableItem> featureList) {
        if (allFeaturesAdapter != null) {
            // Replaces every row, then updates the clear-search button. Empty search text fades it
            // to alpha 0 and makes it unclickable, and any text fades it in and enables it.
            allFeaturesAdapter.clearItems();
            allFeaturesAdapter.addItems(featureList);
            allFeaturesAdapter.notifyDataSetChanged();

            mIvbClearSearch.animate().alpha(mEtSearchNote.getText().toString().isEmpty() ? 0.f : 1.f);
            mIvbClearSearch.setClickable(!mEtSearchNote.getText().toString().isEmpty());
        }
    }

    @Override
    public Observable<FeatureModel> featureClicks() {
        return featureSelectedSubject;
    }

    @Override
    public void showSelectedItems(List<SelectableItem> featureList) {
        // A non-empty list shows the strip and refills it. An empty list shows the prompt and
        // hides the strip, leaving the adapter's earlier items in place but out of sight.
        mListSelectedFeatures.setVisibility(featureList.size() > 0 ? View.VISIBLE : View.GONE);
        mFeaturesPrompt.setVisibility(featureList.size() == 0 ? View.VISIBLE : View.GONE);
        if (featureList.size() > 0) {
            selectedAdapter.clearItems();
            selectedAdapter.addItems(featureList);
            selectedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSelectedCount(int featuresCount) {
        // Does nothing before loadData assigns titleView. A count of 3 gives the title followed by
        // " (3)", and 0 or less gives the plain title.
        if (titleView != null) {
            if (featuresCount > 0) {
                titleView.setText(getString(R.string.feature_selector_title) + " (" + featuresCount + ")");
            } else {
                titleView.setText(R.string.feature_selector_title);
            }
        }
    }

    @Override
    public BasePresenterImpl getPresenter() {
        return presenter24;
    }

    @Override
    public Observable<Void> doneClicks() {
        return doneSubject;
    }

    @Override
    public Observable<Void> locateClicks() {
        return RxView.clicks(mIbCurrentLocation);
    }

    @Override
    public void onItemClick(FeatureModel item, int position) {
        // position is not used; only the clicked feature goes to featureSelectedSubject.
        featureSelectedSubject.onNext(item);
    }

    @Override
    public void setDoneEnabled(boolean enabled) {
        // Ignored until loadData assigns doneButton.
        if (doneButton != null) {
            doneButton.setEnabledAndStyle(enabled);
        }
    }

    @Override
    public void setLocating(boolean isLocating) {
        // The spinner and the locate button swap visibility. INVISIBLE keeps their layout space,
        // so the surrounding views don't shift.
        mPbCurrentLocationProgress.setVisibility(isLocating ? View.VISIBLE : View.INVISIBLE);
        mIbCurrentLocation.setVisibility(isLocating ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setSearchMode(boolean listMode) {
        // listMode selects the switch label and icon and hides the list container. When listMode
        // is false, the list container is shown.
        switchName.setText(listMode ? R.string.create_note_choose_field_on_list : R.string.create_note_choose_field_on_map);
        switchImage.setImageResource(listMode ? R.drawable.ic_list_view : R.drawable.ic_map_view);
        mListContainer.setVisibility(listMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public Context getViewContext() {
        // Returns the activity rather than the plain context, and hideKeyboard passes it on to
        // KeyboardUtils.
        return getActivity();
    }

    @Override
    public void setLoadingVisible(boolean isLoading) {
        mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getViewContext());
    }

    @Override
    public Observable<Void> backClicks() {
        return backSubject;
    }

    @Override
    public void setEmptyState(boolean isEmptyVisible) {
        mEmptyState.setVisibility(isEmptyVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public Observable<Void> fitMapBoundsClicks() {
        return RxView.clicks(mFitMapBoundsBtn);
    }

    @Override
    public void close() {
        getListDataSource().closeFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 203, an OK result asks the list data source to request location, and
        // any other result clears the locating spinner. Other request codes are not handled here.
        switch (requestCode) {
            case 203:
                if (resultCode == Activity.RESULT_OK) {
                    getListDataSource().requestLocation();
                } else {
                    setLocating(false);
                }
                break;
        }
    }

    /**
     * This button is clickable only while the search box holds text, as setSelectableItems sets
     * it.
     */
    @OnClick(R.id.ivb_clear_search)
    public void onClearSearch() {
        // Clearing goes through the same text-change stream returned by queryChanges.
        mEtSearchNote.setText("");
    }

    @Override
    public Observable<CharSequence> queryChanges() {
        // RxTextView.textChanges emits the current text as soon as it is subscribed to, and then
        // emits every later change.
        return RxTextView.textChanges(mEtSearchNote);
    }

    @Override
    public void refreshList() {
        // Rebinds the existing rows without replacing them. Does nothing before setupLists creates
        // the adapter.
        if (allFeaturesAdapter != null) {
            allFeaturesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading2() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_feature_selector;
    }

    @Override
    public String getMvpComponentName() {
        return FeatureSelectorFragment.class.getSimpleName();
    }
}
