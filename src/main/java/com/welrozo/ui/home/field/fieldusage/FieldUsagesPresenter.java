/*
 * Drives the field usage list screen: it loads usages in the background through
 * LoadFieldUsagesTask, publishes them to FieldUsagesView and reacts to the view's event streams.
 * start subscribes to save, add, result, row, edit and archive events. The activity then supplies
 * the initial selection and the disabled uuids, and each of these starts a load. In management
 * mode, row taps open edit and archive options, and archive toggles are stored as sync events. In
 * picker mode, row taps toggle a single selected usage, compared by uuid, and save returns it.
 */
package com.welrozo.ui.home.field.fieldusage;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.services.sync.SyncIntents;
import com.welrozo.ui.home.field.fieldusage.utils.LoadFieldUsagesTask;
import com.welrozo.ui.home.onemap.fields.view.NoFieldUsageModel;
import com.google.protobuf.InvalidProtocolBufferException;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.feature.events.FieldUsageEventBuilder;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;
import app.util.WalkthroughState;

import java.util.ArrayList;
import java.util.List;

import fieldusages.FieldUsagesView;

import kotlin.Unit;

import rx.Subscription;

import app.mvp.BasePresenter;

public class FieldUsagesPresenter extends BasePresenter<FieldUsagesView> {
    /**
     * At most one usage is selected; null means none and keeps save disabled.
     */
    private FieldUsageModel selectedUsage;
    /**
     * Passed unchanged to showUsages on every publish.
     */
    private ArrayList<String> disabledUuids;
    /**
     * True only for the first load, because loadUsages clears it after starting a task.
     */
    private boolean expandSections = true;
    /**
     * The task currently loading, kept so that a newer load can cancel it.
     */
    private LoadFieldUsagesTask loadTask;

    public FieldUsagesPresenter(
        FarmPreferences session,
        DataManager dataManager,
        Navigator navigator,
        ErrorHandler logger,
        Analytics2 analytics,
        AuthStateManager authStateManager
    ) {
        super(session, dataManager, navigator, logger, analytics, authStateManager);
    }

    private boolean hasSelectedUsage() {
        return selectedUsage != null;
    }

    private void publishUsages(List usages, int totalCount) {
        // In picker mode the empty state follows the returned list. In management mode it follows
        // totalCount.
        if (! getView().isEditMode()) {
            getView().setEmptyStateVisible(usages.isEmpty());
        } else {
            getView().setEmptyStateVisible(totalCount <= 0);
        }

        if (! getView().isEditMode()) {
            // Picker mode puts a NoFieldUsageModel row first. This happens after the empty check,
            // so the extra row never hides the empty state, and usages must be a mutable list.
            usages.add(0, new NoFieldUsageModel());
        }

        getView().showUsages(usages, totalCount, disabledUuids);
    }

    private void toggleArchive(FieldUsageModel usage) {
        // Flips the flag in place, so an archived usage becomes unarchived and the reverse. The
        // usage is then marked as modified for sync before the event is built.
        usage.setArchived(! usage.isArchived());

        usage.setSyncModify();

        try {
            SyncEvent event = FieldUsageEventBuilder.archiveFieldUsage(
                usage, session, getAccountPreferences().getUserId()
            );
            // The built archive event goes to dataManager.deletePair and an event sync is started.
            // If building the event throws InvalidProtocolBufferException, only an error message
            // is shown.
            dataManager.deletePair(event);
            navigator.startEventSync();
        } catch (InvalidProtocolBufferException e) {
            getView().showErrorMessage("There was a problem setting the archive status.");
        }

        // Reloads whether or not the event was stored, then asks for a related-entities sync.
        loadUsages();

        // fire off a sync
        SyncIntents.sendRelatedEntitiesSync(getView().getViewContext());
    }

    /**
     * Callback from LoadFieldUsagesTask. Results are dropped if the view detached in the meantime.
     * It returns null to fit the Kotlin Unit function type.
     */
    private Unit onUsagesLoaded(List usages, Integer totalCount) {
        if (isViewAttached()) {
            publishUsages(usages, totalCount);
            getView().setLoading(false);
        }
        return null;
    }

    private void onAddRequested(Void result) {
        navigator.createFieldUsage();
    }

    private void onEditRequested(FieldUsageModel usage) {
        navigator.createFieldUsageFromModel(usage);
    }

    /**
     * A usage returned from the create or edit screen becomes the selection only in picker mode.
     * Both modes reload so the new or changed usage shows up.
     */
    private void onResultReceived(FieldUsageModel usage) {
        if (isViewAttached()) {
            if (! getView().isEditMode()) {
                this.selectedUsage = usage;

                getView().setSaveEnabled(hasSelectedUsage());
            }

            loadUsages();
        }
    }

    /**
     * In picker mode a tap toggles the single selection. For example, tapping A selects A, tapping
     * B then selects B, and tapping B again leaves nothing selected. The list is redrawn and the
     * save button follows.
     */
    private void onUsageClicked(FieldUsageModel usage) {
        if (getView().isEditMode()) {
            getView().showUsageOptions(usage);
        } else {
            if (selectedUsage != null && usage.getUuid().equals(selectedUsage.getUuid())) {
                selectedUsage = null;
            } else {
                selectedUsage = usage;
            }

            getView().refreshList();
            getView().setSaveEnabled(hasSelectedUsage());
        }
    }

    private void onSaveClicked(Void v) {
        getView().returnResult(selectedUsage);
    }

    private void onArchiveRequested(FieldUsageModel usage) {
        toggleArchive(usage);
    }

    private void loadUsages() {
        if (isViewAttached()) {
            getView().setLoading(true);

            // Cancels any running load before starting the new one.
            if (loadTask != null) {
                loadTask.cancel();
            }

            loadTask = new LoadFieldUsagesTask(
                    getView().getViewContext(),
                    dataManager,
                    farm,
                    getView().isEditMode(),
                    expandSections,
                    this::onUsagesLoaded
            );

            loadTask.start();

            // Only the first task is started with sections expanded.
            expandSections = false;
        }
    }

    private void subscribeAddClicks() {
        Subscription s = getView().addClicks()
                .compose(ioTransformer())
                .subscribe(this::onAddRequested);

        subscriptions.add(s);
    }

    private void subscribeEditRequests() {
        Subscription s = getView().editRequests()
                .compose(ioTransformer())
                .subscribe(this::onEditRequested);

        subscriptions.add(s);
    }

    private void subscribeResults() {
        Subscription s = getView().results()
            .compose(ioToMainTransformer())
            .subscribe(this::onResultReceived);

        subscriptions.add(s);
    }

    private void subscribeUsageClicks() {
        Subscription s = getView().usageClicks()
            .compose(ioTransformer())
            .subscribe(this::onUsageClicked);

        subscriptions.add(s);
    }

    private void subscribeSaveClicks() {
        Subscription s = getView().saveClicks()
            .compose(ioTransformer())
            .subscribe(this::onSaveClicked);

        subscriptions.add(s);
    }

    private void subscribeArchiveRequests() {
        Subscription s = getView().archiveRequests()
            .compose(ioTransformer())
            .subscribe(this::onArchiveRequested);

        subscriptions.add(s);
    }

    /**
     * Compares by uuid, so a different instance of the same usage still counts as selected.
     */
    public boolean isUsageSelected(FieldUsageModel usage) {
        return selectedUsage != null && selectedUsage.getUuid().equals(usage.getUuid());
    }

    @Override public void start() {
        subscribeSaveClicks();
        subscribeAddClicks();
        subscribeResults();
        subscribeUsageClicks();
        subscribeEditRequests();
        subscribeArchiveRequests();

        // check if we've seen this walkthrough
        if (! session.hasSeenPrompt(getAccountPreferences().getUserId(), WalkthroughState.getStep6())) {
            WalkthroughState.markSeen(session, getAccountPreferences().getUserId(), WalkthroughState.getStep6());
            session.markUserSeen(WalkthroughState.getStep6());
        }
    }

    /**
     * Called from the activity's loadFromIntent. It enables save when a usage is given and starts
     * a load.
     */
    void setSelectedUsage(FieldUsageModel usage) {
        this.selectedUsage = usage;

        getView().setSaveEnabled(hasSelectedUsage());

        loadUsages();
    }

    public void setDisabledUuids(ArrayList<String> disabledUuids) {
        this.disabledUuids = disabledUuids;

        loadUsages();
    }
}
