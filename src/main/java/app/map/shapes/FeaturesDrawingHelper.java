/*
 * Keeps the map's feature shapes in step with a list of feature models and sets each shape's
 * visibility and title display from the map mode, the selection, the zoom level and the layer
 * setting. loadShapes starts a ShapesLoadTask: its doInBackground runs filterFeatures, and
 * drawItems then rebuilds stale or new features and drops shapes whose feature has left the list.
 * Three maps index the same shapes by shape id, title marker id and feature uuid, and every add or
 * remove must update them together. Mode, selection or zoom changes run applyVisibility over every
 * registered entry.
 */
package app.map.shapes;

import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureShapeModel;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import map.shapes.ShapeBuilder;
import map.shapes.ShapeDrawer;
import timber.log.Timber;
import maps.wrapper.MapContext;

public class FeaturesDrawingHelper extends ShapeDrawer implements MapContext.MapLoadListener {

    // by shape id and title marker id
    private final Map<String, FeatureShapeModel> shapeModels = new HashMap<>();
    // by shape id
    private final Map<String, List<LatLng>> shapePoints = new HashMap<>();
    // by feature uuid
    private final Map<String, List<MapShape>> shapesByFeature = new HashMap<>();
    /**
     * Copied from the feature-titles layer setting on each loadShapes call; titles never show
     * while it is false.
     */
    private boolean shapesEnabled;
    /**
     * True when the camera zoom was above 15 at the last refreshShapes.
     */
    private boolean zoomedIn;
    private ShapesLoadTask loadTask;
    /**
     * Guards the result-stream subscription so repeated loads do not add duplicate refresh
     * callbacks.
     */
    private boolean subscribedToResults;

    public FeaturesDrawingHelper(DrawFenneLiaService service) {
        super(service);
    }

    /**
     * Returns the pair (features to redraw, all given features). A feature is redrawn when it has
     * geometry and either has no shape model yet or its shape is stale. Features without geometry
     * are never redrawn here, and because containsFeature ignores them, removeMissingShapes later
     * drops their old shapes.
     */
    private Touple<List<FeatureModel>, List<FeatureModel>> filterFeatures(List<FeatureModel> models) {
        List<FeatureModel> toDraw = new ArrayList<>();

        for (FeatureModel model : models) {
            if (model.getGeometry() != null) {
                // Layer visibility must be computed before the staleness check, which compares
                // this flag with the stored model's flag.
                model.computeVisibleInLayers(mapDataStore);
                FeatureShapeModel shapeModel = findShapeModel(model);
                if (shapeModel == null || isShapeStale(model, shapeModel)) {
                    toDraw.add(model);
                }
            }
        }

        return new Touple<>(toDraw, models);
    }

    /**
     * The flag from the result stream is ignored; every emission triggers a full refresh.
     */
    private void refreshOnChange(Boolean needsUpdate) {
        refreshShapes();
    }

    /**
     * Detaches the feature's current shapes and drops their id and title keys, then rebuilds the
     * shapes from the model's current GeoJSON. addShapes stores new shape ids, so the rebuilt
     * feature gets new entries in the maps.
     */
    private void removeFeatureShapes(FeatureModel featureModel) {
        List<MapShape> shapes = shapesByFeature.get(featureModel.getUuid());
        if (shapes != null) {
            for (MapShape shape : shapes) {
                shape.detachService(drawService);
                shapeModels.remove(shape.getId());
                if (shape.getTitle() != null) {
                    shapeModels.remove(shape.getTitle());
                }
            }
        }
        shapesByFeature.remove(featureModel.getUuid());
        addShapes(new FeatureShapeFactory(featureModel), featureModel);
    }

    /**
     * Matches by uuid only; a match whose entry has lost its geometry still counts as missing.
     */
    private boolean containsFeature(FeatureModel feature, List<FeatureModel> features) {
        if (feature != null && features != null) {
            for (FeatureModel model : features) {
                if (feature.getUuid().equals(model.getUuid())) {
                    if (model.getGeometry() != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A shape is stale when its stored point groups differ from the current GeoJSON, or when the
     * feature type, title or layer visibility has changed. A null title is compared as an empty
     * string against the stored model's title.
     */
    private boolean isShapeStale(FeatureModel featureModel, FeatureShapeModel shapeModel) {
        List<List<LatLng>> groups = getShapePoints(featureModel.getUuid());
        String title = featureModel.getTitle() != null ? featureModel.getTitle() : "";
        return differsFrom(groups, featureModel.getGeoJson()) ||
                !sameFeatureType(shapeModel.getFeatureModel(), featureModel) ||
                !title.equals(shapeModel.getFeatureModel().getTitle()) ||
                featureModel.isVisibleInLayers() != shapeModel.getFeatureModel().isVisibleInLayers();
    }

    /**
     * Equal when both types are null or equals() holds. If exactly one type is null, the result is
     * false.
     */
    private boolean sameFeatureType(FeatureModel a, FeatureModel b) {
        if (a.getFeatureType() != null) {
            return a.getFeatureType().equals(b.getFeatureType());
        } else if (b.getFeatureType() != null) {
            return b.getFeatureType().equals(a.getFeatureType());
        } else {
            return a.getFeatureType() == b.getFeatureType();
        }
    }

    /**
     * Walks every key of shapeModels, both shape ids and title ids, and removes entries whose
     * feature is no longer in the list. The point and per-feature entries are removed too, and the
     * shape is detached from the map.
     */
    private void removeMissingShapes(List<FeatureModel> totalFilteredFeatures) {
        // All of these shapes are no longer present in the list of shapes
        int count = 0;
        Iterator<Map.Entry<String, FeatureShapeModel>> entryIterator = shapeModels.entrySet().iterator();
        while (entryIterator.hasNext()) {
            FeatureShapeModel model = entryIterator.next().getValue();
            if (!containsFeature(model.getFeatureModel(), totalFilteredFeatures)) {
                shapePoints.remove(model.getMapShape().getId());
                shapesByFeature.remove(model.getFeatureModel().getUuid());
                model.getMapShape().detachService(drawService);
                entryIterator.remove();
                count++;
            }
        }

        if (count > 0) {
            Timber.tag(getLogTag()).i("Cleaned up missing items: count=%s", count);
        }
    }

    /**
     * Builds shapes for one feature and registers each one under its id, its title marker id if it
     * has one, and the feature uuid. Registration must come before applyVisibility, because
     * applyVisibility looks the shape up by id.
     */
    private void addShapes(ShapeBuilder shapeBuilder, FeatureModel featureModel) {
        List<app.map.shape.MapShape> shapes = shapeBuilder.buildShapes(featureModel.getGeoJson(), drawService);
        for (app.map.shape.MapShape shape : shapes) {
            shapePoints.put(shape.getId(), shape.getCoordinates());
        }
        // The cast is unchecked; it relies on the builder returning shapes of this package's
        // MapShape type, as FeatureShapeFactory does.
        shapesByFeature.put(featureModel.getUuid(), (List<MapShape>) (List<?>) shapes);

        for (MapShape shape : (List<MapShape>) (List<?>) shapes) {
            FeatureShapeModel shapeModel = new FeatureShapeModel(featureModel, featureModel.getFeatureType());
            shapeModel.setMapShape(shape);
            shapeModels.put(shape.getId(), shapeModel);
            if (shape.getTitle() != null) {
                shapeModels.put(shape.getTitle(), shapeModel);
            }
            applyVisibility(shape, featureModel.getUuid());
        }
    }

    /**
     * Uses the model of the feature's first shape. It returns null when the feature has never been
     * drawn or its build produced no shapes, so such features are offered for redraw on every
     * load.
     */
    private FeatureShapeModel findShapeModel(FeatureModel featureModel) {
        List<MapShape> shapes = shapesByFeature.get(featureModel.getUuid());
        if (shapes != null && !shapes.isEmpty()) {
            return shapeModels.get(shapes.get(0).getId());
        } else {
            return null;
        }
    }

    @Override
    public void refreshShapes() {
        // XOR of the old and new zoom state. For example, zoomedIn false and zoom 15.5 gives false
        // ^ true = true, so the change is logged. At exactly zoom 15 the state stays false.
        boolean iconVisibilityChange = this.zoomedIn;
        iconVisibilityChange ^= this.zoomedIn = (drawService.getCameraPosition().zoom > 15);
        // Visibility is reapplied on every refresh, not only when the zoom threshold is crossed.
        setShapeSettings(shapeSettings);
        if (iconVisibilityChange) {
            Timber.tag(getLogTag()).i("Refreshed shapes: titles=%s", this.zoomedIn);
        }
    }

    @Override
    public void updateSelection(Set<String> selection, boolean asUuids) {
        super.updateSelection(selection, asUuids);
        setShapeSettings(shapeSettings);
    }

    @Override
    public void setShapeSettings(DrawFenneLiaService.MapModeOptions options) {
        super.setShapeSettings(options);
        // Shapes with a title marker appear under two keys, so applyVisibility runs twice for
        // them.
        for (Map.Entry<String, FeatureShapeModel> entry : shapeModels.entrySet()) {
            FeatureShapeModel shapeModel = entry.getValue();
            applyVisibility(shapeModel.getMapShape(), shapeModel.getModelId());
        }
    }

    /**
     * In DASHBOARD and the default mode, visibility follows the feature's layer flag. In
     * SELECT_FEATURES and HIGHLIGHT, selected shapes are hidden but kept visible through
     * setVisible(true). In HIGHLIGHT, unselected shapes that were in the initial selection also
     * stay visible, and all other shapes follow their layer flag. Titles follow: onDeselect shows
     * a polygon's title marker and onSelect hides it.
     */
    public void applyVisibility(app.map.shape.MapShape shape, String featureId) {
        boolean visible = shapeModels.get(shape.getId()).getFeatureModel().isVisibleInLayers();
        boolean initial = initialSelection != null && initialSelection.contains(featureId);
        boolean selected = selection != null && selection.contains(featureId);
        switch (shapeSettings.getMode()) {
            case DASHBOARD:
                shape.resetStyle();
                break;
            case SELECT_FEATURES:
                if (selected) {
                    shape.hide();
                } else {
                    shape.resetStyle();
                }
                visible = true;
                break;
            case HIGHLIGHT:
                if (initial || selected) {
                    shape.resetStyle();
                    if (selected) {
                        shape.hide();
                    }
                    visible = true;
                } else {
                    shape.show();
                }
                break;
            default:
                shape.show();
                break;
        }
        shape.setVisible(visible);

        if (shapeSettings.getMode() == DrawFenneLiaService.ModeType.HIGHLIGHT) {
            // Show titles only on highlighted or selected items
            if (visible && shapesEnabled && zoomedIn && (initial || selected)) {
                ((MapShape) shape).onDeselect();
            } else {
                ((MapShape) shape).onSelect();
            }
        } else {
            // Show titles on all visible items when zoomed in
            if (visible && shapesEnabled && zoomedIn) {
                ((MapShape) shape).onDeselect();
            } else {
                ((MapShape) shape).onSelect();
            }
        }
    }

    /**
     * Unknown ids, such as markers from other drawers, are not clickable; for known ids the result
     * follows the shape's current visibility.
     */
    public boolean isShapeClickable(String shapeId) {
        FeatureShapeModel shapeModel = getShapeModel(shapeId);
        Timber.tag(getLogTag()).i("Checking click: shape=%s, visible=%s", shapeModel, shapeModel != null && shapeModel.getMapShape().isVisible());
        return shapeModel != null && shapeModel.getMapShape().isVisible();
    }

    /**
     * Only forgets the registered shapes and cancels any running load; nothing is detached from
     * the map here.
     */
    public void clearShapes() {
        shapeModels.clear();
        shapePoints.clear();
        shapesByFeature.clear();

        if (loadTask != null) {
            loadTask.cancel();
        }
    }

    public void loadShapes(List<FeatureModel> features) {
        shapesEnabled = mapDataStore.isLayerFeatureTitles();
        if (!subscribedToResults) {
            subscribedToResults = true;
            resultStream().asObservable().subscribe(this::refreshOnChange);
        }
        // Only the newest load runs; the previous task is cancelled before a new one starts.
        if (loadTask != null)
            loadTask.cancel();
        loadTask = new ShapesLoadTask(features);
        loadTask.start();
    }

    public FeatureShapeModel getShapeModel(String markerId) {
        return shapeModels.get(markerId);
    }

    /**
     * Returns one point list per registered shape of the feature, or an empty list for an unknown
     * uuid.
     */
    public List<List<LatLng>> getShapePoints(String featureId) {
        List<MapShape> shapes = shapesByFeature.get(featureId);
        List<List<LatLng>> groups = new ArrayList<>();
        if (shapes != null) {
            for (app.map.shape.MapShape shape : shapes) {
                List<LatLng> current = shapePoints.get(shape.getId());
                if (current != null) {
                    groups.add(current);
                }
            }
        }
        return groups;
    }

    /**
     * Several map entries can point to the same feature, so uuids are tracked to add each
     * feature's location shapes once.
     */
    public List<Feature> getVisibleFeatures() {
        List<Feature> features = new ArrayList<>();

        Set<String> processed = new HashSet<>();

        for (FeatureShapeModel model : shapeModels.values()) {
            FeatureModel featureModel = model.getFeatureModel();
            if (featureModel.isVisibleInLayers() && !processed.contains(featureModel.getUuid())) {
                processed.add(featureModel.getUuid());
                features.addAll(featureModel.getLocationShapes());
            }
        }

        return features;
    }

    @Override
    protected String getLogTag() {
        return "FeaturesDrawingHelper";
    }

    private class ShapesLoadTask extends DrawTask<FeatureModel> {

        ShapesLoadTask(List<FeatureModel> items) {
            super(items);
        }

        @Override
        protected void drawItems(Touple<List<FeatureModel>, List<FeatureModel>> result) {
            for (FeatureModel model : result.getFirst()) {
                // Remove and re-add items to trigger redrawing
                removeFeatureShapes(model);
            }
            removeMissingShapes(result.getSecond());
        }

        @Override
        public Touple<List<FeatureModel>, List<FeatureModel>> doInBackground() {
            return filterFeatures(items);
        }
    }
}
