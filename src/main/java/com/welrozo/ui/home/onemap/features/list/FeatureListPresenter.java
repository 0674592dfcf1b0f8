/*
 * Loads features for FeatureListFragment and maps load results and user events onto the view.
 * start subscribes to feature taps and add-new clicks, then starts the first load. loadFeatures
 * cancels any running LoadJalnoLorTask before creating a new one and storing it in jalnoLorTask.
 * Every view call goes through getView, so start needs an attached view.
 */
package com.welrozo.ui.home.onemap.features.list;

import app.analytics3.Analytics2;
import app.ui.base2.BasePresenterImpl;
import app.analytics2.ErrorHandler;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.ui.home.onemap.dashboard.utils.LoadJalnoLorTask;

import feature.view.FeatureView;

import java.util.concurrent.TimeUnit;

public class FeatureListPresenter extends BasePresenterImpl<FeatureView> {

    private LoadJalnoLorTask jalnoLorTask;

    public FeatureListPresenter(FarmPreferences farmPreferences, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    // Empty-state codes reported by LoadJalnoLorTask
    private void handleLoadingState(int emptyState) {
        // Code 1 shows the empty view and hides the spinner, code 2 shows the spinner, and any
        // other code leaves the view unchanged.
        switch (emptyState) {
            case 1: {
                getView().hideProgress();
                break;
            }
            case 2: {
                getView().showEmptyState();
                break;
            }
        }
    }

    private void handleJalnoLor(LoadJalnoLorTask.LoadResultBuilder jalnoLorLoadResult) {
        // Results that arrive after the view has detached are dropped.
        if (isViewAttached()) {
            // Rows come from featureGroups, but emptiness is judged on features. A non-empty
            // features list hides the spinner and the empty view through showError.
            getView().showFeatures(jalnoLorLoadResult.featureGroups);
            if (jalnoLorLoadResult.features.isEmpty()) {
                handleLoadingState(jalnoLorLoadResult.featuresEmptyState);
            } else {
                getView().showError();
            }
        }
    }

    private void onAddNewFeatureClicked(Void aVoid) {
        getView().getListDataSource().hideMapOverlay();
    }

    private void onFeatureSelected(FeatureModel o) {
        getView().getListDataSource().drawFeature(o);
    }

    void loadFeatures() {
        // Shows the spinner when no rows are displayed yet and removes the empty view. The
        // previous task is then cancelled before the field is replaced.
        getView().showEmptyState();
        if (jalnoLorTask != null) {
            jalnoLorTask.cancel();
        }
        jalnoLorTask = new LoadJalnoLorTask(getView().getViewContext(), dataManager, session, LoadJalnoLorTask.LoadType.FEATURES, new LoadJalnoLorTask.NoOpLoadListener() {
            @Override
            public void onLoadFinished(LoadJalnoLorTask.LoadResultBuilder jalnoLorLoadResult) {
                handleJalnoLor(jalnoLorLoadResult);
            }
        });
        jalnoLorTask.start();
    }

    private void bindAddNewFeatureClicks() {
        subscriptions.add(getView().observeRefresh().compose(ioTransformer())
                .subscribe(this::onAddNewFeatureClicked)
        );
    }

    private void bindFeatureSelections() {
        // throttleFirst passes the first tap and drops further taps for one second. For example,
        // taps at 0.0 s and 0.4 s draw one feature, and a tap at 1.2 s draws again.
        subscriptions.add(getView().observeFeatures().compose(ioTransformer())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onFeatureSelected, this::handleError)
        );
    }

    @Override
    public void start() {
        // Subscriptions are made before loading starts, so taps on the first rows shown reach the
        // presenter.
        bindFeatureSelections();
        bindAddNewFeatureClicks();
        loadFeatures();
    }

}
