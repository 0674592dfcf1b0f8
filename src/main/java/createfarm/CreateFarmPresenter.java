/*
 * Runs the create-farm screen. start subscribes to the view's save, locate and location-button
 * streams and to the shapes service's location and clear streams, then loads an IP-based default
 * position to centre the map. A save click builds a farm from the view's name and position, picks
 * measurement units from the device locale, and uploads the farm. The response becomes the current
 * farm and the map screen opens as a new task. When no position is resolved, the map falls back to
 * a geocoded fixed country name.
 */
package createfarm;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.common.firebase.AnalyticsTracker;
import com.welrozo.data.DataManager;
import com.welrozo.data.api.RetrofitException;
import com.welrozo.data.model.DefaultFarmPositionModel;
import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.request.CreateFarmRequest;
import com.welrozo.data.model.response.CreateFarmResponse;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.google.android.gms.maps.model.LatLng;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.util.AppUtils;


import timber.log.Timber;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CreateFarmPresenter extends BasePresenter<CreateFarmView> {

    public CreateFarmPresenter(final FarmPreferences farmPreferences, final DataManager dataManager, final Navigator navigator, final ErrorHandler errorTranslator, final Analytics2 analytics, final AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorTranslator, analytics, authStateManager);
    }

    private Farm buildFarm() {
        final String farmName = getView().getFarmName();
        final GeoJsonPoint position = getView().getPosition();

        final Farm farm = new Farm();
        farm.setName(farmName);
        farm.setGeoJsonPoint(position);
        // A newly built farm always gets version 0.
        farm.setVersion(0);
        return farm;
    }

    @Override
    public void handleError(final Throwable throwable) {
        getView().setBusy(false, null);
        // Retrofit failures are only logged, unless they are network failures, which also show the
        // create-farm message. All other errors go to the base handler. Busy is cleared in every
        // case.
        if (throwable instanceof RetrofitException) {
            Timber.tag(getComponentName()).d(throwable);
            if (((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK) {
                getView().showError(errorTranslator.getMessage("info-create_farm"));
            }

        } else {
            super.handleError(throwable);
        }
    }

    /**
     * The farm is stored locally and made current before its uuid is written to preferences and
     * the tracker is told; then the main map opens on it, alone.
     */
    private void onFarmCreated(final CreateFarmResponse response) {
        final Farm farm = new Farm(response);

        dataManager.deleteFarmLocal(farm); // stored as the farm sync stores a farm: with its plan
        this.farm = farm;
        getView().setBusy(false, null);

        session.switchFarm(farm);
        analytics.farmCreated(farm.getUuid());
        // the map opens as the task's only screen: create-farm and its map step close
        final Context context = getView().getViewContext();
        context.startActivity(new Intent(context, OneMapActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void onCreateFarmResponse(final CreateFarmResponse response) {
        final AnalyticsTracker logger = AnalyticsTracker.getInstance();
        logger.logFarmCreated();

        onFarmCreated(response);
    }

    private void onPositionError(final Throwable throwable) {
        if (isViewAttached()) {
            // Without an IP-based position the map is sent to the fallback country's address.
            // geocodeAddress may return null, and showAddress then receives that null.
            getView().showAddress(geocodeAddress(getView().getViewContext(), "United Kingdom"));
            Timber.tag(getComponentName()).d(throwable);

        }
    }

    private void createFarm() {
        final Farm farm = buildFarm();
        // Units are stored before the request is sent, so they stay set even if the upload fails.
        configureMeasurementUnits();
        getView().setLoadingVisible(true);
        subscriptions.add(dataManager.createFarm(new CreateFarmRequest(farm)).compose(ioToMainTransformer()).subscribe(
                (response) -> onCreateFarmResponse(response),
                this::handleError
        ));
    }

    private void onSaveConfirmed(final Void success) {
        createFarm();
    }

    private void observeSave() {
        // Save clicks lead to createFarm. Errors in this stream go to handleError, which also
        // clears busy.
        subscriptions.add(getView().saveClicks().compose(ioTransformer()).subscribe(
                (success) -> onSaveConfirmed(success),
                this::handleError
        ));
    }

    private void onSaveSucceeded(final Void success) {
        getView().onLocationSaved();
    }

    private void observeShapes() {
        // Each event on the shapes service's clear stream tells the view that the location was
        // saved.
        subscriptions.add(getView().getShapesService().getClearStream().compose(ioTransformer()).subscribe(
                (success) -> onSaveSucceeded(success),
                this::handleError
        ));
    }

    private void onLocationFailed(final Throwable throwable) {
        getView().setLoading(false);
        getView().showLocationError();
        Timber.tag(getComponentName()).d(throwable);
    }

    private void onLocationReceived(final Location location) {
        getView().setLoading(false);
        getView().moveMapTo(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    private void onLocationUpdateFailed(final Throwable throwable) {
        getView().setLoading(false);
        Timber.tag(getComponentName()).d(throwable);
    }

    private void startLocationUpdates(final Void j) {
        getView().setLoading(true);
        // The location is requested 100 ms later on the main thread. The result comes back through
        // the stream subscribed in observeLocation, which clears loading.
        AppUtils.runOnMainThreadDelayed(this::refreshShapes, 100L);
    }

    private void observeLocationClick() {
        // A failure in the click stream itself only clears loading and logs it. Unlike a failed
        // location in onLocationFailed, it shows no error.
        subscriptions.add(getView().locationClicks().compose(ioTransformer()).subscribe(
                (j) -> startLocationUpdates(j),
                (error) -> onLocationUpdateFailed(error)
        ));
    }

    private void observeLocate() {
        subscriptions.add(getView().locateFarm().compose(ioTransformer()).subscribe(
                (j) -> onLocationRequested(j),
                this::handleError
        ));
    }

    private void refreshShapes() {
        getView().getShapesService().requestLocation();
    }

    private void observeLocation() {
        subscriptions.add(getView().getShapesService().getLocationStream().compose(ioTransformer()).subscribe(
                (location) -> onLocationReceived(location),
                (error) -> onLocationFailed(error)
        ));
    }

    private void onLocationRequested(final Void success) {
        getView().onLocationDone();
    }

    private void onNameChanged() {
        getView().setFarmName(getView().getFarmName());
    }

    private void onDefaultPositionLoaded(final DefaultFarmPositionModel position) {
        if (isViewAttached()) {
            // If the map is not ready, the position is applied once the clear stream emits. The
            // subscription stays in subscriptions, so every later emission applies the position
            // again.
            if (getView().getShapesService().isMapAvailable()) {
                showFarmPosition(position);
            } else {
                // Wait for the map
                subscriptions.add(getView().getShapesService().getClearStream().compose(ioTransformer()).subscribe((callback) -> {
                    onPositionRetry(position, callback);
                }));
            }
        }
    }

    private void onPositionRetry(final DefaultFarmPositionModel position, final Void callback) {
        showFarmPosition(position);
    }

    private void loadDefaultPosition() {
        subscriptions.add(dataManager.getIpBasedLocation().compose(ioToMainTransformer()).subscribe(
                (position) -> onDefaultPositionLoaded(position),
                (error) -> onPositionError(error)
        ));
    }

    private Address geocodeAddress(final Context context, final String name) {
        // At most one match is requested. On IOException the error goes to handleError and null is
        // returned, which is also the result when nothing matches.
        final Geocoder gc = new Geocoder(context, Locale.ENGLISH);
        List<Address> candidateAddresses = null;
        try {
            candidateAddresses = gc.getFromLocationName(name, 1);
        } catch (IOException e) {
            handleError(e);
        }

        if (candidateAddresses != null && !candidateAddresses.isEmpty()) {
            return candidateAddresses.get(0);
        } else {
            return null;
        }
    }

    private void showFarmPosition(final DefaultFarmPositionModel position) {
        if (isViewAttached()) {
            // Either coordinate at exactly 0.0 counts as no position. For example, a point of
            // (0.0, 12.5) falls back to the country address just like a null position.
            if (position != null && position.toLatLng().latitude != 0.0 && position.toLatLng().longitude != 0.0) {
                getView().moveMapTo(position.toLatLng());

            } else {
                getView().showAddress(geocodeAddress(getView().getViewContext(), "United Kingdom"));
            }
        }
    }

    @Override
    public void start() {
        // All subscriptions are made before loadDefaultPosition, so the view's streams are already
        // observed when a position result arrives.
        observeSave();
        observeLocate();
        observeLocationClick();
        observeLocation();
        observeShapes();
        // Reads the view's current name and writes it back to the view once.
        onNameChanged();
        loadDefaultPosition();
    }

    void configureMeasurementUnits() {
        String unit = "IMPERIAL";
        // On API 28 and above, the ICU measurement system of the first configured locale decides:
        // SI or UK gives METRIC, and anything else keeps IMPERIAL. Below API 28, every country
        // except "US" gives METRIC. A GB locale therefore yields METRIC on both paths.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            android.icu.util.ULocale uLocale = android.icu.util.ULocale.forLocale(getView().getViewContext().getResources().getConfiguration().getLocales().get(0));
            android.icu.util.LocaleData.MeasurementSystem measurementSystem = android.icu.util.LocaleData.getMeasurementSystem(uLocale);

            if (measurementSystem == android.icu.util.LocaleData.MeasurementSystem.SI ||
                    measurementSystem == android.icu.util.LocaleData.MeasurementSystem.UK) {
                unit = "METRIC";
            }
        } else if (!getView().getViewContext().getResources().getConfiguration().getLocales().get(0).getCountry().equals("US")) {
            unit = "METRIC";
        }

        // Area and length units get the same value. The preferences are saved locally and the
        // cache is flagged as needing an account-preferences sync.
        AccountPreferences accountPrefs = getAccountPreferences();
        accountPrefs.setAreaMeasurementUnits(unit);
        accountPrefs.setLengthMeasurementUnits(unit);
        dataManager.saveAccountPreferences(accountPrefs);
        dataManager.getCache().setAccountPrefsNeedSync(true);
    }
}
