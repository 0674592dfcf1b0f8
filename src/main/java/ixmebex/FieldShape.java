package ixmebex;

import app.map.shape.MapShape;
import app.map.shape.ShapeSelectionListener;

public interface FieldShape extends MapShape, ShapeSelectionListener {
    String getLabelId();

    boolean isLabelEnabled();

    /**
     * Interactivity flag, distinct from isSelectable.
     */
    boolean isSelectable2();

    boolean isSubShape();

    void setSelectable(boolean selectable);

    /**
     * Off, the shape is drawn as its outline only.
     */
    void setFilled(boolean filled);
}
