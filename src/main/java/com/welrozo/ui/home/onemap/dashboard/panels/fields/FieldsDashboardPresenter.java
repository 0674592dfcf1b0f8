/*
 * Wires the fields dashboard view's click and selection streams to presenter reactions and decides
 * how the field-area limit banner is shown. start() runs the inherited start, subscribes to the
 * view's filter, new-field, add-usage, long-press and banner streams, then checks the area limit.
 * Subscriptions go into the inherited subscriptions collection, so the base presenter controls
 * their lifetime. The add-usage stream reloads the farm's non-deleted fields, and an empty result
 * raises a draw-fields confirmation. The view calls onListUpdated after rebuilding its list,
 * passing a progress code that picks the empty-state handling.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.fields;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.home2.HomePresenter;
import app.list.FieldListItem;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.ui.field.FieldView;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.field.FieldModel;

import units.MeasurementFormatter;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FieldsDashboardPresenter extends HomePresenter<FieldView> {

    public FieldsDashboardPresenter(
            FarmPreferences farmManager,
            DataManager repo,
            Navigator nav,
            ErrorHandler analytics,
            Analytics2 analytics2,
            AuthStateManager authManager
    ) {
        super(farmManager, repo, nav, analytics, analytics2, authManager);
    }

    /**
     * Twenty percent of the limit, truncated toward zero: a limit of 50 gives 10, and a limit of 7
     * gives 1.4, which becomes 1.
     */
    private Integer warningThreshold(Integer maxArea) {
        return Double.valueOf(maxArea * 0.2).intValue();
    }

    /**
     * Code 1 shows the view's empty-state view and hides the spinner. Code 2 shows the spinner and
     * removes the empty-state view. Any other code leaves the view unchanged.
     */
    private void handleEmptyStateChange(int progress) {
        if (progress == 1) {
            getView().hideProgress();
        } else if (progress == 2){
            getView().dismiss();
        }
    }

    /**
     * Loads the farm's fields; asks to draw fields when there are none.
     */
    private void loadFields() {
        // The loading indicator is turned on before subscribing and turned off in both the success
        // and the error callback.
        getView().setLoadingVisible(true);
        // Adding the subscription to subscriptions ties its release to the presenter.
        subscriptions.add(dataManager
                .observeNotDeletedFields(farm.getUuid())
                .compose(ioTransformer())
                .subscribe(this::onFieldsLoaded, this::onFieldsLoadError)
        );
    }

    private void onFieldsLoaded(List<FieldModel> fields) {
        // Results arrive asynchronously through ioTransformer, so the view may already be
        // detached.
        if (isViewAttached()) {
            getView().setLoadingVisible(false);
            if (fields.isEmpty()) {
                showFieldDrawConfirmation();
            } else {
                getView().getHomeListController().getListDataSource().drawFieldOutlines(new ArrayList<>());
            }
        }
    }

    private void onFieldsLoadError(Throwable throwable) {
        // Clears the indicator first, then passes the failure to the inherited handleError.
        getView().setLoadingVisible(false);
        handleError(throwable);
    }

    private void onRetry(Void v) {
        loadFields();
    }

    private void onDrawChoice(Integer choice) {
        // The chosen value is ignored, so any answer to the confirmation leads to the no-data
        // state.
        getView().getHomeListController().getListDataSource().showNoData();
    }

    private void showFieldDrawConfirmation() {
        // The three string resources supply the confirm label, the cancel label and the message.
        subscriptions.add(getView().askConfirmation(
                R.string.set_multi_field_usages_draw_fields,
                R.string.create_farm_map_cancel_label,
                R.string.set_multi_field_usages_no_fields
        )
        .compose(ioTransformer())
        .subscribe(this::onDrawChoice)
        );
    }

    private void onFieldPicked(FieldModel field) {
        getView().getHomeListController().getListDataSource().showField(field);
    }

    private void bindRetry() {
        // throttleFirst drops taps that come within 250 ms of the last accepted one, so a double
        // tap reloads only once.
        subscriptions.add(getView()
                .observeRetry()
                        .compose(ioTransformer())
                        .throttleFirst(250, TimeUnit.MILLISECONDS)
                        .subscribe(this::onRetry)
        );
    }

    private void bindFieldSelection() {
        // Long presses from the list are throttled to one per second before the field is shown.
        subscriptions.add(getView()
                .observeField()
                .compose(ioTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onFieldPicked, this::handleError)
        );
    }

    private void onFilterClicked(Void aVoid) {
        // The view opens its filters bottom sheet in response.
        getView().showEmptyState();
    }

    private void bindFilterClicks() {
        subscriptions.add(getView().observeRefresh()
                        .compose(ioTransformer())
                        .throttleFirst(250, TimeUnit.MILLISECONDS)
                        .subscribe(this::onFilterClicked)
        );
    }

    private void onNewFieldClicked(Void aVoid) {
        // Over the limit, the view shows the area-limit dialog instead of starting a new field.
        if (isOverFieldAreaLimit()) {
            getView().showProgress();
        } else {
            getView().getHomeListController().getListDataSource().showNoData();
        }
    }

    private void bindNewFieldClicks() {
        subscriptions.add(getView().observeUpdate()
                        .compose(ioTransformer())
                        .throttleFirst(250, TimeUnit.MILLISECONDS)
                        .subscribe(this::onNewFieldClicked)
        );
    }

    private void onWarningClicked(Void v) {
        navigator.handleFarmUpgrade(farm, dataManager);
    }

    private void bindNothing() {
    }

    private void bindWarningClicks() {
        // Banner taps are not throttled, and each one asks the navigator to handle a farm upgrade.
        subscriptions.add(getView().observeClose()
                .compose(ioTransformer())
                .subscribe(this::onWarningClicked, this::handleError));
    }

    /**
     * Public because the view also calls it when attached. With a limit of 50 the threshold is 10:
     * an area of 60 shows the over-limit banner, 50 or 30 shows the warning banner, and 8 or a
     * null limit hides the banner. Any exception is logged under the component name and swallowed,
     * so a failed check never breaks start().
     */
    public void checkFieldAreaLimit() {
        try {
            float currentArea = getTotalFieldArea();
            Integer max = getFieldAreaLimit();
            if (max == null) {
                getView().showError();
            } else {
                if (currentArea > max) {
                    getView().showInfo(MeasurementFormatter.formatFloor(currentArea), max.toString());
                } else if (currentArea > warningThreshold(max)) {
                    getView().showDialog(MeasurementFormatter.formatFloor(currentArea), max.toString());
                } else {
                    getView().showError();
                }
            }
        } catch (Exception e) {
            Timber.tag(getComponentName()).e(e);
        }
    }

    @Override
    public void start() {
        // All stream bindings are made before the limit check.
        super.start();
        bindFilterClicks();
        bindNewFieldClicks();
        bindRetry();
        bindFieldSelection();
        bindNothing();
        bindWarningClicks();
        checkFieldAreaLimit();
    }

    /**
     * Called by the view with the already filtered list and its index value as the progress code.
     * The code only matters when that list is empty; otherwise the spinner and empty-state view
     * are hidden.
     */
    void onListUpdated(List<FieldListItem> fields, int progress) {
        if (isViewAttached()) {
            if (fields.isEmpty()) {
                handleEmptyStateChange(progress);
            } else {
                getView().reset();
            }
        }
    }
}
