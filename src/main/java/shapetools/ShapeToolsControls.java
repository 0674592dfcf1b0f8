package shapetools;

import rx.Observable;

/**
 * The shape-drawing tool buttons (add point, close shape, undo, save) as the drawing screens use
 * them; ShapeTools is the view that implements them.
 */
public interface ShapeToolsControls {

    Observable<Void> getAddClicks();

    Observable<Void> getCloseShapeClicks();

    Observable<Void> getSaveClicks();

    Observable<Void> getUndoClicks();

    void setAddState(boolean active, boolean visible);

    void setSaveState(boolean active, boolean visible);

    void setCloseShapeState(boolean active, boolean visible);

    void setUndoState(boolean active);
}
