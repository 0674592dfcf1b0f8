/*
 * Callbacks for a shape being selected or deselected, plus whether it accepts selection at all.
 */
package app.map.shape;

public interface ShapeSelectionListener {
    void onSelect();
    void onDeselect();
    boolean isSelectable();
}
