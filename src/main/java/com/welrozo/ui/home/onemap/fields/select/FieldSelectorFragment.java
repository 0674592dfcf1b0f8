/*
 * Shows a searchable list of all fields and a horizontal strip of selected fields for picking
 * fields on the map, relaying user actions to PresenterFieldSelector as Rx streams. Its two
 * factories pack into the arguments bundle: the initial selection, minimum count, selector type,
 * new and disabled field lists, and an archived flag. attachPresenter copies these into the
 * presenter. initViews reads the type and builds the adapters, and loadData replaces the shared
 * map toolbar with this fragment's title and done button. Done, back, field and usage clicks go
 * into PublishSubjects the presenter subscribes to, while the presenter pushes lists, counts and
 * flags back through the setters.
 */
package com.welrozo.ui.home.onemap.fields.select;

import app.list.FieldListItem;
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
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.renderers.fields.select.SelectFieldAdapter;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter;
import com.welrozo.ui.views.ToolbarButton;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import listeners.UsageSelectionListener;
import media.gallery.HighlightableViewHolder;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The fragment also serves as the search-text provider, item click listener and usage listener
 * that SelectFieldAdapter receives.
 */
public class FieldSelectorFragment extends BaseFragment implements FieldSelectorView,
        HighlightableViewHolder.SearchTextProvider, OnItemClickListener<FieldModel>, UsageSelectionListener {

    /**
     * Stored in the arguments by name. MULTI_FIELD_USAGES swaps the toolbar's back arrow for a
     * close icon, and the type is passed to SelectFieldAdapter.
     */
    public enum FieldSelectorType {
        NORMAL,
        MULTI_FIELD_USAGES
    }

    private ToolbarButton toolbarButton;
    private TextView toolbarTitle;
    /**
     * Package-private and not assigned in this class; getPresenter returns it.
     */
    PresenterFieldSelector presenter;
    @BindView(R.id.emptyState)
    View mEmptyState;
    @BindView(R.id.et_search_note)
    EditText mEtSearchNote;
    @BindView(R.id.fieldsEmptyPlaceholder)
    TextView mFieldsPrompt;
    @BindView(R.id.fitMapBoundsBtn)
    View mFitMapBoundsBtn;
    @BindView(R.id.locateMeBtn)
    ImageButton mIbCurrentLocation;
    @BindView(R.id.ivb_clear_search)
    View mIvbClearSearch;
    @BindView(R.id.listView)
    RecyclerView mListAllFields;
    @BindView(R.id.listContainer)
    View mListContainer;
    @BindView(R.id.fieldsList)
    TouchyRecyclerView mListSelectedFields;
    @BindView(R.id.locateMeProgress)
    ProgressBar mPbCurrentLocationProgress;
    @BindView(R.id.progress_bar)
    View mProgressBar;
    private FieldSelectorType selectorType;
    private MultiTypeAdapter selectedFieldsAdapter;
    private MultiTypeAdapter allFieldsAdapter;
    @BindView(R.id.switchImage)
    ImageView switchImage;
    @BindView(R.id.switchName)
    TextView switchName;
    @BindView(R.id.switchView)
    CardView switchView;

    /**
     * These subjects are hot: an event emitted before the presenter subscribes is dropped. Each
     * emits null as its Void payload.
     */
    private final PublishSubject<Void> doneSubject = PublishSubject.create();
    private final PublishSubject<Void> backSubject = PublishSubject.create();
    private final PublishSubject<FieldModel> fieldSelectedSubject = PublishSubject.create();
    private final PublishSubject<FieldUsageModel> usageSelectedSubject = PublishSubject.create();
    /**
     * Kept so the keyboard listener can be unregistered before a new one is registered, and again
     * in onDestroyView.
     */
    private Unregistrar keyboardUnregistrar;

    private void showSwitchView() {
        switchView.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the keyboard-open flag. true hides the switch immediately. false shows it again
     * after 200 ms, posted to the view.
     */
    private void setSwitchViewHidden(boolean hidden) {
        if (hidden) {
            switchView.setVisibility(View.GONE);
        } else {
            switchView.postDelayed(this::showSwitchView, 200L);
        }
    }

    private void onDoneClicked(View anchoredView) {
        doneSubject.onNext(null);
    }

    private void onBackClicked(View view) {
        backSubject.onNext(null);
    }

    /**
     * Always sets the archived flag to true and stores the new and disabled lists. A null map or
     * an empty title is left out, so attachPresenter passes a null selection and loadData falls
     * back to the save label.
     */
    public static FieldSelectorFragment newInstanceWithNewFields(HashMap<String, String> fieldUuids,
                                                                 String doneButtonTitle,
                                                                 int minimumSelection,
                                                                 FieldSelectorType type,
                                                                 ArrayList<String> newFieldsList,
                                                                 ArrayList<String> disabledFieldList) {
        final Bundle args = new Bundle();
        if (fieldUuids != null) {
            args.putSerializable("EXTRA_FIELDS", fieldUuids);
        }
        if (!TextUtils.isEmpty(doneButtonTitle)) {
            args.putString("EXTRA_DONE_BUTTON_TITLE", doneButtonTitle);
        }
        args.putInt("com.welrozo.minimum_selected_items", minimumSelection);
        args.putString("EXTRA_FIELD_SELECTOR_TYPE", type.name());
        args.putStringArrayList("EXTRA_FIELD_NEW", newFieldsList);
        args.putStringArrayList("EXTRA_FIELD_DISABLED", disabledFieldList);
        args.putBoolean("EXTRA_FIELD_SELECTOR_SHOW_ARCHIVED", true);
        FieldSelectorFragment fieldSelectorFragment = new FieldSelectorFragment();
        fieldSelectorFragment.setArguments(args);
        return fieldSelectorFragment;
    }

    /**
     * Does not store the new or disabled lists, so attachPresenter substitutes empty lists for
     * both.
     */
    public static FieldSelectorFragment newInstance(HashMap<String, String> fieldUuids,
                                                    String doneButtonTitle,
                                                    int minimumSelection,
                                                    FieldSelectorType type,
                                                    boolean includeCompletedAndArchived) {
        final Bundle args = new Bundle();
        if (fieldUuids != null) {
            args.putSerializable("EXTRA_FIELDS", fieldUuids);
        }
        if (!TextUtils.isEmpty(doneButtonTitle)) {
            args.putString("EXTRA_DONE_BUTTON_TITLE", doneButtonTitle);
        }
        args.putInt("com.welrozo.minimum_selected_items", minimumSelection);
        args.putString("EXTRA_FIELD_SELECTOR_TYPE", type.name());
        args.putBoolean("EXTRA_FIELD_SELECTOR_SHOW_ARCHIVED", includeCompletedAndArchived);
        FieldSelectorFragment fieldSelectorFragment = new FieldSelectorFragment();
        fieldSelectorFragment.setArguments(args);
        return fieldSelectorFragment;
    }

    private void clearToolbarPadding() {
        getListDataSource().setPadding(0, 0, 0, 0);
    }

    /**
     * Runs only while the fragment is alive. It drops any earlier keyboard listener before
     * registering one on the activity, so repeated calls leave one listener.
     */
    private void requestLocationPermission() {
        if (AppUtils.isFragmentAlive(this)) {
            if (keyboardUnregistrar != null) {
                keyboardUnregistrar.unregister();
            }
            keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
                    getActivity(),
                    this::setSwitchViewHidden
            );
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered and nulled before the view is torn down, so a later initViews registers a
        // fresh listener.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    /**
     * selectorType must be set before this runs, because SelectFieldAdapter receives it; initViews
     * assigns it first. The selected strip uses a horizontal ShapeAdapter, and the full list a
     * vertical SelectFieldAdapter with this fragment in three listener roles.
     */
    private void setupAdapters() {
        LinearLayoutManager allFieldsLayoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager selectedFieldsLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL,
                false);

        ShapeAdapter simpleShapeRenderer = new ShapeAdapter(null, false, getPresenter().getAccountPreferences());
        selectedFieldsAdapter = new MultiTypeAdapter(getContext(), simpleShapeRenderer);
        mListSelectedFields.setLayoutManager(selectedFieldsLayoutManager);
        mListSelectedFields.setAdapter(selectedFieldsAdapter);

        allFieldsAdapter = new MultiTypeAdapter(
                getContext(),
                new SelectFieldAdapter(
                        this,
                        this,
                        this,
                        selectorType,
                        presenter.getFarm(),
                        getPresenter().getAccountPreferences()
                )
        );

        mListAllFields.setLayoutManager(allFieldsLayoutManager);
        mListAllFields.setAdapter(allFieldsAdapter);
    }

    @Override
    public String getSearchQuery() {
        return mEtSearchNote.getText().toString();
    }

    @Override public void onFieldUsageClicked(FieldUsageModel model, int position) {
        usageSelectedSubject.onNext(model);
    }

    @Override public Observable<Void> searchIconClicks() {
        return RxView.clicks(switchView);
    }

    /**
     * Each call emits a back event and returns true.
     */
    @Override public boolean isRefreshing() {
        backSubject.onNext(null);
        return true;
    }

    /**
     * Ignored until setupAdapters has run. The whole list is replaced. The clear-search button is
     * visible and clickable only while search text exists: "ab" gives alpha 1, "" gives alpha 0.
     */
    @Override
    public void setAllFieldItems(List<FieldListItem> modelList){
        final boolean haveFields = allFieldsAdapter != null;
        if (haveFields) {
            allFieldsAdapter.clearItems();
            allFieldsAdapter.addItems(modelList);
            allFieldsAdapter.notifyDataSetChanged();

            mIvbClearSearch.animate().alpha(mEtSearchNote.getText().toString().isEmpty() ? 0 : 1);
            mIvbClearSearch.setClickable(!mEtSearchNote.getText().toString().isEmpty());
        }
    }

    @Override
    protected void initViews() {
        // A missing type argument falls back to NORMAL. A name that is not a FieldSelectorType
        // makes valueOf throw.
        selectorType = FieldSelectorType.valueOf(getArguments().getString("EXTRA_FIELD_SELECTOR_TYPE", FieldSelectorType.NORMAL.name()));
        setupAdapters();
        requestLocationPermission();
    }

    @Override public void notifyDataChanged() {
        if (allFieldsAdapter != null) {
            allFieldsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // When the fragment first becomes visible, the map switches to SELECT_FIELDS mode and the
        // list padding is cleared.
        getListDataSource().setMapMode(new DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.SELECT_FIELDS));
        clearToolbarPadding();
    }

    @Override
    public void showOfflineState() {
        // Injects this fragment into the base class's presenter.
        super.presenter.inject(this);
    }

    @Override
    public Observable<FieldModel> fieldClicks() {
        return fieldSelectedSubject;
    }

    @Override protected void logScreenEvent() {
        super.logScreenEvent();
        presenter.trackEventName("attach_fields");
    }

    @Override
    public String getSearchText() {
        return mEtSearchNote.getText().toString();
    }

    @Override
    public FieldSelectorType getFieldSelectorType() {
        return selectorType;
    }

    /**
     * Missing keys fall back as follows: no EXTRA_FIELDS gives a null selection, no minimum gives
     * 0, and missing lists become empty lists. A list stored as null by newInstanceWithNewFields
     * still has its key, so null is passed on.
     */
    @Override
    protected void attachPresenter() {
        super.attachPresenter();
        final Bundle args = getArguments();
        HashMap<String, String> initialSelectedFieldUuids = args.containsKey("EXTRA_FIELDS")
                ? (HashMap<String, String>) args.getSerializable("EXTRA_FIELDS")
                : null;
        int minSelection = args.containsKey("com.welrozo.minimum_selected_items") ?
                args.getInt("com.welrozo.minimum_selected_items", 0)
                : 0;
        ArrayList<String> newFieldList = new ArrayList<>();
        newFieldList = args.containsKey("EXTRA_FIELD_NEW") ? args.getStringArrayList("EXTRA_FIELD_NEW") : newFieldList;
        ArrayList<String> disabledFieldList = new ArrayList<>();
        disabledFieldList = args.containsKey("EXTRA_FIELD_DISABLED") ? args.getStringArrayList("EXTRA_FIELD_DISABLED") : disabledFieldList;
        presenter.setInitialSelection(initialSelectedFieldUuids, minSelection);
        presenter.setFieldUuids(newFieldList);
        presenter.setExcludedUuids(disabledFieldList);
        // getBoolean returns false when the key is absent; both factories set it.
        presenter.setIncludeAll(args.getBoolean("EXTRA_FIELD_SELECTOR_SHOW_ARCHIVED"));
    }

    /**
     * Does nothing without a context. toolbarTitle and toolbarButton stay null until this runs,
     * which is why setSaveEnabled and setSelectedCount check for null. A custom done title turns
     * off the primary button style; without one the save label is used.
     */
    @Override
    protected void loadData() {
        final Context context = getContext();
        if (context != null) {
            final Toolbar toolbar = getListDataSource().getMapToolbar();
            toolbar.removeAllViewsInLayout();
            final View toolbarView = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
            toolbar.addView(toolbarView);
            toolbarTitle = toolbarView.findViewById(R.id.toolbar_title);
            toolbarTitle.setText(R.string.field_selector_title);
            toolbarButton = toolbarView.findViewById(R.id.toolbar_far_right_bttn);
            final String doneButtonTitle = getArguments().getString("EXTRA_DONE_BUTTON_TITLE");
            toolbarButton.setPrimary(doneButtonTitle == null);
            if (doneButtonTitle != null) {
                toolbarButton.setText(doneButtonTitle);
            } else {
                toolbarButton.setText(getString(R.string.create_note_save));
            }
            toolbarButton.setOnClickListener(this::onDoneClicked);
            toolbar.setNavigationIcon(selectorType == FieldSelectorType.MULTI_FIELD_USAGES
                    ? R.drawable.ic_close_white_24dp : R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(this::onBackClicked);
            // Asks the presenter to refresh the summary once the toolbar views exist.
            presenter.refreshSummary();
        }
    }

    @Override
    public BasePresenterImpl getPresenter() {
        return presenter;
    }

    @Override public Observable<Void> confirmClicks() {
        return doneSubject;
    }

    /**
     * For an empty list the strip is hidden and the prompt shown. The adapter keeps its old items,
     * because it is only refilled when the list is non-empty.
     */
    @Override public void setSelectedFieldItems(List<FieldListItem> modelList) {
        mListSelectedFields.setVisibility(modelList.size() > 0 ? View.VISIBLE : View.GONE);
        mFieldsPrompt.setVisibility(modelList.size() == 0 ? View.VISIBLE : View.GONE);
        if (modelList.size() > 0) {
            selectedFieldsAdapter.clearItems();
            selectedFieldsAdapter.addItems(modelList);
            selectedFieldsAdapter.notifyDataSetChanged();
        }
    }

    @Override public Observable<Void> locateMeClicks() {
        return RxView.clicks(mIbCurrentLocation);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        if (toolbarButton != null) {
            toolbarButton.setEnabledAndStyle(enabled);
        }
    }

    @Override public Observable<FieldUsageModel> usageClicks() {
        return usageSelectedSubject;
    }

    /**
     * For example, a count of 3 shows "title (3)", while 0 or a negative count shows the plain
     * title.
     */
    @Override
    public void setSelectedCount(int count) {
        if (toolbarTitle != null) {
            if (count > 0) {
                toolbarTitle.setText(getString(R.string.field_selector_title) + " (" + count + ")");
            } else {
                toolbarTitle.setText(R.string.field_selector_title);
            }
        }
    }

    @Override public void onItemClick(FieldModel fieldModel, int position) {
        fieldSelectedSubject.onNext(fieldModel);
    }

    /**
     * true shows the spinner in place of the button, and false does the reverse. INVISIBLE keeps
     * both in the layout so it does not shift.
     */
    @Override public void setLocating(boolean available) {
        mPbCurrentLocationProgress.setVisibility(available ? View.VISIBLE : View.INVISIBLE);
        mIbCurrentLocation.setVisibility(available ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Search mode hides the list container and changes the switch label and icon to offer the list
     * view.
     */
    @Override
    public void setSearchMode(boolean searchMode) {
        switchName.setText(searchMode ? R.string.create_note_choose_field_on_list
                : R.string.create_note_choose_field_on_map);
        switchImage.setImageResource(searchMode ? R.drawable.ic_list_view : R.drawable.ic_map_view);
        mListContainer.setVisibility(searchMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getViewContext());
    }

    @Override public Observable<Void> backClicks() {
        return backSubject;
    }

    @Override
    public void setEmptyState(boolean isEmpty) {
        mEmptyState.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override public Observable<Void> fitMapBoundsClicks() {
        return RxView.clicks(mFitMapBoundsBtn);
    }

    @Override
    public void closeView() {
        getListDataSource().closeFragment(this);
    }

    /**
     * Only request code 203 is handled. RESULT_OK asks the list data source for a location; any
     * other result ends the locating state.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                getListDataSource().requestLocation();
            } else {
                setLocating(false);
            }
        }
    }

    /**
     * Setting empty text also makes searchQueryChanges emit an empty query.
     */
    @OnClick(R.id.ivb_clear_search)
    public void onClearSearch() {
        mEtSearchNote.setText("");
    }

    /**
     * RxTextView.textChanges emits the current text as soon as it is subscribed, then once per
     * change.
     */
    @Override public Observable<CharSequence> searchQueryChanges() {
        return RxTextView.textChanges(mEtSearchNote);
    }

    @Override public void hideLoading2() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_field_selector;
    }

    @Override
    public String getMvpComponentName() {
        return "FieldSelectorFragment";
    }
}
