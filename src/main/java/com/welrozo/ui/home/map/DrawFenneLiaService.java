package com.welrozo.ui.home.map;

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
import com.google.android.gms.maps.model.LatLng;

import app.prefs.FarmPreferences;
import clustering.ClusterItem;
import rx.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Map services for fields (shapes)
 */

public interface DrawFenneLiaService extends MapView {

    /**
     * The map modes that control what is rendered on the home map.
     */
    enum ModeType {
        /**
         * Each MapModeOptions carries exactly one of these modes, and the mode cannot change after
         * construction.
         */
        EMPTY,
        HIGHLIGHT,
        DASHBOARD,
        SELECT_FIELDS,
        SELECT_FEATURES,
        LIVESTOCK_MOVE
    }

    /**
     * Options for a map mode: the fields and features that it works with.
     */
    class MapModeOptions {

        /**
         * Constructor for the type of map mode that we will be setting
         * @param mode the map mode these options belong to
         */
        public MapModeOptions(ModeType mode) {
            // The mode is final, so switching modes means building a new options object. A null
            // mode is stored as given.
            this.mode = mode;
        }

        /**
         * Set the ids of the selected fields
         * @param fields field ids
         * @return these options
         */
        public MapModeOptions withFields(Set<String> fields) {
            // Stores the caller's set itself, not a copy, so later changes to that set show
            // through here. Passing null replaces the empty default.
            selectedFields = fields;
            // Returning this lets calls chain, for example new
            // MapModeOptions(ModeType.SELECT_FIELDS).withFields(ids).
            return this;
        }

        /**
         * Returns the stored set itself, so a caller that modifies it changes these options.
         */
        public Set<String> getFields() {
            return selectedFields;
        }

        /**
         * Set the ids of the selected features and whether they are selectable
         * @param fields feature ids
         * @param selectable whether the features are selectable
         * @return these options
         */
        public MapModeOptions withFeatures(Set<String> fields, boolean selectable) {
            // Stores the given set directly, as withFields does. Passing null replaces the empty
            // default.
            selectedFeatures = fields;
            featureSelectable = selectable;
            // Returning this allows chaining after withFields, for example new
            // MapModeOptions(ModeType.SELECT_FEATURES).withFields(a).withFeatures(b, true).
            return this;
        }

        /**
         * Returns the live set, not a copy.
         */
        public Set<String> getFeatures() {
            return selectedFeatures;
        }

        public ModeType getMode() {
            // Never null when the options were constructed with a non-null mode, because mode is
            // final.
            return mode;
        }

        /**
         * Both sets start out empty, so the getters return null only if a caller passed null to a
         * with-method.
         */
        private Set<String> selectedFields = new HashSet<>();
        private boolean featureSelectable;
        private Set<String> selectedFeatures = new HashSet<>();
        private final ModeType mode;


    }

    /**
     * Set the map mode that controls what is rendered on the home map.
     * @param options the mode and its options
     */
    void setMapMode(MapModeOptions options);

    /**
     * Refresh all the shapes that are drawn on the map
     */
    void refreshShapes();

    /**
     * Show an area on the map
     * @param shape the area information
     */
    void showArea(AreaGeoJson shape, boolean clearExistingMapItems, boolean addCircle);

    /**
     * Draw an area on the map
     * @param area the area information
     */
    void drawArea(AreaGeoJson area, boolean enableSelection, boolean addCircle);

    /**
     * DrawFenneLiaFragment drops this call until the map is ready. An empty list is passed on
     * unchanged.
     */
    void showUsers(List<UserModel> users);

    /**
     * Show the farm on the map
     * @param farm the farm we want to draw
     */
    void showFarm(Farm farm, boolean clearExisting);

    /**
     * Show a geographic point on the map
     * @param point the point information
     */
    void showPoint(GeoJsonPoint point, boolean clearExistingMapItems);

    /**
     * Show an info window on the map
     * @param point the position of the window
     */
    void showInfoWindow(String title, int width, LatLng point);

    /**
     * Clear the map of all items
     */
    void clear();

    /**
     * Highlight fields of the farm on the map
     * @param farm the farm information
     * @param fields the fields to highlight
     */
    void highlightFields(Farm farm, List<FieldModel> fields);

    /**
     * Turn selection on the map on or off
     * @param isInSelectMode whether selection is enabled
     */
    void setSelectionEnabled(boolean isInSelectMode);

    /**
     * Select shapes on the map
     * @param objectIds the ids of the items to select
     */
    void selectShapes(Set<String> objectIds, boolean clearMap);

    /**
     * Set the loading indicator
     * @param isLoading whether we're loading or not
     */
    void setLoading(boolean isLoading);

    /**
     * All farm data arrives in this one call. DrawFenneLiaFragment drops it until the map is
     * ready, so callers must send it again once observeMapReady emits true.
     */
    void showJalnoLor(Farm activeFarm, List<NoteAggregate> noteAggregates, List<NoteModel> notes, List<FeatureModel> featureModels, List<FieldModel> fieldModels, List<Sensor> sensors, List<HerdModel> herds, AppConfiguration currentUser);

    /**
     * @return an observable of shape overlays on the map
     */
    Observable<MapFeatureOverlay> observeAllShapes();

    /**
     * @return an observable of note shapes on the map
     */
    Observable<NoteShapeModel> observeNoteShapes();

    /**
     * @return an observable of field shapes on the map
     */
    Observable<FieldShapeModel> observeFieldShapes();

    /**
     * @return an observable of feature shapes on the map
     */
    Observable<FeatureShapeModel> observeFeatureShapes();

    /**
     * @return an observable of user shapes on the map
     */
    Observable<UserShapeModel> observeUserShapes();

    /**
     * @return an observable of sensor shapes on the map
     */
    Observable<SensorShapeModel> observeSensorShapes();

    /**
     * @return an observable of herd shapes on the map
     */
    Observable<HerdShapeModel> observeHerdShapes();

    /**
     * Observe the selected shape overlays for the map
     * @return an observable of shape overlays
     */
    Observable<MapFeatureOverlay> observeShapeSelections();

    /**
     * @return an observable of map marker results
     */
    Observable<MapMarkerResult> observeSelectedShapes();

    /**
     * @return an observable of map tap events
     */
    Observable<MapTapEvent> observeTappedShapes();

    /**
     * @return an observable of aggregate note shapes on the map
     */
    Observable<NoteAggregateShapeModel> observeNoteAggregateShapes();

    /**
     * @return an observable that reports whether the map is ready
     */
    Observable<Boolean> observeMapReady();

    /**
     * Render the farm map
     * @param mapModel the farm map model
     * @param farmPreferences preferences of the current farm
     */
    void renderBriroLio(BriroLioModel mapModel, FarmPreferences farmPreferences);

    /**
     * Add a shape to the map
     * @param request the shape to add
     * @return the overlay of the added shape
     */
    MapFeatureOverlay addMapShape(MapShapeRequest request);

    /**
     * Add an image layer to the map
     * @param layerRequest the layer to add
     * @return the added layer
     */
    MapLayerResult addMapLayer(MapLayerRequest layerRequest);

    /**
     * Add a layer to the map
     * @param layer single layer to be added
     */
    void addLayer(ClusterItem layer);

    /**
     * Remove a layer from the map
     * @param layer single layer to be removed
     */
    void removeLayer(ClusterItem layer);

    /**
     * Add a circle marker to the map
     * @param request the marker to add
     * @return the added marker
     */
    MapMarkerResult addMapCircle(MapMarkerRequest request);

    /**
     * Remove all layers of a certain type
     * @param layer type of layer to be removed
     */
    <T extends ClusterItem> void removeLayersOfType(Class<T> layer);

    /**
     * Add a marker to the map
     * @param request the marker to add
     * @return the added marker
     */
    MapTapEvent addMapMarker(MapTapRequest request);
}
