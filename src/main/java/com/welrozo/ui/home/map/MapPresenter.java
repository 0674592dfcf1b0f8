/*
 * Drives a map fragment: it finds the SupportMapFragment and the touch layout in the host view,
 * waits for the map object in onMapLoaded, and then handles camera moves, padding, centre
 * tracking, a loading tile overlay and location tracking. Map events fan out to three listener
 * lists and three Rx subjects. Camera-start events refresh shapes, taps reach the touch listeners
 * and also emit on the camera-move stream, camera idle refreshes the cached centre and notifies
 * update listeners, and the first load emits once on the clear stream. Location fixes arrive
 * through locationCallback, which moves the camera only for the first fix after tracking is
 * enabled. Most methods dereference map, so callers check isMapReady first.
 */
package com.welrozo.ui.home.map;

import android.content.Context;
import android.location.Location;
import android.view.View;

import mapmodel.MapLayerResult;

import com.welrozo.R;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.user.UserModel;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import tracking.LocationTracker;
import app.map.MapMarkers;
import app.util.CameraUpdates;
import util.LatLngUtils;
import tiles.LayerTileProvider;
import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.CameraUpdateHandle;
import maps.wrapper.MapContext;
import maps.wrapper.ProjectionHelper;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class MapPresenter implements MapView {
    protected BaseMapFragment fragment;

    protected SupportMapFragment mapFragment;
    /**
     * Null until onMapLoaded runs; isMapReady is exactly this non-null test.
     */
    protected MapContext map;

    /**
     * Cached camera target, set on camera idle, by non-animated zoomToLocation, and on demand by
     * getCenter.
     */
    private LatLng center;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    /**
     * Overlay added while progress is visible and removed when it is hidden.
     */
    private MapLayerResult loadingIndicator;
    protected boolean progressVisible;

    private app.location.LocationTracker locationClient;
    /**
     * True once a fix has moved the camera; later fixes leave the camera alone until
     * enableLocationTracking clears it.
     */
    private boolean locationPaused = false;
    /**
     * Selects an animated move (true) or an instant move (false) for that first fix.
     */
    private boolean followMode = false;

    /**
     * Notified on every camera idle, after center has been refreshed.
     */
    private final List<MapContext.UpdateListener> updateListeners = new ArrayList<>();
    private final List<MapContext.MapLoadListener> cameraListeners = new ArrayList<>();
    private final List<MapContext.ShapeListener> touchListeners = new ArrayList<>();

    /**
     * Emits each location the camera was moved to, or null when the fragment's settings resolution
     * is cancelled.
     */
    protected PublishSubject<Location> locationSubject = PublishSubject.create();
    private final PublishSubject<Void> clearSubject = PublishSubject.create();
    private final PublishSubject<Void> cameraMoveSubject = PublishSubject.create();
    private final PublishSubject<Void> touchPublisher;

    /**
     * Request settings and fix handling live in one object, which is registered with both the
     * map's location layer and the shared location client.
     */
    private final app.location.LocationTracker.LocationRequestConfig locationCallback = new LocationTracker() {
        @Override
        public long getIntervalMillis() {
            return shortIntervalMillis;
        }

        @Override
        public long getFastestIntervalMillis() {
            // Half the base interval: for example, a 10000 ms interval allows fixes every 5000 ms.
            return shortIntervalMillis / 2;
        }

        @Override
        public int getPriority() {
            return 100;
        }

        @Override
        public void onLocationChanged(Location location) {
            super.onLocationChanged(location);

            // Ignores fixes once the map fragment has no activity, so the map is not touched after
            // detachment.
            if (mapFragment.getActivity() == null) return;

            // Move the camera only for the first fix after tracking starts
            if (!locationPaused) {
                moveCamera(location, followMode);
                locationPaused = true;
            }
        }

        @Override
        public void deactivate() {
            // Unregisters this same object from the shared client.
            locationClient.removeListener(locationCallback);
        }
    };

    /**
     * Must run after inflation and after the child map fragment exists, because both are looked up
     * here; the location client also needs the fragment's activity.
     */
    MapPresenter(
            BaseMapFragment baseMapFragment, View rootView) {
        fragment = baseMapFragment;

        MapLayoutWrapper mapLayout = (MapLayoutWrapper) rootView.findViewById(
                R.id.mapLayout);
        touchPublisher = mapLayout.getOnUserTouchMapPublisher();

        initMapFragment();
        initLocationClient();
    }

    private boolean hasValidCenter() {
        if (center == null) return false;

        // A zero latitude or longitude counts as unset: (0, 12.5) is invalid and gets recomputed
        // from the camera.
        return center.latitude != 0 && center.longitude != 0;
    }

    private void notifyZoom(ZoomCallback callback) {
        // Reads the zoom at call time, so the callback sees the zoom reached at each camera idle.
        callback.onZoom(map.getCameraPosition().zoom);
    }

    protected boolean isMapReady() {
        return map != null;
    }

    @Override
    public CameraPosition getCameraPosition() {
        return map.getCameraPosition();
    }

    @Override
    public ProjectionHelper getCameraUpdate() {
        return map.getProjection();
    }

    @Override
    public void onLocationUpdate(Location location) {
        centerOn(location, true);
    }

    @Override
    public void requestLocation() {
        enableLocationTracking(true);
    }

    protected void stopLocationUpdates() {
        // Unregisters only if tracking got as far as enabling the location layer.
        if (map.isMyLocationEnabled()) {
            locationClient.removeListener(locationCallback);
        }
    }

    protected void resumeLocationUpdates() {
        if (map.isMyLocationEnabled()) {
            // Re-registers without following, then sets the paused state again so the next fix
            // does not move the camera.
            enableLocationTracking(false);
            locationPaused = true;
        }
    }

    public void updatePadding(int top, int left, int right, int bottom,
                               boolean setCamera) {
        // The map takes left, top, right, bottom, while this method takes top first, so the order
        // is swapped here.
        map.setPadding(left, top, right, bottom);

        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;

        // Makes sure center is usable before the optional camera move to it.
        if (!hasValidCenter()) {
            updateCenterFromCamera();
        }

        if (setCamera) {
            try {
                // Errors from the move are printed and swallowed; the padding stays applied.
                map.moveCamera(CameraUpdateFactories.newLatLng(center));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void onMapLoaded(MapContext map) {
        this.map = map;

        // Gestures and built-in controls are all off, so the camera changes only through this
        // class.
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(false);

        // The map stays hidden until setProgressVisible(true).
        map.setVisibility(View.INVISIBLE);
        map.setBuildingsEnabled(false);

        map.setOnCameraMoveStartedListener(() -> notifyCameraStarted());
        map.setOnMapClickListener(latLng -> notifyMapTouch(latLng));
        map.setOnCameraIdleListener(() -> updateCenterFromCamera());

        // As a result every tap also fires the camera-move stream, and the tap position is
        // ignored.
        addMapTouchListener(position -> emitCameraMove(position));

        // One-shot: clearMap unregisters itself on the first load.
        map.setOnMapLoadedListener(() -> clearMap(map));
    }

    private void notifyCameraStarted() {
        for (MapContext.MapLoadListener listener : cameraListeners) {
            listener.refreshShapes();
        }
    }

    private void notifyMapTouch(LatLng latLng) {
        for (MapContext.ShapeListener listener : touchListeners) {
            listener.onMapTouch(latLng);
        }
    }

    private void emitCameraMove(LatLng latLng) {
        // Emits null because the stream carries only the event, not the position.
        cameraMoveSubject.onNext(null);
    }

    /**
     * Empty hooks that subclasses can override to react to loaded models.
     */
    protected void onUserLoaded(UserModel model) { }

    protected void onNoteLoaded(NoteModel model) { }

    protected void onAggregateLoaded(NoteAggregate aggregate) { }

    private void clearMap(MapContext map) {
        map.setOnMapLoadedListener(null);

        // Notify listeners
        clearSubject.onNext(null);
    }

    private void initLocationClient() {
        locationClient = app.location.LocationTracker.getInstance(fragment.getActivity());
    }

    public void centerOn(Location location, boolean animate) {
        // Always zooms to 16 with duration 0, so animate=true gives an instant moveCamera and
        // animate=false gives a setCamera that also stores center.
        animateToLocation(location, animate, 16);
    }

    public void enableLocationTracking(boolean follow) {
        try {
            // Clearing the pause lets the next fix move the camera once.
            locationPaused = false;
            followMode = follow;

            // Throws SecurityException without location permission; the exception is logged and
            // the later registration and startUpdates are skipped.
            map.setMyLocationEnabled(true);
            map.setLocationListener((LocationTracker) locationCallback);
            locationClient.addListener(
                    locationCallback);

            locationClient.startUpdates();
        } catch (SecurityException e) {
            Timber.e(e);
        }
    }

    @Override
    public Observable<Void> getCameraMoveStream() {
        return cameraMoveSubject;
    }

    @Override
    public void removeUpdateListener(MapContext.UpdateListener listener) {
        updateListeners.remove(listener);
    }

    @Override
    public Observable<Void> getClearStream() {
        return clearSubject;
    }

    @Override
    public void addZoomListener(ZoomCallback callback) {
        // Wraps the callback in a fresh lambda, so repeated calls add duplicates, and none of them
        // can be removed through removeUpdateListener.
        updateListeners.add(() -> notifyZoom(callback));
    }

    @Override
    public Observable<Location> getLocationStream() {
        return locationSubject;
    }

    @Override
    public void addUpdateListener(MapContext.UpdateListener listener) {
        // Duplicate registrations are ignored, so each listener runs once per idle.
        if (!updateListeners.contains(listener)) {
            updateListeners.add(listener);
        }
    }

    @Override
    public int getPaddingLeft() {
        return paddingLeft;
    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public boolean isMapAvailable() {
        return isMapReady();
    }

    @Override
    public LatLng getCameraCenter() {
        // Builds a new LatLng from the live camera target rather than from the cached center.
        return new LatLng(map.getCameraPosition().target.latitude,
                map.getCameraPosition().target.longitude);
    }

    @Override
    public int getPaddingRight() {
        return paddingRight;
    }

    @Override
    public int getPaddingTop() {
        return paddingTop;
    }

    private void updateCenterFromCamera() {
        center = new LatLng(
                map.getCameraPosition().target.latitude,
                map.getCameraPosition().target.longitude);

        // Listeners run after center is replaced, so they observe the new target.
        for (MapContext.UpdateListener listener : updateListeners) {
            listener.onUpdate();
        }
    }

    public void addMapTouchListener(MapContext.ShapeListener listener) {
        if (!touchListeners.contains(listener)) {
            touchListeners.add(listener);
        }
    }

    @Override
    public void setPadding(int top, int left, int right, int bottom) {
        // Changes padding only; the camera is not re-centred.
        updatePadding(top, left, right, bottom, false);
    }

    public void addCameraListener(MapContext.MapLoadListener listener) {
        if (!cameraListeners.contains(listener)) {
            cameraListeners.add(listener);
        }
    }

    public app.location.LocationTracker.LocationRequestConfig getLocationCallback() {
        return locationCallback;
    }

    private void initMapFragment() {
        mapFragment = (SupportMapFragment) fragment.getChildFragmentManager()
                .findFragmentById(R.id.map);

        // The lambda stores and configures the map through onMapLoaded.
        mapFragment.Hn(map -> onMapLoaded(map));
    }

    @Override
    public void setProgressVisible(boolean progressVisible) {
        // A repeated call with the same value does nothing, so a second true does not add another
        // overlay.
        if (progressVisible != this.progressVisible) {
            if (progressVisible) {
                map.setVisibility(View.VISIBLE);

                LayerTileProvider provider =
                        new LayerTileProvider(getContext());
                loadingIndicator =
                        map.addTileOverlay(
                                MapMarkers.createTileOverlay(provider));
            } else {
                map.setVisibility(View.INVISIBLE);

                if (loadingIndicator != null) {
                    loadingIndicator.remove();
                }
            }
        }
        this.progressVisible = progressVisible;
    }

    public LatLng getCenter() {
        // The null case is already covered by hasValidCenter; a zero coordinate triggers a
        // refresh, which also notifies every update listener.
        if (center == null || !hasValidCenter()) {
            updateCenterFromCamera();
        }
        return center == null ? null : center;
    }

    @Override
    public int getPaddingBottom() {
        return paddingBottom;
    }

    private void moveCamera(Location location, boolean animate) {
        LatLng loc = LatLngUtils.toLatLng(location);

        try {
            // Keeps the current zoom. An animated move publishes the location when the animation
            // finishes or is cancelled, an instant move publishes it right away, and if the camera
            // call throws nothing is published.
            if (animate) {
                CameraUpdateHandle update =
                        CameraUpdates.cameraAt(loc,
                                map.getCameraPosition().zoom);
                map.animateCamera(update, new MapContext.AnimationCallback() {
                    @Override
                    public void onAnimationFinished() {
                        locationSubject.onNext(location);
                    }

                    @Override
                    public void onCancel() {
                        locationSubject.onNext(location);
                    }
                });
            } else {
                CameraUpdateHandle update =
                        CameraUpdates.cameraAt(loc,
                                map.getCameraPosition().zoom);
                map.setCamera(update);

                locationSubject.onNext(location);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void animateToLocation(Location location, boolean animate,
                                  float zoom) {
        // Duration 0 turns animated calls into an instant moveCamera.
        zoomToLocation(location, animate, zoom, 0);
    }

    @Override
    public void moveToLatLng(LatLng latLng) {
        // The provider string only labels this Location object.
        Location location = new Location("provider");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);

        // Keeps the current zoom; a duration of 200 selects the timed animateCamera branch.
        zoomToLocation(location, true, map.getCameraPosition().zoom, 200);
    }

    private void zoomToLocation(Location location, boolean animate,
                                 float zoom,
                                 int duration) {
        try {
            CameraUpdateHandle update = CameraUpdates.cameraAt(
                    LatLngUtils.toLatLng(location), zoom);
            // Three paths: animated with a positive duration, animated with zero duration (an
            // instant move), and non-animated. Only the non-animated path sets center directly;
            // the other two rely on the camera-idle listener.
            if (animate) {
                if (duration > 0)
                    map.animateCamera(update, duration,
                            new MapContext.AnimationCallback() {
                                @Override
                                public void onAnimationFinished() {
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                else map.moveCamera(update);
            } else {
                center = new LatLng(location.getLatitude(),
                        location.getLongitude());
                map.setCamera(update);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the current zoom each time the camera goes idle.
     */
    public interface ZoomCallback {
        void onZoom(float zoom);
    }
}
