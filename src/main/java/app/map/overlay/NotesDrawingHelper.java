/*
 * Keeps the map shapes of a set of notes in sync with the latest note list. loadNotes starts a
 * ShapeBuildTask whose background step finds notes that are new or changed. Its drawing step
 * rebuilds those notes' shapes, then detaches shapes of notes no longer listed with shapes. Three
 * concurrent maps hold the state: shape id to NoteShapeModel, shape id to coordinates, and note
 * uuid to shapes. Styling is reapplied to every shape whenever zoom, selection or map settings
 * change.
 */
package app.map.overlay;

import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.NoteShapeModel;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import map.shapes.ShapeBuilder;
import map.shapes.ShapeDrawer;

import ixmebex.BaseFieldsDrawingHelper;

import loader.LoaderRegistry;

import app.map.shape.MapShape;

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

public class NotesDrawingHelper extends ShapeDrawer implements MapContext.MapLoadListener {

    /**
     * At most one build runs, because loadNotes cancels the previous task before starting a new
     * one.
     */
    private ShapeBuildTask buildTask;
    private LoaderRegistry auxTask;

    /**
     * True while the camera zoom is above 15; outside highlight, shapes are only visible then.
     */
    private boolean auxShapes;

    private boolean hasPending = false;

    private final Map<String, NoteShapeModel> shapeModels = new ConcurrentHashMap<>();
    private final Map<String, List<LatLng>> shapePoints = new ConcurrentHashMap<>();

    private final Map<String, List<MapShape>> shapesByNote = new ConcurrentHashMap<>();

    private final Queue<NoteModel> pendingNotes = new ConcurrentLinkedQueue<>();

    private class ShapeBuildTask extends DrawTask<NoteModel> {

        ShapeBuildTask(List<NoteModel> items) {
            super(items);
        }

        @Override
        protected void drawItems(Touple<List<NoteModel>, List<NoteModel>> result) {
            for (NoteModel model : result.getFirst()) {
                removeNote(model);
            }

            removeStaleShapes(result.getSecond());
        }

        @Override
        public Touple<List<NoteModel>, List<NoteModel>> doInBackground() {
            return partitionNotes(items);
        }

    }

    public NotesDrawingHelper(DrawFenneLiaService service) {
        super(service);
    }

    /**
     * Returns (changed, all). A note counts as changed only if it has shapes and either has no
     * stored shape model or needsRedraw reports a difference. Layer visibility is recomputed first
     * so needsRedraw compares the fresh value.
     */
    private Touple<List<NoteModel>, List<NoteModel>> partitionNotes(List<NoteModel> items) {
        List<NoteModel> changed = new ArrayList<>();

        pendingNotes.clear();
        pendingNotes.addAll(items);

        for (NoteModel model : pendingNotes) {
            if (model.hasShapes()) {
                model.computeVisibleInLayers(mapDataStore);
                NoteShapeModel shapeModel = findShapeModel(model);

                if (shapeModel == null || needsRedraw(model, shapeModel)) {
                    changed.add(model);
                }
            }
        }

        return new Touple<>(changed, items);
    }

    private void onNotesLoaded(Boolean result) {
        refreshShapes();
    }

    /**
     * Detaches and forgets all of the note's current shapes across the three maps, then draws new
     * ones from its current GeoJSON.
     */
    private void removeNote(NoteModel model) {
        List<MapShape> oldShapes = shapesByNote.get(model.getUuid());
        if (oldShapes != null) {
            for (MapShape shape : oldShapes) {
                shape.detachService(drawService);
                shapeModels.remove(shape.getId());
                shapePoints.remove(shape.getId());
            }
        }
        shapesByNote.remove(model.getUuid());

        ShapeBuilder builder = new NoteShapeFactory(model);
        drawNoteShapes(builder, model);
    }

    /**
     * True only when the list holds a note with the same uuid that still has shapes. A null note
     * or list gives false, so shapes of notes that lost their geometry count as stale.
     */
    private boolean containsVisibleNote(NoteModel model, List<NoteModel> exclude) {
        if (model != null && exclude != null) {
            for (NoteModel skip : exclude) {
                if (model.getUuid().equals(skip.getUuid())) {
                    if (skip.hasShapes()) return true;
                }
            }
        }
        return false;
    }

    /**
     * Redraw when the stored coordinates differ from the note's GeoJSON, or when completion or
     * layer visibility changed against the note held by the stored shape model.
     */
    private boolean needsRedraw(NoteModel model, NoteShapeModel noteShape) {
        return differsFrom(getNoteShapePoints(model.getUuid()), model.getGeoJson()) ||
                model.isCompleted() != noteShape.getNoteModel().isCompleted() ||
                model.isVisibleInLayers() != noteShape.getNoteModel().isVisibleInLayers();
    }

    /**
     * Drops every stored shape whose note is not listed with shapes, clearing all three maps and
     * detaching the shape from the map; ConcurrentHashMap's entry-set iterator supports the
     * removal.
     */
    private void removeStaleShapes(List<NoteModel> except) {
        int removed = 0;
        Iterator<Map.Entry<String, NoteShapeModel>> iter = shapeModels.entrySet().iterator();
        while (iter.hasNext()) {
            NoteShapeModel staleShape = iter.next().getValue();
            if (!containsVisibleNote(staleShape.getNoteModel(), except)) {
                shapePoints.remove(staleShape.getShape().getId());
                shapesByNote.remove(staleShape.getNoteModel().getUuid());
                staleShape.getShape().detachService(drawService);
                iter.remove();
                removed++;
            }
        }

        if (removed > 0) {
            timber.log.Timber.tag(getLogTag()).d("Cleaned up missing items: count=%s", removed);
        }
    }

    /**
     * The NoteShapeModel is put before styleShape because styleShape looks the model up by shape
     * id and would fail on a missing entry.
     */
    private void drawNoteShapes(ShapeBuilder builder, NoteModel note) {
        List<MapShape> shapes = builder.buildShapes(note.getGeoJson(), drawService);
        for (MapShape shape : shapes) {
            shapePoints.put(shape.getId(), shape.getCoordinates());
        }
        shapesByNote.put(note.getUuid(), shapes);

        for (MapShape shape : shapes) {
            NoteShapeModel noteShape = new NoteShapeModel(shape, note);
            shapeModels.put(shape.getId(), noteShape);
            styleShape(shape, note.getUuid());
        }
    }

    private NoteShapeModel findShapeModel(NoteModel model) {
        List<MapShape> shapes = shapesByNote.get(model.getUuid());
        // All shapes of one note carry the same note model, so the first shape's entry stands for
        // the note; no shapes gives null.
        return shapes == null || shapes.isEmpty() ? null : shapeModels.get(shapes.get(0).getId());
    }

    /**
     * A note with several shapes has several entries, so the uuid set adds its location shapes
     * once; only notes visible in layers count.
     */
    public List<Feature> getVisibleFeatures() {
        List<Feature> result = new ArrayList<>();

        Set<String> added = new HashSet<>();

        for (NoteShapeModel model : shapeModels.values()) {
            NoteModel note = model.getNoteModel();
            if (note.isVisibleInLayers() && !added.contains(note.getUuid())) {
                added.add(note.getUuid());
                result.addAll(note.getLocationShapes());
            }
        }

        return result;
    }

    @Override
    public void refreshShapes() {
        boolean change = false;
        // Zoom 16 gives true, zoom 15 or less false; the restyle below runs on every call, and
        // only the log depends on a change.
        boolean shapes = drawService.getCameraPosition().zoom > 15f;
        if (auxShapes != shapes) {
            auxShapes = shapes;
            change = true;
        }

        setShapeSettings(shapeSettings);

        if (change) {
            timber.log.Timber.tag(getLogTag()).d("Refreshed shapes: auxShapes=%s", auxShapes);
        }
    }

    @Override
    public void updateSelection(Set<String> selection, boolean forceBuild) {
        super.updateSelection(selection, forceBuild);
        setShapeSettings(shapeSettings);
    }

    @Override
    public void setShapeSettings(DrawFenneLiaService.MapModeOptions shapeSettings) {
        super.setShapeSettings(shapeSettings);
        for (Map.Entry<String, NoteShapeModel> pair : shapeModels.entrySet()) {
            NoteShapeModel shapeModel = pair.getValue();
            styleShape(shapeModel.getShape(), shapeModel.getNoteModel().getUuid());
        }
    }

    public void styleShape(MapShape shape, String noteUuid) {
        // Starts from layer visibility and zoom; for example, a layer-visible note at zoom 14 ends
        // hidden unless the highlight branch overrides it.
        boolean visible = shapeModels.get(shape.getId()).getNoteModel().isVisibleInLayers() && auxShapes;
        boolean initiallySelected = initialSelection != null && initialSelection.contains(noteUuid);
        boolean selected = selection != null && selection.contains(noteUuid);

        switch (shapeSettings.getMode()) {
            case DASHBOARD:
                shape.resetStyle();
                break;
            // Unselected notes get the show style; initially or currently selected ones get their
            // default style, and currently selected ones are also hidden.
            case HIGHLIGHT:
                if (!initiallySelected && !selected) {
                    shape.show();
                } else {
                    shape.resetStyle();
                    if (selected) {
                        shape.hide();
                    }
                    // highlighted notes are shown regardless of layer visibility and zoom
                    visible = true;
                }
                break;
            default:
                shape.show();
                break;
        }

        shape.setVisible(visible);
    }

    public boolean isShapeClickable(String shapeId) {
        NoteShapeModel model = findShapeModelById(shapeId);
        timber.log.Timber.tag(getLogTag()).d("Checking click: shape=%s, visible=%s",
                model, model != null && model.getShape().isVisible());
        return model != null && model.getShape().isVisible();
    }

    public void clearShapes() {
        shapeModels.clear();
        shapePoints.clear();
        shapesByNote.clear();
        pendingNotes.clear();

        if (auxTask != null) auxTask.cancel();
        if (buildTask != null) buildTask.cancel();
    }

    @Override
    protected String getLogTag() {
        return "NotesDrawingHelper";
    }

    public void loadNotes(List<NoteModel> notes) {
        // Takes only the first emitted result, then restyles through onNotesLoaded; each call adds
        // one such subscription.
        resultStream().first().subscribe(this::onNotesLoaded);
        if (buildTask != null) buildTask.cancel();
        buildTask = new ShapeBuildTask(notes);
        buildTask.start();
    }

    /**
     * With hasPending set, cancels any running loader and starts a new LoaderRegistry over the
     * camera's visible region if pending notes exist. Without it, the callback gets null at once.
     */
    public void startAuxTask(MapContext mapContext, BaseFieldsDrawingHelper helper, LoaderRegistry.LoaderCallback callback) {
        if (hasPending) {
            if (auxTask != null) auxTask.cancel();
            if (!pendingNotes.isEmpty()) {
                auxTask = new LoaderRegistry(mapContext.getProjection().getVisibleRegion(), this, helper, callback);
                auxTask.start();
            }
        } else {
            callback.onResult(null);
        }
    }

    public NoteShapeModel findShapeModelById(String id) {
        return shapeModels.get(id);
    }

    /**
     * Returns one coordinate list per stored shape of the note, skipping shapes without stored
     * points; an unknown uuid gives an empty list.
     */
    public List<List<LatLng>> getNoteShapePoints(String note) {
        List<MapShape> shapes = shapesByNote.get(note);
        List<List<LatLng>> result = new ArrayList<>();
        if (shapes != null) {
            for (MapShape shape : shapes) {
                List<LatLng> coords = shapePoints.get(shape.getId());
                if (coords != null) {
                    result.add(coords);
                }
            }
        }
        return result;
    }

    /**
     * Returns the live queue, which the next partitionNotes clears and refills.
     */
    public Queue<NoteModel> getPendingNotes() {
        return pendingNotes;
    }
}
