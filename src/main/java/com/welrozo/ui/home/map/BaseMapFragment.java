/*
 * Hosts the map screen and hands nearly every map call to a MapPresenter, which onCreateView
 * builds from the inflated layout. Most map operations do nothing or return null until the
 * presenter reports the map ready. The fragment also runs the location-settings check:
 * checkLocationSettings starts a LocationStarter, and its callbacks either enable tracking,
 * request permissions through the navigator, or launch a system resolution whose result returns
 * through onActivityResult. The fields locationRequested and awaitingResolution carry state from
 * that check to the result, and onPause and onResume stop and resume updates on the presenter.
 */
package com.welrozo.ui.home.map;

import maps.wrapper.ProjectionHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.welrozo.R;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.LatLng;

import app.location2.LocationStarter;
import app.navigation.AppNavigator;
import app.navigation.Navigator;
import maps.wrapper.MapContext;
import rx.Observable;
import timber.log.Timber;

public abstract class BaseMapFragment extends Fragment implements MapView {
    /**
     * Created in onCreateView; every method that dereferences it, getContext included, must not
     * run before then.
     */
    protected MapPresenter presenter;
    private Navigator dialogHelper;

    /**
     * Follow flag of the last settings check, kept so that a successful resolution can repeat the
     * check with the same value.
     */
    private boolean locationRequested;
    /**
     * Set when the check hands control to a permission request or a resolution dialog;
     * onActivityResult acts only while it is true and then clears it.
     */
    private boolean awaitingResolution = false;

    private void initDialogHelper() {
        dialogHelper = new AppNavigator(getActivity());
    }

    private void initPresenter(View view) {
        presenter = createPresenter(view);
    }

    @Override
    public ProjectionHelper getCameraUpdate() {
        // Returns null instead of throwing while the map has not loaded.
        if (!presenter.isMapReady()) return null;
        return presenter.getCameraUpdate();
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Passes true for move; the presenter turns this into an instant jump to zoom 16.
        centerOnLocation(location, true);
    }

    @Override
    public void requestLocation() {
        // Always asks to follow, so the first fix after tracking starts animates the camera.
        checkLocationSettings(true);
    }

    /**
     * Unlike getCameraCenter, this returns the presenter's cached centre, which is refreshed from
     * the camera only when it is missing or has a zero coordinate.
     */
    public LatLng getMapCenter() {
        if (!presenter.isMapReady()) return null;
        return presenter.getCenter();
    }

    /**
     * Hook for subclasses to supply their own presenter; it runs once per view creation and
     * receives the freshly inflated root.
     */
    protected MapPresenter createPresenter(View view) {
        return new MapPresenter(this, view);
    }

    public void centerOnLocation(Location location, boolean move) {
        if (!presenter.isMapReady()) return;
        presenter.centerOn(location, move);
    }

    public void checkLocationSettings(boolean locationRequested) {
        // Without a loaded map the whole check is skipped and the flag is not stored.
        if (!presenter.isMapReady()) return;

        this.locationRequested = locationRequested;

        LocationStarter checkHelper = new LocationStarter(getActivity());
        // Hands over the presenter's location callback for registration; the anonymous callback
        // below decides what happens next.
        checkHelper.start(presenter.getLocationCallback(), new LocationStarter.Callback() {
            @Override
            public void onPermissionMissing() {
                hideDialog();
                // Marks that an activity result is expected, so onActivityResult reacts to the
                // next one.
                awaitingResolution = true;
            }

            @Override
            public void onSettingsSatisfied() {
                presenter.enableLocationTracking(locationRequested);
            }

            @Override
            public void onResolutionRequired(ResolvableApiException e) {
                try {
                    // Request code 1 is one of the codes onActivityResult accepts; the pending
                    // flag is set only after the launch succeeds.
                    e.startResolutionForResult(getActivity(), 1);
                    awaitingResolution = true;
                } catch (IntentSender.SendIntentException e1) {
                    // On failure the pending flag is left as it was and tracking is not enabled.
                    Timber.d("PendingIntent unable to execute request");
                }
            }
        });
    }

    /**
     * Forwards to the navigator created in onCreateView, so it must not run before the view
     * exists.
     */
    protected void hideDialog() {
        dialogHelper.requestPermissions();
    }

    @Override
    public Observable<Void> getCameraMoveStream() {
        // This stream and the other streams come straight from the presenter's subjects and do not
        // need the map to be ready.
        return presenter.getCameraMoveStream();
    }

    @Override
    public void removeUpdateListener(MapContext.UpdateListener listener) {
        if (!presenter.isMapReady()) return;
        presenter.removeUpdateListener(listener);
    }

    @Override
    public Observable<Void> getClearStream() {
        return presenter.getClearStream();
    }

    @Override
    public Observable<Location> getLocationStream() {
        return presenter.getLocationStream();
    }

    @Override
    public void addUpdateListener(MapContext.UpdateListener listener) {
        if (!presenter.isMapReady()) return;
        presenter.addUpdateListener(listener);
    }

    @Override
    public int getPaddingLeft() {
        // Padding getters return the presenter's cached values, which stay zero until setPadding
        // runs on a ready map.
        return presenter.getPaddingLeft();
    }

    @Override
    public Context getContext() {
        // Overrides Fragment.getContext and returns the presenter's host activity.
        return presenter.getContext();
    }

    @Override
    public boolean isMapAvailable() {
        return presenter.isMapAvailable();
    }

    @Override
    public LatLng getCameraCenter() {
        if (!presenter.isMapReady()) return null;
        return presenter.getCameraCenter();
    }

    @Override
    public int getPaddingRight() {
        return presenter.getPaddingRight();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result that arrives while no check is pending goes only to super.
        if (awaitingResolution) {
            // Accepts 1, the code used for the settings resolution, and also 203.
            if (requestCode == 1 || requestCode == 203) {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Re-runs the whole check with the stored follow flag, since the settings
                        // may now be satisfied.
                        checkLocationSettings(locationRequested);
                        break;

                    case Activity.RESULT_CANCELED:
                        // Pushes null onto the location stream so that subscribers learn no fix is
                        // coming; any other result code emits nothing.
                        presenter.locationSubject.onNext(null);
                        break;
                }
            }
            // Cleared for any result received while pending, whatever its request code.
            awaitingResolution = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("Created");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("View created");

        final View view = inflater.inflate(R.layout.fragment_map, container, false);

        ButterKnife.bind(this, view);

        // The presenter looks up the map layout and the child map fragment inside this view, so it
        // must be created after inflation.
        initPresenter(view);
        initDialogHelper();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("Destroyed");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("View destroyed");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.d("Detached");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("Paused");

        // Updates are touched only once the map exists; the presenter also checks the my-location
        // layer itself.
        if (presenter.isMapReady()) {
            presenter.stopLocationUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("Resumed");

        if (presenter.isMapReady()) {
            // Re-registers the listener without moving the camera on the next fix.
            presenter.resumeLocationUpdates();
        }
    }

    @Override
    public int getPaddingTop() {
        return presenter.getPaddingTop();
    }

    @Override
    public void setPadding(int top, int left, int right, int bottom) {
        // Calls made before the map loads are dropped, not queued.
        if (!presenter.isMapReady()) return;
        presenter.setPadding(top, left, right, bottom);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (!presenter.isMapReady()) return;
        presenter.setProgressVisible(visible);
    }

    @Override
    public int getPaddingBottom() {
        return presenter.getPaddingBottom();
    }

    @Override
    public void animateToLocation(Location location, boolean animate, float zoom) {
        if (!presenter.isMapReady()) return;
        presenter.animateToLocation(location, animate, zoom);
    }

    @Override
    public void moveToLatLng(LatLng latLng) {
        if (!presenter.isMapReady()) return;
        presenter.moveToLatLng(latLng);
    }
}
