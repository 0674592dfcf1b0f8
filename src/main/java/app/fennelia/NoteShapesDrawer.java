/*
 * Keeps map shapes for note aggregates in step with the latest list of notes and decides which of
 * them are visible. loadAggregates starts a load task: splitVisibleAggregates refills the pending
 * queue and picks the notes that are new or stale, then drawItems rebuilds those notes' shapes and
 * drops shapes whose note is gone or has no shapes left. Three concurrent maps hold the drawn
 * state, keyed by shape id (model, coordinates) and by note uuid (shape list), and must be updated
 * together. Visibility comes from layer visibility, camera zoom and the current map mode and
 * selection.
 */
package app.fennelia;

import ixmebex.BaseFieldsDrawingHelper;
import shapefetch.AuxShapeFetchTask;

import app.map.shape.MapShape;

import com.welrozo.common.kotlin.CoroutineTask;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteAggregateShapeModel;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import map.shapes.ShapeBuilder;
import map.shapes.ShapeDrawer;
import maps.wrapper.MapContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NoteShapesDrawer extends ShapeDrawer implements MapContext.MapLoadListener {

    /**
     * Keyed by shape id; a note with several shapes has several entries that all point to the same
     * note.
     */
    private final Map<String, NoteAggregateShapeModel> shapeModelsById = new ConcurrentHashMap<>();
    /**
     * Coordinates stored when a shape is built, so a later load can compare them against the
     * note's new GeoJSON.
     */
    private final Map<String, List<LatLng>> shapeLatLngsById = new ConcurrentHashMap<>();
    /**
     * Keyed by note uuid; the list order is the order buildShapes returned, and its first shape
     * stands for the note in findShapeModel.
     */
    private final Map<String, List<MapShape>> shapesByUuid = new ConcurrentHashMap<>();

    /**
     * Replaced with the full input list on every load; startAuxFetch only starts a task while it
     * is non-empty.
     */
    private final Queue<NoteAggregate> pendingAggregates = new ConcurrentLinkedQueue<>();

    private NoteShapesLoadTask loadTask;
    private AuxShapeFetchTask auxFetchTask;

    private boolean fetchEnabled = false;
    private boolean auxShapesShown;

    public NoteShapesDrawer(DrawFenneLiaService drawService) {
        super(drawService);
    }

    public List<Feature> getVisibleFeatures() {
        List<Feature> visibleFeatures = new ArrayList<>();
        // One note can own several models, so the uuid set makes each visible note add its
        // location shapes once.
        Set<String> fetched = new HashSet<>();

        for (NoteAggregateShapeModel sm : shapeModelsById.values()) {
            NoteAggregate note = sm.getNoteModel();

            if (note.isVisibleInLayers() && !fetched.contains(note.getUuid())) {
                visibleFeatures.addAll(note.getLocationShapes());
                fetched.add(note.getUuid());
            }
        }

        return visibleFeatures;
    }

    @Override
    public void refreshShapes() {
        // Previous state, kept to detect a change, for example zoom 16 after zoom 14 flips false
        // to true.
        boolean auxShapes = this.auxShapesShown;

        // Auxiliary shapes are only shown when zoomed in closely
        boolean auxShapesShow = drawService.getCameraPosition().zoom > 15.0F;
        this.auxShapesShown = auxShapesShow;

        boolean refresh = auxShapes != auxShapesShow;
        // Visibility is reapplied to every shape on each call, not only when the zoom state
        // flipped; only the log depends on the change.
        setShapeSettings(shapeSettings);

        if (refresh) {
            timber.log.Timber.tag(getLogTag()).d("Refreshed shapes: auxShapes=%s", auxShapesShown);
        }
    }

    @Override
    public void updateSelection(Set<String> selection, boolean locked) {
        super.updateSelection(selection, locked);
        setShapeSettings(shapeSettings);
    }

    @Override
    public void setShapeSettings(DrawFenneLiaService.MapModeOptions shapeSettings) {
        super.setShapeSettings(shapeSettings);

        for (Map.Entry<String, NoteAggregateShapeModel> sme : shapeModelsById.entrySet()) {
            NoteAggregateShapeModel sm = sme.getValue();
            applyVisibility(sm.getShape(), sm.getNoteModel().getUuid());
        }
    }

    /**
     * The shape's model must already be in shapeModelsById, because its note supplies layer
     * visibility. Example: a layer-visible note at zoom 14 gets visible=false, unless HIGHLIGHT
     * mode has it in the initial or current selection, which forces true.
     */
    public void applyVisibility(MapShape shape, String uuid) {
        boolean layerVisible = shapeModelsById.get(shape.getId()).getNoteModel().isVisibleInLayers();
        boolean visible = layerVisible && auxShapesShown;
        boolean initial = initialSelection != null && initialSelection.contains(uuid);
        boolean current = selection != null && selection.contains(uuid);

        switch (shapeSettings.getMode()) {
            case DASHBOARD:
                shape.resetStyle();
                break;

            case HIGHLIGHT: {
                // Shapes in neither selection get show(); selected ones get their style reset
                // instead.
                if (!initial && !current) {
                    shape.show();
                } else {
                    shape.resetStyle();
                }

                // A shape in the current selection still receives setVisible(true) below, after
                // hide().
                if (current) {
                    shape.hide();
                }
                // Selected shapes are always shown while highlighting
                if (initial || current) {
                    visible = true;
                }
                break;
            }
            default:
                shape.show();
                break;
        }
        // Applied last, so the mode branches above can only override visibility through the local
        // flag.
        shape.setVisible(visible);
    }

    @Override
    protected String getLogTag() {
        return "NotesDrawingHelper";
    }

    /**
     * The argument is used as a shape-id key, since getShapeModel reads the map keyed by shape id;
     * an unknown key yields false.
     */
    public boolean isShapeClickable(String uuid) {
        NoteAggregateShapeModel shapeModel = getShapeModel(uuid);

        timber.log.Timber.tag(getLogTag()).d("Checking click: shape=%s, visible=%s", shapeModel, shapeModel != null && shapeModel.getShape().isVisible());

        return shapeModel != null && shapeModel.getShape().isVisible();
    }

    public void clearAll() {
        // Maps and queue are emptied before both tasks are cancelled.
        shapeModelsById.clear();
        shapeLatLngsById.clear();
        shapesByUuid.clear();
        pendingAggregates.clear();

        if (auxFetchTask != null) {
            auxFetchTask.cancel();
        }

        if (loadTask != null) {
            loadTask.cancel();
        }
    }

    /**
     * Each call adds a one-shot subscription that calls refreshShapes on the stream's first
     * result. A running load is cancelled before its replacement starts, so only the latest list
     * is drawn.
     */
    public void loadAggregates(List<NoteAggregate> optimizedObjects) {
        resultStream().first().subscribe(refresh -> {
            onRefreshRequested(refresh);
        });
        CoroutineTask old = this.loadTask;

        if (old != null) {
            old.cancel();
        }

        this.loadTask = new NoteShapesLoadTask(optimizedObjects);
        this.loadTask.start();
    }

    /**
     * When fetching is off, the callback gets null at once. When it is on, any previous task is
     * cancelled, and a new one over the visible region starts only if notes are pending; with an
     * empty queue no task runs and the callback is not called here.
     */
    public void startAuxFetch(MapContext map, BaseFieldsDrawingHelper baseDrawingHelper, AuxShapeFetchTask.AuxShapeCallback fetchListener) {
        if (fetchEnabled) {
            CoroutineTask oldTask = this.auxFetchTask;

            if (oldTask != null) {
                oldTask.cancel();
            }

            if (!pendingAggregates.isEmpty()) {
                this.auxFetchTask = new AuxShapeFetchTask(map.getProjection().getVisibleRegion(), this, baseDrawingHelper, fetchListener);
                this.auxFetchTask.start();
            }
        } else {
            fetchListener.onFetched(null);
        }
    }

    private void onRefreshRequested(Boolean refresh) {
        refreshShapes();
    }

    /**
     * Returns the notes to redraw first and the whole input second. Notes without shapes are never
     * redrawn but still appear in the second list, where removeMissingShapes filters them out.
     */
    private Touple<List<NoteAggregate>, List<NoteAggregate>> splitVisibleAggregates(List<NoteAggregate> noteAggregates) {
        List<NoteAggregate> draw = new ArrayList<>();
        pendingAggregates.clear();
        pendingAggregates.addAll(noteAggregates);

        for (NoteAggregate aggregate : pendingAggregates) {
            if (aggregate.hasShapes()) {
                // Layer visibility is computed before the stale check, because isModelStale
                // compares it against the stored note.
                aggregate.computeVisibleInLayers(mapDataStore);

                NoteAggregateShapeModel shapeModel = findShapeModel(aggregate);

                // A note with no drawn shapes yet counts as new and is drawn.
                if (shapeModel == null || isModelStale(aggregate, shapeModel)) {
                    draw.add(aggregate);
                }
            }
        }
        return new Touple<>(draw, noteAggregates);
    }

    private NoteAggregateShapeModel findShapeModel(NoteAggregate aggregate) {
        NoteAggregateShapeModel shapeModel = null;
        // Only the first shape's model is read; all shapes of one note share the same note model.
        List<MapShape> childShapes = shapesByUuid.get(aggregate.getUuid());

        if (childShapes != null && !childShapes.isEmpty()) {
            shapeModel = shapeModelsById.get(childShapes.get(0).getId());
        }
        return shapeModel;
    }

    /**
     * Stale when the stored coordinates differ from the note's GeoJSON, or its completed flag or
     * layer visibility differ from the drawn copy.
     */
    private boolean isModelStale(NoteAggregate aggregate, NoteAggregateShapeModel shapeModel) {
        return differsFrom(getLatLngLists(aggregate.getUuid()), aggregate.getGeoJson())
                || aggregate.isCompleted() != shapeModel.getNoteModel().isCompleted()
                || aggregate.isVisibleInLayers() != shapeModel.getNoteModel().isVisibleInLayers();
    }

    /**
     * Despite the name this redraws: every old shape of the note is detached and forgotten, then
     * shapes are rebuilt from its current geometry.
     */
    private void removeAggregateShapes(NoteAggregate aggregate) {
        List<MapShape> childShapes = shapesByUuid.get(aggregate.getUuid());

        if (childShapes != null) {
            for (MapShape s : childShapes) {
                s.detachService(drawService);

                shapeModelsById.remove(s.getId());
                shapeLatLngsById.remove(s.getId());
            }
        }
        shapesByUuid.remove(aggregate.getUuid());

        // Redraw the aggregate with its current geometry
        addShapes(new NoteShapeFactory(aggregate), aggregate);
    }

    private void removeMissingShapes(List<NoteAggregate> items) {
        int count = 0;

        // An explicit iterator is used so entries can be removed while walking the map.
        Iterator<Map.Entry<String, NoteAggregateShapeModel>> it = shapeModelsById.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String, NoteAggregateShapeModel> item = it.next();

            NoteAggregateShapeModel model = item.getValue();

            // A note that is absent from the list, or still listed but without shapes, loses its
            // shape; a note with three shapes is removed over three iterations.
            if (!containsAggregateWithShapes(model.getNoteModel(), items)) {
                shapeLatLngsById.remove(model.getShape().getId());
                shapesByUuid.remove(model.getNoteModel().getUuid());

                model.getShape().detachService(drawService);
                it.remove();

                count++;
            }
        }
        if (count > 0) {
            timber.log.Timber.tag(getLogTag()).d("Cleaned up missing items: count=%s", count);
        }
    }

    private void addShapes(ShapeBuilder fieldShapeFactory, NoteAggregate field) {
        List<MapShape> fieldShapeList = fieldShapeFactory.buildShapes(field.getGeoJson(), drawService);

        // Coordinates and the uuid list are stored before the models, and each model is stored
        // before applyVisibility, which reads it back.
        for (MapShape shape : fieldShapeList) {
            shapeLatLngsById.put(shape.getId(), shape.getCoordinates());
        }
        shapesByUuid.put(field.getUuid(), fieldShapeList);

        for (MapShape shape : fieldShapeList) {
            NoteAggregateShapeModel model = new NoteAggregateShapeModel(shape, field);
            shapeModelsById.put(shape.getId(), model);
            applyVisibility(shape, field.getUuid());
        }
    }

    private boolean containsAggregateWithShapes(NoteAggregate note, List<NoteAggregate> items) {
        // A null note or null list gives false; the loop does not stop at the first match.
        boolean contains = false;

        if (note != null && items != null) {
            String uuid = note.getUuid();

            for (NoteAggregate f : items) {
                if (uuid.equals(f.getUuid()) && f.hasShapes()) {
                    contains = true;
                }
            }
        }
        return contains;
    }

    public NoteAggregateShapeModel getShapeModel(String shapeId) {
        return shapeModelsById.get(shapeId);
    }

    /**
     * Missing uuids give an empty list; shapes without stored coordinates are skipped.
     */
    public List<List<LatLng>> getLatLngLists(String uuid) {
        List<MapShape> maybeShapes = shapesByUuid.get(uuid);

        List<List<LatLng>> existingShapes = new ArrayList<>();

        if (maybeShapes != null) {
            for (MapShape s : maybeShapes) {
                List<LatLng> latLngLists = shapeLatLngsById.get(s.getId());

                if (latLngLists != null) {
                    existingShapes.add(latLngLists);
                }
            }
        }
        return existingShapes;
    }

    /**
     * Returns the live queue itself, so callers see and change the same contents a later load
     * replaces.
     */
    public Queue<NoteAggregate> getPendingQueue() {
        return pendingAggregates;
    }

    /**
     * Uses the items list passed to its parent; drawItems takes the redraw and full lists in the
     * pair form doInBackground returns.
     */
    private class NoteShapesLoadTask extends DrawTask<NoteAggregate> {

        NoteShapesLoadTask(List<NoteAggregate> items) {
            super(items);
        }

        @Override
        public Touple<List<NoteAggregate>, List<NoteAggregate>> doInBackground() {
            return splitVisibleAggregates(items);
        }

        @Override
        protected void drawItems(Touple<List<NoteAggregate>, List<NoteAggregate>> stateTouple) {
            for (NoteAggregate agregate : stateTouple.getFirst()) {
                removeAggregateShapes(agregate);
            }
            removeMissingShapes(stateTouple.getSecond());
        }
    }
}
