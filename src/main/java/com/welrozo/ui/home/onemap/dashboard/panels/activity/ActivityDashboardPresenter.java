/*
 * Presenter for the activity dashboard panel. start() subscribes to the view's event streams for
 * note and aggregate clicks, the filter button, the empty-state action, filter search and the
 * history-limit row. It routes each one to a handler that opens a note, the filters sheet, search
 * or the farm upgrade flow. showItems, called by the view after it fills its adapter, records the
 * list position, updates the history-limit row, hides progress and, for an empty list, picks an
 * empty state by position. The saved position decides whether the empty-state action opens
 * filters.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.activity;

import app.analytics3.Analytics2;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;

import contracts.ActivityDashboardContract;

import app.analytics2.ErrorHandler;

import app.home2.HomePresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import app.navigation.Navigator;

import app.prefs.FarmPreferences;

import app.util.AppUtils;

public class ActivityDashboardPresenter<T extends ActivityDashboardContract> extends HomePresenter<T> {
    /**
     * Last position passed to showItems, 0 before the first call. Only openFiltersIfNeeded reads
     * it.
     */
    private int listPosition;

    public ActivityDashboardPresenter(FarmPreferences farmPreferences, DataManager dataManager,
                                      Navigator navigator, ErrorHandler errorHandler,
                                      Analytics2 analytics, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    /**
     * Reached from the empty-view action. At position 3 that action is the filters link set by
     * showEmptyState, so the sheet opens. At any other position the signal is ignored.
     */
    private void openFiltersIfNeeded() {
        // Position 3 is the list narrowed by filters.
        if (listPosition == 3) {
            getView().showFiltersSheet();
        }
    }

    private void onFilterSheetSignal(Void unused) {
        openFiltersIfNeeded();
    }

    private void onFilterButtonClicked(Void unused) {
        getView().showFiltersSheet();
    }

    private void refreshAfterRead() {
        if (isViewAttached()) {
            getView().refreshItems();
        }
    }


    /**
     * Opens the note through the list data source and marks it read locally. After 500 ms it
     * redraws the rows so the read state shows. The delayed callback checks that the view is still
     * attached, because it may have gone in the meantime.
     */
    private void onNoteClicked(NoteModel noteModel) {
        getView().getHomeListController().getListDataSource().openNote(noteModel);
        noteModel.setRead(true);
        AppUtils.runOnMainThreadDelayed(this::refreshAfterRead, 500);
    }

    private void onNoteClickError(Throwable error) {
        handleError(error);
    }

    private void refreshAfterAggregateRead() {
        if (isViewAttached()) {
            getView().refreshItems();
        }
    }

    /**
     * Same flow as onNoteClicked, but for a grouped aggregate: open it, mark it read, and redraw
     * after 500 ms if still attached.
     */
    private void onAggregateClicked(NoteAggregate noteAggregate) {
        getView().getHomeListController().getListDataSource().openNoteAggregate(noteAggregate);
        noteAggregate.setRead(true);
        AppUtils.runOnMainThreadDelayed(this::refreshAfterAggregateRead, 500);
    }

    private void onAggregateClickError(Throwable error) {
        handleError(error);
    }

    /**
     * Driven by filterSearchEvents, which the view fires from the filters sheet's search action.
     * It opens the search screen.
     */
    private void onRefreshSignal(Void unused) {
        getView().getHomeListController().getListDataSource().openSearch();
    }

    /**
     * Driven by historyLimitClicks, which the view fires from the history-limit row. It logs the
     * click with the farm uuid, then hands the farm to the navigator's upgrade flow, so farm must
     * be set by then.
     */
    private void onUndoSignal(Void v) {
        analytics.activityHistoryLimitUpgradeClicked(farm.getUuid());
        navigator.handleFarmUpgrade(farm, dataManager);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Subscriptions
    ///////////////////////////////////////////////////////////////////////////

    private void subscribeFilterSignal() {
        // The empty-view action stream is not throttled. The handler decides from listPosition
        // whether anything happens.
        subscriptions.add(getView().emptyActionClicks().compose(ioTransformer()).subscribe(this::onFilterSheetSignal));
    }

    private void subscribeFilterButton() {
        // throttleFirst passes the first click and drops any others within the next 250 ms, so a
        // double tap opens one sheet, not two.
        subscriptions.add(getView().filterButtonClicks()
                .compose(ioTransformer())
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .subscribe(this::onFilterButtonClicked));
    }

    private void subscribeNoteEvents() {
        // A one-second throttle keeps repeated taps from opening the same note twice. Stream
        // errors go to handleError through onNoteClickError.
        subscriptions.add(getView().noteClicks().compose(ioTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onNoteClicked, this::onNoteClickError));

        subscriptions.add(getView().noteAggregateClicks().compose(ioTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onAggregateClicked, this::onAggregateClickError));
    }

    private void subscribeRefreshSignal() {
        subscriptions.add(getView().filterSearchEvents()
                .compose(ioTransformer())
                .subscribe(this::onRefreshSignal));
    }

    private void subscribeUndoSignal() {
        subscriptions.add(getView().historyLimitClicks()
                .compose(ioTransformer())
                .subscribe(this::onUndoSignal));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Protected
    ///////////////////////////////////////////////////////////////////////////

    protected void showEmptyState(int position, boolean limited) {
        // Chooses the empty UI from the list position. Position 1 shows the plain empty message
        // only when not limited. Position 2 hides the limit row and shows progress instead of an
        // empty message. Position 3 shows the filters message with an action. Position 4 shows the
        // year message. Any other position leaves the view unchanged.
        switch (position) {
            case 1:
                if (!limited) {
                    getView().showEmptyDetails(getEmptyIconRes(), R.string.note_list_empty_title, -1);
                }
                break;
            case 2: {
                // Positions 2 to 4 always hide the history-limit row, whatever the limited flag
                // was.
                getView().setHistoryLimit(false, farm.proHistoryLimitDays());
                getView().showProgress();
                break;
            }

            case 3: {
                getView().setHistoryLimit(false, farm.proHistoryLimitDays());
                getView().showEmptyDetails(-1, R.string.note_list_empty_filters_title, R.string.note_list_empty_filters_action);
                break;
            }

            case 4: {
                getView().setHistoryLimit(false, farm.proHistoryLimitDays());
                getView().showEmptyDetails(getEmptyIconRes(), R.string.note_list_empty_year_title, -1);
                break;
            }
        }
    }

    /**
     * Protected hook so a subclass panel can show its own empty icon.
     */
    protected int getEmptyIconRes() {
        return R.drawable.empty_activity;
    }

    /**
     * Only the selected user ids count. For example, an empty id list gives false, and the view
     * then draws the filter button unselected.
     */
    protected boolean hasAnyFilters() {
        // True if any user filter is selected.
        return !session.getActivityUserIds().isEmpty();
    }

    @Override
    public void start() {
        // The base start runs first. Each subscribe below adds to the inherited subscriptions
        // collection.
        super.start();
        subscribeNoteEvents();
        subscribeFilterButton();
        subscribeFilterSignal();
        subscribeRefreshSignal();
        subscribeUndoSignal();
    }

    void showItems(List<Object> items, int position, boolean limited) {
        // Saved before the attachment check, so a later empty-action signal sees the newest
        // position even if this call returns early.
        this.listPosition = position;

        if (!isViewAttached()) return;
        // A limited list needs the farm's history-limit days, so the farm is loaded here before it
        // is read below.
        if (limited) {
            loadFarm();
        }

        // If farm is still null, the limit-row update is skipped and logged, while hiding progress
        // and the empty state still go ahead.
        try {
            getView().setHistoryLimit(limited, farm.proHistoryLimitDays());
        } catch (NullPointerException e) {
            Timber.tag(getComponentName()).d("Farm object is null: %s", e.getMessage());
        }

        getView().hideProgress();
        // The empty state is chosen only for an empty list. A non-empty list keeps any existing
        // empty view hidden through hideProgress.
        if (items.isEmpty()) {
            showEmptyState(position, limited);
        }
    }
}
