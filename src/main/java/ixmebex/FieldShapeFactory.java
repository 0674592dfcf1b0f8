/*
 * Turns a field's boundary GeoJSON into polygon shapes, one per feature whose geometry type is
 * Polygon or MultiPolygon; features without geometry or of other types are skipped, so the list
 * may be empty. Each shape gets the field's display name as label, its colour for the farm's
 * defaulted year, its subfield flag as label-enabled, its child flag as sub-shape, and any holes.
 */
package ixmebex;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.map.shape.MapShape;
import map.shapes.ShapeBuilder;

public class FieldShapeFactory implements ShapeBuilder {
    protected FieldModel fieldModel;
    protected Farm farm;
    protected boolean visible;
    /**
     * Read when buildShapes runs, so setSelectable must be called before it; visible has no setter
     * here and stays true.
     */
    protected boolean selectable;

    public FieldShapeFactory(FieldModel fieldModel, Farm farm) {
        this.visible = true;
        this.selectable = true;
        this.fieldModel = fieldModel;
        this.farm = farm;
    }

    @Override
    public List<MapShape> buildShapes(AreaGeoJson<Feature> areaGeoJson, DrawFenneLiaService drawService) {
        List<MapShape> shapes = new ArrayList<>();
        for (Feature<Feature> feature : areaGeoJson.getFeatures()) {
            GeometryModel<Feature> geometry = feature.getGeometry();
            if (geometry != null) {
                List<LatLng> points = geometry.getMapPointsFromCoordinates();
                List<List<LatLng>> holes = geometry.getMapPointsFromCoordinatesForHoles();
                if (geometry.getType().equals("Polygon") || geometry.getType().equals("MultiPolygon")) {
                    shapes.add(new PolygonFieldShape(drawService, points, fieldModel.getDisplayName(),
                            fieldModel.getColour(farm.getDefaultedFarmYear()), fieldModel.hasSubfields(),
                            fieldModel.isChild(), visible, selectable, holes));
                }
            }
        }
        return shapes;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
