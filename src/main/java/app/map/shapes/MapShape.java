package app.map.shapes;

import shape.BaseMapShape;
import app.map.shape.ShapeSelectionListener;

/**
 * Shape whose title marker can be toggled through the selection callbacks.
 */
public interface MapShape extends BaseMapShape, ShapeSelectionListener {

    /**
     * Returns the title marker id, or null when the shape has no title marker.
     */
    String getTitle();

}
