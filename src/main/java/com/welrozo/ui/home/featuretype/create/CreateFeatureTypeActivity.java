/*
 * Screen for creating a new feature type or editing an existing one, built from a name field and a
 * colour picker. It is the passive view for PresenterCreateFeatureType. Name edits, colour picks,
 * save clicks and back presses go out as Observables. The presenter answers through
 * setSaveEnabled, showDiscardDialog, showError, discardChanges and returnResult. Existing data
 * comes in through the intent extras that editIntent sets, and the edited model goes back to the
 * caller as an activity result under the same extra key.
 */
package com.welrozo.ui.home.featuretype.create;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.model.map.MapShapeColour;
import com.welrozo.ui.views.NameAndColourPickerView;
import com.welrozo.ui.views.ToolbarButton;

import snackbar.SnackbarUtils;

import com.jakewharton.rxbinding.view.RxView;

import mvp.MvpPresenter;

import featuretypecreate.PresenterCreateFeatureType;
import featuretype.CreateFeatureTypeView;

import rx.Observable;
import rx.subjects.PublishSubject;

import mvp.MvpActivity;

public class CreateFeatureTypeActivity extends MvpActivity implements CreateFeatureTypeView {
    /**
     * Carries back presses to the presenter. A PublishSubject emits only to subscribers present at
     * that moment, so a press made before the presenter subscribes is lost.
     */
    private PublishSubject<Void> backPressedSubject = PublishSubject.create();

    /**
     * Set from outside by CreateFeatureTypeActivityInjector, which is why the field is
     * package-private rather than private.
     */
    PresenterCreateFeatureType presenter;

    @BindView(R.id.parentLayout) CoordinatorLayout parentLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_far_right_bttn) ToolbarButton save;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.nameAndColourPicker) NameAndColourPickerView nameAndColourPickerView;

    /**
     * Raw EXTRA_EDIT_MODE flag read in initViews; isEditMode also requires the feature type extra.
     */
    private boolean editMode;

    /**
     * Both dialog buttons share this listener. Only the positive (discard) button closes the
     * screen; the other button just lets the dialog dismiss so editing continues.
     */
    private void onDiscardDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            discardChanges();
        }
    }

    /**
     * Sends the toolbar close icon through onBackPressed, so it reaches the presenter the same way
     * as the system back key.
     */
    private void onNavigationClick(View v) {
        onBackPressed();
    }

    private void populateFields() {
        FeatureTypeModel featureType = getFeatureType();

        // With no feature type in the intent, the picker gets a null colour code and the name
        // field is left as it is.
        if (featureType == null) {
            nameAndColourPickerView.selectColourByCode(null);
        } else {
            nameAndColourPickerView.selectColourByCode(featureType.getColor());
            nameAndColourPickerView.setName(featureType.getName());
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // The title depends on editMode, so initViews must read the extra before calling this
        // method.
        toolbarTitle.setText(editMode ? R.string.create_feature_type_title_edit : R.string.create_feature_type_title);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CreateFeatureTypeActivity.class);
    }

    /**
     * Sets both extras that isEditMode checks. createIntent sets neither, so a screen opened
     * through it is always in create mode.
     */
    public static Intent editIntent(Context context, FeatureTypeModel featureTypeModel) {
        Intent intent = new Intent(context, CreateFeatureTypeActivity.class);
        intent.putExtra("EXTRA_FEATURE_TYPE", featureTypeModel);
        intent.putExtra("EXTRA_EDIT_MODE", true);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_name_and_color_picker;
    }

    @Override
    public String getMvpComponentName() {
        return "CreateFeatureTypeActivity";
    }

    protected View getParentView() {
        return parentLayout;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();

        getComponent().inject(this);
    }

    @Override
    public Observable<MapShapeColour> colourSelections() {
        return nameAndColourPickerView.colourSelections();
    }

    @Override
    public Observable saveClicks() {
        return RxView.clicks(save);
    }

    @Override
    public Observable<Void> backPressClicks() {
        return backPressedSubject;
    }

    @Override
    public void setSaveEnabled(boolean selected) {
        save.setEnabledAndStyle(selected);
    }

    @Override public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void logScreenView() {
        super.logScreenView();

        presenter.trackEventName("create_feature_type_activity");
    }

    @Override
    public void showDiscardDialog(int body) {
        // body is a string resource id and is resolved with getString below.
        DialogInterface.OnClickListener onClickListener = this::onDiscardDialogClick;

        new AlertDialog.Builder(this)
            .setMessage(getString(body))
            .setPositiveButton(getString(R.string.create_note_discard), onClickListener)
            .setNegativeButton(getString(R.string.create_note_continue), onClickListener)
            .show();
    }

    @Override
    protected void initViews() {
        editMode = getIntent().getBooleanExtra("EXTRA_EDIT_MODE", false);

        setupToolbar();
        // Save starts disabled, and only the presenter turns it on, through setSaveEnabled.
        setSaveEnabled(false);
        populateFields();
    }

    @Override
    public FeatureTypeModel getFeatureType() {
        return (FeatureTypeModel) getIntent().getSerializableExtra("EXTRA_FEATURE_TYPE");
    }

    @Override
    public boolean isEditMode() {
        // True only when the edit flag is set and a feature type was passed. For example, an
        // intent with EXTRA_EDIT_MODE true but no EXTRA_FEATURE_TYPE counts as create mode.
        return editMode && getIntent().hasExtra("EXTRA_FEATURE_TYPE");
    }

    @Override
    public Observable<CharSequence> featureTypeNameChanges() {
        return nameAndColourPickerView.featureTypeNameChanges();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the activity on its own. It only emits null
        // into backPressedSubject. In this class the screen closes only through discardChanges or
        // returnResult.
        backPressedSubject.onNext(null);
    }

    @Override
    public void showError(String error) {
        SnackbarUtils.show(getParentView(), error);
    }

    @Override
    public String getFeatureTypeName() {
        return nameAndColourPickerView.getName();
    }

    @Override
    public String getFeatureTypeColour() {
        return nameAndColourPickerView.getFeatureTypeColorWithoutAlpha();
    }

    @Override
    public void discardChanges() {
        finish();
    }

    @Override
    public void returnResult(FeatureTypeModel featureType) {
        Intent returnValue = new Intent();
        returnValue.putExtra("EXTRA_FEATURE_TYPE", featureType);
        // The result uses the same EXTRA_FEATURE_TYPE key as editIntent, so callers read input and
        // output the same way.
        setResult(RESULT_OK, returnValue);

        finish();
    }
}
