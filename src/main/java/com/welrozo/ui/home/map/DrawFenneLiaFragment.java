/*
 * Turns DrawFenneLiaService calls into calls on the HomeMapPresenter that createPresenter builds
 * for the fragment's view. The observe methods and a few setters pass the presenter's streams and
 * settings straight through. Drawing, layer and marker calls first ask the presenter whether the
 * map is ready, and otherwise do nothing or return null. Nothing drawn is stored here, and a
 * dropped call is not queued, so a call made before the map is ready has no effect. A broadcast
 * receiver is registered in onCreate and removed in onDestroy; it refreshes every shape when a
 * panel-collapsed broadcast arrives.
 */
package com.welrozo.ui.home.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import mapmodel.MapFeatureOverlay;
import mapmodel.MapLayerRequest;
import mapmodel.MapLayerResult;
import mapmodel.MapMarkerRequest;
import mapmodel.MapMarkerResult;
import mapmodel.MapShapeRequest;
import mapmodel.MapTapEvent;
import mapmodel.MapTapRequest;

import com.welrozo.data.model.AppConfiguration;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureShapeModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldShapeModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.livestock.HerdShapeModel;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.NoteShapeModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteAggregateShapeModel;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorShapeModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.model.user.UserShapeModel;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.prefs.FarmPreferences;
import clustering.ClusterItem;
import rx.Observable;

import java.util.List;
import java.util.Set;

/**
 * Draws the farm's shapes on the map. The map work is delegated to the
 * {@link HomeMapPresenter}; most calls are skipped while the map is not ready.
 */

public class DrawFenneLiaFragment extends BaseMapFragment implements DrawFenneLiaService {

    /**
     * Helper method for getting around the fact that we need to declare the {@link MapPresenter}
     * object as opposed to our specific implementation of it - this method will just cast the
     * object for you instead
     * @return casted object
     */
    private HomeMapPresenter getPresenter() {
        // The cast throws ClassCastException if presenter ever holds a MapPresenter other than a
        // HomeMapPresenter, so createPresenter must keep returning that type.
        return (HomeMapPresenter) presenter;
    }

    @Override
    protected MapPresenter createPresenter(View view) {
        // The presenter gets both this fragment and the view; every getPresenter call relies on
        // this object being a HomeMapPresenter.
        return new HomeMapPresenter(this, view);
    }

    @Override
    public Observable<FieldShapeModel> observeFieldShapes() {
        // The observe methods forward with no readiness check, so subscribers can attach before
        // the map is ready; what the streams emit, and when, is up to the presenter.
        return getPresenter().observeFieldShapes();
    }

    @Override
    public Observable<FeatureShapeModel> observeFeatureShapes() {
        return getPresenter().observeFeatureShapes();
    }

    @Override
    public Observable<UserShapeModel> observeUserShapes() {
        return getPresenter().observeUserShapes();
    }

    @Override
    public Observable<NoteShapeModel> observeNoteShapes() {
        return getPresenter().observeNoteShapes();
    }

    @Override
    public Observable<SensorShapeModel> observeSensorShapes() {
        return getPresenter().observeSensorShapes();
    }

    @Override
    public Observable<HerdShapeModel> observeHerdShapes() {
        return getPresenter().observeHerdShapes();
    }

    @Override
    public Observable<NoteAggregateShapeModel> observeNoteAggregateShapes() {
        return getPresenter().observeNoteAggregateShapes();
    }

    @Override
    public Observable<MapFeatureOverlay> observeShapeSelections() {
        return getPresenter().observeShapeSelections();
    }

    @Override
    public Observable<MapMarkerResult> observeSelectedShapes() {
        return getPresenter().observeSelectedShapes();
    }

    @Override
    public Observable<MapTapEvent> observeTappedShapes() {
        return getPresenter().observeTappedShapes();
    }

    @Override
    public Observable<MapFeatureOverlay> observeAllShapes() {
        return getPresenter().observeAllShapes();
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading state is not remembered, so a setLoading(true) made before the map is ready
        // never reaches the presenter, even after the map becomes ready.
        if (!presenter.isMapReady()) return;
        getPresenter().setLoading(loading);
    }

    @Override
    public void selectShapes(Set<String> ids, boolean selectableUsers) {
        if (!presenter.isMapReady()) return;
        getPresenter().selectShapes(ids, selectableUsers);
    }

    @Override
    public void setMapMode(MapModeOptions options) {
        if (!presenter.isMapReady()) return;
        getPresenter().setMapMode(options);
    }

    @Override
    public void setSelectionEnabled(boolean selectionEnabled) {
        // Unlike most calls here, toggling selection is forwarded even before the map is ready, so
        // the presenter receives it in any state.
        getPresenter().setSelectionEnabled(selectionEnabled);
    }

    @Override
    public Observable<Boolean> observeMapReady() {
        return getPresenter().observeMapReady();
    }

    @Override
    public void highlightFields(Farm farm, List<FieldModel> fields) {
        // This is also forwarded without a readiness check, unlike showArea and the other drawing
        // calls below.
        getPresenter().highlightFields(farm, fields);
    }

    @Override
    public void showArea(AreaGeoJson area, boolean enableSelection, boolean addCircle) {
        if (!presenter.isMapReady()) return;
        getPresenter().showArea(area, enableSelection, addCircle);
    }


    @Override
    public void showUsers(List<UserModel> users) {
        if (!presenter.isMapReady()) return;
        getPresenter().showUsers(users);
    }

    @Override
    public void showPoint(GeoJsonPoint point, boolean zoom) {
        if (!presenter.isMapReady()) return;
        getPresenter().showPoint(point, zoom);
    }

    @Override
    public void showInfoWindow(String title, int zIndex, LatLng position) {
        if (!presenter.isMapReady()) return;
        getPresenter().showInfoWindow(title, zIndex, position);
    }

    @Override
    public void drawArea(AreaGeoJson point, boolean enableSelection, boolean addCircle) {
        if (!presenter.isMapReady()) return;
        getPresenter().drawArea(point, enableSelection, addCircle);
    }

    /**
     * This method is not declared in DrawFenneLiaService. It is reachable only through this class
     * type.
     */
    public void setFarm(Farm farm) {
        if (!presenter.isMapReady()) return;
        getPresenter().showFarmPoint(farm);
    }

    @Override
    public void showFarm(Farm area, boolean enableSelection) {
        if (!presenter.isMapReady()) return;
        getPresenter().showFarm(area, enableSelection);
    }

    @Override
    public void refreshShapes() {
        if (!presenter.isMapReady()) return;
        // This maps to the presenter's refreshAll, the same refresh that the panel receiver
        // triggers.
        getPresenter().refreshAll();
    }

    @Override
    public CameraPosition getCameraPosition() {
        // This returns null rather than a position before the map is ready, so callers must check
        // for null.
        if (!presenter.isMapReady()) return null;
        return getPresenter().getCameraPosition();
    }

    @Override
    public void addZoomListener(MapPresenter.ZoomCallback zoomCallback) {
        // This goes through the base MapPresenter type, with no cast and no readiness check, so
        // listeners can be added at any time.
        presenter.addZoomListener(zoomCallback);
    }

    @Override
    public void showJalnoLor(Farm activeFarm, List<NoteAggregate> noteAggregates, List<NoteModel> notes, List<FeatureModel> featureModels, List<FieldModel> fieldModels, List<Sensor> sensors, List<HerdModel> herds, AppConfiguration currentUser) {
        if (!presenter.isMapReady()) return;
        // All the farm lists arrive together; if the map is not ready the whole set is dropped,
        // and none of it is kept here for a later retry.
        getPresenter().showJalnoLor(activeFarm, noteAggregates, notes, featureModels, fieldModels, sensors, herds, currentUser);
    }

    @Override
    public MapTapEvent addMapMarker(MapTapRequest request) {
        if (!presenter.isMapReady()) return null;
        // When the map is not ready, the calls that return a value give null, meaning nothing was
        // added.
        return getPresenter().addMapMarker(request);
    }

    @Override
    public MapMarkerResult addMapCircle(MapMarkerRequest request) {
        if (!presenter.isMapReady()) return null;
        return  getPresenter().addMapCircle(request);
    }

    @Override
    public void renderBriroLio(BriroLioModel briroLioModel, FarmPreferences farmPreferences) {
        if (!presenter.isMapReady()) return;
        getPresenter().renderBriroLio(briroLioModel, farmPreferences);
    }

    @Override
    public <T extends ClusterItem> void removeLayersOfType(Class<T> layerType) {
        // Layer changes are ignored before the map is ready, so both an early addLayer and an
        // early removeLayer have no effect.
        if (!presenter.isMapReady()) return;
        getPresenter().removeLayersOfType(layerType);
    }

    @Override
    public void addLayer(ClusterItem layer) {
        if (!presenter.isMapReady()) return;
        getPresenter().addLayer(layer);
    }

    @Override
    public void removeLayer(ClusterItem layer) {
        if (!presenter.isMapReady()) return;
        getPresenter().removeLayer(layer);
    }

    /**
     * Register a receiver that refreshes the fields on the map whenever the
     * panel collapsed broadcast arrives and the map is ready
     */
    private void registerPanelReceiver() {
        // The anonymous receiver holds a reference to this fragment and reads presenter when a
        // broadcast is delivered, not when it is registered.
        panelCollapsedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast that arrives before the map is ready is ignored, not deferred.
                if (!presenter.isMapReady()) {
                    return;
                }
                presenterOf(DrawFenneLiaFragment.this).refreshAll();
            }
        };
        // Only broadcasts with exactly this action string reach the receiver.
        IntentFilter intentFilter = new IntentFilter("com.welrozo.BROADCAST_PANEL_COLLAPSED");
        // The receiver is registered on the host activity, not the fragment, so onDestroy must
        // unregister it from that same activity.
        getActivity().registerReceiver(panelCollapsedReceiver, intentFilter);
    }

    /**
     * This is set only by registerPanelReceiver, and it stays null if that never ran, which
     * onDestroy checks.
     */
    private BroadcastReceiver panelCollapsedReceiver;

    /**
     * Shortcut to the casted presenter of the given fragment, used by the panel receiver
     * @param drawFenneLiaFragment fragment
     * @return the casted presenter class
     */
    static HomeMapPresenter presenterOf(DrawFenneLiaFragment drawFenneLiaFragment ) {
        return drawFenneLiaFragment.getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate, which is likely before the map is ready, so
        // broadcasts in that window are filtered out by the receiver's readiness check.
        registerPanelReceiver();
    }

    @Override
    public void onDestroy() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, hence the null check on the receiver; getActivity is checked because the
        // call is made on the activity.
        if (panelCollapsedReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(panelCollapsedReceiver);
        }
        super.onDestroy();
    }

    @Override
    public MapLayerResult addMapLayer(MapLayerRequest request) {
        if (!presenter.isMapReady()) return null;
        return getPresenter().addMapLayer(request);
    }

    @Override
    public MapFeatureOverlay addMapShape(MapShapeRequest request) {
        if (!presenter.isMapReady()) return null;
        return getPresenter().addMapShape(request);
    }

    @Override
    public void clear() {
        if (!presenter.isMapReady()) return;
        // Like the other drawing calls, clear does nothing until the map is ready.
        getPresenter().clear();
    }
}
