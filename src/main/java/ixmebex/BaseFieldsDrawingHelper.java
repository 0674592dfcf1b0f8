/*
 * Keeps map field polygons in step with a list of field models. update() cancels any previous load
 * and starts a task from createLoadTask; filterFields picks bounded fields that are new or
 * changed, those are redrawn through removeField, and removeMissingShapes drops shapes whose field
 * has left the list. Three concurrent maps form the shared state: field UUID to its shapes, shape
 * or label id to its FieldShapeModel, and shape id to coordinates. applyShapeVisibility restyles a
 * shape for the map mode, selection, zoom and lock or archive state, and setShapeSettings,
 * selection updates and zoom changes reapply it to every shape.
 */
package ixmebex;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldShapeModel;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import timber.log.Timber;
import rx.Subscription;
import app.map.shape.MapShape;
import maps.wrapper.MapContext;
import map.shapes.ShapeBuilder;
import map.shapes.ShapeDrawer;

public abstract class BaseFieldsDrawingHelper extends ShapeDrawer implements MapContext.MapLoadListener, MapContext.ShapeListener {

    /**
     * Applied to every shape on each restyle and handed to new factories; needsUpdate compares it
     * with isSelectable2, so a change also redraws fields on the next load.
     */
    protected boolean interactive = true;
    private boolean fieldFill = true;
    protected Farm farm;
    /**
     * Refilled with the incoming items by each filterFields run and emptied by clearShapes.
     */
    protected Queue<FieldModel> pendingFields;
    protected Map<String, List<FieldShape>> shapesByFieldUuid;
    /**
     * Holds a polygon's model under its shape id and, when it has one, also under its label id, so
     * the same model can appear twice in values().
     */
    protected Map<String, FieldShapeModel> shapeModelsById;
    protected Map<String, List<LatLng>> polygonsById;
    private boolean labelsEnabled;
    /**
     * True only when the camera zoom is above 15; recomputed in refreshShapes.
     */
    private boolean titlesVisible;
    protected ShapeDrawer.DrawTask<FieldModel> shapeLoadTask;
    private Subscription zoomSubscription;
    /**
     * Farm year the shapes were last drawn for, set by the subclass load task; needsUpdate redraws
     * every field while the farm's defaulted year differs from it.
     */
    protected YearModel farmYear;

    public BaseFieldsDrawingHelper(DrawFenneLiaService drawService) {
        super(drawService);
        pendingFields = new ConcurrentLinkedQueue<>();
        shapesByFieldUuid = new ConcurrentHashMap<>();
        shapeModelsById = new ConcurrentHashMap<>();
        polygonsById = new ConcurrentHashMap<>();
    }

    /**
     * Linear scan over all shape models for a parent field whose UUID equals the given field's
     * parent UUID; the first match wins and null means no parent is drawn.
     */
    private FieldShapeModel findParentShape(FieldModel fieldModel) {
        for (FieldShapeModel shapeModel : shapeModelsById.values()) {
            FieldModel current = shapeModel.getFieldModel();
            if (!current.isParent()) continue;
            if (current.getUuid().equals(fieldModel.getParentFieldUUID())) {
                return shapeModel;
            }
        }
        return null;
    }

    /**
     * Uses the parent shape's isSelectable(), which for a PolygonFieldShape is true when it has no
     * title or its title is hidden.
     */
    private boolean isParentShapeVisible(FieldModel fieldModel) {
        FieldShapeModel parent = findParentShape(fieldModel);
        if (parent == null || fieldModel == null) return false;
        return parent.getShape().isSelectable();
    }

    /**
     * True when the parent's model id is in the initial selection; the current selection is not
     * checked.
     */
    private boolean isParentShapeSelected(FieldModel fieldModel) {
        FieldShapeModel parent = findParentShape(fieldModel);
        if (parent == null || fieldModel == null) return false;
        for (String id : initialSelection) {
            if (parent.getModelId().equals(id)) return true;
        }
        return false;
    }

    /**
     * The emitted value is ignored; because the stream passes through distinctUntilChanged, each
     * distinct emission causes one full restyle.
     */
    private void onZoomLevelChanged(Boolean zoomLevelChanged) {
        refreshShapes();
    }

    /**
     * A field counts as present only if an entry with the same UUID also has a primary boundary,
     * so a field that lost its boundary is treated as missing.
     */
    private boolean isFieldInList(FieldModel field, List<FieldModel> list) {
        if (field == null || list == null) return false;
        for (FieldModel d : list) {
            if (!field.getUuid().equals(d.getUuid())) continue;
            if (d.getPrimaryBoundary() != null) return true;
        }
        return false;
    }

    /**
     * Any single difference forces a redraw: boundary versus stored coordinates, usage for the
     * farm's year, display name, selectability versus interactive, a changed farm year, lock state
     * or layer visibility. The field must have a primary boundary, which filterFields ensures.
     */
    private boolean needsUpdate(FieldModel field, FieldShapeModel shapeModel, Farm farm1) {
        return differsFrom(getPolygonsForField(field.getUuid()), AreaGeoJson.fromGeometry(field.getPrimaryBoundary().getGeoJsonPolygon())) ||
                !hasSameUsage(shapeModel.getFieldModel(), field, farm1) ||
                !shapeModel.getFieldModel().getDisplayName().equals(field.getDisplayName()) ||
                shapeModel.getShape().isSelectable2() != interactive ||
                !farm.getDefaultedFarmYear().equals(farmYear) ||
                field.isLocked() != shapeModel.getFieldModel().isLocked() ||
                field.isVisibleInLayers() != shapeModel.getFieldModel().isVisibleInLayers();
    }

    /**
     * Compares usage for the farm's defaulted year using equals from whichever side is non-null;
     * only when both are null does it fall back to a null-safe compare of usage UUIDs, so two
     * fields with null usage and equal usage UUIDs match.
     */
    private boolean hasSameUsage(FieldModel field1, FieldModel field2, Farm farm1) {
        if (field1.getFieldUsage(farm1.getDefaultedFarmYear()) != null) {
            return field1.getFieldUsage(farm1.getDefaultedFarmYear()).equals(field2.getFieldUsage(farm1.getDefaultedFarmYear()));
        }
        if (field2.getFieldUsage(farm1.getDefaultedFarmYear()) != null) {
            return field2.getFieldUsage(farm1.getDefaultedFarmYear()).equals(field1.getFieldUsage(farm1.getDefaultedFarmYear()));
        }
        return Objects.equals(field1.getFieldUsageUUID(farm1.getDefaultedFarmYear()), field2.getFieldUsageUUID(farm1.getDefaultedFarmYear()));
    }

    /**
     * This redraws the field: each shape with an id loses its coordinates and both model entries
     * and is detached, then fresh shapes are built from a new factory. A failure on one shape is
     * printed and the rest still run; a field with no boundary ends up with no shapes.
     */
    protected void removeField(FieldModel field, Farm farm1) {
        List<FieldShape> shapesForField = shapesByFieldUuid.get(field.getUuid());
        if (shapesForField != null) {
            for (FieldShape shape : shapesForField) {
                try {
                    if (shape.getId() != null) {
                        polygonsById.remove(shape.getId());
                        shapeModelsById.remove(shape.getId());
                        if (shape.getLabelId() != null) {
                            shapeModelsById.remove(shape.getLabelId());
                        }
                        detachShape(shape, drawService);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        shapesByFieldUuid.remove(field.getUuid());
        addFieldShapes(createShapeFactory(field), field, farm1);
    }

    /**
     * Styles a new shape at once; addFieldShapes registers its model first, which the lookups in
     * applyShapeVisibility need.
     */
    public void onFieldShapeAdded(FieldShape fieldShape, FieldModel fieldModel2) {
        applyShapeVisibility(fieldShape, fieldModel2.getUuid());
    }

    public void setInteractive(boolean clickable) {
        interactive = clickable;
    }

    public void setFieldFill(boolean fill) {
        fieldFill = fill;
    }

    /**
     * Restyles every shape through setShapeSettings whether or not the title flag flipped, but
     * logs only a flip. For example, zoom 15.0 leaves titles hidden and zoom 15.5 shows them.
     */
    @Override
    public void refreshShapes() {
        boolean oldState = titlesVisible;
        // field titles are only shown above this zoom level
        titlesVisible = drawService.getCameraPosition().zoom > 15.0f;
        boolean changed = oldState != titlesVisible;
        setShapeSettings(shapeSettings);
        if (changed) {
            Timber.tag(getLogTag()).d("Refreshed shapes: titles=%s", titlesVisible);
        }
    }

    @Override
    public void updateSelection(Set<String> selection, boolean isSelected) {
        super.updateSelection(selection, isSelected);
        setShapeSettings(shapeSettings);
    }

    @Override
    public void setShapeSettings(DrawFenneLiaService.MapModeOptions mapModeOptions) {
        super.setShapeSettings(mapModeOptions);
        // Iterates map entries, so a polygon with a label is restyled twice, once under each key.
        for (Map.Entry<String, FieldShapeModel> entry : shapeModelsById.entrySet()) {
            FieldShapeModel fsm = entry.getValue();
            this.applyShapeVisibility(fsm.getShape(), fsm.getModelId());
        }
    }

    /**
     * Requires the shape's id to be registered in shapeModelsById, since layer visibility, archive
     * and lock state come from that model. The first switch sets the base style and whether the
     * shape is visible; the second decides whether its title label shows.
     */
    public void applyShapeVisibility(MapShape mapShape, String modelId) {
        boolean visible = shapeModelsById.get(mapShape.getId()).getFieldModel().isVisibleInLayers();
        boolean isArchived = shapeModelsById.get(mapShape.getId()).getFieldModel().getArchived();
        boolean isLocked = shapeModelsById.get(mapShape.getId()).getFieldModel().isLocked();
        boolean wasSelected = initialSelection != null && initialSelection.contains(modelId);
        boolean userSelected = selection != null && selection.contains(modelId);
        FieldShape fieldShape = (FieldShape) mapShape;
        fieldShape.setSelectable(interactive);
        fieldShape.setFilled(fieldFill);
        // Layer visibility is kept in DASHBOARD and for unselected shapes in HIGHLIGHT; the
        // selection modes show every non-archived field regardless of layers, and user-selected
        // ones get hide() while still being set visible.
        switch (shapeSettings.getMode()) {
            case DASHBOARD: {
                mapShape.resetStyle();
                break;
            }
            case SELECT_FIELDS:
            case LIVESTOCK_MOVE: {
                if (isArchived) {
                    visible = false;
                    break;
                }
                if (userSelected) {
                    mapShape.hide();
                    visible = true;
                    break;
                }
                mapShape.resetStyle();
                visible = true;
                break;
            }
            case HIGHLIGHT: {
                if (wasSelected || userSelected) {
                    mapShape.resetStyle();
                    if (userSelected) {
                        mapShape.hide();
                    }
                    visible = true;
                } else {
                    mapShape.show();
                }
                break;
            }
            default: {
                mapShape.show();
            }
        }
        mapShape.setVisible(visible);
        // For a PolygonFieldShape, onSelect hides the title and onDeselect shows it if the polygon
        // is visible; locked fields never show a title.
        switch (shapeSettings.getMode()) {
            case HIGHLIGHT: {
                if (isLocked) {
                    fieldShape.onSelect();
                    break;
                }
                // Label-enabled shapes are built for fields with subfields; when one is selected,
                // its own title is hidden and the titles of child fields with a matching parent
                // UUID are shown. The parent model is found through the label id, so without one
                // the method stops here.
                if (fieldShape.isLabelEnabled() && (wasSelected || userSelected)) {
                    fieldShape.onSelect();
                    if (fieldShape.getLabelId() == null) {
                        Timber.tag(getLogTag()).w("Marker ID is null for shape: " + mapShape.getId());
                        return;
                    }
                    // show the labels of this parent's child fields
                    FieldModel parentField = shapeModelsById.get(fieldShape.getLabelId()).getFieldModel();
                    for (FieldShapeModel model : shapeModelsById.values()) {
                        if (!model.getFieldModel().isChild() || !model.getFieldModel().getParentFieldUUID().equals(parentField.getUuid())) continue;
                        model.getShape().onDeselect();
                    }
                    break;
                }
                // A selected shape shows its title only when it is visible, field titles are
                // enabled and the zoom is past 15.
                if (visible && labelsEnabled && titlesVisible && (wasSelected || userSelected)) {
                    fieldShape.onDeselect();
                } else {
                    FieldModel fieldModel = shapeModelsById.get(fieldShape.getId()).getFieldModel();
                    // A sub-shape that is initially selected, or whose parent is, keeps its
                    // current title state while the parent's title is hidden or absent; otherwise
                    // its title is hidden.
                    if (fieldShape.isSubShape() && (wasSelected || this.isParentShapeSelected(fieldModel)) && this.isParentShapeVisible(fieldModel)) {
                        return;
                    }
                    fieldShape.onSelect();
                }
                break;
            }
            default: {
                if (isLocked) {
                    fieldShape.onSelect();
                    break;
                }
                // Outside HIGHLIGHT, sub-shapes never show titles; other shapes show them under
                // the same visibility, layer and zoom conditions.
                if (visible && labelsEnabled && titlesVisible && !fieldShape.isSubShape()) {
                    fieldShape.onDeselect();
                } else {
                    fieldShape.onSelect();
                }
            }
        }
    }

    /**
     * Accepts a shape id or a label id; unknown ids and hidden shapes are not clickable.
     */
    public boolean isShapeClickable(String id) {
        FieldShapeModel fieldShape = getShapeById(id);
        if (fieldShape == null) return false;
        Timber.tag(getLogTag()).d("Checking click: shape=%s, visible=%s", fieldShape.getShapeId(), fieldShape.getShape().isVisible());
        return fieldShape.getShape().isVisible();
    }

    /**
     * The list is the full current item list: every entry whose field is absent from it, or
     * present without a boundary, is detached and removed along with its coordinates and its
     * field's shape list. The count is of map entries, so a polygon with a label counts twice.
     * Example: with A bounded and B unbounded, B's entries go and A's stay.
     */
    protected int removeMissingShapes(List<FieldModel> missing) {
        int count = 0;
        Iterator<Map.Entry<String, FieldShapeModel>> iterator = shapeModelsById.entrySet().iterator();
        while (iterator.hasNext()) {
            FieldShapeModel fieldShape = iterator.next().getValue();
            if (!isFieldInList(fieldShape.getFieldModel(), missing)) {
                polygonsById.remove(fieldShape.getShape().getId());
                shapesByFieldUuid.remove(fieldShape.getFieldModel().getUuid());
                detachShape(fieldShape.getShape(), drawService);
                iterator.remove();
                ++count;
            }
        }
        if (count > 0) {
            Timber.tag(getLogTag()).d("Cleaned up missing items: count=%s", count);
        }
        return count;
    }

    /**
     * Clears the bookkeeping and cancels any running load; shapes already on the map are not
     * detached here.
     */
    public void clearShapes() {
        pendingFields.clear();
        shapesByFieldUuid.clear();
        shapeModelsById.clear();
        polygonsById.clear();
        if (shapeLoadTask != null) {
            shapeLoadTask.cancel();
        }
    }

    /**
     * Each call replaces the zoom subscription, and any running load is cancelled before a new one
     * starts.
     */
    public void update(Farm farm1, List<FieldModel> items) {
        // The farm is stored first because the new load task and filterFields read it.
        farm = farm1;
        // The title-layer setting is re-read on each update and used by later restyles.
        labelsEnabled = mapDataStore.isLayerFieldTitles();
        if (zoomSubscription != null) zoomSubscription.unsubscribe();
        zoomSubscription = resultStream().distinctUntilChanged().subscribe(result -> this.onZoomLevelChanged(result));
        if (shapeLoadTask != null) {
            shapeLoadTask.cancel();
        }
        shapeLoadTask = this.createLoadTask(items);
        shapeLoadTask.start();
    }

    public abstract void detachShape(FieldShape shape, DrawFenneLiaService service);


    public void onMapBoundsChanged(int left, int top, int right, int bottom) {

    }

    @Override
    public void onMapTouch(LatLng latLng) {

    }

    public void onMapIdle() {

    }

    /**
     * A field without a boundary draws nothing. Coordinates are stored per shape, with a
     * null-pointer failure logged and skipped. Each shape then gets a model carrying the field and
     * its usage for the farm's year, keyed by shape id and label id, before being styled. The
     * casts assume the factory returns FieldShape instances, as FieldShapeFactory does.
     */
    protected void addFieldShapes(ShapeBuilder factory, FieldModel model, Farm farm) {
        if (model.getPrimaryBoundary() == null) return;
        List newShapes = factory.buildShapes(AreaGeoJson.fromGeometry(model.getPrimaryBoundary().getGeoJsonPolygon()), drawService);
        for (MapShape mapShape : (List<MapShape>) newShapes) {
            try {
                polygonsById.put(mapShape.getId(), mapShape.getCoordinates());
            } catch (NullPointerException e) {
                Timber.tag("BaseFieldsDrawingHelper").e(e);
            }
        }
        shapesByFieldUuid.put(model.getUuid(), newShapes);
        for (FieldShape shape : (List<FieldShape>) newShapes) {
            FieldShapeModel fsm = new FieldShapeModel<>(model, model.getFieldUsage(farm.getDefaultedFarmYear()));
            fsm.setMapShape(shape);
            shapeModelsById.put(shape.getId(), fsm);
            if (shape.getLabelId() != null) {
                shapeModelsById.put(shape.getLabelId(), fsm);
            }
            this.onFieldShapeAdded(shape, model);
        }
    }

    /**
     * The first shape's model stands for the field; null, for no shapes or a first shape without
     * an id, makes filterFields treat the field as new.
     */
    protected FieldShapeModel getShapeForField(FieldModel field) {
        List<FieldShape> shapes = shapesByFieldUuid.get(field.getUuid());
        if (shapes == null || shapes.isEmpty() || shapes.get(0) == null || shapes.get(0).getId() == null) return null;
        return shapeModelsById.get(shapes.get(0).getId());
    }

    public abstract ShapeDrawer.DrawTask<FieldModel> createLoadTask(List<FieldModel> items);

    public abstract ShapeBuilder createShapeFactory(FieldModel field);

    public FieldShapeModel getShapeById(String id) {
        return shapeModelsById.get(id);
    }

    /**
     * Returns coordinates in shape order, skipping shapes with none stored; an unknown UUID gives
     * an empty list.
     */
    public List<List<LatLng>> getPolygonsForField(String id) {
        List<FieldShape> shapes = shapesByFieldUuid.get(id);
        List<List<LatLng>> polys = new ArrayList<>();
        if (shapes == null) return polys;
        for (MapShape shape : shapes) {
            List<LatLng> poly = polygonsById.get(shape.getId());
            if (poly == null) continue;
            polys.add(poly);
        }
        return polys;
    }

    /**
     * A field appears under several keys, one per shape and label, so processed UUIDs are tracked
     * and each visible field's location shapes are added once.
     */
    public List<Feature> getLocationFeatures() {
        List<Feature> locationFeatures = new ArrayList<>();
        Set<String> processed = new HashSet<>();
        for (FieldShapeModel shapeModel : shapeModelsById.values()) {
            FieldModel field = shapeModel.getFieldModel();
            if (!field.isVisibleInLayers() || processed.contains(field.getUuid())) continue;
            processed.add(field.getUuid());
            locationFeatures.addAll(field.getLocationShapes());
        }
        return locationFeatures;
    }

    /**
     * Returns the fields to redraw paired with the full input list. Layer visibility is computed
     * before comparing because needsUpdate checks it. Example: A unchanged, B renamed, C not yet
     * drawn and D without a boundary give first [B, C] and second all four; D's shapes are later
     * removed by removeMissingShapes.
     */
    protected Touple<List<FieldModel>, List<FieldModel>> filterFields(List<FieldModel> items, Farm farm) {
        List<FieldModel> twiddled = new ArrayList<>();
        pendingFields.clear();
        pendingFields.addAll(items);
        for (FieldModel fieldModel : pendingFields) {
            if (fieldModel.getPrimaryBoundary() == null) continue;
            fieldModel.computeVisibleInLayers(this.mapDataStore, this.cacheFactory, this.farm);
            FieldShapeModel shapeModel = this.getShapeForField(fieldModel);
            if (shapeModel != null && !this.needsUpdate(fieldModel, shapeModel, farm)) continue;
            twiddled.add(fieldModel);
        }
        return new Touple<>(twiddled, items);
    }
}
