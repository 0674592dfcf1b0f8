package shapefetch;

import app.fennelia.NoteShapesDrawer;

import com.welrozo.common.kotlin.CoroutineTask;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.google.android.gms.maps.model.LatLng;

import geometry.PolygonUtils;

import ixmebex.BaseFieldsDrawingHelper;

import java.util.ArrayList;
import java.util.List;

import maps.model.VisibleRegion;

/**
 * Finds, off the main thread, the pending note aggregates that have no shapes of their own but
 * whose associated fields are drawn inside the visible region; the callback gets them on the main
 * thread.
 */
public class AuxShapeFetchTask extends CoroutineTask<Void, List<NoteAggregate>> {

    public interface AuxShapeCallback {
        void onFetched(List<NoteAggregate> aggregates);
    }

    private final VisibleRegion region;
    private final NoteShapesDrawer drawer;
    private final BaseFieldsDrawingHelper fieldsHelper;
    private final AuxShapeCallback callback;

    public AuxShapeFetchTask(VisibleRegion region, NoteShapesDrawer drawer, BaseFieldsDrawingHelper fieldsHelper, AuxShapeCallback callback) {
        this.region = region;
        this.drawer = drawer;
        this.fieldsHelper = fieldsHelper;
        this.callback = callback;
    }

    @Override
    public List<NoteAggregate> doInBackground() {
        List<NoteAggregate> found = new ArrayList<>();
        for (NoteAggregate aggregate : new ArrayList<>(drawer.getPendingQueue())) {
            if (!aggregate.hasShapes() && aggregate.hasAssociatedFields()
                    && anyFieldVisible(aggregate.getAssociatedFields())) {
                found.add(aggregate);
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
    public void onPostExecute(List<NoteAggregate> result) {
        callback.onFetched(result);
    }

    @Override
    public String logTag() {
        return "AuxShapeFetchTask";
    }
}
