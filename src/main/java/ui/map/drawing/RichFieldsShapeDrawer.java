/*
 * Draws farm fields through two FieldDrawers, a primary at z-index 1 and a secondary at z-index 2,
 * kept in step: every added or detached shape, bounds change, tap, idle and refresh goes to both.
 * Selection and shape-setting updates run the base work on a background thread, then invalidate
 * both drawers on the main thread. Loading filters on a background thread, removes stale shapes
 * under a lock shared by all instances, and only then hands the result back on the main thread.
 */
package ui.map.drawing;

import android.view.View;

import app.util.AppUtils;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import drawers.FieldDrawer;

import ixmebex.BaseFieldsDrawingHelper;
import ixmebex.FieldShape;

import java.util.List;
import java.util.Set;

import maps.wrapper.MapContext;

import map.shapes.ShapeBuilder;
import map.shapes.ShapeDrawer;

public class RichFieldsShapeDrawer extends BaseFieldsDrawingHelper {

    private final View view;
    private final MapContext mapPanel;
    private FieldDrawer primaryDrawer;
    private FieldDrawer secondaryDrawer;

    /**
     * Static, so load tasks from every instance of this drawer serialize their shape removal on
     * one lock.
     */
    private static final Object lock = new Object();

    public RichFieldsShapeDrawer(DrawFenneLiaService drawFenneLiaService,
                                 View view,
                                 MapContext mapPanel,
                                 ShapeCallback shapeIdleCallback) {
        super(drawFenneLiaService);
        this.view = view;
        this.mapPanel = mapPanel;

        initDrawers(shapeIdleCallback);
    }

    /**
     * doInBackground filters the fields. onPostExecute moves removal onto a background thread, then hands
     * the result back on the main thread.
     */
    private class FieldsLoadTask extends ShapeDrawer.DrawTask<FieldModel> {

        /**
         * Set by removeStaleShapes before deliverLoaded runs, and read by drawItems to decide
         * whether to redraw.
         */
        private boolean hasShapes;

        FieldsLoadTask(List<FieldModel> items) {
            super(items);
        }

        private void deliverLoaded(Touple<List<FieldModel>, List<FieldModel>> data) {
            // Calls the base onPostExecute directly. The override would otherwise schedule
            // removeStaleShapes again, in an endless cycle.
            super.onPostExecute(data);
        }

        private void removeStaleShapes(Touple<List<FieldModel>, List<FieldModel>> data) {

            synchronized (lockObject()) {

                // An empty first list with two shapes removed below still ends true; zero of both
                // leaves it false, and drawItems then skips the redraw.
                hasShapes = !data.getFirst().isEmpty();

                for (FieldModel field : data.getFirst()) {

                    //Fields without a primary boundary have no shape to remove
                    if (field.getPrimaryBoundary() != null) {
                        removeField(field, farm);
                    }
                }

                farmYear = farm.getDefaultedFarmYear();

                int removed = removeMissingShapes(data.getSecond());

                if (!hasShapes) {
                    hasShapes = removed > 0;
                }
            }

            // Delivery moves back to the main thread after the lock is released.
            AppUtils.runOnMainThread(() -> deliverLoaded(data));
        }

        @Override
        protected void drawItems(Touple<List<FieldModel>,
                List<FieldModel>> data) {

            if (hasShapes) {
                //Refresh both drawers after the shapes changed
                primaryDrawer.invalidate();
                secondaryDrawer.invalidate();
            }
        }

        @Override
        protected Object lockObject() {
            return lock;
        }

        @Override
        public void onPostExecute(Touple<List<FieldModel>, List<FieldModel>> data) {
            // Returns at once; removal and delivery happen later on other threads.
            AppUtils.runInBackground(() -> removeStaleShapes(data));
        }

        @Override
        public Touple<List<FieldModel>, List<FieldModel>> doInBackground() {
            // Filtering runs off the main thread against the current farm.
            return filterFields(items, farm);
        }
    }

    private void drawFieldsAndRedraw(Set<String> commentedFields, boolean reset) {
        super.updateSelection(commentedFields, reset);
        AppUtils.runOnMainThread(this::clearDrawers);
    }

    /**
     * Only invalidates both drawers; no shape is removed, unlike clearShapes.
     */
    private void clearDrawers() {
        primaryDrawer.invalidate();
        secondaryDrawer.invalidate();
    }

    private void clearAfterRedraw() {

        primaryDrawer.invalidate();
        secondaryDrawer.invalidate();
    }

    private void drawShapesAndRedraw(DrawFenneLiaService.MapModeOptions mapModeOptions) {

        super.setShapeSettings(mapModeOptions);
        AppUtils.runOnMainThread(this::clearAfterRedraw);
    }

    private void initDrawers(ShapeCallback shapeIdleCallback) {
        primaryDrawer = new FieldDrawer.Builder(view, mapPanel).zIndex(1.0F).build();
        // Only the primary drawer gets the idle callback.
        primaryDrawer.setIdleCallback(shapeIdleCallback);

        secondaryDrawer = new FieldDrawer.Builder(view, mapPanel).zIndex(2.0F).secondary(true).build();
    }

    @Override
    public void detachShape(FieldShape fieldShape,
                  DrawFenneLiaService drawFenneLiaService) {
        // Removed from both drawers because every added shape goes to both.
        primaryDrawer.remove(fieldShape);
        secondaryDrawer.remove(fieldShape);
    }

    @Override
    public void onMapBoundsChanged(int minX, int minY, int maxX, int maxY) {
        super.onMapBoundsChanged(minX, minY, maxX, maxY);
        primaryDrawer.setBounds(minX, minY, maxX, maxY);
        secondaryDrawer.setBounds(minX, minY,
                maxX, maxY);
    }

    @Override
    public void onFieldShapeAdded(FieldShape fieldShape, FieldModel fieldModel) {
        super.onFieldShapeAdded(fieldShape, fieldModel);
        primaryDrawer.add(fieldShape);
        secondaryDrawer.add(fieldShape);
    }

    @Override
    public void onMapIdle() {
        super.onMapIdle();
        primaryDrawer.invalidate();
        secondaryDrawer.invalidate();
    }

    @Override
    public void onMapTouch(LatLng position) {
        primaryDrawer.handleClick(position);
        secondaryDrawer.handleClick(position);
    }

    @Override
    public void refreshShapes() {
        super.refreshShapes();
        primaryDrawer.invalidate();
        secondaryDrawer.invalidate();
    }

    @Override
    public void updateSelection(Set<String> commentedFields, boolean reset) {
        // Returns immediately; the base selection update runs on a background thread, and both
        // drawers are invalidated on the main thread afterwards.
        AppUtils.runInBackground(() -> drawFieldsAndRedraw(commentedFields, reset));
    }

    @Override
    public void setShapeSettings(DrawFenneLiaService.MapModeOptions mapModeOptions) {
        // Same pattern as updateSelection, for map mode options.
        AppUtils.runInBackground(() -> drawShapesAndRedraw(mapModeOptions));
    }

    @Override
    public void clearShapes() {

        // The drawers are emptied before the base state is cleared.
        primaryDrawer.clear();
        secondaryDrawer.clear();

        super.clearShapes();
    }

    @Override
    public ShapeDrawer.DrawTask<FieldModel> createLoadTask(List<FieldModel> items) {
        return new FieldsLoadTask(items);
    }

    @Override
    public ShapeBuilder createShapeFactory(FieldModel field) {
        FieldShapeFactory factory = new FieldShapeFactory(field,
                farm);
        // Each new factory takes the current interactive flag as its selectable setting.
        factory.setSelectable(interactive);
        return factory;
    }

    @Override
    protected String getLogTag() {
        return "RichFieldsDrawingHelper";
    }
}
