/*
 * Drives the create-or-edit form for a field usage. start() subscribes to the view's save, close
 * and form-change streams, a throttled crop-search query and connectivity changes, keeping each
 * subscription in the inherited subscriptions holder. Form changes update selectedCrop and the
 * dirty flag, and these decide whether save is enabled and whether closing prompts. Saving first
 * validates the form, then checks the name against the farm's stored field usages on an io thread.
 * Back on the main thread it either finishes editing on a duplicate, or builds the model, records
 * a sync event, persists it and reports onSaved.
 */
package fieldusage.view;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.common.rx.BehaviorValue;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.crop.CropModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.receivers.ConnectivityChangeReceiver;
import com.welrozo.services.sync.SyncIntents;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.feature.events.FieldUsageEventBuilder;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;

import timber.log.Timber;

import rx.Observable;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


import app.mvp.BasePresenter;

public class FieldUsagePresenter extends BasePresenter<FieldUsageView> {

    /**
     * Becomes true on the first form change after the initial emission; while it is true, closing
     * shows a prompt instead of finishing.
     */
    private boolean dirty = false;
    /**
     * Lets onFieldChanged skip the first emission from the merged form streams, so that emission
     * neither marks the form dirty nor toggles the save button.
     */
    private boolean initialized = false;
    /**
     * Crop chosen in the form; its name becomes the saved crop name and its code the crop code.
     * onFieldChanged replaces it or rewrites it.
     */
    private CropModel selectedCrop;
    /**
     * Holds the latest crop search text, which observeCropSearch reads.
     */
    private BehaviorValue<String> cropQuerySubject;


    public FieldUsagePresenter(FarmPreferences prefs, DataManager dataManager,
                               Navigator navigator,
                               ErrorHandler errorHandler,
                               Analytics2 analytics,
                               AuthStateManager stateManager) {
        super(prefs, dataManager, navigator, errorHandler, analytics, stateManager);
        selectedCrop = new CropModel("", "Other");
        cropQuerySubject = new BehaviorValue<>("");
    }

    /**
     * When editing, the view's existing model is updated in place, so its UUID is kept; otherwise
     * a new model gets a random UUID. A blank crop name such as "  " is stored as "Other", while
     * the crop code is copied whatever it is.
     */
    private FieldUsageModel buildFieldUsage() {

        FieldUsageModel model;

        if (getView().isEditing()) {
            model = getView().getFieldUsage();
        } else {
            model = new FieldUsageModel(UUID.randomUUID().toString());
        }

        model.setActive(true);
        model.setName(getView().getFieldName().trim());
        model.setColour(getView().getColour());
        model.setFarmUUID(session.getFarmUuid());

        if (selectedCrop.getName() != null && !selectedCrop.getName().trim().isEmpty()) {
            model.setCropName(selectedCrop.getName());
        } else {
            model.setCropName("Other");
        }

        model.setCropCode(selectedCrop.getCode());

        return model;

    }

    /**
     * Valid only with a colour and a crop whose trimmed name is neither empty nor the text "null";
     * when that crop is "Other" in any letter case, the field name must also be non-blank. For
     * example crop "Wheat" with name "" passes, while crop "other" with name "  " fails.
     */
    private boolean isFormValid() {
        final String name = getView().getFieldName();
        return getView().getColour() != null && selectedCrop != null &&
                selectedCrop.getName() != null && !selectedCrop.getName().trim().isEmpty() &&
                !selectedCrop.getName().trim().equals("null") &&
                (!selectedCrop.getName().equalsIgnoreCase("Other") || !name.trim().isEmpty());
    }

    /**
     * Defers isDuplicate until subscription, so the blocking store read runs on whichever
     * scheduler the caller subscribes on.
     */
    private Observable<Boolean> duplicateCheckObservable(final FieldUsageModel model) {
        return rx.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return isDuplicate(model);
            }
        });
    }

    /**
     * Does nothing when no view is attached.
     */
    private void onCloseRequested() {
        if (isViewAttached()) {
            if (dirty) {
                getView().showMessage(R.string.message_prompt_create_field_usage_close);
            } else {
                getView().finish();
            }
        }
    }

    /**
     * The duplicate check runs on an io thread and its result reaches handleDuplicateResult on the
     * main thread, with loading shown until then. An invalid form throws here instead of saving.
     */
    private void onSaveRequested() {
        if (isFormValid()) {
            getView().showLoading(true);
            Observable.just(duplicateCheckObservable(buildUnsavedFieldUsage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::handleDuplicateResult, this::handleError));
        } else {
            throw new IllegalStateException("There was an error saving the form.");
        }
    }

    /**
     * Reads the farm's current field usages once, blocking, and reports a duplicate when any has
     * the same formatted name ignoring case. The record being edited is excluded by matching
     * UUIDs; when creating, getFieldUsage is null, so every match counts. For example editing
     * "North" does not clash with itself but does clash with another "north".
     */
    private Boolean isDuplicate(FieldUsageModel model) throws Exception {
        boolean isDuplicate = false;
        FieldUsageModel fieldUsageModel = getView().getFieldUsage();
        List<FieldUsageModel> models =
                dataManager.observeFieldUsages(farm.getUuid()).toBlocking().first();
        for (FieldUsageModel model1 : models) {
            if (model1.getFormattedName().equalsIgnoreCase((model.getFormattedName())) &&
                    (fieldUsageModel == null || !fieldUsageModel.getUuid().equals(model1.getUuid()))) {
                isDuplicate = true;
                break;
            }
        }
        return isDuplicate;
    }

    /**
     * The result is ignored once the view is gone. The sync event is built and passed to the data
     * manager before the model is saved, and any exception in these steps is logged and sent to
     * handleError, so onSaved is reached only when every step succeeds. The created-analytics
     * event fires only for new records.
     */
    private void handleDuplicateResult(Boolean isDuplicate) {
        if (isViewAttached()) {
            getView().showLoading(false);
            if (isDuplicate) {
                getView().finishEditing();
            } else {
                FieldUsageModel fieldUsageModel = buildFieldUsage();
                try {
                    if (getView().isEditing()) {
                        SyncEvent event = FieldUsageEventBuilder.updateFieldUsageEvent(
                                fieldUsageModel,
                                session,
                                getAccountPreferences().getUserId());
                        dataManager.deletePair(event);
                    } else {
                        SyncEvent event = FieldUsageEventBuilder.createFieldUsageEvent(
                                fieldUsageModel, session, getAccountPreferences().getUserId());
                        dataManager.deletePair(event);
                    }
                    dataManager.saveFieldUsageArray(fieldUsageModel);
                    trackEventName("field_usage_saved");
                    if (!getView().isEditing()) {
                        analytics.fieldUsageCreated(getFarmUuid(), fieldUsageModel.getUuid());
                    }
                    SyncIntents.sendRelatedEntitiesSync(getView().getViewContext());
                    getView().onSaved(fieldUsageModel);
                } catch (Exception e) {
                    Timber.tag(getComponentName()).e(e);
                    handleError(e);
                }
            }
        }
    }

    /**
     * Connectivity changes drive the loading indicator through this method.
     */
    private void showSaving(Boolean saving) {
        getView().showLoading(saving);
    }

    /**
     * Empty queries, such as the initial empty value, start no search.
     */
    private void onCropQueryChanged(String query) {
        if (query.length() > 0) {
            searchCropsByName(query, getFarmUuid());
        }
    }

    private void onCloseClicked(Void v) {
        onCloseRequested();
    }

    private void onSaveClicked(Void v) {
        onSaveRequested();
    }

    /**
     * A crop with a blank name is rewritten in place to "Other" with an empty code before it
     * becomes the selection. Colour and name emissions only re-check the form.
     */
    private void onFieldChanged(Object object) {
        if (object instanceof CropModel) {
            selectedCrop = (CropModel) object;
            if (selectedCrop.getName() == null || selectedCrop.getName().trim().isEmpty()) {
                selectedCrop.setName("Other");
                selectedCrop.setCode("");
            }
        }

        if (initialized) {
            getView().setSaveEnabled(isFormValid());
            dirty = true;
        }

        initialized = true;
    }

    private void onCropsLoaded(List<CropModel> cropModels) {
        getView().showCrops(cropModels);
    }

    private void observeConnectivity() {
        Subscription disposable = ConnectivityChangeReceiver.getConnectivityChanges()
                .compose(ioTransformer())
                .subscribe(this::showSaving);
        subscriptions.add(disposable);
    }

    /**
     * throttleWithTimeout emits a query only after two seconds pass with no newer one, so typing
     * "w", "wh", "whe" quickly searches just "whe".
     */
    private void observeCropSearch() {
        Subscription disposable = cropQuerySubject.getSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleWithTimeout(2L, TimeUnit.SECONDS)
                .subscribe(this::onCropQueryChanged, this::handleError);
        subscriptions.add(disposable);
    }

    private void bindCloseClicks() {
        Subscription disposable = getView().closeClicks()
                .compose(ioTransformer())
                .subscribe(this::onCloseClicked);
        subscriptions.add(disposable);
    }

    private void bindSaveClicks() {
        Subscription disposable = getView().saveClicks()
                .compose(ioTransformer())
                .subscribe(this::onSaveClicked, this::handleError);
        subscriptions.add(disposable);
    }

    /**
     * Colour, name and crop changes share one stream, so the first emission from any of them is
     * the one onFieldChanged treats as initial.
     */
    private void bindFormChanges() {
        Observable<Object> observable = Observable.merge(
                getView().colourChanges(),
                getView().nameChanges(),
                getView().cropChanges()
        );
        Subscription disposable = observable
                .compose(ioTransformer())
                .subscribe(this::onFieldChanged);
        subscriptions.add(disposable);
    }

    public CropModel getSelectedCrop() {
        return selectedCrop;
    }

    /**
     * The click and form binders call getView(), so a view must be attached before this runs.
     */
    @Override
    public void start() {
        bindSaveClicks();
        bindFormChanges();
        bindCloseClicks();
        observeCropSearch();
        observeConnectivity();
    }

    /**
     * Clears the view's busy state, when a view is attached, before delegating to the base
     * handler.
     */
    @Override
    public void handleError(Throwable error) {
        if (isViewAttached()) {
            getView().setBusy(false, null);
        }
        super.handleError(error);
    }

    /**
     * Searches crop types by text for the given farm and shows the results; errors go to
     * handleError.
     */
    public void searchCropsByName(String query, String farmUuid) {
        dataManager.searchCropTypes(query, farmUuid)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCropsLoaded, this::handleError);
    }

    /**
     * Carries only the trimmed field name and the crop, and is used only for the duplicate
     * comparison in isDuplicate.
     */
    private FieldUsageModel buildUnsavedFieldUsage() {
        FieldUsageModel model = new FieldUsageModel();
        if (selectedCrop != null && selectedCrop.getName() != null) {
            model.setCropName(selectedCrop.getName().trim());
            model.setCropCode(selectedCrop.getCode());
        }
        model.setName(getView().getFieldName().trim());
        return model;
    }

    /**
     * Replaces the selection without the blank-name handling of onFieldChanged and without
     * updating the save button.
     */
    public void setSelectedCrop(CropModel crop) {
        selectedCrop = crop;
    }

    /**
     * The search for this text runs only after the two-second quiet period in observeCropSearch.
     */
    public void setCropQuery(String cropQuery) {
        cropQuerySubject.setValue(cropQuery);
    }
}
