/*
 * Drives the screen where a user draws a field outline and then names it. start() applies the
 * England hint and then at most one of three cases: an offline error, a country-coverage fetch, or
 * closing drawing at once when coverage is already stored. It then binds the view's event streams
 * for name validity, intro dismissal and the two save buttons. saveAndClose builds newField with a
 * primary boundary taken from the first drawn shape and reveals the name input. saveNewFieldName
 * must run after it: it names newField, hands a field-created event and a boundary event to
 * dataManager, records the walkthrough field id and requests a related-entities sync.
 */
package com.welrozo.ui.home.onemap.fields.create;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.dorrivex.DorriVexStates;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.FieldEventProtos$FieldEventTypeEnum;
import com.welrozo.services.sync.SyncIntents;
import com.welrozo.ui.base.onemap.shapes.BaseDrawShapesPresenter;
import com.welrozo.ui.dialog.onboard.OnboardDialog;
import com.google.protobuf.InvalidProtocolBufferException;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.feature.events.FieldEventBuilder;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;
import app.util.AppUtils;
import com.google.gson.Gson;
import app.util.WalkthroughState;

import createfield.CreateFieldView;
import ui.JsonParser;
import timber.log.Timber;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import rx.Observer;

public class CreateFieldPresenter extends BaseDrawShapesPresenter<CreateFieldView> {

    /**
     * Built by saveAndClose and completed by saveNewFieldName. It is null until saveAndClose has
     * run, so the save handlers depend on that order.
     */
    private FieldModel newField;

    public CreateFieldPresenter(FarmPreferences session, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(session, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    private void showFieldList(ArrayList<String> possibleFieldUuids) {
        getView().showOptions(possibleFieldUuids);
    }

    /**
     * Static, so it needs no presenter instance. It marks the boundary primary, gives it a fresh
     * random UUID, and sets both user ids to the cached current user. Created and last-modified
     * dates come from one DateTime, so they are identical. setSyncModify flags the record for
     * sync. The placeholder name "Outline" is overwritten with the field name in saveNewFieldName.
     */
    public static BoundaryModel createOutlineBoundary(String fieldUuid, DataManager dataManager, Farm currentFarm, GeometryModel geometry) {
        BoundaryModel boundaryModel = new BoundaryModel();
        boundaryModel.setFieldUUID(fieldUuid);
        boundaryModel.setPrimary(true);
        boundaryModel.setGeoJsonPolygon(geometry);
        boundaryModel.setUuid(UUID.randomUUID().toString());
        boundaryModel.setCreatedByUserId(dataManager.getCache().getUserId());
        boundaryModel.setLastModifiedByUserId(dataManager.getCache().getUserId());
        boundaryModel.setName("Outline");

        boundaryModel.setFarmUUID(currentFarm.getUuid());

        DateTime now = DateTime.now();
        boundaryModel.setCreatedDate(now.getMillis());
        boundaryModel.setLastModifiedDate(now.getMillis());
        boundaryModel.setSyncModify();
        return boundaryModel;
    }

    /**
     * Follows the same pattern as createOutlineBoundary: farm UUID from the session, a random
     * UUID, and matching created and modified times. The boundary is built from currentGeometry(),
     * which reads the first drawn shape, so at least one shape must exist when saveAndClose calls
     * this.
     */
    private FieldModel createNewField() {
        FieldModel fieldModel = new FieldModel();
        fieldModel.setFarmUuid(session.getFarmUuid());
        fieldModel.setUuid(UUID.randomUUID().toString());
        fieldModel.setCreatedByUserId(dataManager.getCache().getUserId());
        fieldModel.setLastModifiedByUserId(dataManager.getCache().getUserId());
        final DateTime now = DateTime.now();
        fieldModel.setCreatedDate(now.getMillis());
        fieldModel.setLastModifiedDate(now.getMillis());
        fieldModel.setSyncModify();
        fieldModel.setPrimaryBoundary(createOutlineBoundary(fieldModel.getUuid(),
                dataManager,
                farm,
                currentGeometry()));
        return fieldModel;
    }

    /**
     * saveAndClose uses this check to decide whether to move on to the naming step.
     */
    private boolean hasPrimaryBoundary(FieldModel fieldModel) {
        return fieldModel != null && fieldModel.getPrimaryBoundary() != null;
    }

    /**
     * The country code is upper-cased with Locale.ROOT so the request does not depend on the
     * device locale. ioToMainTransformer delivers the response on the main thread. Only a
     * non-empty body that JsonParser accepts as DorriVexStates is applied. Any other body changes
     * nothing in onNext, and onCompleted still hides the spinner and stamps the check time.
     */
    private void fetchDorriVexStatus() {
        String cleanedUpCountryCode = farm.getCountry().toUpperCase(Locale.ROOT);
        subscriptions.add(dataManager.getCountryCoverage(cleanedUpCountryCode)
                .compose(ioToMainTransformer())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body and can throw IOException, which the
                            // catch below handles.
                            final String stringRep = responseBody.string();
                            if (stringRep != null && !stringRep.isEmpty() && JsonParser.canParse(DorriVexStates.class, stringRep)) {
                                // applyDorriVexStatus stores the coverage flag and summary in the
                                // session before returning whether drawing is enabled.
                                boolean hasBoundaryHub = applyDorriVexStatus(JsonParser.parse(DorriVexStates.class, stringRep));
                                // The session values were already written by applyDorriVexStatus.
                                // When drawing is enabled, drawing is closed and the view switches
                                // to the created state with the stored summary. Otherwise the user
                                // sees an error.
                                if (hasBoundaryHub) {
                                    requestClose();
                                    getView().onFieldCreated(session.getCountryCoverageSummary(),
                                            isDorriVexImportEnabled());
                                }
                                else {
                                    getView().showErrorMessage(getView().getViewContext().getString(R.string.dorrivex_not_available));
                                }
                            }
                        } catch (IOException e) {
                            // The IOException is caught inside onNext, so the stream is not
                            // terminated and onCompleted can still run.
                            Timber.tag(getComponentName()).w(e);
                            getView().setLoadingVisible(false);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        getView().setLoadingVisible(false);
                        // The check time is recorded only on completion. After an error the old
                        // value stays, so the next start() may fetch again.
                        session.updateDorrivexLastChecked();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().setLoadingVisible(false);
                        Timber.tag(getComponentName()).e(e);
                    }
                }));
    }

    /**
     * Uses the last UUID in the view's created-fields list. If that list is null or empty, or the
     * field is not found in dataManager, nothing is shown.
     */
    private void showCurrentFieldName() {
        ArrayList<String> fieldUuids = getView().getCreatedFields();
        if (fieldUuids == null || getView().getCreatedFields().isEmpty()) {
            return;
        }
        FieldModel field = dataManager.getField(fieldUuids.get(fieldUuids.size() - 1));
        if (field != null) {
            getView().showCreateSuccess(field.getName());
        }
    }

    /**
     * Both values are compared case-insensitively, so "GB" with "England" also shows the RPA
     * hints.
     */
    private void showEnglandPrompt() {
        if (hasCountry() && farm.getCountry() != null && farm.getCountry().equalsIgnoreCase("gb")
                && farm.getAdministrationAreaLevel1() != null
                && farm.getAdministrationAreaLevel1().equalsIgnoreCase("england")) {
            getView().showRpaHints();
        }
    }

    @Override
    protected boolean requiresFarm() {
        return true;
    }

    /**
     * Passes every UUID collected so far to the list data source so their outlines are drawn, then
     * clears the tabs.
     */
    private void saveFieldList(ArrayList<String> possibleFieldUuids) {
        getView().getListDataSource().drawFieldOutlines(possibleFieldUuids);
        getView().clearTabs();
    }

    /**
     * The primary boundary's polygon is serialised with Gson into an update-boundary sync event,
     * which is passed to dataManager.deletePair. Protobuf and encoding errors are only logged. The
     * caller continues either way, so saveNewFieldName still returns the UUID.
     */
    private void saveFieldToServer(FieldModel fieldModel) {
        try {
            BoundaryModel primary = fieldModel.getPrimaryBoundary();
            SyncEvent geometryEvent = FieldEventBuilder.updateBoundaryEvent(fieldModel,
                    session,
                    getView().getCurrentUserAccount().getId(),
                    new Gson().toJson(primary.getGeoJsonPolygon()));
            dataManager.deletePair(geometryEvent);
        } catch (InvalidProtocolBufferException | UnsupportedEncodingException e) {
            Timber.tag(getComponentName()).e(e);
        }
    }

    /**
     * The analytics call comes after the event is handed over. If building the event throws,
     * neither the event nor the analytics call happens.
     */
    private void queueFieldCreatedEvent(FieldModel fieldModel) {
        try {
            SyncEvent fieldEvent = FieldEventBuilder.syncFieldEvent(fieldModel,
                    session,
                    FieldEventProtos$FieldEventTypeEnum.FIELD_CREATED,
                    "type.googleapis.com/welrozo.protobuf.events.FieldCreatedEvent",
                    EventProtos$AggregateTypeEnum.FIELD,
                    getView().getCurrentUserAccount().getId(),
                    fieldModel.getFieldUsageUUID()
            );
            dataManager.deletePair(fieldEvent);
            analytics.fieldCreated(farm.getUuid(), fieldModel.getUuid());
        } catch (InvalidProtocolBufferException e) {
            Timber.tag(getComponentName()).e(e);
        }
    }

    @Override
    protected boolean canSaveEmpty() {
        return super.canSaveEmpty();
    }

    @Override
    protected boolean canUndo() {
        // Undo is offered only while no shape has been completed.
        return super.canUndo() && !hasCompletedShapes();
    }

    // Due when never checked, or when the last check is more than a week (in seconds) old.
    private boolean isBoundarySyncDue() {
        // The stored value is compared against seconds since the epoch. For example, a check made
        // 700000 seconds ago gives 700000 > 604800, so a sync is due.
        return session.getDorrivexLastChecked() == 0 || System.currentTimeMillis() / 1000L - session.getDorrivexLastChecked() > 604800L;
    }

    /**
     * Returns false while no app configuration is cached. In that case start() neither fetches
     * coverage nor auto-closes drawing.
     */
    private boolean isAutoBoundaryAllowed() {
        if (dataManager.getCache().getAppConfiguration() != null) {
            return dataManager.getCache().getAppConfiguration().isAllowAutoBoundaryV3();
        }
        return false;
    }

    private boolean hasCountry() {
        return farm.getCountry() != null;
    }

    /**
     * Only the first shape is used; any further shapes are ignored when the field is built.
     */
    private GeometryModel currentGeometry() {
        return shapes.get(0).toGeometryModel();
    }

    /**
     * COMPLETE enables drawing with no message. PARTIAL and SOME enable drawing with a message.
     * LITTLE and NONE disable drawing. The flag and the summary are written to the session before
     * the flag is returned to fetchDorriVexStatus.
     */
    private boolean applyDorriVexStatus(DorriVexStates value) {
        Integer stringId = null;
        Boolean drawingEnabled = null;
        switch (value) {
            case COMPLETE: {
                drawingEnabled = true;
                break;
            }
            case PARTIAL: {
                stringId = R.string.map_drawingstatus_partial;
                drawingEnabled = true;
                break;
            }
            case SOME: {
                stringId = R.string.map_drawingstatus_some;
                drawingEnabled = true;
                break;
            }
            case LITTLE: {
                stringId = R.string.map_drawingstatus_little;
                drawingEnabled = false;
                break;
            }
            case NONE: {
                stringId = R.string.map_drawingstatus_none;
                drawingEnabled = false;
                break;
            }
        }

        // For COMPLETE, stringId stays null, so an empty summary is stored.
        final String statusMessage = stringId == null ? "" : getView().getViewContext().getString(stringId);
        session.setCountryHasCoverage(drawingEnabled);
        session.setCountryCoverageSummary(statusMessage);
        return drawingEnabled;
    }

    /**
     * Any intro-dismissed event marks the instructions as viewed; the Void payload is ignored.
     */
    private void onDrawingStatusChanged(Void nothing) {
        session.setInstructionsViewed(true);
    }

    /**
     * Text containing only whitespace counts as blank: "  " trims to length 0 and gives false.
     */
    private static Boolean isNonBlank(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    private void onNameValidityChanged(Boolean isValid) {
        getView().setSaveEnabled(isValid);
    }

    /**
     * When the area limit is exceeded, the handler warns and saves nothing. Otherwise
     * saveNewFieldName throws IllegalStateException for a blank name. On success the new UUID is
     * appended to the view's created-fields list, or to a fresh list when the view returns null,
     * and the options are shown.
     */
    private void onAddFieldClicked(Void nothing) {
        if (isOverFieldAreaLimit()) {
            getView().showAreaLimitWarning();
            return;
        }
        final String newCreatedFieldUuid = saveNewFieldName();
        ArrayList<String> possibleFieldUuids = getView().getCreatedFields();
        if (possibleFieldUuids == null) {
            possibleFieldUuids = new ArrayList<>();
        }
        possibleFieldUuids.add(newCreatedFieldUuid);
        showFieldList(possibleFieldUuids);
    }

    /**
     * Same flow as onAddFieldClicked but without the area-limit check. The resulting list goes to
     * saveFieldList instead of the options view.
     */
    private void onAddFieldWithListClicked(Void nothing) {
        final String newCreatedFieldUuid = saveNewFieldName();
        ArrayList<String> possibleFieldUuids = getView().getCreatedFields();
        if (possibleFieldUuids == null) {
            possibleFieldUuids = new ArrayList<>();
        }
        possibleFieldUuids.add(newCreatedFieldUuid);
        saveFieldList(possibleFieldUuids);
    }

    private void bindDrawingStatus() {
        subscriptions.add(getView().introDismissedEvents()
                .compose(computationTransformer())
                .subscribe(this::onDrawingStatusChanged));
    }

    /**
     * Each text change is mapped to a non-blank flag, which enables or disables Save. For example,
     * typing a single space disables it.
     */
    private void bindNameValidity() {
        subscriptions.add(getView().fieldNameChanges()
                .map(CreateFieldPresenter::isNonBlank)
                .compose(ioTransformer())
                .subscribe(this::onNameValidityChanged));
    }

    private void bindAddClicks() {
        subscriptions.add(getView().addAnotherClicks()
                .compose(ioTransformer())
                .subscribe(this::onAddFieldClicked));
    }

    private void bindAddWithListClicks() {
        subscriptions.add(getView().saveClicks()
                .compose(ioTransformer())
                .subscribe(this::onAddFieldWithListClicked));
    }

    /**
     * Back presses are handled in priority order, and the first matching case returns. 1) An open
     * name input is closed and the bottom panel restored. 2) While paused, the last shape is
     * undone. 3) While closing with shape tools visible, shapes are released and the view is told
     * a field was created. 4) Otherwise the discard dialog appears if any shape geometry exists;
     * if none exists, the tabs are cleared.
     */
    @Override
    protected void checkAndClose() {
        if (getView().isFieldNameVisible()) {
            getView().hideFieldNameInput();
            getView().hideFieldNameContainer();
            getView().showBottomPanel();
            return;
        }
        if (paused) {
            undoLastShape();
            return;
        }
        if (closing && getView().isShapeToolsVisible()) {
            super.releaseShapes();
            getView().onFieldCreated(session.getCountryCoverageSummary(),
                    isDorriVexImportEnabled());
            return;
        }
        if (AreaGeoJson.fromEditableShapes(shapes) != null) {
            getView().showDiscardDialog();
        } else {
            getView().clearTabs();
        }

        // Reached only by the last case, so the walkthrough advances to step 3 only when drawing
        // is discarded or cleared.
        if (!WalkthroughState.isDone(session)) {
            WalkthroughState.setProgress(session, WalkthroughState.getStep3());
        }
    }

    @Override
    protected void saveAndClose() {
        // A new field, with a new UUID, is built on every call. The name step is shown only if
        // that field got a primary boundary.
        newField = createNewField();
        if (hasPrimaryBoundary(newField)) {
            getView().hideKeyboard();
            getView().showFieldNameContainer();
            getView().hideRpaHints();
        }
    }

    @Override
    public void start() {
        super.start();
        showEnglandPrompt();

        if (!getView().isActive()) {
            getView().showErrorMessage(getView().getViewContext().getString(R.string.dorrivex_not_available_offline));
        }

        else if ((!session.hasFarmUuid() || !session.hasCountryCoverage()) && hasCountry() && isAutoBoundaryAllowed() && isBoundarySyncDue()) {
            getView().setLoadingVisible(true);
            fetchDorriVexStatus();
        }

        else if (session.hasCountryCoverage() && isAutoBoundaryAllowed()) {
            requestClose();
            getView().onFieldCreated(session.getCountryCoverageSummary(), isDorriVexImportEnabled());
        }

        // These bindings run in every branch above, including the offline one.
        bindNameValidity();
        bindDrawingStatus();
        bindAddWithListClicks();
        bindAddClicks();

        // After 250 ms on the main thread, shows the name of the most recently created field.
        AppUtils.runOnMainThreadDelayed(() -> showCurrentFieldName(), 250L);
    }

    /**
     * Requires saveAndClose to have built newField. A blank name throws before anything is
     * changed. The name is set on both the field and its boundary before the events are built, so
     * the events carry it. The returned UUID is what the click handlers append to the
     * created-fields list.
     */
    public String saveNewFieldName() throws IllegalStateException {
        final String fieldName = getView().getFieldName();
        if (fieldName == null || fieldName.trim().isEmpty()) {
            throw new IllegalStateException("fieldName is null or Empty");
        }
        newField.setName(fieldName);
        newField.getPrimaryBoundary().setName(fieldName);
        queueFieldCreatedEvent(newField);
        saveFieldToServer(newField);
        WalkthroughState.setFieldId(session, newField.getUuid());
        SyncIntents.sendRelatedEntitiesSync(getView().getViewContext());
        return newField.getUuid();
    }

    void showOnboardDialog() {
        final OnboardDialog fragment = OnboardDialog.newInstance(OnboardDialog.Type.TRY_WEB_IMPORT);
        fragment.show(getView().getSupportFragmentManager(), "OnboardDialog");
    }

    /**
     * The tracking event is sent only once a farm is loaded; the save panel and name input are
     * shown in either case.
     */
    @Override
    public void saveNewField() {
        if (farm != null) {
            trackEvent("create_field_title", null);
        }
        getView().showSavePanel();
        getView().hideKeyboard();
        getView().showFieldNameInput();
    }

    /**
     * Returns false, so every onFieldCreated call in this class passes false.
     */
    private boolean isDorriVexImportEnabled() {
        return false;
    }
}
