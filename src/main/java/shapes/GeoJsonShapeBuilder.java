package shapes;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import map.shapes.ShapeBuilder;

public class GeoJsonShapeBuilder implements ShapeBuilder {
    private List<EditableShape> shapes = new ArrayList<>();
    private String currentType;
    /**
     * The line or polygon that is receiving points. Null means the next point starts a new shape.
     * Points never use it.
     */
    private EditableShape currentShape;

    // ADAUGĂ UN PUNCT LA UN POLIGON (ÎNCHIDE AUTOMAT)
    private void addPolygonPoint(DrawFenneLiaService mapService, LatLng oldLatLng) {
        if (currentShape == null) {
            currentShape = new PolygonShape(mapService);
            shapes.add(currentShape);
        }

        currentShape.addPoint(oldLatLng, false);
    }

    // ADAUGĂ UN PUNCT LA UN LINESTRING (NU ÎNCHIDE AUTOMAT)
    private void addLineStringPoint(DrawFenneLiaService mapService, LatLng oldLatLng) {
        if (currentShape == null) {
            currentShape = new LineStringShape(mapService);
            shapes.add(currentShape);
        }

        currentShape.addPoint(oldLatLng, false);
    }

    // ADAUGĂ UN PUNCT SINGULAR (POINT)
    private void addPointShape(DrawFenneLiaService mapService, LatLng oldLatLng) {
        shapes.add(new PointShape(mapService, oldLatLng));
    }

    // ADAUGĂ COORDONATA ÎN FUNCȚIE DE TIPUL FEATURE-ULUI
    private void addCoordinate(DrawFenneLiaService mapService, String type, double latitude, double longitude) {
        // dispatchCoordinate switches on this value, so it must be set first. A null type would
        // throw in the switch.
        this.currentType = type;

        LatLng oldLatLng = new LatLng(latitude, longitude);
        dispatchCoordinate(mapService, oldLatLng);
    }

    // FACE DISPATCH LA COORDINATE UNDE E CAZUL
    private void dispatchCoordinate(DrawFenneLiaService mapService, LatLng oldLatLng) {
        if (oldLatLng == null)
            return;

        switch (currentType) {
            case "Point": {
                addPointShape(mapService, oldLatLng);
                break;
            }
            case "Polygon": {
                addPolygonPoint(mapService, oldLatLng);
                break;
            }
            case "LineString": {
                addLineStringPoint(mapService, oldLatLng);
                break;
            }
            // Geometry types other than these three add nothing.
            default:
                break;
        }
    }

    // BUILDUL GEOJSON, care face pe baza provider-ului de geo json parsarea
    @SuppressWarnings("unchecked")
    @Override
    public List<EditableShape> buildShapes(AreaGeoJson<Feature> geoJson, DrawFenneLiaService mapService) {
        for (Feature feature : geoJson.getFeatures()) {
            GeometryModel geometryModel = feature.getGeometry();

            if (geometryModel == null) {
                continue;
            }

            List<LatLng> latLngs = geometryModel.getMapPointsFromCoordinates();

            // Only the first coordinate of a point is used, and the list must not be empty.
            if (geometryModel.getType().equals("Point")) {
                addCoordinate(mapService, "Point", latLngs.get(0).latitude,
                        latLngs.get(0).longitude);

                continue;
            }

            if (geometryModel.getType().equals("LineString")) {
                for (LatLng latLng : latLngs) {
                    // addPoint skips a coordinate equal to the one before the cursor, so the shape
                    // can hold fewer points than the feature.
                    addCoordinate(mapService, "LineString", latLng.latitude, latLng.longitude);
                }

                // The shape's own last point is passed to finish. It equals the point before the
                // cursor, so finish adds nothing and only drops the cursor and the previews.
                // Clearing currentShape makes the next feature start a new shape.
                if (this.currentShape != null) {
                    LatLng lastLatLng = this.currentShape.getLastPoint();

                    // se asigură că e de finish
                    this.currentShape.finish(lastLatLng);
                    this.currentShape = null;
                }

                continue;
            }

            if (geometryModel.getType().equals("Polygon")) {
                // The ring's closing copy gets no marker of its own (PolygonShape drops it as one).
                for (LatLng latLng : latLngs.subList(0, Math.max(0, latLngs.size() - 1))) {
                    addCoordinate(mapService, "Polygon", latLng.latitude, latLng.longitude);
                }

                // Same as for lines. PolygonShape.finish then appends the first point, closing the
                // ring.
                if (this.currentShape != null) {
                    LatLng lastLatLng =  this.currentShape.getLastPoint();

                    // se asigură că e de finish
                    this.currentShape.finish(lastLatLng);
                    this.currentShape = null;
                }
            }
        }

        return shapes;
    }
}
