package loader;

import app.map.overlay.NotesDrawingHelper;

import com.welrozo.common.kotlin.CoroutineTask;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.note.NoteModel;
import com.google.android.gms.maps.model.LatLng;

import geometry.PolygonUtils;

import ixmebex.BaseFieldsDrawingHelper;

import java.util.ArrayList;
import java.util.List;

import maps.model.VisibleRegion;

/**
 * Finds, off the main thread, the pending notes that have no shapes of their own but whose
 * associated fields are drawn inside the visible region; the callback gets them on the main thread.
 */
public class LoaderRegistry extends CoroutineTask<Void, List<NoteModel>> {

    public interface LoaderCallback {
        void onResult(List<NoteModel> notes);
    }

    private final VisibleRegion region;
    private final NotesDrawingHelper drawer;
    private final BaseFieldsDrawingHelper fieldsHelper;
    private final LoaderCallback callback;

    public LoaderRegistry(VisibleRegion region, NotesDrawingHelper drawer, BaseFieldsDrawingHelper fieldsHelper, LoaderCallback callback) {
        this.region = region;
        this.drawer = drawer;
        this.fieldsHelper = fieldsHelper;
        this.callback = callback;
    }

    @Override
    public List<NoteModel> doInBackground() {
        List<NoteModel> found = new ArrayList<>();
        for (NoteModel note : new ArrayList<>(drawer.getPendingNotes())) {
            if (!note.hasShapes() && note.hasAssociatedFields() && anyFieldVisible(note.getAssociatedFields())) {
                found.add(note);
            }
        }
        return found;
    }

    private boolean anyFieldVisible(List<FieldModel> fields) {
        for (FieldModel field : fields) {
            for (List<LatLng> polygon : fieldsHelper.getPolygonsForField(field.getUuid())) {
                for (LatLng point : polygon) {
                    if (region.latLngBounds.contains(point)) {
                        return true;
                    }
                }
                if (PolygonUtils.containsPoint(region.latLngBounds.getCenter(), polygon, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onPostExecute(List<NoteModel> result) {
        callback.onResult(result);
    }

    @Override
    public String logTag() {
        return "LoaderRegistry";
    }
}
