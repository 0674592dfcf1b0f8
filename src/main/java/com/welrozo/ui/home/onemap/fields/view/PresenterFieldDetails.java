/*
 * Drives the field details panel. It loads one field from the DataManager and pushes its name,
 * usage, measurements, notes, herds and report into the FieldPanelView. It also turns view clicks
 * into navigation, map drawing or sync events. start() subscribes handlers to the view's
 * observable streams, each routed through ioTransformer() and added to the inherited
 * subscriptions. loadField() fills the field, fieldUsage and fieldUuid state that the handlers
 * later read, and starts background tasks whose callbacks touch the view only while it is
 * attached. Edits, archiving and deletion are queued as sync events through dataManager.deletePair
 * followed by navigator.startEventSync, and pending name or usage edits are saved in detachView().
 */
package com.welrozo.ui.home.onemap.fields.view;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import app.analytics3.Analytics2;
import app.ui.base2.BasePresenterImpl;
import app.analytics2.ErrorHandler;
import app.feature.events.FieldEventBuilder;
import kotlin.Unit;
import timber.log.Timber;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;
import app.util.AppUtils;
import com.google.gson.Gson;
import app.util.WalkthroughState;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.services.sync.SyncIntents;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.welrozo.ui.home.onemap.dashboard.utils.LoadJalnoLorTask;
import com.welrozo.ui.home.onemap.fields.create.CreateFieldPresenter;
import com.welrozo.ui.home.onemap.fields.view.utils.FieldPermissions;
import com.welrozo.ui.home.onemap.fields.view.utils.FieldReportPanelHandler;
import com.welrozo.ui.home.onemap.fields.view.utils.LoadFieldInfoHistoryTask;
import com.welrozo.ui.home.onemap.fields.view.utils.LoadFieldReportTask;
import com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import rx.Observable;

import units.MeasurementFormatter;

public class PresenterFieldDetails extends BasePresenterImpl<FieldPanelView> {

	/**
	 * Field being shown, set by loadField. When the DataManager has no record, it is replaced by a
	 * blank FieldModel carrying only the uuid, so once a load has run while attached the handlers
	 * see a non-null object.
	 */
	private FieldModel field;
	/**
	 * Usage for the farm's default year as shown in the view. loadFieldUsage substitutes a
	 * NoFieldUsageModel labelled with the set-usage string when none exists, and
	 * onFieldUsageResult replaces it with the picker's choice.
	 */
	private FieldUsageModel fieldUsage;

	/**
	 * Last history load result, kept so highlightFieldOnMap can add its herd uuids to the
	 * highlighted set; null until the history task has delivered.
	 */
	private LoadFieldInfoHistoryTask.HistoryResult historyResult;

	private String fieldUuid;
	/**
	 * Guards loadOnce so the not-exist stream is subscribed at most once per presenter instance.
	 */
	private boolean countSubscribed;
	/**
	 * Set by onRecreated. When a field is missing, loadField then calls loadOnce instead of
	 * scheduling a sync and showing the loading state.
	 */
	private boolean isRecreated;
	/**
	 * Tasks in flight. Each loader cancels its previous task before starting a new one, so a
	 * superseded task's result is not delivered alongside the new one.
	 */
	private LoadFieldReportTask reportTask;
	private LoadFieldInfoHistoryTask historyTask;
	private LoadJalnoLorTask jalnoLorTask;

	/**
	 * Current report filter, starting at ALL. It is passed to each new report task and to the view
	 * when showing results or the filter picker.
	 */
	private FieldReportPanelHandler.FilterType reportFilter = FieldReportPanelHandler.FilterType.ALL;

	public PresenterFieldDetails(
			final FarmPreferences session,
			final DataManager dataManager,
			final Navigator navigator,
			final ErrorHandler errorHandler,
			final Analytics2 analytics,
			final AuthStateManager authStore) {
		super(session, dataManager, navigator, errorHandler, analytics, authStore);
	}

	private void printField(final Void aVoid) {
		navigator.navigateToField(field);
	}

	private void exportField(final Void aVoid) {
		navigator.openWorkArea(fieldUuid);
	}

	private void shareField(final Void aVoid) {
		navigator.openFieldDescription(fieldUuid);
	}

	private void copyField(final Void aVoid) {
		navigator.openFieldId(fieldUuid);
	}

	private void deleteFieldAction(final Void aVoid) {
		// farm is inherited state; its uuid tags the analytics event before the navigator's
		// upgrade flow is opened.
		analytics.fieldTodoUpgradeClicked(farm.getUuid());
		navigator.handleFarmUpgrade(farm, dataManager);
	}

	private void unlinkFieldAction(final Void aVoid) {
		analytics.fieldHistoryUpgradeClicked(farm.getUuid());
		navigator.handleFarmUpgrade(farm, dataManager);
	}

	/**
	 * Walkthrough step handling. At step 6, if this user has not seen the step-6 prompt, it marks
	 * the prompt seen and opens the usage picker. Otherwise, if consumeFirstRunFlag newly marks
	 * step 7, it shows the add-job highlight. Runs from start() and on every resume event.
	 */
	private void handleFieldAction() {
		if (WalkthroughState.readProgress(session) == WalkthroughState.getStep6()
				&& !session.hasSeenPrompt(getAccountPreferences().getUserId(), WalkthroughState.getStep6())) {
			// Marking before opening means a later call, such as the next resume, no longer
			// matches the step-6 branch.
			WalkthroughState.markSeen(session, getAccountPreferences().getUserId(), WalkthroughState.getStep6());
			openUsagePicker();
		} else if (consumeFirstRunFlag()) {
			reloadView();
		}
	}

	private void handleConfirmAction(final Void aVoid) {
		handleFieldAction();
	}

	private void reloadView() {
		getView().showAddJobHighlight();
	}

	/**
	 * Opens the picker with no preselected usage; 223 is the request code that onFieldUsageResult
	 * matches when the picker returns.
	 */
	private void openUsagePicker() {
		navigator.openFieldUsages(null, null, 223);
	}

	private void openUsagePickerForField(final Void aVoid) {
		// Same picker and request code, preselected with the current usage.
		navigator.openFieldUsages(fieldUsage, null, 223);
	}

	private void openParentField(final Void aVoid) {
		getView().getListDataSource().showField(field.getParentField());
	}

	private void openSubfield(final FieldModel subfield) {
		getView().getListDataSource().showField(subfield);
	}

	/**
	 * Without pro reporting on the farm, the click is counted and routed to the upgrade flow.
	 * Otherwise the note detail is drawn for this field with no note, the same call
	 * openFieldReport makes.
	 */
	private void openReportIfAvailable(final Void aVoid) {
		if (!farm.proReportingAvailable()) {
			analytics.fieldInputsUpgradeClicked(farm.getUuid());
			navigator.handleFarmUpgrade(farm, dataManager);
		} else {
			getView().getListDataSource().drawNoteDetail(null, fieldUuid);
		}
	}

	private void applyFilterType(final FieldReportPanelHandler.FilterType filterType) {
		// The filter is stored before loadReport because loadReport reads reportFilter when it
		// builds the new task.
		this.reportFilter = filterType;
		getView().updateReportFilter(reportFilter);

		loadReport();
	}

	private void bindParentRequest() {
		// Each bind method subscribes one view stream through ioTransformer() and adds the
		// Subscription to subscriptions; the handler then runs for every item the stream emits.
		subscriptions.add(getView().getSubfieldsClicks()
				.compose(ioTransformer())
				.subscribe(this::openParentField));
	}

	private void bindCompleteRequests() {
		subscriptions.add(getView().getTodoAddRequests()
				.compose(ioTransformer())
				.subscribe(this::deleteFieldAction));

		subscriptions.add(getView().getHistoryAddRequests()
				.compose(ioTransformer())
				.subscribe(this::unlinkFieldAction));
	}

	private void bindOpenMapRequest() {
		subscriptions.add(getView().getHealthClicks()
				.compose(ioTransformer())
				.subscribe(this::openMapActivity));
	}

	/**
	 * Requires the view's list data source to be a OneMapActivity; the cast throws
	 * ClassCastException otherwise.
	 */
	private void openMapActivity(final Void aVoid) {
		((OneMapActivity) getView().getListDataSource()).openFarmMaps();
	}

	private void bindFilterSelection() {
		subscriptions.add(getView().getFilterSelections()
				.compose(ioTransformer())
				.subscribe(this::applyFilterType));
	}

	private void bindFilterRequest() {
		subscriptions.add(getView().getReportFilterRequests()
				.compose(ioTransformer())
				.subscribe(this::showReportFilter));
	}

	private void bindArchiveRequest() {
		subscriptions.add(getView().getArchiveFieldClicks()
				.compose(ioTransformer())
				.subscribe(this::toggleArchived));
	}

	private void bindShareRequest() {
		subscriptions.add(getView().getInfoClicks()
				.compose(ioTransformer())
				.subscribe(this::shareField));
	}

	private void bindDuplicateRequest() {
		subscriptions.add(getView().getInfoItemClicks()
				.compose(ioTransformer())
				.subscribe(this::copyField));
	}

	private void bindExportRequest() {
		subscriptions.add(getView().getWorkAreaEditClicks()
				.compose(ioTransformer())
				.subscribe(this::exportField));
	}

	private void bindErrorRequest() {
		subscriptions.add(getView().getTabPositions()
				.compose(ioTransformer())
				.subscribe(this::setProgress));
	}

	/**
	 * Tab positions emitted by the view are echoed back to selectTab.
	 */
	private void setProgress(final Integer progress) {
		getView().selectTab(progress);
	}

	private void bindRefreshRequest() {
		// throttleFirst keeps only the first click in each 250 ms window. For example, taps at 0,
		// 100 and 300 ms let through the ones at 0 and 300 ms, so a double tap opens one editor.
		subscriptions.add(getView().getAddOperationClicks()
				.throttleFirst(250L, TimeUnit.MILLISECONDS)
				.compose(ioTransformer())
				.subscribe(this::openEdit));
	}

	private void bindSearchRequest() {
		subscriptions.add(getView().getAddNoteClicks()
				.throttleFirst(250L, TimeUnit.MILLISECONDS)
				.compose(ioTransformer())
				.subscribe(this::openReport));
	}

	private void bindNoteRequest() {
		subscriptions.add(getView().getInfoAddRequests()
				.compose(ioTransformer())
				.subscribe(this::showNoteEditor));
	}

	private void bindSubfieldRequest() {
		subscriptions.add(getView().getFieldSelections()
				.compose(ioTransformer())
				.subscribe(this::openSubfield));
	}

	private void bindSubfieldEditor() {
		subscriptions.add(getView().getUsageClicks()
				.compose(ioTransformer())
				.subscribe(this::openUsagePickerForField));
	}

	private void bindBoundaryRequest() {
		subscriptions.add(getView().getEditLocationClicks()
				.compose(ioTransformer())
				.subscribe(this::onBoundaryRequested));
	}

	private void bindBoundaryUpdate() {
		subscriptions.add(getView().getAreaGeoJsonSubject()
				.compose(ioTransformer())
				.subscribe(this::applyBoundary));
	}

	private void bindTrackingRequest() {
		subscriptions.add(getView().getResumeSubject()
				.compose(ioTransformer())
				.subscribe(this::handleConfirmAction));
	}

	private void bindCloseRequest() {
		subscriptions.add(getView().getLocateMeClicks()
				.compose(ioTransformer())
				.subscribe(this::closeFieldFlow));
	}

	private void bindPrintRequest() {
		// Here the throttle follows ioTransformer, and handleError receives stream errors, unlike
		// the subscriptions that pass only an onNext handler.
		subscriptions.add(getView().getDirectionsClicks()
				.compose(ioTransformer())
				.throttleFirst(250L, TimeUnit.MILLISECONDS)
				.subscribe(this::printField, this::handleError));
	}

	/**
	 * A delete click subscribes to the stream returned by confirmDeleteField. Each value it emits
	 * runs saveFieldChanges, which queues the field's delete event and closes the view. Every
	 * click adds another such subscription.
	 */
	private void bindBackRequest() {
		subscriptions.add(getView().getDeleteFieldClicks()
				.compose(ioTransformer())
				.subscribe(this::bindDataCount));
	}

	private void onBoundaryRequested(final Void aVoid) {
		showPrimaryBoundary();
	}

	private Unit onFieldReportLoaded(final LoadFieldReportTask.FieldReport result) {
		// Does nothing if the view detached while the task ran. Otherwise the farm is reloaded
		// first so the view receives it alongside the result and the filter the task used.
		if (isViewAttached()) {
			loadFarm();

			getView().showReport(result, reportFilter, getAccountPreferences(), farm);
		}

		return null;
	}

	private Unit showFieldInfo(final LoadFieldInfoHistoryTask.HistoryResult result) {
		// Stored even when detached, so a later highlightFieldOnMap still has the herd uuids.
		this.historyResult = result;

		if (isViewAttached()) {
			// Measurements are formatted with the account's unit preferences: "Polygon" for the
			// areas and "LineString" for the perimeter length. The worked area is taken for the
			// farm's default year.
			final String size = MeasurementFormatter.formatMeasurement(field.calculateSizeSqm(), getView().getViewContext(), "Polygon", getAccountPreferences());
			final String perimeter = MeasurementFormatter.formatMeasurement(field.calculatePerimeterM(), getView().getViewContext(), "LineString", getAccountPreferences());
			// Holds the parent's display name, or null for a parent field; a non-parent field must
			// return a non-null getParentField() here.
			final String parentUuid = field.isParent() ? null : field.getParentField().getDisplayName();
			final String fieldId = field.getFieldId();
			final String desc = field.getDescription();

			final String workedArea = MeasurementFormatter.formatMeasurement(field.getWorkedAreaForYear(farm.getDefaultedFarmYear().getYear()), getView().getViewContext(), "Polygon", getAccountPreferences());

			getView().showInfo(parentUuid, result.getFieldItems(), size, perimeter, workedArea, fieldId, desc, result.getHerds(), result.getDateRange());

			getView().setTodoItems(result.getCurrentYearNotes());
			getView().setHistoryItems(result.getCompletedNotes());

			// Highlighting after storing historyResult lets the herd uuids from this result join
			// the highlighted set.
			highlightFieldOnMap();
		}

		return null;
	}

	private void highlightFieldOnMap() {
		// Skipped unless attached and visible. The uuids come from every subfield of the default
		// year when the field has subfields, otherwise from the view's field uuid, plus the herd
		// uuids of the last history result.
		if (isViewAttached() && getView().isVisibleToUser()) {
			DrawFenneLiaService.MapModeOptions mapModeOptions = new DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.HIGHLIGHT)
					.withFields(new HashSet<String>() {
						{
							// The anonymous HashSet subclass fills itself in its initializer,
							// reading field, farm and historyResult at construction time.
							if (field.hasSubfields()) {
								for (final FieldModel oneSub : field.getYearFieldSubfields(farm.getDefaultedFarmYear().getYear())) {
									add(oneSub.getUuid());
								}
							} else {
								add(getView().getFieldUuid());
							}

							if (historyResult != null) {
								addAll(historyResult.getHerdUuids());
							}
						}
					});

			getView().getListDataSource().setMapMode(mapModeOptions);
		}
	}

	/**
	 * Returns true only once per user before the walkthrough is done, marking step 7 seen as a
	 * side effect.
	 */
	private boolean consumeFirstRunFlag() {
		// If the first run has already been passed, don't do anything
		if (WalkthroughState.isDone(session)) {
			return false;
		}

		// If this flag has already been set for this user, don't do anything
		if (session.hasSeenPrompt(getAccountPreferences().getUserId(), WalkthroughState.getStep7())) {
			return false;
		} else {
			WalkthroughState.markSeen(session, getAccountPreferences().getUserId(), WalkthroughState.getStep7());
			return true;
		}
	}

	private void showHerdDetail(final HerdModel herdModel) {
		getView().getListDataSource().showLivestockDetails(new LivestockDetailsFragment.Factory.HerdArgsBuilder()
				.setHerd(herdModel));
	}

	/**
	 * Writes name and usage edits as sync events. It returns early when the edited name is empty
	 * or the field has no display name. readFieldName mutates field in place and returns it, so
	 * newField is field itself; the comparison baseline is read back with dataManager.getField.
	 */
	private void saveChanges() {
		final FieldModel newField = readFieldName();
		if (newField == null || !hasDisplayName()) {
			return;
		}

		try {
			int year = farm.getDefaultedFarmYear().getYear();
			final FieldModel oldField = dataManager.getField(field.getUuid());

			boolean shouldSync = false;

			// A name change queues the update-name event and starts event sync.
			if (!oldField.getName().equals(newField.getName())) {
				Timber.tag(getComponentName()).d("FieldModel name changed");
				final SyncEvent event = FieldEventBuilder.updateFieldNameEvent(newField, session, getAccountPreferences().getUserId());
				dataManager.deletePair(event);
				navigator.startEventSync();

				shouldSync = true;
			}

			// Old usage comes from the stored field's year map; new usage comes from the edited
			// field's map, falling back to getFieldUsage() when that year has no entry.
			final FieldUsageModel oldFieldUsage = oldField.getYearFieldUsages().get(year);
			FieldUsageModel newFieldUsage = newField.getYearFieldUsages().get(year);
			if (newFieldUsage == null) {
				newFieldUsage = newField.getFieldUsage();
			}

			// An event is queued when a usage appears where there was none, or when its uuid
			// differs (old u1, new u2). It is also queued when the current fieldUsage is named
			// "Not set", which requires fieldUsage to be non-null here. A null new usage sends an
			// empty uuid.
			final boolean hasNewFieldUsage = oldFieldUsage == null && newFieldUsage != null;
			final boolean fieldUsageChanged = newFieldUsage != null && oldFieldUsage != null && !newFieldUsage.getUuid().equals(oldFieldUsage.getUuid());
			final boolean shouldRemoveUsage = fieldUsage.getName().equals("Not set");
			if (hasNewFieldUsage || fieldUsageChanged || shouldRemoveUsage) {
				Timber.tag(getComponentName()).d("FieldModel usage changed");
				final SyncEvent event = FieldEventBuilder.updateFieldUsage(newField, session, newFieldUsage == null ? "" : newFieldUsage.getUuid(), year, getAccountPreferences().getUserId());
				dataManager.deletePair(event);
				navigator.startEventSync();

				shouldSync = true;
			}

			// Analytics records one update per save, however many events were queued.
			if (shouldSync) {
				analytics.fieldUpdated(getFarmUuid(), field.getUuid());
			}

			// The related-entity sync is requested on every save that reaches this point, even
			// when no event was queued.
			SyncIntents.sendRelatedEntitiesSync(getView().getViewContext());

			// During walkthrough step 3 the saved field's uuid is recorded in the walkthrough
			// state.
			if (WalkthroughState.readProgress(session) == WalkthroughState.getStep3()) {
				WalkthroughState.setFieldId(session, field.getUuid());
			}
		} catch (final InvalidProtocolBufferException e) {
			Timber.tag(getComponentName()).e(e);
		}
	}

	private void showNoteDetail(final NoteModel model) {
		getView().getListDataSource().drawNote(model);
	}

	private void showNoteAggregate(final NoteAggregate model) {
		getView().getListDataSource().drawAggregate(model);
	}

	private void showFenneLia(final boolean shouldRefocus) {
		// Draws only when attached, visible, loaded and the summary has shapes. shouldRefocus is
		// true only from the fit-bounds click.
		if (isViewAttached() && getView().isVisibleToUser()) {
			if (field != null) {
				final AreaGeoJson areaGeoJson = field.getMapShapeSummary();
				if (areaGeoJson.hasShapes()) {
					getView().getListDataSource().drawArea(areaGeoJson, true, shouldRefocus);
				}
			}
		}
	}

	public void onFieldUsageResult(final int requestCode, final int resultCode, final Intent data) {
		// A cancelled picker leaves fieldUsage unchanged. A changed
		// usage is saved right away rather than on detach.
		if (requestCode == 223 && resultCode == Activity.RESULT_OK) {
			fieldUsage = (FieldUsageModel) data.getSerializableExtra("EXTRA_FIELD_USAGE");
			// The second argument is true when the field has no subfields in the farm's default
			// year; a RESULT_OK reply must carry non-null data.
			getView().setFieldUsage(fieldUsage, field.getYearFieldSubfields(farm.getDefaultedFarmYear().getYear()).isEmpty());

			if (hasDisplayName() && hasUnsavedChanges()) {
				saveChanges();
				showFenneLia(false);
			}
		}
	}

	private void showPrimaryBoundary() {
		// Passes a null geoJson when the field has no primary boundary.
		final AreaGeoJson geoJson = field.getPrimaryBoundary() != null ? AreaGeoJson.fromGeometry(field.getPrimaryBoundary().getGeoJsonPolygon()) : null;
		getView().getListDataSource().drawAreaLabel("Polygon", geoJson, 2);
	}

	private void onCountChanged(final Integer count) {
		// The emitted count is ignored; any emission deletes the field.
		saveFieldChanges();
	}

	private void openEdit(final Void aVoid) {
		getView().getListDataSource().drawNoteLabel(null, fieldUuid);
	}

	private void openReport(final Void aVoid) {
		openFieldReport();
	}

	private void showReportFilter(final Void aVoid) {
		getView().showFilters(reportFilter);
	}

	private void showNoteEditor(final Void aVoid) {
		getView().showSubfieldsOnboarding();
	}

	/**
	 * The archive or unarchive event is built before the flag flips, so it reflects the prior
	 * state. The field is then saved locally and a related-entity sync is requested.
	 */
	private void toggleArchived(final Void aVoid) {
		if (field.getArchived()) {
			unarchiveField();

			field.setArchived(false);
		} else {
			archiveField();

			field.setArchived(true);
		}

		dataManager.saveField(field);
		SyncIntents.sendRelatedEntitiesSync(getView().getViewContext());
	}

	private void setPrimaryBoundaryFlag(final Void x) {
		showFenneLia(true);
	}

	private void dismissProgress(final Integer count) {
		// Pops the fragment when the not-exist stream emits, ignoring the count.
		getView().popFragmentSafely();
	}

	private void bindDataCount(final Void aVoid) {
		bindCountStream(getView().confirmDeleteField());
	}

	private void saveFieldChanges() {
		// Queues the delete event and starts sync. The view is closed afterwards even when
		// building the event failed.
		try {
			final SyncEvent event = FieldEventBuilder.deleteFieldEvent(field, session, getAccountPreferences().getUserId());
			dataManager.deletePair(event);
			navigator.startEventSync();
		} catch (InvalidProtocolBufferException | UnsupportedEncodingException ignored) {
			ignored.printStackTrace();
		}

		getView().close();
	}

	private void bindPanelRefresh() {
		subscriptions.add(getView().getMenuClicks()
				.compose(ioTransformer())
				.throttleFirst(250L, TimeUnit.MILLISECONDS)
				.subscribe(this::showFieldSummary, this::handleError));
	}

	private void showFieldSummary(final Void aVoid) {
		if (field != null) {
			getView().showFieldMenu(field);
		}
	}

	private boolean hasUnsavedChanges() {
		// A null edited name is treated as "".
		String editedName = getView().getFieldName() != null ? getView().getFieldName() : "";

		String fieldUsageUuid = null;
		// A no-usage model counts as a null usage uuid.
		if (fieldUsage != null && !fieldUsage.isNoUsage()) {
			fieldUsageUuid = fieldUsage.getUuid();
		}

		boolean sameName = editedName.equals(field.getDisplayName());
		// sameUsage holds the negation of Objects.equals, so it is true when the uuids differ. For
		// example, u1 against u2 gives true and the method returns true.
		boolean sameUsage = !Objects.equals(fieldUsageUuid, field.getFieldUsageUUID(farm.getDefaultedFarmYear()));

		return !sameName || sameUsage;
	}

	private void loadOnce() {
		// Reached when a recreated presenter finds no field. It clears the loading state and
		// dismisses the fragment when showItemNotExist emits.
		if (!countSubscribed) {
			countSubscribed = true;

			getView().setLoading(false);

			subscriptions.add(getView().showItemNotExist()
					.compose(ioTransformer())
					.subscribe(this::dismissProgress));
		}
	}

	private void updateLoading(final Location location) {
		// Any location update clears the locate-me spinner that closeFieldFlow turned on.
		getView().setLocateMeLoading(false);
	}

	private void bindLocationUpdates() {
		subscriptions.add(getView().getListDataSource()
				.getLocationStream()
				.compose(ioTransformer())
				.subscribe(this::updateLoading, this::handleError));
	}

	private void bindNoteRequests() {
		subscriptions.add(getView().getNoteSelections()
				.compose(ioTransformer())
				.subscribe(this::showNoteDetail));

		subscriptions.add(getView().getNoteAggregateSelections()
				.compose(ioTransformer())
				.subscribe(this::showNoteAggregate));
	}

	private void bindFenneLiaRequest() {
		subscriptions.add(getView().getFitMapBoundsClicks()
				.compose(ioTransformer())
				.subscribe(this::setPrimaryBoundaryFlag));
	}

	private boolean hasDisplayName() {
		// Whitespace-only names count as missing; for example, "  " trims to empty and returns
		// false.
		return field != null && field.getDisplayName() != null && !field.getDisplayName().trim().isEmpty();
	}

	@Override
	public void detachView() {
		// Pending edits are saved before the base class detaches, because saveChanges reads the
		// name and context through getView().
		if (hasDisplayName() && hasUnsavedChanges()) {
			saveChanges();
		}

		super.detachView();
	}

	/**
	 * Loads the given field and highlights it on the map.
	 *
	 * @param fieldUuid UUID of field to load
	 */
	public void setFieldUuid(final String fieldUuid) {
		loadField(fieldUuid);

		// Runs before the history task delivers. Herd uuids are therefore added only by the later
		// call from showFieldInfo.
		highlightFieldOnMap();
	}

	private void syncIfOnline() {
		// Requests a related-entity sync only while the view is attached and visible; loadField
		// schedules it when a field is missing.
		if (isViewAttached() && getView().isVisibleToUser()) {
			SyncIntents.sendRelatedEntitiesSync(getView().getViewContext());
		}
	}

	private void refreshFenneLia() {
		showFenneLia(false);
	}

	void loadField(final String fieldUuid) {
		// The uuid is stored first, even when detached, so reloadField and onRecreated can retry;
		// with no view attached nothing else happens.
		this.fieldUuid = fieldUuid;

		if (isViewAttached()) {
			field = dataManager.getField(fieldUuid);
			if (field != null) {
				getView().setLoading(false);

				getView().setFieldName(field.getDisplayName(), field.isParent());
				getView().setArchived(field.getArchived());
				getView().updateMenuVisibility();

				// refreshFenneLia runs 100 ms later on the main thread, and showFenneLia rechecks
				// attachment and visibility at that point.
				AppUtils.runOnMainThreadDelayed(this::refreshFenneLia, 100L);

				// Usage is set synchronously. History, report and JalnoLor loads run as tasks
				// whose callbacks arrive later.
				loadFieldUsage();
				loadHistory();
				loadReport();

				loadJalnoLor();
			} else {
				// The first time a missing field is seen, a sync is scheduled 500 ms later and
				// loading is shown. After recreation, loadOnce instead closes the panel once the
				// view reports the item does not exist.
				if (!isRecreated) {
					AppUtils.runOnMainThreadDelayed(this::syncIfOnline, 500L);
					getView().setLoading(true);
				} else {
					loadOnce();
				}

				// The placeholder carries only the uuid and keeps field non-null for the click
				// handlers.
				field = new FieldModel();
				field.setUuid(fieldUuid);
			}
		}
	}

	private void loadJalnoLor() {
		if (jalnoLorTask != null) {
			jalnoLorTask.cancel();
		}

		jalnoLorTask = new LoadJalnoLorTask(getView().getViewContext(), dataManager, session, LoadJalnoLorTask.LoadType.ACTIVITY, new LoadJalnoLorTask.NoOpLoadListener() {
			@Override
			public void onLoadFinished(final LoadJalnoLorTask.LoadResultBuilder result) {
				if (isViewAttached()) {
					// When history filtered the result, the farm is reloaded through loadFarm
					// before proHistoryLimitDays is read.
					if (result.filteredByHistory) {
						loadFarm();
					}

					getView().setOverLimitState(result.filteredByHistory, farm.proHistoryLimitDays());
				}
			}
		});

		jalnoLorTask.start();
	}

	public void openFieldReport() {
		getView().getListDataSource().drawNoteDetail(null, fieldUuid);
	}

	private void loadFieldUsage() {
		fieldUsage = field.getFieldUsage(farm.getDefaultedFarmYear());
		if (fieldUsage == null) {
			fieldUsage = new NoFieldUsageModel();

			fieldUsage.setName(getView().getViewContext().getString(R.string.label_set_usage));
		}

		getView().setFieldUsage(fieldUsage, field.getYearFieldSubfields(farm.getDefaultedFarmYear().getYear()).isEmpty());
	}

	public boolean isEditable() {
		// Delegates to FieldPermissions with the current farm, data manager and field.
		return FieldPermissions.canManageField(farm, dataManager, field);
	}

	private void loadHistory() {
		if (historyTask != null) {
			historyTask.cancel();
		}

		historyTask = new LoadFieldInfoHistoryTask(fieldUuid, dataManager, farm, this::showFieldInfo);
		historyTask.start();
	}

	private void loadReport() {
		// The loading state is shown before the old task is cancelled. It stays until
		// onFieldReportLoaded delivers the result for the current filter and default year.
		getView().showReportLoading();

		if (reportTask != null) {
			reportTask.cancel();
		}

		reportTask = new LoadFieldReportTask(fieldUuid, dataManager, farm.getDefaultedFarmYear(), reportFilter, this::onFieldReportLoaded);
		reportTask.start();
	}

	/**
	 * Applies the view's edits onto field in place and returns it, or shows an error and returns
	 * null when the edited name is empty. Only a parent field takes the new name. Every field
	 * passing the check gets the farm uuid, modification time and user, is flagged for sync, and
	 * has its default-year usage added or removed depending on whether fieldUsage is the no-usage
	 * model.
	 */
	private FieldModel readFieldName() {
		if (TextUtils.isEmpty(getView().getFieldName())) {
			getView().showErrorMessage(getView().getViewContext().getString(R.string.message_error_field_title_invalid));
			return null;
		}

		final Long updateTime = DateTime.now().getMillis();

		if (field.isParent()) {
			field.setName(getView().getFieldName());
		}

		field.setFarmUuid(session.getFarmUuid());
		field.setLastModifiedDate(updateTime);
		field.setLastModifiedByUserId(dataManager.getCache().getUserId());

		field.setSyncModify();

		if (fieldUsage != null) {
			final YearModel year = farm.getDefaultedFarmYear();
			if (fieldUsage.isNoUsage()) {
				field.removeUsageForYear(year);
			} else {
				field.addUsageForYear(year, fieldUsage);
			}
		}

		return field;
	}

	public void reloadField() {
		// Does nothing before a uuid has been set.
		if (fieldUuid != null) {
			loadField(fieldUuid);
		}
	}

	private void bindCountStream(final Observable<Integer> countStream) {
		subscriptions.add(countStream
				.compose(ioTransformer())
				.subscribe(this::onCountChanged));
	}

	private void applyBoundary(final AreaGeoJson geoJson) {
		try {
			// Uses the geometry of the first feature only; an empty feature list throws
			// IndexOutOfBoundsException, which the catch below does not cover.
			GeometryModel geometry = ((Feature) geoJson.getFeatures().get(0)).getGeometry();
			final BoundaryModel newBoundary;

			// An existing primary boundary is reshaped in place. Otherwise a new outline boundary
			// is created and attached to the field first.
			if (field.getPrimaryBoundary() != null) {
				newBoundary = field.getPrimaryBoundary();
			} else {
				newBoundary = CreateFieldPresenter.createOutlineBoundary(field.getUuid(), dataManager, farm, geometry);
				field.setPrimaryBoundary(newBoundary);
			}

			newBoundary.updatePrimaryShape(geometry);
			newBoundary.setSyncModify();

			final int userId = getAccountPreferences().getUserId();

			// The event carries the boundary polygon serialized with Gson. saveChanges then writes
			// any pending name or usage edits, and the shape is redrawn without refocusing.
			final SyncEvent event = FieldEventBuilder.updateBoundaryEvent(field, session, userId, new Gson().toJson(newBoundary.getGeoJsonPolygon()));
			dataManager.deletePair(event);
			navigator.startEventSync();

			saveChanges();
			showFenneLia(false);
		} catch (final InvalidProtocolBufferException | UnsupportedEncodingException e) {
			Timber.tag(getComponentName()).e(e);
		}
	}

	private void archiveField() {
		final int userId = getAccountPreferences().getUserId();
		try {
			dataManager.deletePair(FieldEventBuilder.archiveFieldEvent(field, session, userId));
			navigator.startEventSync();
		} catch (final InvalidProtocolBufferException e) {
			// The failure is only logged; toggleArchived still flips and saves the archived flag.
			Timber.tag(getComponentName()).e("There was an error archiving this field");
		}
	}

	private void unarchiveField() {
		final int userId = getAccountPreferences().getUserId();
		try {
			dataManager.deletePair(FieldEventBuilder.unarchiveFieldEvent(field, session, userId));
			navigator.startEventSync();
		} catch (final InvalidProtocolBufferException e) {
			Timber.tag(getComponentName()).e("There was an error unarchiving this field");
		}
	}

	private void closeFieldFlow(final Void aVoid) {
		// Shows the locate-me spinner and requests a location; updateLoading clears the spinner
		// when the location stream emits.
		getView().setLocateMeLoading(true);

		getView().getListDataSource().requestLocation();
	}

	@Override
	public void start() {
		// The view must be attached, since every bind here calls getView(). handleFieldAction runs
		// once here, between the bindings, and again on each resume event.
		bindBackRequest();
		bindSubfieldEditor();
		bindFenneLiaRequest();
		bindPanelRefresh();
		bindPrintRequest();
		bindLocationUpdates();
		bindCloseRequest();
		bindRefreshRequest();
		bindSearchRequest();
		bindBoundaryRequest();
		bindBoundaryUpdate();
		bindErrorRequest();
		bindNoteRequests();
		bindHerdSelection();
		bindReportOpen();
		bindFilterRequest();
		bindFilterSelection();
		bindOpenMapRequest();
		bindCompleteRequests();
		bindParentRequest();
		bindSubfieldRequest();
		bindNoteRequest();
		bindTrackingRequest();
		handleFieldAction();
		bindShareRequest();
		bindArchiveRequest();
		bindDuplicateRequest();
		bindExportRequest();
	}

	private void bindHerdSelection() {
		subscriptions.add(getView().getHerdSelections()
				.compose(ioTransformer())
				.subscribe(this::showHerdDetail));
	}

	private void bindReportOpen() {
		subscriptions.add(getView().getReportRequests()
				.compose(ioTransformer())
				.subscribe(this::openReportIfAvailable));
	}

	public void onRecreated() {
		// Recreation is marked before reloading, so a field that is still missing takes the
		// loadOnce path in loadField.
		isRecreated = true;

		if (fieldUuid != null) {
			loadField(fieldUuid);
		}
	}
}
