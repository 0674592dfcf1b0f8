package map.shapes;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.ui.home.map.DrawFenneLiaService;

import app.map.shape.MapShape;

import java.util.List;

/**
 * Creates a collection of {@link MapShape}s to be drawn on the map.
 */
public interface ShapeBuilder {

    /**
     * Creates a collection of {@link MapShape}s to be drawn on the map.
     *
     * @param boundaries  Collection of boundaries that define shapes that should be created.
     * @param drawService the {@link DrawFenneLiaService} used for drawing.
     * @return a collection of {@link MapShape}s to be drawn on the map.
     */
    List<? extends MapShape> buildShapes(AreaGeoJson<Feature> boundaries,
                          DrawFenneLiaService drawService);
}
