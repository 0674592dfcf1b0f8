/*
 * Map shape that can report the id of its title marker.
 */
package app.map.shapes;

import app.map.shape.ShapeSelectionListener;

public interface MapShape extends app.map.shape.MapShape, ShapeSelectionListener {

    /**
     * Used by the drawing helper as a second lookup key; null means the shape has no title marker.
     */
    String getTitle();

}
