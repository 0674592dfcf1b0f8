/*
 * Keeps the map's sensor markers in step with the latest sensor list. loadSensors starts a
 * SensorLoadTask whose doInBackground step finds which sensors are new, moved or changed in layer
 * visibility. Its drawItems step redraws those sensors and removes the shapes of sensors no longer
 * listed with a location. Three maps track every drawn shape and are always updated together. The
 * base drawer's selection and shape settings decide each shape's style and visibility through
 * applyStyle.
 */
package sensormap;

import app.map.LatLngConverter;
import app.map.shape.MapShape;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorShapeModel;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import map.shapes.ShapeDrawer;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SensorShapesDrawer extends ShapeDrawer {

    /**
     * Maps each shape id to the model that pairs the shape with its sensor. applyStyle,
     * isShapeClickable and getModel look shapes up here, so the entry must exist before a shape is
     * styled.
     */
    private final Map<String, SensorShapeModel> modelsByShapeId = new HashMap<>();
    /**
     * Maps each sensor id to all point shapes drawn for it; findModel reads the first one.
     */
    private final Map<String, List<SensorPointShape>> shapesBySensorId = new HashMap<>();
    /**
     * Maps each shape id to the coordinates recorded when the shape was drawn. needsRedraw
     * compares these with the sensor's current location to detect a move.
     */
    private final Map<String, List<com.google.android.gms.maps.model.LatLng>> pointsByShapeId = new HashMap<>();

    /**
     * The load in progress, cancelled when a new load starts or everything is cleared.
     */
    private SensorLoadTask currentTask;

    public SensorShapesDrawer(DrawFenneLiaService mapDrawer) {
        super(mapDrawer);
    }

    /**
     * True only when the list holds a sensor with the same id that still has a location. A sensor
     * whose location became null therefore counts as missing, and its shapes are removed. A null
     * model or null list gives false.
     */
    private boolean containsSensor(Sensor model, List<Sensor> sensors) {
        if (model != null && sensors != null)
            for (Sensor sensorLocationModel: sensors)
                if (model.getId().equals(sensorLocationModel.getId()) && sensorLocationModel.getLocation() != null)
                    return true;
        return false;
    }

    /**
     * Needs a sensor with a location, which filterVisibleItems checks first. A redraw is needed
     * when the recorded coordinates differ from a point built at the current location, or when
     * layer visibility has changed since the model was drawn.
     */
    private boolean needsRedraw(Sensor sensor, SensorShapeModel model) {
        List<List<com.google.android.gms.maps.model.LatLng>> shapeCoordinates = getPointsForSensor(sensor.getId());
        AreaGeoJson<Feature> locationAreaGeoJson = AreaGeoJson.fromPoint(LatLngConverter.toLatLng(sensor.getLocation().getCoordinates()));
        return differsFrom(shapeCoordinates, locationAreaGeoJson) || sensor.isVisibleInLayers() != model.getSensor().isVisibleInLayers();
    }

    /**
     * Removes entries through the iterator so the map can shrink while it is being walked without
     * a ConcurrentModificationException. Each dropped shape is also detached from the draw
     * service, and its entries in the other two maps are cleared.
     */
    private void removeMissingItems(List<Sensor> receivedItems) {
        Iterator<Map.Entry<String, SensorShapeModel>> iterator = modelsByShapeId.entrySet().iterator();
        int debugCounter = 0;

        while (iterator.hasNext()) {
            SensorShapeModel model = iterator.next().getValue();
            if (!containsSensor(model.getSensor(), receivedItems)) {
                pointsByShapeId.remove(model.getMapShape().getId());
                shapesBySensorId.remove(model.getSensor().getId());
                model.getMapShape().detachService(drawService);
                iterator.remove();
                debugCounter++;
            }
        }

        if (debugCounter > 0) {
            Timber.tag(getLogTag()).d("Cleaned up missing items: count=%s", debugCounter);
        }
    }

    /**
     * The factory returns MapShape, but every shape it builds is a SensorPointShape, hence the raw
     * cast. Each shape gets its own model for the same sensor. The model must be stored before
     * applyStyle runs, because applyStyle reads the sensor's layer visibility from it.
     */
    @SuppressWarnings("unchecked")
    private void addSensorShapes(SensorShapeFactory shapeFactory, Sensor sensor) {
        List<SensorPointShape> sensorShapes = (List) shapeFactory.buildShapes(AreaGeoJson.fromPoint(sensor.getLocation()), drawService);
        for (MapShape shape: sensorShapes) {
            pointsByShapeId.put(shape.getId(), shape.getCoordinates());
        }
        shapesBySensorId.put(sensor.getId(), sensorShapes);
        for (MapShape shape: sensorShapes) {
            SensorShapeModel sensorShapeModel = new SensorShapeModel(sensor);
            sensorShapeModel.setMapShape((SensorPointShape)shape);
            modelsByShapeId.put(shape.getId(), sensorShapeModel);
            applyStyle(shape, sensor.getId());
        }
    }

    /**
     * Returns the recorded coordinates of the sensor's shapes, one list per shape, or an empty
     * list when nothing is drawn for it.
     */
    private List<List<com.google.android.gms.maps.model.LatLng>> getPointsForSensor(String sensorId) {
        List<SensorPointShape> addedShapes = shapesBySensorId.get(sensorId);
        List<List<com.google.android.gms.maps.model.LatLng>> previousShapesInfo = new ArrayList<>();
        if (addedShapes != null) {
            for (MapShape shape: addedShapes) {
                List<com.google.android.gms.maps.model.LatLng> pointShapeCoordinates = pointsByShapeId.get(shape.getId());
                if (pointShapeCoordinates != null)
                    previousShapesInfo.add(pointShapeCoordinates);
            }
        }
        return previousShapesInfo;
    }

    private SensorShapeModel findModel(Sensor sensor) {
        List<SensorPointShape> shapes = shapesBySensorId.get(sensor.getId());
        if (shapes != null && !shapes.isEmpty())
            return modelsByShapeId.get(shapes.get(0).getId());
        return null;
    }

    /**
     * Sensors without a location are never drawn. The others first get their layer visibility
     * recomputed from the map data store. New sensors are always drawn, known ones only when
     * needsRedraw says so. The result pairs the sensors to draw with the full received list, which
     * drawItems uses for removals.
     */
    private Touple<List<Sensor>, List<Sensor>> filterVisibleItems(List<Sensor> addedSensors) {
        List<Sensor> sensorsToDraw = new ArrayList<>();

        for (Sensor sensor: addedSensors) {
            if (sensor.getLocation() != null) {
                sensor.computeVisibleInLayers(mapDataStore);
                SensorShapeModel model = findModel(sensor);
                if (model != null) {
                    if (needsRedraw(sensor, model)) {
                        sensorsToDraw.add(sensor);
                    }
                } else {
                    sensorsToDraw.add(sensor);
                }
            }
        }

        return new Touple<>(sensorsToDraw, addedSensors);
    }

    /**
     * Old shapes are detached and forgotten before fresh ones are built, so a sensor never keeps
     * two sets of markers. A new sensor has nothing to detach.
     */
    private void redrawSensor(Sensor sensor) {
        List<SensorPointShape> points = shapesBySensorId.get(sensor.getId());
        if (points != null)
            for (SensorPointShape point: points) {
                point.detachService(drawService);
                pointsByShapeId.remove(point.getId());
                modelsByShapeId.remove(point.getId());
            }
        shapesBySensorId.remove(sensor.getId());
        addSensorShapes(new SensorShapeFactory(sensor), sensor);
    }

    /**
     * Reapplying the current settings restyles every shape against the new selection.
     */
    @Override
    public void updateSelection(Set<String> s, boolean isInitialSelection) {
        super.updateSelection(s, isInitialSelection);
        setShapeSettings(shapeSettings);
    }

    /**
     * The base call runs first so applyStyle reads the new mode.
     */
    @Override
    public void setShapeSettings(DrawFenneLiaService.MapModeOptions shapeSettings) {
        super.setShapeSettings(shapeSettings);
        for (Map.Entry<String, SensorShapeModel> entry: modelsByShapeId.entrySet()) {
            SensorShapeModel model = entry.getValue();
            applyStyle(model.getMapShape(), model.getSensor().getId());
        }
    }

    @Override
    protected String getLogTag() {
        return "SensorsDrawingHelper";
    }

    /**
     * In HIGHLIGHT mode, a sensor that is in the selection but hidden in layers gets resetStyle,
     * then hide, and ends up visible. A sensor only in the initial selection keeps the reset style
     * without hide, and unselected sensors are shown with their layer visibility. Needs a stored
     * model for the shape and non-null settings.
     */
    public void applyStyle(MapShape mapShape, String sensorId) {
        boolean isVisible = modelsByShapeId.get(mapShape.getId()).getSensor().isVisibleInLayers();
        boolean isInitialSelected = initialSelection != null && initialSelection.contains(sensorId);
        boolean isSelected = selection != null && selection.contains(sensorId);
        switch (shapeSettings.getMode()) {
            case DASHBOARD:
                mapShape.resetStyle();
                break;
            case HIGHLIGHT:
                // Selected sensors are always shown, regardless of their layer visibility
                if (isInitialSelected || isSelected) {
                    mapShape.resetStyle();
                    if (isSelected) {
                        mapShape.hide();
                    }
                    isVisible = true;
                } else {
                    mapShape.show();
                }
                break;
            default:
                mapShape.show();
        }
        mapShape.setVisible(isVisible);
    }

    /**
     * A click counts only for a known shape that is currently visible.
     */
    public boolean isShapeClickable(String shapeId) {
        SensorShapeModel model = getModel(shapeId);
        Timber.tag(getLogTag()).d("Checking click: shape=%s, visible=%s", model, model != null && model.getMapShape().isVisible());
        return model != null && model.getMapShape().isVisible();
    }

    public void clearAll() {
        modelsByShapeId.clear();
        shapesBySensorId.clear();
        pointsByShapeId.clear();
        if (currentTask != null)
            currentTask.cancel();
    }

    public void loadSensors(List<Sensor> sensors) {
        if (currentTask != null)
            currentTask.cancel();
        currentTask = new SensorLoadTask(sensors);
        currentTask.start();
    }

    public SensorShapeModel getModel(String shapeId) {
        return modelsByShapeId.get(shapeId);
    }

    // Returns the location features of the drawn sensors that are visible in layers
    public List<Feature> getVisibleFeatures() {
        List<Feature> features = new ArrayList<>();
        Set<String> sensorIdsAdded = new HashSet<>();
        for (SensorShapeModel model: modelsByShapeId.values()) {
            Sensor sensor = model.getSensor();
            if (sensor.isVisibleInLayers() && !sensorIdsAdded.contains(sensor.getId()))
                features.addAll(sensor.getLocationShapes());
        }
        return features;
    }

    /**
     * The load task: its doInBackground step decides what to draw, and its drawItems step changes
     * the shapes.
     */
    private class SensorLoadTask extends DrawTask<Sensor> {
        SensorLoadTask(List<Sensor> sensorLocations) {
            super(sensorLocations);
        }

        @Override
        public Touple<List<Sensor>, List<Sensor>> doInBackground() {
            return filterVisibleItems(items);
        }

        @Override
        protected void drawItems(Touple<List<Sensor>, List<Sensor>> receivedItems) {
            // Redraws come before removal, and removal checks the full received list. Sensors just
            // drawn are kept, while sensors that are absent or have no location are dropped.
            for (Sensor item: receivedItems.getFirst()) {
                redrawSensor(item);
            }
            removeMissingItems(receivedItems.getSecond());
        }
    }
}
