/*
 * Common contract for map-drawn shapes: styling and visibility toggles, id and type, point and
 * ring geometry, conversion to GeometryModel, and access to the underlying map object.
 */
package app.map.shape;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface MapShape {
    void show();
    void hide();
    String getId();
    String getType();
    boolean isVisible();
    GeometryModel toGeometryModel();
    void setVisible(boolean visible);
    Object getRawModel();
    void detachService(DrawFenneLiaService service);
    List<LatLng> getCoordinates();
    List<List<LatLng>> getRings();
    void resetStyle();

}
