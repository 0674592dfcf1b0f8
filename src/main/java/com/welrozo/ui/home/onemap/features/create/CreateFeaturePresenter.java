/*
 * Holds the feature being created (chosen type, geometry name and drawn GeoJSON) and turns the
 * fragment's click streams into that state. start subscribes to the five streams. A chosen type
 * comes back through onActivityResult with request 222, which also loads a count of existing
 * features to suggest a name. Shape picks go through selectShape, which asks before discarding a
 * drawn shape. Next hands the shape name and current GeoJSON to the list data source.
 * onFeatureSaved then either keeps an in-progress shape or builds, records and draws the final
 * feature and closes the screen.
 */
package com.welrozo.ui.home.onemap.features.create;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.analytics3.Analytics2;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.EventProtos$EventTypeEnum;
import com.google.protobuf.InvalidProtocolBufferException;

import app.dialogs.RxDialogs;

import app.analytics2.ErrorHandler;

import app.feature.events.FeatureEventFactory;

import app.feature.settings.FeatureSettingsView;

import java.util.List;
import java.util.UUID;

import app.ui.base2.BasePresenterImpl;

import app.navigation.Navigator;

import org.joda.time.DateTime;

import app.prefs.FarmPreferences;

import rx.Observable;

public class CreateFeaturePresenter extends BasePresenterImpl<FeatureSettingsView> {

	/**
	 * featureType stays null until the picker returns OK, and shapeName until a shape row is
	 * tapped. areaGeoJson holds the in-progress shape and is cleared after a save or a confirmed
	 * shape change.
	 */
	private FeatureTypeModel featureType = null;
	private String shapeName = null;
	private AreaGeoJson areaGeoJson = null;

	public CreateFeaturePresenter(FarmPreferences farmPreferences, DataManager dataManager, Navigator navigator,
								  ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
		super(farmPreferences, dataManager, navigator, errorHandler, analytics, authStateManager);
	}

	/**
	 * Passes the same flag to both overlay setters, so both overlays hide together once a type is
	 * chosen.
	 */
	private void updateFieldVisibility() {
		boolean allowed = featureType != null;
		getView().setLoading(allowed);
		getView().setSaveEnabled(allowed);
	}


	/**
	 * selectShape treats every item this emits as confirmation to discard the drawn shape.
	 */
	private Observable createShapeChangeDialog() {

		String title = getView().getViewContext().getString(R.string.message_error_change_feature_shape);
		return RxDialogs.showChoice(getView().getViewContext(), title,
				getView().getViewContext().getString(R.string.create_note_discard),
				getView().getViewContext().getString(R.string.dialog_action_cancel));
	}

	/**
	 * Created and modified dates share one timestamp, and the current user is both creator and
	 * modifier. It sets the passed GeoJSON's type to "FeatureCollection" in place. featureType
	 * must be set, since its uuid is read.
	 */
	private FeatureModel buildFeature(AreaGeoJson areaGeoJson) {
		String featureName = getView().getFeatureName();
		Long createdDate = DateTime.now().getMillis();
		FeatureModel featureModel = new FeatureModel();
		featureModel.setTitle(featureName);
		featureModel.setFeatureTypeUuid(featureType.getUuid());
		featureModel.setFarmUuid(session.getFarmUuid());
		featureModel.setCreatedDate(createdDate);
		featureModel.setLastModifiedDate(createdDate);
		featureModel.setUuid(UUID.randomUUID().toString());
		featureModel.setCreatedByUserId(dataManager.getCache().getUserId());
		featureModel.setLastModifiedByUserId(dataManager.getCache().getUserId());

		areaGeoJson.setType("FeatureCollection");

		featureModel.setGeoJson(areaGeoJson);

		featureModel.setSyncModify();
		return featureModel;
	}

	private void onPolygonClicked(Void v) {
		selectShape("Polygon");
	}

	private void onFeatureTypeClicked(Void v) {

		// The request code must match the 222 checked in onActivityResult.
		navigator.editFeatureType(featureType, 222);


	}

	private void onLineClicked(Void v) {
		selectShape("LineString");
	}

	private void onPointClicked(Void v) {
		selectShape("Point");
	}

	private void onNextClicked(Void v) {
		openFeatureSave();
	}

	/**
	 * The shape is cleared first so that selectShape's drawn-shape check passes and the new
	 * geometry is applied.
	 */
	private void onShapeChangeConfirmed(String shapeName, Object o) {
		areaGeoJson = null;
		selectShape(shapeName);
	}


	/**
	 * Suggests the next numbered name from the existing feature count. Example: two "Fence"
	 * features give "Fence 3", and a null or empty list gives "Fence 1".
	 */
	private void onFeatureCountLoaded(List<FeatureModel> features) {


		String name = featureType.getName();

		if (features != null && !features.isEmpty()) {
			int count = features.size() + 1;
			String countString = count + "";
			name = name.concat(" ").concat(countString);
		} else {
			name = name.concat(" 1");
		}
		getView().showMessage(name);
	}

	private void onFeatureCountError(Throwable throwable) {
		handleError(throwable);
	}


	/**
	 * deleteClicks is the area row, so a tap selects "Polygon".
	 */
	private void bindAreaClicks() {
		subscriptions.add(getView().deleteClicks()
				.compose(ioTransformer())
				.subscribe(this::onPolygonClicked));
	}

	/**
	 * saveClicks is the feature-type row, and it opens the type picker.
	 */
	private void bindFeatureTypeClicks() {
		subscriptions.add(getView().saveClicks()
				.compose(ioTransformer())
				.subscribe(this::onFeatureTypeClicked, this::handleError)
		);
	}

	private void bindLineClicks() {
		subscriptions.add(getView().cancelClicks()
				.compose(ioTransformer())
				.subscribe(this::onLineClicked));
	}

	private void bindPointClicks() {
		subscriptions.add(getView().syncClicks()
				.compose(ioTransformer())
				.subscribe(this::onPointClicked));
	}

	/**
	 * backClicks is the toolbar Next button.
	 */
	private void bindNextClicks() {
		subscriptions.add(getView().backClicks()
				.compose(ioTransformer())
				.subscribe(this::onNextClicked));
	}

	/**
	 * Passes the current shape name and GeoJSON, which is null before anything is drawn.
	 */
	private void openFeatureSave() {
		getView().getListDataSource().drawAreaLabel(shapeName, areaGeoJson, 1);
	}


	@Override
	public void start() {
		bindFeatureTypeClicks();
		bindPointClicks();
		bindLineClicks();
		bindAreaClicks();
		bindNextClicks();
	}

	/**
	 * A cancelled or other result keeps the previous type. The overlay update below runs for every
	 * result, whatever the request code.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 222) {
			if (resultCode == Activity.RESULT_OK) {

				this.featureType = (FeatureTypeModel) data.getSerializableExtra("EXTRA_FEATURE_TYPE");
				getView().showFeatureType(featureType);
				loadFeatureCount();
				updateNextButton();

			}
		}

		updateFieldVisibility();
	}

	private void selectShape(String shapeName) {
		// A shape counts as drawn only when it has a non-empty features list. Otherwise the pick
		// applies immediately.
		if (areaGeoJson != null && areaGeoJson.getFeatures() != null && !areaGeoJson.getFeatures().isEmpty()) {
			// A drawn shape exists, ask before discarding it
			subscriptions.add(createShapeChangeDialog()
					.compose(ioTransformer())
					.subscribe(o -> onShapeChangeConfirmed(shapeName, o)));
		} else {
			this.shapeName = shapeName;
			getView().showSubtitle(shapeName);
			updateNextButton();
		}


	}

	/**
	 * Only the size of the returned list is used, to build the suggested name.
	 */
	private void loadFeatureCount() {
		subscriptions.add(dataManager.listFeatures(featureType.getUuid())
				.compose(ioToMainTransformer())
				.subscribe(this::onFeatureCountLoaded, e -> onFeatureCountError(e)));
	}

	void onFeatureSaved(AreaGeoJson areaGeoJson, boolean created) {
		// created false means an in-progress shape, which is kept for the next Next tap. True
		// means the shape is final and the feature is saved.
		if (created) {
			FeatureModel featureModel = buildFeature(areaGeoJson);

			try {
				// An InvalidProtocolBufferException here skips navigation, the sync broadcast and
				// the created-feature analytics event. The feature is still shown, and the screen still
				// closes.
				dataManager.deletePair(FeatureEventFactory.createFeatureEvent(featureModel,
						session, EventProtos$EventTypeEnum.CREATED,
						"type.googleapis.com/welrozo.protobuf.events.FeatureCreatedEvent",
						EventProtos$AggregateTypeEnum.FEATURE, getView().getCurrentUserAccount().getId()));

				navigator.startEventSync();

				// Send broadcast to start a features sync
				getView().getViewContext().sendBroadcast(new Intent("com.welrozo.action_sync_features"));
				analytics.featureCreated(getFarmUuid(), featureModel.getUuid());
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}

			// Runs whether or not the event was recorded: the feature is drawn, the screen closes
			// and the held shape is cleared.
			getView().getListDataSource().drawFeature(featureModel);
			getView().dismiss();
			this.areaGeoJson = null;
		} else {
			this.areaGeoJson = areaGeoJson;
		}
	}

	/**
	 * Next is enabled only when both a type and a non-empty shape name are set. Example: type
	 * chosen but no shape gives disabled.
	 */
	void updateNextButton() {
		getView().setEditable(featureType != null &&
				!TextUtils.isEmpty(shapeName));
	}
}
