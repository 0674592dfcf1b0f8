/*
 * Receives one map shape; used as the primary field drawer's idle callback.
 */
package ui.map.drawing;

import app.map.shape.MapShape;

public interface ShapeCallback {

    void  onShape(MapShape shape);
}
