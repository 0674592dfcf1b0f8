/*
 * Builds the map shapes for one field from its GeoJSON, turning each polygon feature into a
 * PolygonShape that carries the field's name, colour, subfield and child flags and the factory's
 * selectable setting.
 */
package ui.map.drawing;

import app.map.shape.MapShape;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.map.MapShapeColour;
import com.welrozo.ui.home.map.DrawFenneLiaService;

import java.util.ArrayList;
import java.util.List;

import polygon.Vertex;

public class FieldShapeFactory extends ixmebex.FieldShapeFactory {

    public FieldShapeFactory(FieldModel fieldModel, Farm farm) {
        super(fieldModel, farm);
    }

    /**
     * Uses the colour of the field's usage for the farm's defaulted year; if that usage or its
     * colour is null, falls back to the default field colour.
     */
    private String getFieldColour() {
        return fieldModel.getFieldUsage(farm.getDefaultedFarmYear()) != null
                && fieldModel.getFieldUsage(farm.getDefaultedFarmYear()).getColour() != null ?
                fieldModel.getFieldUsage(farm.getDefaultedFarmYear()).getColour() :
                MapShapeColour.getDefaultFieldColor();
    }

    @Override
    public List<MapShape> buildShapes(AreaGeoJson<Feature> areaGeoJson, DrawFenneLiaService drawFenneLiaService) {

        List<MapShape> shapes = new ArrayList<>();

        //Adapts GeoJson to polygon object
        for (Feature<Feature> feature : areaGeoJson.getFeatures()) {

            GeometryModel<Feature> geo = feature.getGeometry();

            // Features without geometry produce no shape.
            if (geo != null) {

                List<Vertex> polygonPoints = geo.getRichMapPointsFromCoordinates();

                List<List<Vertex>> holes = geo.getRichMapPointsFromCoordinatesForHoles();

                //Only polygons are drawn, other geometry types are skipped
                if (geo.getType().equals("Polygon")) {
                    // One shape is added per polygon feature, so a field with several polygon
                    // features gets several shapes with the same colour and flags.
                    shapes.add(new PolygonShape(
                            drawFenneLiaService,
                            polygonPoints,
                            fieldModel.getDisplayName(),
                            getFieldColour(),
                            fieldModel.hasSubfields(),
                            fieldModel.isChild(),
                            selectable,
                            holes));
                }
            }
        }

        return shapes;
    }
}
