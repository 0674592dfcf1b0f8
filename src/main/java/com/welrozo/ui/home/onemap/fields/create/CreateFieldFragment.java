/*
 * Screen for drawing a new field on the map, then naming and saving it. It is the view driven by
 * CreateFieldPresenter. The presenter switches panels through the show/hide methods and reads
 * state back through getFieldName, isFieldNameVisible, isShapeToolsVisible and getCreatedFields.
 * User input reaches the presenter as Observables: name text changes, save clicks,
 * save-and-add-another clicks, and intro dismissals pushed through a PublishSubject. Both
 * factories set edit mode 2 with a preselected "Polygon" shape; one also passes a list of created
 * field ids.
 */
package com.welrozo.ui.home.onemap.fields.create;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.ui.base.onemap.shapes.BaseDrawShapesPresenter;
import com.welrozo.ui.base.onemap.shapes.BaseShapeDrawingFragment;
import com.welrozo.ui.dialog.farmlimits.arealimit.AreaLimitWarningDialog;
import com.welrozo.ui.views.ToolbarButton;
import com.welrozo.ui.views.button.ShapeTools;

import createfield.CreateFieldView;

import app.dorrivex.intro.IntroDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import com.jakewharton.rxbinding.view.RxView;

import com.jakewharton.rxbinding.widget.RxTextView;

import snackbar.SnackbarUtils;

import app.util.StyledText;

public class CreateFieldFragment extends BaseShapeDrawingFragment implements CreateFieldView {

    /**
     * Turns the intro dialog's dismiss callback into a stream. A PublishSubject only reaches
     * current subscribers, so a dismissal before the presenter subscribes is lost.
     */
    private PublishSubject<Void> introDismissedSubject = PublishSubject.create();

    /**
     * These views are set by CreateFieldFragment_ViewBinding and become null after unbind.
     */
    @BindView(R.id.controls)
    View mBottomPanel;
    @BindView(R.id.shapeTools)
    ShapeTools shapeTools;
    @BindView(R.id.fieldNameContainer)
    View mFieldNameContainer;
    @BindView(R.id.fieldNameInput)
    EditText mFieldNameInput;
    @BindView(R.id.panel_save)
    LinearLayout mPanelSave;
    @BindView(R.id.button_save)
    Button mButtonSave;
    @BindView(R.id.button_save_create_another)
    Button mButtonSaveAddAnother;

    @BindView(R.id.hint_boundary)
    TextView mRpaHint;
    @BindView(R.id.button_send_rpa_instructions)
    TextView mSendRpaInstruction;

    @BindView(R.id.fieldNameLabel)
    TextView mFieldNameLabel;
    @BindView(R.id.buttonSearch)
    Button mButtonSearch;
    @BindView(R.id.buttonDraw)
    Button mShowDrawControls;

    /**
     * Injected. CreateFieldFragmentInjector can also set it directly.
     */
    @Inject
    CreateFieldPresenter presenter;

    /**
     * Sets the enabled flag, background and text colour together, so the look of a button always
     * matches its state.
     */
    private void setActionButtonStyle(Button button, boolean enabled, int backgroundResId, int textColorResId) {
        button.setEnabled(enabled);
        button.setBackground(ContextCompat.getDrawable(getContext(), backgroundResId));
        button.setTextColor(ContextCompat.getColor(getContext(), textColorResId));
    }

    /**
     * Both hint views open the same onboarding dialog through the presenter.
     */
    private void onSendRpaInstructionClick(View view) {
        presenter.showOnboardDialog();
    }

    private void onRpaHintClick(View view) {
        presenter.showOnboardDialog();
    }

    private void emitIntroDismissed() {
        // The stream carries Void, so null is the only value it can emit.
        introDismissedSubject.onNext(null);
    }

    public static CreateFieldFragment newInstance() {
        CreateFieldFragment f = new CreateFieldFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_EDIT_MODE", 2);
        // The same argument keys are read by the base drawing fragment and by getCreatedFields.
        args.putString("EXTRA_EDIT_PRESELECTED_SHAPE", "Polygon");

        f.setArguments(args);
        return f;
    }

    public static CreateFieldFragment newInstanceWithCreatedFields(ArrayList<String> agGroupIds) {
        CreateFieldFragment f = new CreateFieldFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_EDIT_MODE", 2);
        args.putString("EXTRA_EDIT_PRESELECTED_SHAPE", "Polygon");
        // agGroupIds is stored under EXTRA_CREATED_FIELDS and later returned by getCreatedFields.
        args.putStringArrayList("EXTRA_CREATED_FIELDS", agGroupIds);

        f.setArguments(args);
        return f;
    }


    private void showDorrivexIntroDialog() {
        // Shown with the child fragment manager. The dismiss callback feeds introDismissedSubject.
        IntroDialogFragment.Companion
                .create(this::emitIntroDismissed)
                .show(getChildFragmentManager(), "DorrivexIntroDialog");
    }


    @Override
    public void showCreateSuccess(String fieldName) {
        // Wraps the name in quotes: North becomes "North" before it is put into the bold success
        // text.
        fieldName = "\"" + fieldName + "\"";
        SpannableString completeMessage = StyledText.Companion.formatBold(getString(R.string.create_field_success), fieldName);
        SnackbarUtils.show(getListDataSource().getMapControlsView(), completeMessage.toString(), null, R.drawable.ic_close_accent_dark, R.color.accent_light);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public void showFieldNameInput() {
        mFieldNameInput.setVisibility(View.VISIBLE);
        mFieldNameLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFieldNameInput() {
        // INVISIBLE keeps the space in the layout, unlike the GONE used by showRpaHints.
        mFieldNameInput.setVisibility(View.INVISIBLE);
        mFieldNameLabel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFieldNameContainer() {
        mFieldNameContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFieldNameContainer() {
        mFieldNameContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isShapeToolsVisible() {
        return shapeTools.getVisibility() == View.VISIBLE;
    }

    @Override
    public String getFieldName() {
        return mFieldNameInput.getText().toString();
    }

    @Override
    public boolean isFieldNameVisible() {
        // True only for VISIBLE. Both INVISIBLE and GONE give false.
        if (mFieldNameInput.getVisibility() != View.VISIBLE) {
            return false;
        }
        return true;
    }

    @Override
    public ArrayList<String> getCreatedFields() {
        // Returns null when there are no arguments. A fragment from newInstance has no
        // EXTRA_CREATED_FIELDS key, so the lookup below also gives null.
        if (getArguments() == null) {
            return null;
        }

        return getArguments().getStringArrayList("EXTRA_CREATED_FIELDS");
    }

    @Override
    public void showRpaHints() {
        // Shows the container but replaces the name input and label with the hint views. The input
        // and label stay GONE after hideRpaHints until showFieldNameInput is called.
        mFieldNameContainer.setVisibility(View.VISIBLE);
        mSendRpaInstruction.setOnClickListener(this::onSendRpaInstructionClick);
        mSendRpaInstruction.setVisibility(View.VISIBLE);

        mRpaHint.setOnClickListener(this::onRpaHintClick);
        mRpaHint.setVisibility(View.VISIBLE);
        mFieldNameInput.setVisibility(View.GONE);
        mFieldNameLabel.setVisibility(View.GONE);
    }

    @Override
    public void hideRpaHints() {
        mSendRpaInstruction.setVisibility(View.GONE);
        mRpaHint.setVisibility(View.GONE);
    }

    @Override
    public void showBottomPanel() {
        mBottomPanel.setVisibility(View.VISIBLE);
        setInstructionsVisibility(View.VISIBLE);
        // Hides a view in the host activity's toolbar. The cast requires that view to be a
        // ToolbarButton.
        ToolbarButton rightButton = (ToolbarButton) getActivity().findViewById(R.id.toolbar_far_right_bttn);
        rightButton.setVisibility(View.GONE);
    }

    @Override
    public void showSavePanel() {
        ImageView icon = (ImageView) getActivity().findViewById(R.id.toolbar_save_icon);

        // Swaps the drawing controls for the save panel: toolbar save icon, bottom panel and
        // instructions hidden, then name container and save buttons shown.
        icon.setVisibility(View.GONE);
        mBottomPanel.setVisibility(View.GONE);

        setInstructionsVisibility(View.GONE);
        showFieldNameContainer();
        mPanelSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAreaLimitWarning() {
        AreaLimitWarningDialog.newInstance().show(getChildFragmentManager(), "AreaLimitWarning");
    }

    @Override
    public void onFieldCreated(String briroLioName, boolean showIntro) {
        // The search runs before the optional intro dialog and message.
        showDorrivexSearch(true);

        if (showIntro) {
            showDorrivexIntroDialog();
        }

        // briroLioName must be non-null. An empty name skips the message.
        if (!briroLioName.isEmpty()) {
            postDorrivexMessage(briroLioName);
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Disabled buttons get the grey backgrounds. Enabled buttons get the active styles, with
        // accent text on the add-another button.
        if (!enabled) {
            setActionButtonStyle(mButtonSave, false, R.drawable.rounded_corners_button_disabled, R.color.white);
            setActionButtonStyle(mButtonSaveAddAnother, false, R.drawable.rounded_corners_accent_disabled, R.color.gray_darkest);
        } else {
            setActionButtonStyle(mButtonSave, true, R.drawable.rounded_corners_get_started, R.color.white);
            setActionButtonStyle(mButtonSaveAddAnother, true, R.drawable.rounded_corners_task_complete, R.color.accent);
        }
    }

    @Override
    public Observable<Void> introDismissedEvents() {
        return introDismissedSubject;
    }

    @Override
    public boolean isRefreshing() {
        return super.isRefreshing();
    }

    @Override
    public Observable<CharSequence> fieldNameChanges() {
        // Each subscriber gets the current text first, then every edit.
        return RxTextView.textChanges(mFieldNameInput);
    }

    @Override
    public Observable<Void> addAnotherClicks() {
        return RxView.clicks(mButtonSaveAddAnother);
    }

    @Override
    public Observable<Void> saveClicks() {
        return RxView.clicks(mButtonSave);
    }

    @Override
    public void onDiscardShapes() {
        // Discarding the drawn shapes asks the presenter to decide whether to close.
        presenter.checkAndClose();
    }

    @Override
    public void onFieldsCleared() {
    }

    @Override
    protected BaseDrawShapesPresenter requirePresenter() {
        // Gives the base drawing fragment this same presenter.
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_field_create;
    }

    @Override
    public int getTabIndex() {
        return 2;
    }

    @Override
    public String getMvpComponentName() {
        return CreateFieldFragment.class.getSimpleName();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // After the base loading, the map toolbar's navigation icon becomes a close icon.
        getListDataSource().getMapToolbar().setNavigationIcon(R.drawable.ic_close_white_24dp);
    }

    @Override
    public void showOfflineState() {
        super.presenter.inject(this);
    }

    @Override
    protected void logScreenEvent() {
        super.logScreenEvent();
        // Logs the base screen event, then this screen's own event name.
        presenter.trackEventName("create_field_area");
    }

    @Override
    protected int getMapTopOffset() {
        // The top map offset equals the name container's height. The height is 0 before the first
        // layout pass.
        return mFieldNameContainer.getHeight();
    }
}
