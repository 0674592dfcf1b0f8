/*
 * Runs the screen for creating a field usage, or editing one passed in the launch intent, using a
 * crop, colour and description picker view. FieldUsagePresenter drives it: the activity hands it
 * colour, crop, description, save and close streams, and it reads the current values back through
 * the getters. It answers through setSaveEnabled, showCrops, showLoading, showMessage, onSaved and
 * finishEditing. initViews reads the edit flag before building the toolbar, then seeds both the
 * picker and the presenter from any passed usage. Hardware back and the toolbar close icon feed
 * one subject, so the activity never closes itself on back.
 */
package com.welrozo.ui.home.field.fieldusage.create;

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
import com.welrozo.data.model.crop.CropModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.map.MapShapeColour;
import com.welrozo.ui.views.ToolbarButton;
import com.welrozo.ui.views.fieldusage.CreateFieldUsageView;
import com.welrozo.ui.views.fieldusage.CropPickerCallbacks;

import fieldusage.view.FieldUsagePresenter;
import fieldusage.view.FieldUsageView;

import app.mvp.BasePresenter;
import app.util.ConnectivityChecker;

import snackbar.SnackbarUtils;
import com.jakewharton.rxbinding.view.RxView;
import mvp.MvpActivity;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class CreateFieldUsageActivity extends MvpActivity implements FieldUsageView, CropPickerCallbacks {

	/**
	 * Emits once per back press or close-icon tap; closeClicks hands this stream to the presenter,
	 * which decides whether the screen closes.
	 */
	private PublishSubject<Void> backPressedSubject = PublishSubject.create();

	@BindView(R.id.cropAndColourPicker) CreateFieldUsageView cropAndColourPickerView;

	@BindView(R.id.parentLayout) CoordinatorLayout parentLayout;
	@BindView(R.id.toolbar_far_right_bttn) ToolbarButton save;
	@BindView(R.id.toolbar_title) TextView toolbarTitle;
	@BindView(R.id.toolbar) Toolbar toolbar;

	/**
	 * Set by CreateFieldUsageActivityMembersInjector; populateFields calls it when a usage is
	 * passed, so injection has to happen before initViews.
	 */
	FieldUsagePresenter presenter;

	/**
	 * Read from the intent in initViews; it picks the toolbar title and, together with the usage
	 * extra, decides isEditing.
	 */
	private boolean editMode;

	/**
	 * No extras, so getFieldUsage returns null, editMode stays false and the picker starts with no
	 * colour.
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, CreateFieldUsageActivity.class);
	}

	/**
	 * The usage goes under the same key that getFieldUsage reads back as a Serializable extra,
	 * with the edit flag set to true.
	 */
	public static Intent createEditIntent(Context context, FieldUsageModel fieldUsage) {
		Intent intent = new Intent(context, CreateFieldUsageActivity.class);
		intent.putExtra("EXTRA_FIELD_USAGE", fieldUsage);
		intent.putExtra("EXTRA_EDIT_MODE", true);
		return intent;
	}

	@Override public void injectDependencies() {
		super.injectDependencies();
		getComponent().inject(this);
	}

	/**
	 * Super is not called, so back alone never finishes the activity; only onSaved or the discard
	 * button of the dialog do.
	 */
	@Override public void onBackPressed() {
		backPressedSubject.onNext(null);
	}

	@Override public int getLayoutResId() {
		return R.layout.activity_field_usage_creation;
	}

	@Override public String getMvpComponentName() {
		return "CreateFieldUsageActivity";
	}

	protected View getSnackbarView() {
		return parentLayout;
	}

	@Override protected void initViews() {
		// Has to be set before setupToolbar, because the title is chosen from editMode.
		editMode = getIntent().getBooleanExtra("EXTRA_EDIT_MODE", false);
		setupToolbar();
		// Save starts disabled even when editing; only a later setSaveEnabled(true) from the
		// presenter enables it.
		setSaveEnabled(false);
		populateFields();
		setupPicker();
	}

	private void populateFields() {
		FieldUsageModel fieldUsageModel = getFieldUsage();
		// Create case: the picker gets a null colour and no crop or description.
		if (fieldUsageModel == null) {
			cropAndColourPickerView.setSelectedColour(null);
		} else {
			cropAndColourPickerView.setSelectedColour(fieldUsageModel.getColour());
			// The name is set only for a non-null, non-empty crop name, but description and crop
			// are set in every edit case.
			if (fieldUsageModel.getCropName() != null && !fieldUsageModel.getCropName().isEmpty()) {
				cropAndColourPickerView.setName(fieldUsageModel.getCropName());
			}
			cropAndColourPickerView.setDescription(fieldUsageModel.getName());
			// The same crop is given to both the view and the presenter, because getCurrentCrop
			// reads it back from the presenter, not from the view.
			cropAndColourPickerView.setSelectedCrop(new CropModel(fieldUsageModel.getCropCode(), fieldUsageModel.getCropName()));
			presenter.setSelectedCrop(new CropModel(fieldUsageModel.getCropCode(), fieldUsageModel.getCropName()));
		}
	}

	private void setupPicker() {
		cropAndColourPickerView.setCallbackInterface(this);
		// The empty hint shows only if the device is connected at setup; showLoading later toggles
		// the same hint.
		boolean connected = ConnectivityChecker.isConnected(this);
		cropAndColourPickerView.setEmptyHintVisible(connected);
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
		// Sending the close icon through onBackPressed makes both exits emit on
		// backPressedSubject.
		toolbar.setNavigationOnClickListener(this::onNavigationClick);
		toolbarTitle.setText(editMode ? R.string.create_field_usage_title_edit : R.string.create_field_usage_title);
	}

	private void onNavigationClick(View view) {
		onBackPressed();
	}

	@Override public void setSaveEnabled(boolean okButtonEnabled) {
		save.setEnabledAndStyle(okButtonEnabled);
	}

	@Override public void showMessage(int message) {
		// Both buttons share one listener; it finishes only on the positive (discard) button, so
		// continue just dismisses the dialog.
		DialogInterface.OnClickListener onClickListener = this::onDiscardDialogClick;
		new AlertDialog.Builder(this).setMessage(getString(message))
									 .setPositiveButton(getString(R.string.create_note_discard), onClickListener)
									 .setNegativeButton(getString(R.string.create_note_continue), onClickListener)
									 .show();
	}

	private void onDiscardDialogClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			finish();
		}
	}

	@Override public void onNameEntered(String name) {
		// Typed crop text is passed on as a search query rather than stored as the crop.
		presenter.setCropQuery(name);
	}

	/**
	 * Returns the saved model to the caller under the same extra key as the edit intent, with
	 * RESULT_OK.
	 */
	@Override public void onSaved(FieldUsageModel fieldUsageModel) {
		Intent intent = new Intent();
		intent.putExtra("EXTRA_FIELD_USAGE", fieldUsageModel);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override public Observable<MapShapeColour> colourChanges() {
		return cropAndColourPickerView.colourSelections();
	}

	@Override public Observable<CropModel> cropChanges() {
		return cropAndColourPickerView.cropSelections();
	}

	@Override public Observable<CharSequence> nameChanges() {
		return cropAndColourPickerView.descriptionChanges();
	}

	@Override public void showLoading(boolean show) {
		// Loading is shown by reusing the picker's empty hint rather than a separate progress
		// view.
		cropAndColourPickerView.setEmptyHintVisible(show);
	}

	@Override public void showErrorMessage(String message) {
		SnackbarUtils.showSnackbar(getSnackbarView(), message);
	}

	@Override public Observable<Void> closeClicks() {
		return backPressedSubject;
	}

	@Override public Observable<Void> saveClicks() {
		return RxView.clicks(save);
	}

	@Override public FieldUsageModel getFieldUsage() {
		// Null when the activity was started with createIntent.
		return (FieldUsageModel) getIntent().getSerializableExtra("EXTRA_FIELD_USAGE");
	}

	@Override public String getColour() {
		return cropAndColourPickerView.getFeatureTypeColorWithoutAlpha();
	}

	@Override public String getFieldName() {
		return cropAndColourPickerView.getDescription();
	}

	@Override public CropModel getCurrentCrop() {
		return presenter.getSelectedCrop();
	}

	@Override public void showCrops(List<CropModel> cropName) {
		cropAndColourPickerView.setCropTypes(cropName);
	}

	@Override public BasePresenter getPresenter() {
		return presenter;
	}

	@Override protected void logScreenView() {
		super.logScreenView();
		presenter.trackEventName("create_field_usage_activity");
	}

	/**
	 * True only when the edit flag and the usage extra are both present.
	 */
	@Override public boolean isEditing() {
		return editMode && getIntent().hasExtra("EXTRA_FIELD_USAGE");
	}

	@Override public void finishEditing() {
		// A duplicate reports an error snackbar and leaves the screen open.
		showErrorMessage(getString(R.string.create_field_usage_error_duplicate));
	}
}
