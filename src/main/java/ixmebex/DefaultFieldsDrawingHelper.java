/*
 * Concrete field drawer that builds shapes with FieldShapeFactory and removes them by detaching
 * them from the draw service. Its load task filters fields in the background, then on drawing
 * redraws each changed field, records the farm year and drops shapes whose field is gone.
 */
package ixmebex;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.ui.home.map.DrawFenneLiaService;

import java.util.List;

import map.shapes.ShapeBuilder;
import map.shapes.ShapeDrawer;

public class DefaultFieldsDrawingHelper extends BaseFieldsDrawingHelper {

    public DefaultFieldsDrawingHelper(DrawFenneLiaService drawService) {
        super(drawService);
    }

    @Override
    public DrawTask<FieldModel> createLoadTask(List<FieldModel> items) {
        return new ShapeLoadTask(items);
    }

    @Override
    public ShapeBuilder createShapeFactory(FieldModel field) {
        // Takes the current interactive flag, so setInteractive affects only shapes built
        // afterwards.
        FieldShapeFactory factory = new FieldShapeFactory(field, this.farm);
        factory.setSelectable(interactive);
        return factory;
    }

    @Override
    protected String getLogTag() {
        return "DefaultFieldsDrawingHelper";
    }

    @Override
    public void detachShape(FieldShape fieldShape, DrawFenneLiaService drawService2) {
        fieldShape.detachService(drawService2);
    }

    private class ShapeLoadTask extends ShapeDrawer.DrawTask<FieldModel> {
        ShapeLoadTask(List<FieldModel> items) { super(items); }

        @Override
        public Touple<List<FieldModel>, List<FieldModel>> doInBackground() {
            return DefaultFieldsDrawingHelper.this.filterFields(this.items, farm);
        }

        @Override
        protected void drawItems(Touple<List<FieldModel>, List<FieldModel>> outcome) {
            // Changed fields are redrawn first, then the farm year is recorded so needsUpdate
            // stops flagging a year change, then removal runs against the full item list.
            for (FieldModel field : outcome.getFirst()) {
                removeField(field, farm);
            }
            farmYear = DefaultFieldsDrawingHelper.this.farm.getDefaultedFarmYear();
            removeMissingShapes(outcome.getSecond());
        }
    }
}
