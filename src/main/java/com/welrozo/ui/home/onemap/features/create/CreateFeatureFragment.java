/*
 * Screen for creating a map feature: the user picks a feature type, a geometry (point, line or
 * area), and a name, then taps Next in the map toolbar. Clicks are exposed as observables that
 * CreateFeaturePresenter subscribes to, and their interface names do not match their views.
 * saveClicks is the feature-type row, deleteClicks the area row, cancelClicks the line row,
 * syncClicks the point row, and backClicks the toolbar Next button. The presenter drives the UI
 * back through showFeatureType, showSubtitle, showMessage, setEditable and the two overlay
 * setters. The toolbar is rebuilt in loadData.
 */
package com.welrozo.ui.home.onemap.features.create;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.ui.views.ToolbarButton;

import app.feature.settings.FeatureSettingsView;

import app.ui.base2.BaseFragment;
import app.ui.base2.BasePresenterImpl;

import rx.Observable;
import rx.subjects.PublishSubject;

import app.shapes.FieldsPickerListener;

import app.util.ColorUtils;
import app.util.DrawableUtils;

public class CreateFeatureFragment extends BaseFragment
		implements
		FeatureSettingsView,
		FieldsPickerListener {

	public static CreateFeatureFragment newInstance() {
		return new CreateFeatureFragment();
	}

	@BindView(R.id.layout_feature_type)
	View mFeatureType;

	@BindView(R.id.layout_area)
	View mLayoutArea;
	@BindView(R.id.rb_area)
	CompoundButton mRbArea;

	@BindView(R.id.layout_line)
	View mLayoutLine;
	@BindView(R.id.rb_line)
	CompoundButton mRbLine;

	@BindView(R.id.layout_point)
	View mLayoutPoint;
	@BindView(R.id.rb_point)
	CompoundButton mRbPoint;

	@BindView(R.id.disableFeatureNameView)
	View disableFeatureNameView;

	@BindView(R.id.disableFeatureShapeView)
	View disableFeatureShapeView;

	@BindView(R.id.feature_type_icon)
	ImageView featureTypeIcon;

	@BindView(R.id.feature_type_title)
	TextView featureTypeTitle;

	@BindView(R.id.feature_title_content)
	EditText mEtFeatureTitle;

	ToolbarButton toolbarButton;

	CreateFeaturePresenter presenter;

	/**
	 * A PublishSubject only reaches subscribers that are already subscribed, so Next taps made
	 * before the presenter subscribes are lost.
	 */
	private PublishSubject<Void> nextClicksSubject = PublishSubject.create();

	/**
	 * Both buttons share one listener, and only the positive (discard) button closes the screen.
	 */
	private void showDiscardDialog(){
		DialogInterface.OnClickListener listener=(dialog, which) -> onDiscardDialogClick(dialog, which);
		new AlertDialog.Builder(getActivity())
				.setMessage(getString(R.string.message_prompt_create_feature_close))
				.setPositiveButton(getString(R.string.create_note_discard), listener)
				.setNegativeButton(getString(R.string.create_note_continue), listener)
				.show();
	}

	private Drawable getFeatureTypeDrawable(FeatureTypeModel featureTypeModel){
		int color = ColorUtils.parseColorOrGray(featureTypeModel.getColor());
		return DrawableUtils.createColorDrawable(color);
	}

	/**
	 * Any other button, the continue one, leaves the screen open with its current input.
	 */
	private void onDiscardDialogClick(DialogInterface dialogInterface, int which){
		if (which == DialogInterface.BUTTON_POSITIVE){
			dismiss();
		}
	}

	private void onNextClicked(View v) {
		nextClicksSubject.onNext(null);
	}

	private void onNavigationClicked(View view) {
		showDiscardDialog();
	}

	@Override
	public void showFeatureType(FeatureTypeModel featureTypeModel) {
		featureTypeTitle.setText(featureTypeModel.getName());
		featureTypeIcon.setImageDrawable(getFeatureTypeDrawable(featureTypeModel));
		featureTypeTitle.setVisibility(View.VISIBLE);
		featureTypeIcon.setVisibility(View.VISIBLE);
	}

	/**
	 * Every call opens the discard dialog and reports true.
	 */
	@Override
	public boolean isRefreshing() {
		showDiscardDialog();
		return true;
	}

	/**
	 * Clears all three buttons first, then checks the one matching the GeoJSON geometry name. Any
	 * other string leaves none checked, and a null string would throw NullPointerException in the
	 * switch.
	 */
	@Override
	public void showSubtitle(final String type) {
		mRbPoint.setChecked(false);
		mRbLine.setChecked(false);
		mRbArea.setChecked(false);

		switch (type) {
			case "Point":
				mRbPoint.setChecked(true);
				break;
			case "LineString":
				mRbLine.setChecked(true);
				break;
			case "Polygon":
				mRbArea.setChecked(true);
				break;
		}
	}

	@Override
	public Observable<Void> saveClicks() {
		return com.jakewharton.rxbinding.view.RxView.clicks(mFeatureType);
	}

	@Override
	public void hideLoading2() {

	}

	@Override
	public void showOfflineState() {
		super.presenter.inject(this);
	}

	@Override
	protected void logScreenEvent() {
		super.logScreenEvent();
		presenter.trackEventName("create_feature_content_activity");
	}

	@Override
	protected void initViews() {
		
	}

	/**
	 * Only runs with an attached context. It replaces everything in the shared map toolbar with
	 * this screen's layout and wires Next and the close icon.
	 */
	@Override
	protected void loadData() {
		Context context = getContext();
		if(context != null) {
			Toolbar toolbar = getListDataSource().getMapToolbar();
			toolbar.removeAllViewsInLayout();
			View toolbarView = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
			toolbar. addView(toolbarView);
			TextView toolbarTitle = (TextView) toolbarView.findViewById(R.id.toolbar_title);
			toolbarTitle.setText(R.string.farm_new_feature);
			toolbarButton = (ToolbarButton)toolbarView.findViewById(R.id.toolbar_far_right_bttn);
			toolbarButton.setPrimary(false);
			toolbarButton.setText(R.string.register_next	);
			toolbarButton.setOnClickListener(view -> onNextClicked(view));

			toolbarView.findViewById(R.id.toolbar_save_icon).setVisibility(View.GONE);

			// Skipped when the presenter is not injected yet. Otherwise it sets Next's enabled
			// state from what the presenter already holds.
			if (presenter != null){
				presenter.updateNextButton();
			}


			toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
			toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));

		}

	}

	@Override
	public void setEditable(boolean editable) {
		// toolbarButton stays null until loadData has built the toolbar, so earlier calls are
		// ignored. The text is white when enabled and white_alpha when disabled.
		if (toolbarButton != null){
			toolbarButton.setEnabled(editable);
			toolbarButton.setTextColor(ContextCompat.getColor(editable ? getActivity() : getActivity(), editable ? R.color.white : R.color.white_alpha));
		}
	}

	/**
	 * The suggested name goes in as a hint, not text, so getFeatureName uses it only when the user
	 * typed nothing.
	 */
	@Override
	public void showMessage(String message) {
		mEtFeatureTitle.setHint(message);
	}

	/**
	 * The presenter passes true once a feature type is chosen, which hides the overlay over the
	 * name input. With no type yet, the overlay stays visible.
	 */
	@Override
	public void setLoading(boolean loading) {
		disableFeatureNameView.setVisibility(loading ? View.GONE : View.VISIBLE);
	}

	@Override
	public BasePresenterImpl getPresenter() {
		return presenter;
	}

	@Override
	public Observable<Void> deleteClicks() {
		return com.jakewharton.rxbinding.view.RxView.clicks(mLayoutArea);
	}

	@Override
	public void dismiss() {
		getListDataSource().closeFragment(this);
	}

	/**
	 * Same pattern for the shape overlay: true hides it, false shows it.
	 */
	@Override
	public void setSaveEnabled(boolean b) {
		disableFeatureShapeView.setVisibility(b ? View.GONE : View.VISIBLE);
	}


	@Override
	public Observable<Void> backClicks() {
		return nextClicksSubject;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_feature_create;
	}

	/**
	 * Forwards every shape event, and the presenter decides from created whether to store the
	 * shape or save the feature.
	 */
	@Override
	public void onShapeSelected(AreaGeoJson<?> areaGeoJson, boolean created) {
		presenter.onFeatureSaved(areaGeoJson, created);
	}

	@Override
	public Observable<Void> cancelClicks() {
		return com.jakewharton.rxbinding.view.RxView.clicks(mLayoutLine);
	}


	@Override
	public String getFeatureName(){
		// Example: an empty field with the hint "Fence 3" returns "Fence 3", while typed text is
		// returned as typed.
		String featureName = mEtFeatureTitle.getText().toString();
		// Fall back to the suggested name shown as hint
		if (TextUtils.isEmpty(featureName)){
			featureName = mEtFeatureTitle.getHint().toString();
		}

		return featureName;

	}

	@Override
	public Context getViewContext() {
		return getContext();
	}

	@Override
	public String getMvpComponentName() {
		return "CreateFeatureFragment";
	}


	/**
	 * The presenter acts on the feature-type picker result, request 222.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		presenter.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public Observable<Void> syncClicks() {
		return com.jakewharton.rxbinding.view.RxView.clicks(mLayoutPoint);
	}
}
