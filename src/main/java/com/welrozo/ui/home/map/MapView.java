/*
 * Declares the calls through which other code moves the camera, reads padding and centres,
 * registers update listeners and subscribes to the camera-move, clear and location streams without
 * holding the map object.
 */
package com.welrozo.ui.home.map;

import maps.wrapper.MapContext;
import maps.wrapper.ProjectionHelper;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;

/**
 * Map operations shared by the map fragment and its presenter.
 */
public interface MapView {
    CameraPosition getCameraPosition();
    void requestLocation();
    ProjectionHelper getCameraUpdate();
    void onLocationUpdate(Location location);
    Observable<Void> getCameraMoveStream();
    void removeUpdateListener(MapContext.UpdateListener listener);
    Observable<Void> getClearStream();
    void addZoomListener(MapPresenter.ZoomCallback callback);
    /**
     * May emit null when a settings resolution is cancelled.
     */
    Observable<Location> getLocationStream();
    void addUpdateListener(MapContext.UpdateListener listener);
    int getPaddingLeft();
    Context getContext();
    boolean isMapAvailable();
    LatLng getCameraCenter();
    int getPaddingRight();
    int getPaddingTop();
    /**
     * Takes top, left, right, bottom; MapPresenter reorders them for the map.
     */
    void setPadding(int top, int left, int right, int bottom);
    void setProgressVisible(boolean progressVisible);
    int getPaddingBottom();
    void animateToLocation(Location location, boolean animate, float zoom);
    void moveToLatLng(LatLng latLng);
}
