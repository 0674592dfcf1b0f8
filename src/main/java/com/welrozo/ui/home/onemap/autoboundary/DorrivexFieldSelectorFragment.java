/*
 * Runs a map screen where the user taps field shapes to select them and then names each selected
 * field in turn. Clicks and toolbar navigation become Observables, either RxView click streams or
 * PublishSubjects, which the presenter subscribes to. The presenter calls back into the view
 * methods here to update the selected-field strip, the title count, the Next button and the
 * name-entry panel. The map and its toolbar come from getListDataSource(). This fragment sets the
 * map mode on first show, rebuilds the toolbar in loadData, and switches the soft-input mode to
 * pan in initViews until onDestroy replaces it.
 */
package com.welrozo.ui.home.onemap.autoboundary;

import app.recycler.MultiTypeAdapter;
import app.recycler.OnItemClickListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.FieldListItem;
import app.ui.base2.BaseFragment;
import app.ui.base2.BasePresenterImpl;
import app.util.DimensionUtils;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.ui.dialog.farmlimits.arealimit.AreaLimitWarningDialog;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter;
import com.welrozo.ui.views.ToolbarButton;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.jakewharton.rxbinding.view.RxView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * Map screen for picking fields and then naming them one at a time. User input reaches the
 * presenter through subjects and observables, and the presenter drives this view through
 * DorrivexFieldSelectorView.
 */
public class DorrivexFieldSelectorFragment
extends BaseFragment
implements
        DorrivexFieldSelectorView,
        OnItemClickListener<FieldModel>
{
    /**
     * Argument keys written by newInstance. Only the selector type (read in initViews) and the
     * field list (read in attachPresenter) are read back in this class.
     */
    private static final String EXTRA_FIELDS = "EXTRA_FIELDS";
    private static final String EXTRA_DONE_BUTTON_TITLE = "EXTRA_DONE_BUTTON_TITLE";
    private static final String EXTRA_FIELD_SELECTOR_TYPE = "EXTRA_FIELD_SELECTOR_TYPE";
    private static final String EXTRA_MINIMUM_SELECTED_ITEMS = "com.welrozo.minimum_selected_items";
    private static final String EXTRA_FIELD_NEW = "EXTRA_FIELD_NEW";
    private static final String EXTRA_FIELD_DISABLED = "EXTRA_FIELD_DISABLED";
    private static final String EXTRA_FIELD_SHOW_ARCHIVED = "EXTRA_FIELD_SELECTOR_SHOW_ARCHIVED";

    /**
     * Set through FragmentPresenterInjector. setupFieldList, attachPresenter, onFirstVisible,
     * loadData and logScreenEvent all dereference it, so injection must happen before any of those
     * lifecycle steps.
     */
    PresenterDorrivexFieldSelector presenter16;

    @BindView(R.id.fieldsEmptyPlaceholder)
    TextView mFieldsPrompt;
    @BindView(R.id.fieldsList)
    TouchyRecyclerView mListSelectedFields;
    @BindView(R.id.fitMapBoundsBtn)
    View mFitMapBoundsBtn;
    @BindView(R.id.locateMeBtn)
    ImageButton mIbCurrentLocation;
    @BindView(R.id.locateMeProgress)
    ProgressBar mPbCurrentLocationProgress;
    @BindView(R.id.buttonNext)
    Button buttonNext;

    @BindView(R.id.fieldNameField)
    EditText fieldNameField;
    @BindView(R.id.fieldNamePanel)
    LinearLayout fieldNamePanel;
    @BindView(R.id.bottomPanel)
    LinearLayout bottomPanel;
    @BindView(R.id.topPanel)
    LinearLayout topPanel;
    @BindView(R.id.fieldCounterLabel)
    TextView fieldCounterLabel;
    @BindView(R.id.buttonSaveAndNext)
    Button buttonSave;

    /**
     * Created in loadData from the inflated toolbar and null until then. setTitleCount checks for
     * null, but showNameEntry does not, so name entry must only be shown after loadData has run.
     */
    private TextView toolbarTitle;
    private MultiTypeAdapter fieldListAdapter;
    /**
     * Parsed from the arguments in initViews. loadData uses it to choose the navigation icon.
     */
    private FieldSelectorFragment.FieldSelectorType selectorType;
    /**
     * PublishSubjects only deliver to subscribers present when an event is emitted, so these
     * streams must be bound by the presenter before the user can act.
     */
    private final PublishSubject<Void> discardConfirmSubject = PublishSubject.create();
    /**
     * Fed by both the toolbar navigation button and isRefreshing.
     */
    private final PublishSubject<Void> backSubject = PublishSubject.create();
    /**
     * Fed by onSaveClicked once the name passes its check, and by onItemClick.
     */
    private final PublishSubject<FieldModel> fieldSavedSubject = PublishSubject.create();
    private ToolbarButton farRightButton;
    /**
     * Watches the name box for the field currently being named. It is replaced on each
     * showNameEntry call so that only one FieldModel receives keystrokes.
     */
    private Subscription fieldNameSubscription;

    /**
     * Copies the whole current text into the model on every change, so the model's name follows
     * the EditText live rather than being read when Save is tapped.
     */
    private static void saveFieldName(FieldModel fieldModel, TextViewTextChangeEvent textChangeEvent) {
        fieldModel.setName(textChangeEvent.text().toString());
    }

    /**
     * The name checked here is the one written by saveFieldName. isBlank also covers the empty
     * case, so "" or "   " puts an error on the input and nothing reaches the presenter.
     */
    private void onSaveClicked(FieldModel fieldModel, View clicked) {
        boolean condition = fieldModel.getName().isEmpty() || fieldModel.getName().isBlank();
        if (!condition) {
            fieldSavedSubject.onNext(fieldModel);
        } else {
            fieldNameField.setError(getString(R.string.error_please_provide_field_name));
        }
    }

    private void onBackClicked(View clicked) {
        backSubject.onNext(null);
    }

    /**
     * A single listener serves both dialog buttons. Positive forwards the confirmation to the
     * presenter. Negative only cancels the dialog and leaves the name-entry panel as it was.
     */
    private void onDiscardDialogClick(DialogInterface dialog, int button) {
        switch (button) {
            case DialogInterface.BUTTON_POSITIVE:
                discardConfirmSubject.onNext(null);
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                dialog.cancel();
                break;
        }
    }

    /**
     * A null list leaves EXTRA_FIELDS absent, and an empty title is not stored. fieldSelectorType
     * must be non-null because name() is called on it. The show-archived flag is always written as
     * true.
     */
    public static DorrivexFieldSelectorFragment newInstance(
            ArrayList<FieldModel> fieldModels,
            String doneButtonTitle,
            int minimumItems,
            FieldSelectorFragment.FieldSelectorType fieldSelectorType,
            ArrayList<String> newShapeIds,
            ArrayList<String> disabledShapeIds) {
        Bundle args = new Bundle();

        if (fieldModels != null) {
            args.putSerializable(EXTRA_FIELDS, fieldModels);
        }

        if (!TextUtils.isEmpty(doneButtonTitle)) {
            args.putString(EXTRA_DONE_BUTTON_TITLE, doneButtonTitle);
        }
        args.putInt(EXTRA_MINIMUM_SELECTED_ITEMS, minimumItems);
        args.putString(EXTRA_FIELD_SELECTOR_TYPE, fieldSelectorType.name());
        args.putStringArrayList(EXTRA_FIELD_NEW, newShapeIds);
        args.putStringArrayList(EXTRA_FIELD_DISABLED, disabledShapeIds);
        args.putBoolean(EXTRA_FIELD_SHOW_ARCHIVED, true);

        DorrivexFieldSelectorFragment fragment = new DorrivexFieldSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void resetMapView() {
        // Zero padding lets the map use the full area behind this screen's panels.
        getListDataSource().setPadding(0, 0, 0, 0);
    }

    private void setupFieldList() {
        // A horizontal strip of selected fields. The ShapeAdapter takes the account preferences
        // from the presenter, so the presenter must already be injected when initViews runs.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        fieldListAdapter = new MultiTypeAdapter<>(getContext(),
                new ShapeAdapter(null, false, getPresenter().getAccountPreferences()));

        mListSelectedFields.setLayoutManager(layoutManager);
        mListSelectedFields.setAdapter(fieldListAdapter);
    }

    @Override
    public void showDiscardDialog() {
        // Both buttons share this listener, and onDiscardDialogClick dispatches on the button id.
        DialogInterface.OnClickListener fn = (dialog, which) -> DorrivexFieldSelectorFragment.this.onDiscardDialogClick(dialog, which);
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.are_you_sure))
                .setMessage(R.string.discard_unsaved_fields)
                .setPositiveButton(getString(R.string.create_note_discard), fn)
                .setNegativeButton(getString(R.string.cancel), fn).show();
    }

    @Override
    public boolean isRefreshing() {
        // Emits the same event as the toolbar navigation button and always returns true.
        backSubject.onNext(null);
        return true;
    }

    @Override
    public Observable<Void> getBackClicks() {
        return backSubject;
    }

    @Override
    public Observable<FieldModel> getFieldSavedEvents() {
        return fieldSavedSubject;
    }

    @Override
    protected void initViews() {
        // With no stored type the default is NORMAL. valueOf throws IllegalArgumentException if
        // the stored name is not a constant of FieldSelectorType.
        String fieldSelectorType = getArguments().getString(EXTRA_FIELD_SELECTOR_TYPE, FieldSelectorFragment.FieldSelectorType.NORMAL.name());
        this.selectorType = FieldSelectorFragment.FieldSelectorType.valueOf(fieldSelectorType);

        setupFieldList();
        // Pan mode moves the window when the keyboard opens instead of resizing the layout, which
        // matters while the name panel is shown. onDestroy sets a different mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void showAreaLimitWarning() {
        AreaLimitWarningDialog dialog = AreaLimitWarningDialog.newInstance();
        dialog.show(getChildFragmentManager(), "AreaLimitWarning");
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The map must be in field-selection mode before the previous highlight is reapplied.
        // restoreSelection does nothing until the presenter has shown a field.
        getListDataSource().setMapMode(new DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.SELECT_FIELDS));

        presenter16.restoreSelection();
        resetMapView();
    }

    @Override
    public void showOfflineState() {
        // Hands this view to the base class presenter again.
        super.presenter.inject(this);
    }

    @Override
    protected void logScreenEvent() {
        super.logScreenEvent();
        presenter16.trackEventName("attach_fields");
    }

    @Override
    protected void attachPresenter() {
        super.attachPresenter();
        // The unchecked cast assumes newInstance stored an ArrayList<FieldModel>. loadFields
        // iterates the value directly, so the fragment must be created with a non-null list.
        presenter16.loadFields((ArrayList<FieldModel>) getArguments().getSerializable(EXTRA_FIELDS));
    }

    @Override
    protected void loadData() {
        Context context = getContext();
        // Without a context the toolbar is not built, and toolbarTitle stays null.
        if (context == null) return;

        // Paint the toolbar.
        Toolbar toolbar = getListDataSource().getMapToolbar();
        // The map toolbar is shared, so earlier content is removed before this screen's layout is
        // inflated. The layout is inflated without attaching so it can be added exactly once.
        toolbar.removeAllViewsInLayout();
        View toolbarView = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
        toolbar.addView(toolbarView);

        toolbarTitle = toolbarView.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.field_selector_title);

        farRightButton = toolbarView.findViewById(R.id.toolbar_far_right_bttn);
        farRightButton.setVisibility(View.GONE);

        // MULTI_FIELD_USAGES shows a close icon and every other type shows a back arrow. Both
        // route to onBackClicked.
        toolbar.setNavigationIcon(
                selectorType == FieldSelectorFragment.FieldSelectorType.MULTI_FIELD_USAGES
                        ? R.drawable.ic_close_white_24dp
                        : R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(view1 -> onBackClicked(view1));

        // Pushes the initial title count, Next button state and selected-field strip.
        presenter16.refresh();
    }

    @Override
    public BasePresenterImpl getPresenter() {
        return presenter16;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dorrivex_field_selector;
    }

    @Override
    public void hideLoading2() {

    }

    @Override
    public String getMvpComponentName() {
        return "FieldSelectorFragment";
    }

    @Override
    public Observable<Void> getNextClicks() {
        // RxView.clicks installs the button's click listener when subscribed, so the presenter's
        // subscription takes over that listener.
        return RxView.clicks(buttonNext);
    }

    @Override
    public void showSelectedFields(List<FieldListItem> fieldModels) {
        // An empty list shows the prompt and hides the strip. The adapter is only refilled when
        // there are items, so old items remain in it while hidden. Example: [total header, A, B]
        // gives three visible rows.
        mListSelectedFields.setVisibility(fieldModels.size() > 0 ? View.VISIBLE : View.GONE);
        mFieldsPrompt.setVisibility(fieldModels.size() == 0 ? View.VISIBLE : View.GONE);
        if (fieldModels.size() > 0) {
            fieldListAdapter.clearItems();
            fieldListAdapter.addItems(fieldModels);
            fieldListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Observable<Void> getLocateClicks() {
        return RxView.clicks(mIbCurrentLocation);
    }

    @Override
    public void onItemClick(FieldModel model, int position) {
        // Sends the clicked model down the same presenter path as the save button, without the
        // name check that onSaveClicked performs.
        fieldSavedSubject.onNext(model);
    }

    @Override
    public void setNextEnabled(boolean value) {
        buttonNext.setEnabled(value);
        DimensionUtils.applyEnabledState(buttonNext);
    }

    @Override
    public void setTitleCount(int fieldCount) {
        // Example: a count of 3 shows the title followed by " (3)", and 0 shows the plain title.
        if (toolbarTitle != null) {
            if (fieldCount > 0) {
                toolbarTitle.setText(getString(R.string.field_selector_title) + " (" + fieldCount + ")");
            } else {
                toolbarTitle.setText(R.string.field_selector_title);
            }
        }
    }

    @Override
    public void showNameEntry(FieldModel fieldModel, int position, int fieldCount) {
        // Swaps the selection panels for the name panel.
        fieldNamePanel.setVisibility(View.VISIBLE);
        topPanel.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.GONE);
        toolbarTitle.setText(getString(R.string.title_name_field));

        if (fieldNameSubscription != null) {
            // The old watcher must be removed before the text is cleared. Otherwise clearing would
            // write an empty name into the previously named field.
            fieldNameSubscription.unsubscribe();
        }

        fieldNameField.getText().clear();

        // Only when position equals fieldCount (for example 3 of 3) is the label set. Other
        // positions keep the text the button already has.
        if (position == fieldCount) {
            buttonSave.setText(R.string.save_next);
        }

        // textChangeEvents emits the current text as soon as it is subscribed, so this field's
        // name is set to the just-cleared empty text first.
        fieldNameSubscription = RxTextView.textChangeEvents(fieldNameField)
                .subscribe(t -> saveFieldName(fieldModel, t));

        // position is 1-based. The presenter passes 1 for the first field and index + 2 for each
        // following one.
        fieldCounterLabel.setText(getString(R.string.field_x_of_y, position, fieldCount));
        // The listener is replaced on each call so Save always acts on the field now shown.
        buttonSave.setOnClickListener(view -> onSaveClicked(fieldModel, view));
    }

    @Override
    public void setLocating(boolean isRunning) {
        // INVISIBLE keeps the space in the layout, so the button and the spinner swap places
        // without the panel shifting.
        mPbCurrentLocationProgress.setVisibility(isRunning ? View.VISIBLE : View.INVISIBLE);
        mIbCurrentLocation.setVisibility(isRunning ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public Observable<Void> getFitBoundsClicks() {
        return RxView.clicks(mFitMapBoundsBtn);
    }

    @Override
    public void openMap() {
        getListDataSource().closeFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the location request: retry on success, else stop the progress.
        if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                getListDataSource().requestLocation();
            } else {
                setLocating(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Replaces the pan mode set in initViews with resize and keeps the keyboard hidden.
        // getActivity() must still be non-null here.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public Observable<Void> getDiscardConfirmClicks() {
        return discardConfirmSubject;
    }
}
