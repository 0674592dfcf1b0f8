/*
 * Drives the home map: it turns taps on shapes, markers, polygons and clusters into RxJava streams
 * of typed shape models, and draws farms, fields, notes, sensors, herds and users through one
 * drawing helper per kind. onMapLoaded must run before anything else, because it creates the
 * layers, the shape, marker and polygon helpers, and the cluster managers that the other methods
 * use without null checks. When multi-select is off, each tap goes through handleShapeClick, which
 * posts it to the subject of the first layer that claims the id. When multi-select is on, the raw
 * selection goes to its own stream instead. Fields get one of two layers, picked by field count,
 * and activeLayer points at whichever is current.
 */
package com.welrozo.ui.home.map;

import app.map.shapes.FeaturesDrawingHelper;

import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.CameraUpdateHandle;
import maps.wrapper.MapContext;
import maps.wrapper.MapContext.NoteSelectListener;
import maps.wrapper.MapContext.PolygonClickListener;

import android.location.Location;
import android.util.Log;
import android.view.View;

import ixmebex.BaseFieldsDrawingHelper;
import ixmebex.DefaultFieldsDrawingHelper;

import ui.map.drawing.RichFieldsShapeDrawer;

import mapmodel.MapFeatureOverlay;
import mapmodel.MapLayerRequest;
import mapmodel.MapLayerResult;
import mapmodel.MapMarkerRequest;
import mapmodel.MapMarkerResult;
import mapmodel.MapShapeRequest;
import mapmodel.MapTapEvent;
import mapmodel.MapTapRequest;
import maps.model.VisibleRegion;

import mapcollections.ClusterHelper;
import mapcollections.NoteClusterHelper;
import mapcollections.PolygonHelper;

import com.welrozo.WelrozoApp;
import com.welrozo.data.model.AppConfiguration;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.Feature;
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
import com.welrozo.ui.home.onemap.farmmaps.utils.FarmMapsManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import livestock.map.LivestockDrawingHelper;

import app.map.overlay.NotesDrawingHelper;

import app.fennelia.NoteShapesDrawer;

import app.map.shape.MapShape;

import app.prefs.FarmPreferences;

import sensormap.SensorShapesDrawer;

import app.map.user.UsersDrawingHelper;

import infowindow.InfoWindowAdapter;

import app.map.cluster.NoteAggregateItem;
import app.map.cluster.NoteClusterRenderer;
import app.map.cluster.NoteModelItem;

import app.map.user2.UserClusterRenderer;
import app.map.user2.UserMarkerItem;

import z5.PointShapeFactory;

import app.util.CameraUpdates;
import geo.FeatureCenter;

import app.map.MapMarkers;

import timber.log.Timber;

import clustering.Cluster;
import clustering.ClusterItem;
import clustering.ClusterManager;

import rx.Observable;
import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of map presenter
 */
public class HomeMapPresenter extends MapPresenter
        implements DrawFenneLiaService, MapContext.ShapeListener, MapContext.MapLoadListener, MapContext.ShapeSelectListener,
        MapContext.NoteSelectListener, MapContext.PolygonClickListener {
    /**
     * Field layer for small farms, with 250 fields or fewer; it also serves as the starting
     * activeLayer.
     */
    private DefaultFieldsDrawingHelper markerLayer;
    /**
     * Cluster managers keyed by the exact item class. setupClusterManagers registers
     * NoteModelItem, NoteAggregateItem and UserMarkerItem. addLayer and removeLayer look up
     * item.getClass(), so an item of any other class, subclasses included, gets a
     * RuntimeException.
     */
    private Map<Class, ClusterManager> clusterManagers = new HashMap<>();
    /**
     * Field layer used once a farm has more than 250 fields; its taps come back through
     * onPointTapped.
     */
    private RichFieldsShapeDrawer pointLayer;
    /**
     * Whichever of markerLayer or pointLayer holds the fields now. It is null until initLayers
     * runs, and selectLayerForCount swaps it.
     */
    private BaseFieldsDrawingHelper activeLayer;
    private NotesDrawingHelper fieldLayer;
    private FeaturesDrawingHelper featureLayer;
    private SensorShapesDrawer sensorLayer;
    private LivestockDrawingHelper herdLayer;
    private UsersDrawingHelper userLayer;
    private NoteShapesDrawer noteAggregateLayer;
    private final View rootView;
    /**
     * When true, taps are sent unchanged to the selection streams and are not routed to the
     * per-kind subjects.
     */
    private boolean multiSelect;
    /**
     * UUID of the farm map on screen; null means none is shown. loadBriroLio compares against it
     * to skip reloading the same farm.
     */
    private String farmUuid;
    /**
     * Set by clear() so the next loadBriroLio reloads, even if the UUID has not changed.
     */
    private boolean briroLioCleared;
    private ClusterHelper clusterHelper;
    private ClusterHelper.Manager clusterCallbacks;
    private InfoWindowAdapter mapActions;
    /**
     * Invisible marker that carries the info window opened by showInfoWindow; refreshShapes
     * removes it.
     */
    private MapFeatureOverlay pendingSelection;
    /**
     * Keeps refreshShapes from calling remove() twice on the same pending marker; showInfoWindow
     * sets it back to false.
     */
    private boolean cancelled = false;
    /**
     * Listener lists filled through the add methods. Each add checks contains first, so the same
     * listener object is registered at most once.
     */
    private final List<MapContext.ShapeSelectListener> selectListeners = new ArrayList<>();
    private final List<MapContext.PolygonClickListener> polygonListeners = new ArrayList<>();
    private final List<MapContext.NoteSelectListener> clickListeners = new ArrayList<>();
    private NoteClusterHelper.Manager noteClusterHelper;
    private PolygonHelper.Manager polygonHelper;
    /**
     * One subject per kind of tapped model. handleShapeClick posts to at most one of them for each
     * tap, and the observe methods hand them out as Observables.
     */
    private final PublishSubject<UserShapeModel> userShapeSubject = PublishSubject.create();

    private final PublishSubject<HerdShapeModel> herdShapeSubject = PublishSubject.create();
    private final PublishSubject<SensorShapeModel> sensorShapeSubject = PublishSubject.create();
    private final PublishSubject<NoteShapeModel> noteShapeSubject = PublishSubject.create();
    private final PublishSubject<NoteAggregateShapeModel> noteAggregateSubject = PublishSubject.create();
    private final PublishSubject<FeatureShapeModel> featureShapeSubject = PublishSubject.create();
    private final PublishSubject<FieldShapeModel> fieldShapeSubject = PublishSubject.create();
    /**
     * Outline points of a marker tapped while multi-select is off.
     */
    private final PublishSubject<List<LatLng>> polygonSubject = PublishSubject.create();
    private final PublishSubject<MapMarkerResult> noteSelectSubject = PublishSubject.create();
    /**
     * Outline points of a polygon tapped while multi-select is off.
     */
    private final PublishSubject<List<LatLng>> polygonClickSubject = PublishSubject.create();
    private final PublishSubject<MapTapEvent> polygonSelectSubject = PublishSubject.create();
    /**
     * Raw selections when multi-select is on, handed out through observeAllShapes; clickedSubject
     * instead gets selection changes from the cluster helper.
     */
    private final PublishSubject<MapFeatureOverlay> selectedSubject = PublishSubject.create();
    private final PublishSubject<MapFeatureOverlay> clickedSubject = PublishSubject.create();
    /**
     * Note and aggregate lists produced by the layers' background fetches; null lists are never
     * posted.
     */
    private final PublishSubject<List<NoteModel>> noteListSubject = PublishSubject.create();
    private final PublishSubject<List<NoteAggregate>> noteAggregateListSubject = PublishSubject.create();

    /**
     * Keeps the view so initLayers can hand it to the large-farm field layer.
     */
    HomeMapPresenter(BaseMapFragment mapFragment, View view) {
        super(mapFragment, view);
        this.rootView = view;
    }

    /**
     * Tap callback of pointLayer. It resolves the tapped shape id back to its field model and
     * posts it, as handleShapeClick does for the other layers.
     */
    private void onPointTapped(MapShape shape) {
        fieldShapeSubject.onNext(pointLayer.getShapeById(shape.getId()));
    }

    private void onSelectionChanged(MapFeatureOverlay shape) {
        clickedSubject.onNext(shape);
    }

    /**
     * Closes any open info window when the map reports the selection cleared, by removing the
     * pending marker through refreshShapes.
     */
    private void onSelectionCleared(MapFeatureOverlay shape) {
        refreshShapes();
    }

    /**
     * Notify listeners that this shape was selected
     *
     * @param shape the tapped shape
     * @return true if the click was intercepted, false otherwise
     */
    private boolean notifySelectListeners(MapFeatureOverlay shape) {
        // With no listeners the tap is reported as not intercepted. After onMapLoaded the list
        // holds at least this presenter, because it registers itself.
        if (selectListeners.isEmpty()) {
            return false;
        }
        for (MapContext.ShapeSelectListener l : selectListeners) {
            l.onSelectionTapped(shape);
        }
        return true;
    }

    /**
     * Called by the marker helper; every registered listener gets the tap, in the order they were
     * added.
     */
    private void notifyNoteSelectListeners(MapMarkerResult result) {
        for (NoteSelectListener l : clickListeners) {
            l.onNoteTapped(result);
        }
    }

    private void notifyPolygonClickListeners(MapTapEvent event) {
        for (PolygonClickListener l : polygonListeners) {
            l.onPolygonTapped(event);
        }
    }

    /**
     * Each manager shares the one clusterHelper, so this must run after onMapLoaded creates it.
     * Single-item clicks go to the given listener, and cluster clicks go to onClusterClick, which
     * zooms to the cluster. The manager is also registered as a camera listener.
     */
    private <T extends ClusterItem> ClusterManager<T> createClusterManager(ClusterManager.OnClusterItemClickListener<T> listener) {
        ClusterManager<T> itemClusterManager = new ClusterManager<>(
                fragment.getContext(), map, clusterHelper);
        itemClusterManager.setOnItemClickListener(listener);
        itemClusterManager.setOnClusterClickListener(this::onClusterClick);
        addCameraListener(itemClusterManager);
        return itemClusterManager;
    }

    /**
     * Builds and registers three managers, each with its own renderer. Notes and aggregates use
     * NoteClusterRenderer, and users use UserClusterRenderer.
     */
    private void setupClusterManagers() {
        // create cluster manager for notes on the map
        ClusterManager<NoteModelItem> planFeatureManager
                = createClusterManager(this::onFeatureClusterClick);
        NoteClusterRenderer featureClusterRenderer = new NoteClusterRenderer<>(
                fragment.getContext(), map, planFeatureManager);
        planFeatureManager.setRenderer(featureClusterRenderer);
        clusterManagers.put(NoteModelItem.class, planFeatureManager);
        // cluster manager for note aggregates
        ClusterManager<NoteAggregateItem> listItemClusterManager
                = createClusterManager(this::onFieldClusterClick);
        NoteClusterRenderer fieldClusterRenderer = new NoteClusterRenderer<>(fragment.getContext(),
                map, listItemClusterManager);
        listItemClusterManager.setRenderer(fieldClusterRenderer);
        clusterManagers.put(NoteAggregateItem.class, listItemClusterManager);
        // cluster manager for users
        ClusterManager<UserMarkerItem> playItemClusterManager =
                createClusterManager(this::onHerdClusterClick);
        UserClusterRenderer listItemRenderer = new UserClusterRenderer(fragment.getContext(),
                map, playItemClusterManager);
        playItemClusterManager.setRenderer(listItemRenderer);
        clusterManagers.put(UserMarkerItem.class, playItemClusterManager);
    }

    /**
     * Both field layers are built here, and markerLayer starts as the active one until
     * selectLayerForCount decides otherwise.
     */
    private void initLayers(MapContext mapContext) {
        markerLayer = new DefaultFieldsDrawingHelper(this);
        pointLayer = new RichFieldsShapeDrawer(this, rootView, mapContext, this::onPointTapped);
        activeLayer = markerLayer;
        fieldLayer = new NotesDrawingHelper(this);
        featureLayer = new FeaturesDrawingHelper(this);
        sensorLayer = new SensorShapesDrawer(this);
        herdLayer = new LivestockDrawingHelper(this);
        userLayer = new UsersDrawingHelper(this);
        noteAggregateLayer = new NoteShapesDrawer(this);
    }

    /**
     * Moves the camera to show the given features, or to the farm's
     * location when there are none
     *
     * @param farm     the farm data
     * @param features the features to show
     * @param animate  if true, the map is animated, otherwise it's an instant update
     */
    private void drawFarmFeatures(Farm farm, List<Feature> features, boolean animate) {
        // With no features the camera goes to the farm's point at zoom 13. If the farm or its
        // point is null, the camera does not move.
        if (features.isEmpty()) {
            if (farm != null && farm.getGeoJsonPoint() != null) {
                moveToPoint(farm.getGeoJsonPoint(), animate, 13);
            }
        } else {
            // Any exception while building or applying the update is printed and swallowed, and
            // the camera stays where it was.
            try {
                CameraUpdateHandle update = CameraUpdates.cameraForFeatures(features);
                if (animate) {
                    map.animateCamera(update);
                } else {
                    map.moveCamera(update);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as drawFarmFeatures, except that an animated fit ends with one extra zoom-in step once
     * the animation finishes. A cancelled animation skips that step.
     */
    private void drawFarmFeaturesAnimated(Farm farm, List<Feature> features, boolean animate) {
        if (features.isEmpty()) {
            if (farm != null && farm.getGeoJsonPoint() != null) {
                moveToPoint(farm.getGeoJsonPoint(), animate, 13);
            }
        } else {
            try {
                CameraUpdateHandle update = CameraUpdates.cameraForFeatures(features);
                if (animate) {
                    map.animateCamera(update, new MapContext.AnimationCallback() {
                        @Override
                        public void onAnimationFinished() {
                            map.animateCamera(CameraUpdateFactories.zoomIn());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    map.moveCamera(update);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: showing farm "A" twice loads it once. After clear(), a third call with "A" loads it
     * again, because briroLioCleared is true.
     */
    private void loadBriroLio(BriroLioModel briroLioModel, FarmPreferences prefs) {
        // A null farmUuid means nothing is shown yet: either the first call, or the first after
        // clearBriroLio. Field fill is then switched off.
        if (farmUuid == null) {
            // first time show farm is called
            prefs.setLayerFieldFill(false);
        }
        // The map is loaded only when the UUID differs from the last one shown or clear() took its
        // tiles, so repeated calls with the same farm do nothing. The model's UUID must not be
        // null, or equals throws a NullPointerException.
        if (briroLioCleared || !briroLioModel.getFarmUUID().equals(farmUuid)) {
            FarmMapsManager.Companion.get(WelrozoApp.getInstance())
                    .showBriroLio(this, briroLioModel);
            farmUuid = briroLioModel.getFarmUUID();
            briroLioCleared = false;
        }
    }

    private void showBriroLio(BriroLioModel briroLioModel, FarmPreferences prefs) {
        if (briroLioModel == null || (briroLioModel.isFieldHealthMap() && briroLioModel.getFarmFieldAreas() == null)) {
            // no farm map, or a field health map whose areas are not loaded yet
            clearBriroLio(prefs);
        } else {
            loadBriroLio(briroLioModel, prefs);
        }
        // Field fill follows the preference: clearBriroLio may have just turned it on, and
        // loadBriroLio off.
        setLoading(prefs.isLayerFieldFill());
    }

    /**
     * Example: 300 fields exceed 250 and select pointLayer; 250 select markerLayer. On a switch,
     * the old layer's shapes are cleared so the two never both draw fields.
     */
    private void selectLayerForCount(int size) {
        BaseFieldsDrawingHelper newLayer;
        if (size > 250) {
            newLayer = pointLayer;
        } else {
            newLayer = markerLayer;
        }
        if (activeLayer != newLayer) {
            if (activeLayer != null) {
                activeLayer.clearShapes();
            }
            activeLayer = newLayer;
        }
    }

    /**
     * Turns field fill on only if a farm map was shown. Resetting farmUuid makes the next load
     * count as a first show, which turns fill off again.
     */
    private void clearBriroLio(FarmPreferences prefs) {
        if (farmUuid != null) {
            prefs.setLayerFieldFill(true);
        }
        FarmMapsManager.Companion.get(WelrozoApp.getInstance())
                .clearOverlays();
        farmUuid = null;
    }

    /**
     * Handle the shape tap by posting the tapped shape to the various subjects
     *
     * @param shapeId the id of the tapped shape
     */
    private void handleShapeClick(String shapeId) {
        // The order of checks decides which layer owns an id that several layers might claim:
        // specialised layers come first and the active field layer last. An id no layer claims is
        // dropped without posting anything.
        if (sensorLayer.isShapeClickable(shapeId)) {
            sensorShapeSubject.onNext(sensorLayer.getModel(shapeId));
        } else if (herdLayer.isShapeClickable(shapeId)) {
            herdShapeSubject.onNext(herdLayer.findShape(shapeId));
        } else if (userLayer.isClickableShape(shapeId)) {
            userShapeSubject.onNext(userLayer.getShape(shapeId));
        } else if (fieldLayer.isShapeClickable(shapeId)) {
            noteShapeSubject.onNext(fieldLayer.findShapeModelById(shapeId));
        } else if (noteAggregateLayer.isShapeClickable(shapeId)) {
            noteAggregateSubject.onNext(noteAggregateLayer.getShapeModel(shapeId));
        } else if (featureLayer.isShapeClickable(shapeId)) {
            featureShapeSubject.onNext(featureLayer.getShapeModel(shapeId));
        } else if (activeLayer.isShapeClickable(shapeId)) {
            fieldShapeSubject.onNext(activeLayer.getShapeById(shapeId));
        }
    }

    /**
     * Result callbacks for the background note and aggregate fetches; a null list is skipped so
     * subscribers only ever see non-null lists.
     */
    private void postNoteList(List<NoteModel> notes) {
        if (notes != null) {
            noteListSubject.onNext(notes);
        }
    }

    private void postNoteAggregateList(List<NoteAggregate> notes) {
        if (notes != null) {
            noteAggregateListSubject.onNext(notes);
        }
    }

    private void postNoteListAlt(List<NoteModel> notes) {
        if (notes != null) {
            noteListSubject.onNext(notes);
        }
    }

    private void postNoteAggregateListAlt(List<NoteAggregate> notes) {
        if (notes != null) {
            noteAggregateListSubject.onNext(notes);
        }
    }

    /**
     * Combiner for observeMapReady: the result is true if any one layer reported true.
     */
    private static Boolean anyTrue(Boolean b1, Boolean b2,
                                   Boolean b3, Boolean b4, Boolean b5,
                                   Boolean b8) {
        return b1 || b2 || b3 || b4 || b5 || b8;
    }

    //
    // Cluster Callbacks
    //
    private boolean onClusterClick(Cluster cluster) {
        // Builds bounds around every item in the tapped cluster and animates to them with a
        // padding of 100. Returning true marks the click as consumed.
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (ClusterItem item : (Collection<ClusterItem>) cluster.getItems()) {
            b.include(item.getPosition());
        }
        final LatLngBounds bounds = b.build();
        try {
            map.animateCamera(CameraUpdateFactories.newLatLngBounds(bounds, 100));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * A tap on a single clustered item posts its model through the matching on...Loaded method,
     * which also runs the superclass handling.
     */
    private boolean onFeatureClusterClick(NoteModelItem item) {
        onNoteLoaded(item.getModel());
        return true;
    }

    private boolean onFieldClusterClick(NoteAggregateItem item) {
        onAggregateLoaded(item.getModel());
        return true;
    }

    private boolean onHerdClusterClick(UserMarkerItem item) {
        onUserLoaded(item.getModel());
        return true;
    }

    //
    // End Callbacks
    //

    @Override
    public Observable<NoteShapeModel> observeNoteShapes() {
        return noteShapeSubject;
    }

    @Override
    public void highlightFields(Farm farm, List<FieldModel> fields) {
        // Fields can arrive before onMapLoaded has created the layers; they are then logged and
        // dropped.
        if (activeLayer == null) {
            Timber.tag("drawFields").w("Fields drawing helper is null");
            return;
        }
        activeLayer.update(farm, fields);
    }


    @Override
    public Observable<FeatureShapeModel> observeFeatureShapes() {
        return featureShapeSubject;
    }

    @Override
    public void drawArea(AreaGeoJson areaGeoJson, boolean animate, boolean drawAnimated) {
        // Zoom 10 or less counts as zoomed out. With more than one shape, a zoomed-out view or
        // drawAnimated fits the camera to all features.
        final float zoomLevel = getCameraPosition().zoom;
        final boolean isZoomedOut = zoomLevel <= 10.0f;
        final boolean isSingleShape = areaGeoJson.shapeCoordinates().size() == 1;
        if ((isZoomedOut || drawAnimated) && !isSingleShape) {
            drawFarmFeatures(null, areaGeoJson.getFeatures(), animate);
        } else {
            final VisibleRegion viewport = map.getProjection().getVisibleRegion();
            if (!fieldLayer.isWithinViewport(areaGeoJson.shapeCoordinates(), viewport)) {
                final LatLng latLng = new FeatureCenter(areaGeoJson.getFeatures())
                        .compute().getLatLng();
                final Location location = new Location("provider");
                location.setLatitude(latLng.latitude);
                location.setLongitude(latLng.longitude);
                animateToLocation(location, animate, getCameraPosition().zoom);
            }
        }
    }

    @Override
    public MapLayerResult addMapLayer(MapLayerRequest request) {
        return map.addLayer(request);
    }

    @Override
    public Observable<UserShapeModel> observeUserShapes() {
        return userShapeSubject;
    }

    @Override
    public void setSelectionEnabled(boolean enabled) {
        this.multiSelect = enabled;
    }

    /**
     * Gathers the features that each layer reports and fits the camera to them, or to the farm
     * point when there are none. Of the two field layers, only the active one contributes.
     */
    @Override
    public void showFarm(Farm farm, boolean animate) {
        final List<Feature> fieldFeatures = new ArrayList<>();
        fieldFeatures.addAll(fieldLayer.getVisibleFeatures());
        fieldFeatures.addAll(featureLayer.getVisibleFeatures());
        fieldFeatures.addAll(activeLayer.getLocationFeatures());
        fieldFeatures.addAll(sensorLayer.getVisibleFeatures());
        fieldFeatures.addAll(herdLayer.getLocationShapeFeatures());
        fieldFeatures.addAll(noteAggregateLayer.getVisibleFeatures());
        drawFarmFeatures(farm, fieldFeatures, animate);
    }

    @Override
    public void updatePadding(int left, int top, int right, int bottom, boolean animate) {
        // Only the active field layer is told about the new padding; the inactive one is not
        // updated.
        super.updatePadding(left, top, right, bottom, animate);
        activeLayer.onMapBoundsChanged(getPaddingTop(), getPaddingLeft(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * GeoJSON stores coordinates as [longitude, latitude], so index 1 is the latitude and index 0
     * the longitude.
     */
    public void moveToPoint(GeoJsonPoint point, boolean isAnimate, int zoomLevel) {
        final Location location = new Location("provider");
        location.setLatitude(point.getCoordinates().get(1));
        location.setLongitude(point.getCoordinates().get(0));
        animateToLocation(location, isAnimate, zoomLevel);
    }

    /**
     * Shapes are created through the cluster helper's manager, which exists only after
     * onMapLoaded.
     */
    @Override
    public MapFeatureOverlay addMapShape(MapShapeRequest request) {
        return clusterCallbacks.createShape(request);
    }

    protected void onMapIdle() {
        activeLayer.onMapIdle();
    }

    /**
     * The layers are created first, then the superclass load step runs. clusterHelper must exist
     * before setupClusterManagers, which passes it to every manager. The presenter registers
     * itself on each listener list, so its own handlers see every tap. Info window and selection
     * callbacks are wired only while the fragment has an activity.
     */
    @Override
    protected void onMapLoaded(MapContext mapContext) {
        initLayers(mapContext);
        super.onMapLoaded(mapContext);
        clusterHelper = new ClusterHelper(map);
        clusterCallbacks = clusterHelper.createManager();
        clusterCallbacks.setOnSelected(this::notifySelectListeners);
        noteClusterHelper = new NoteClusterHelper(map).createManager();
        noteClusterHelper.setOnNoteSelected(this::notifyNoteSelectListeners);
        polygonHelper = new PolygonHelper(map).createManager();
        polygonHelper.setOnPolygonSelected(this::notifyPolygonClickListeners);
        addMapTouchListener(this);
        addCameraListener(this);
        addSelectListener(this);
        addNoteListener(this);
        addPolygonListener(this);
        if (fragment != null && fragment.getActivity() != null) {
            mapActions = new InfoWindowAdapter(fragment.getActivity());
            clusterCallbacks.setInfoWindow(mapActions);
            clusterCallbacks.setOnSelectionChanged(this::onSelectionChanged);
            mapContext.setOnSelectionCleared(this::onSelectionCleared);
        }
        setupClusterManagers();
    }

    @Override
    public <T extends ClusterItem> void removeLayersOfType(Class<T> type) {
        ClusterManager<T> typeManager = clusterManagers.get(type);
        if (typeManager == null) {
            throw new RuntimeException("Cluster item not supported: type=" + type);
        }
        NoteClusterRenderer renderer = (NoteClusterRenderer) typeManager.getRenderer();
        renderer.clearCaches();
        typeManager.clearItems();
        typeManager.cluster();
    }

    @Override
    public void showPoint(GeoJsonPoint geoJsonPoint, boolean animate) {
        moveToPoint(geoJsonPoint, animate, 16);
    }

    @Override
    public Observable<FieldShapeModel> observeFieldShapes() {
        return fieldShapeSubject;
    }

    @Override
    public void refreshShapes() {
        // check if we are currently holding a feature
        if (!cancelled) {
            if (pendingSelection != null && pendingSelection.getId() != null) {
                cancelled = true;
                pendingSelection.remove();
            }
        }
        pendingSelection = null;
    }

    @Override
    public void showUsers(List<UserModel> users) {
        this.userLayer.loadUsers(users);
    }

    @Override
    public void selectShapes(Set<String> ids, boolean add) {
        // Selection goes to every cluster renderer and every layer. Of the two field layers, only
        // the active one gets it.
        for (ClusterManager<ClusterItem> manager : clusterManagers.values()) {
            NoteClusterRenderer renderer = (NoteClusterRenderer) manager.getRenderer();
            renderer.updateSelection(ids, add);
        }
        fieldLayer.updateSelection(ids, add);
        noteAggregateLayer.updateSelection(ids, add);
        featureLayer.updateSelection(ids, add);
        activeLayer.updateSelection(ids, add);
        sensorLayer.updateSelection(ids, add);
        herdLayer.updateSelection(ids, add);
        userLayer.updateSelection(ids, add);
    }

    @Override
    public void setMapMode(MapModeOptions options) {
        // Mode options go to every renderer and layer. Of the two field layers, only the active
        // one gets them.
        for (ClusterManager<ClusterItem> manager : clusterManagers.values()) {
            NoteClusterRenderer renderer = (NoteClusterRenderer) manager.getRenderer();
            renderer.applyMode(options);
        }
        fieldLayer.setShapeSettings(options);
        noteAggregateLayer.setShapeSettings(options);
        featureLayer.setShapeSettings(options);
        activeLayer.setShapeSettings(options);
        sensorLayer.setShapeSettings(options);
        herdLayer.setShapeSettings(options);
        userLayer.setShapeSettings(options);
    }

    @Override
    public Observable<SensorShapeModel> observeSensorShapes() {
        return sensorShapeSubject;
    }

    @Override
    public void showInfoWindow(String text, int index, LatLng coord) {
        // Any previous pending marker is removed first, so at most one info-window marker exists
        // at a time.
        refreshShapes();
        final MapShapeRequest request = MapMarkers.createInvisibleMarker(getContext(), coord);
        // Title and index are set on the adapter only if it was created in onMapLoaded.
        if (mapActions != null) {
            mapActions.setTitle(text);
            mapActions.setIndex(index);
        }
        pendingSelection = addMapShape(request);
        pendingSelection.setZIndex(123);
        pendingSelection.show();
        // Clearing the flag makes the next refreshShapes remove this new marker.
        cancelled = false;
    }

    @Override
    public void onMapTouch(LatLng coord) {
        activeLayer.onMapTouch(coord);
    }

    @Override
    public Observable<MapFeatureOverlay> observeShapeSelections() {
        return clickedSubject;
    }

    @Override
    public void onNoteTapped(MapMarkerResult result) {
        // Multi-select sends the raw result on its own stream. Otherwise the tap is routed by id,
        // and its outline points are posted too.
        if (multiSelect) {
            noteSelectSubject.onNext(result);
        } else {
            handleShapeClick(result.getId());
            polygonSubject.onNext(result.getPoints());
        }
    }

    /**
     * Redraws the active field layer, features, notes and aggregates, then restarts the background
     * fetches. Their results arrive through the null-filtering post methods.
     */
    public void refreshAll() {
        activeLayer.refreshShapes();
        featureLayer.refreshShapes();
        fieldLayer.refreshShapes();
        noteAggregateLayer.refreshShapes();
        fieldLayer.startAuxTask(map, activeLayer, this::postNoteList);
        noteAggregateLayer.startAuxFetch(map, activeLayer, this::postNoteAggregateList);
    }

    /**
     * Both field layers are updated so the fill state survives a switch between them.
     */
    @Override
    public void setLoading(boolean loading) {
        pointLayer.setFieldFill(loading);
        markerLayer.setFieldFill(loading);
    }

    @Override
    public void clear() {
        // map.clear() removes everything drawn. Each helper is then reset so its own records match
        // the empty map. The flag makes the next farm map load again, even for the same farm.
        map.clear();
        briroLioCleared = true;
        markerLayer.clearShapes();
        pointLayer.clearShapes();
        fieldLayer.clearShapes();
        featureLayer.clearShapes();
        sensorLayer.clearAll();
        herdLayer.clear();
        userLayer.reset();
        noteAggregateLayer.clearAll();
        for (ClusterManager<ClusterItem> manager : clusterManagers.values()) {
            NoteClusterRenderer renderer = (NoteClusterRenderer) manager.getRenderer();
            renderer.clearCaches();
            manager.clearItems();
        }
        // map.clear() took the offline layer too: while it is shown, it is added again
        if (progressVisible) {
            progressVisible = false;
            setProgressVisible(true);
        }
    }

    @Override
    public void onPolygonTapped(MapTapEvent event) {
        // Multi-select sends the raw event on its own stream. Otherwise the tap is routed by id,
        // and the polygon's points are posted too.
        if (multiSelect) {
            polygonSelectSubject.onNext(event);
        } else {
            Log.d("POLY", "Polygon clicked: " + event.getId());
            handleShapeClick(event.getId());
            polygonClickSubject.onNext(event.getPoints());
        }
    }

    @Override
    public MapTapEvent addMapMarker(MapTapRequest request) {
        // The result is null when the request has neither outline points nor holes, and callers must
        // handle that.
        if (request.getHoles().isEmpty() && request.getPoints().isEmpty()) {
            return null;
        }
        return polygonHelper.createTapEvent(request);
    }

    @Override
    public void addLayer(ClusterItem item) {
        // Lookup uses the item's exact runtime class. The renderer caches are cleared before the
        // item is added, and a recluster redraws the markers.
        ClusterManager<ClusterItem> typeManager = clusterManagers.get(item.getClass());
        if (typeManager == null) {
            throw new RuntimeException("Cluster item not supported: type=" + item);
        }
        NoteClusterRenderer renderer = (NoteClusterRenderer) typeManager.getRenderer();
        renderer.clearCaches();
        typeManager.addItem(item);
        typeManager.cluster();
    }

    @Override
    public boolean onSelectionTapped(MapFeatureOverlay feature) {
        // Returns true in both modes, so this listener always reports the tap as handled.
        if (multiSelect) {
            selectedSubject.onNext(feature);
        } else {
            handleShapeClick(feature.getId());
        }
        return true;
    }

    public void addSelectListener(MapContext.ShapeSelectListener l) {
        if (!selectListeners.contains(l)) {
            selectListeners.add(l);
        }
    }

    /**
     * Unlike drawArea, this has no single-shape check: when zoomed out or drawAnimated, it always
     * fits through the animated variant, which ends with an extra zoom-in.
     */
    @Override
    public void showArea(AreaGeoJson areaGeoJson, boolean animate, boolean drawAnimated) {
        final float zoomLevel = getCameraPosition().zoom;
        final boolean isZoomedOut = zoomLevel <= 10.0f;
        if (isZoomedOut || drawAnimated) {
            drawFarmFeaturesAnimated(null, areaGeoJson.getFeatures(), animate);
        } else {
            final VisibleRegion viewport = map.getProjection().getVisibleRegion();
            if (!fieldLayer.isWithinViewport(areaGeoJson.shapeCoordinates(), viewport)) {
                final LatLng latLng = new FeatureCenter(areaGeoJson.getFeatures())
                        .compute().getLatLng();
                final Location location = new Location("provider");
                location.setLatitude(latLng.latitude);
                location.setLongitude(latLng.longitude);
                animateToLocation(location, animate, getCameraPosition().zoom);
            }
        }
    }

    public void addPolygonListener(PolygonClickListener listener) {
        if (!polygonListeners.contains(listener)) {
            polygonListeners.add(listener);
        }
    }

    public void addNoteListener(MapContext.NoteSelectListener listener) {
        if (!clickListeners.contains(listener)) {
            clickListeners.add(listener);
        }
    }

    /**
     * Entry point for drawing a whole farm's content. Every layer is reloaded from the given
     * lists.
     */
    @Override
    public void showJalnoLor(Farm farm, List<NoteAggregate> fieldNotes,
                             List<NoteModel> featureDatas, List<FeatureModel> features,
                             List<FieldModel> fields, List<Sensor> sensors, List<HerdModel> herds, AppConfiguration config) {
        // select the layer based on the number of fields
        selectLayerForCount(fields.size());

        // The field layer is chosen before update and before the fetches start, so fields and the
        // fetches both use the layer that matches the field count.
        herdLayer.reloadHerds(herds);
        sensorLayer.loadSensors(sensors);
        activeLayer.update(farm, fields);
        featureLayer.loadShapes(features);

        fieldLayer.loadNotes(featureDatas);
        noteAggregateLayer.loadAggregates(fieldNotes);

        // The background fetches get the active layer and post their lists through the
        // null-filtering callbacks.
        fieldLayer.startAuxTask(map, activeLayer, this::postNoteListAlt);
        noteAggregateLayer.startAuxFetch(map, activeLayer, this::postNoteAggregateListAlt);
    }

    @Override
    public Observable<HerdShapeModel> observeHerdShapes() {
        return herdShapeSubject;
    }

    @Override
    public MapMarkerResult addMapCircle(MapMarkerRequest request) {
        return noteClusterHelper.createMarker(request);
    }

    /**
     * Removes one item from the manager for its exact class and reclusters. Items of unregistered
     * classes throw.
     */
    @Override
    public void removeLayer(ClusterItem shape) {
        ClusterManager<ClusterItem> typeManager = clusterManagers.get(shape.getClass());
        if (typeManager == null) {
            throw new RuntimeException("Cluster item not supported: type=" + shape);
        }
        NoteClusterRenderer renderer = (NoteClusterRenderer) typeManager.getRenderer();
        renderer.clearCaches();
        typeManager.removeItem(shape);
        typeManager.cluster();
    }

    /**
     * The factory draws the farm's point shapes, with this presenter as the drawing target.
     */
    public void showFarmPoint(Farm farm) {
        new PointShapeFactory().createPointShapes(farm.getGeoJsonPoint(), this);
    }

    @Override
    public void renderBriroLio(BriroLioModel briroLioModel, FarmPreferences prefs) {
        showBriroLio(briroLioModel, prefs);
    }

    @Override
    public Observable<NoteAggregateShapeModel> observeNoteAggregateShapes() {
        return noteAggregateSubject;
    }

    /**
     * zip pairs the nth emission of each stream, so a value appears only after all six sources
     * have emitted that many times. When pointLayer exists, its results and markerLayer's are
     * merged into one field stream. The user layer is not part of the readiness check.
     */
    @Override
    public Observable<Boolean> observeMapReady() {
        final Observable pointStream =
                pointLayer != null ? Observable.merge(pointLayer.resultStream(),
                        markerLayer.resultStream()) : markerLayer.resultStream();
        return Observable.zip(
                fieldLayer.resultStream(),
                noteAggregateLayer.resultStream(),
                featureLayer.resultStream(),
                pointStream,
                sensorLayer.resultStream(),
                herdLayer.resultStream(),
                HomeMapPresenter::anyTrue);
    }

    @Override
    public Observable<MapFeatureOverlay> observeAllShapes() {
        return selectedSubject;
    }

    @Override
    public Observable<MapTapEvent> observeTappedShapes() {
        return polygonSelectSubject;
    }

    /**
     * After the superclass handling, the aggregate is posted as a shape model whose first argument
     * is null.
     */
    @Override
    protected void onAggregateLoaded(NoteAggregate note) {
        super.onAggregateLoaded(note);
        NoteAggregateShapeModel shape = new NoteAggregateShapeModel(null, note);
        noteAggregateSubject.onNext(shape);
    }

    @Override
    public Observable<MapMarkerResult> observeSelectedShapes() {
        return noteSelectSubject;
    }

    /**
     * After the superclass handling, the note is posted as a shape model whose first argument is
     * null.
     */
    @Override
    protected void onNoteLoaded(NoteModel note) {
        super.onNoteLoaded(note);
        NoteShapeModel shape = new NoteShapeModel(null, note);
        noteShapeSubject.onNext(shape);
    }

    /**
     * After the superclass handling, the user is wrapped in a shape model and posted to the user
     * stream.
     */
    @Override
    protected void onUserLoaded(UserModel user) {
        super.onUserLoaded(user);
        UserShapeModel userShape = new UserShapeModel(user);
        userShapeSubject.onNext(userShape);
    }
}
