/*
 * Field polygon whose visibility follows selection: onSelect hides the overlay and onDeselect
 * shows it again when the shape itself is visible. It also records whether the field has
 * subfields, which enables its label, and whether it is a child field.
 */
package ui.map.drawing;

import app.map.MapMarkers;

import com.welrozo.ui.home.map.DrawFenneLiaService;

import ixmebex.FieldShape;

import java.util.List;

import polygon.Vertex;

import shapes.BaseShape;

/**
 * Field polygon overlay that is built hidden. Callers reveal it through onDeselect.
 */
public class PolygonShape extends BaseShape implements FieldShape {

    private boolean child;

    private boolean subfields;

    public PolygonShape(DrawFenneLiaService drawFenneLiaService,
                        List<Vertex> points,
                        String name,
                        String colour,
                        boolean subfields,
                        boolean child,
                        boolean selectable,
                        List<List<Vertex>> holes) {
        // The selectable argument is kept in selected and returned by isSelectable2, apart from
        // isSelectable.
        this.selected = selectable;
        this.child = child;
        this.subfields = subfields;

        provide(MapMarkers.
                createOverlayPolygon(drawFenneLiaService.getContext(),
                        points,
                        colour,
                        name,
                        holes).build());

        onSelect();
    }

    private boolean selected;

    @Override
    public boolean isSelectable2() {
        return selected;
    }

    @Override
    public String getLabelId() {
        return null;
    }

    @Override
    public void onSelect() {

        if (getPolygon() != null && getPolygon().isVisible()) {
            getPolygon().setVisible(false);
        }
    }

    @Override
    public boolean isLabelEnabled() {
        return subfields;
    }

    @Override
    public boolean isSelectable() {
        // Selectable here means the overlay is currently hidden; it ignores the selected flag and
        // expects a polygon to have been provided.
        return !getPolygon().isVisible();
    }

    @Override
    public boolean isSubShape() {
        return child;
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selected = selectable;
    }

    @Override
    public void onDeselect() {

        // Shows the overlay only if one exists, it is hidden, and the shape as a whole is visible.
        if (getPolygon() != null &&
                !getPolygon().isVisible() &&
                isVisible()) {
            getPolygon().setVisible(true);
        }
    }
}
