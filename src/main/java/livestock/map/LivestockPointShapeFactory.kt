/*
 * Turns a herd's GeoJSON features into map point shapes, one per Point feature. Features without
 * geometry or with any other geometry type add nothing, so the result may be empty.
 */
package livestock.map

import app.map.shape.MapShape
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.feature.Feature
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.ui.home.map.DrawFenneLiaService
import com.google.android.gms.maps.model.LatLng
import map.shapes.ShapeBuilder

class LivestockPointShapeFactory(private val model: HerdModel) : ShapeBuilder {

    override fun buildShapes(
        areaGeoJson: AreaGeoJson<Feature<*>>,
        drawService: DrawFenneLiaService
    ): List<MapShape> {
        val shapes = mutableListOf<MapShape>()
        for (feature in areaGeoJson.features) {
            val geometry = feature.geometry ?: continue
            val mapPoints = geometry.getMapPointsFromCoordinates()
            if ("Point" == geometry.type) {
                // Only the first coordinate of a Point geometry is used.
                val position: LatLng = mapPoints[0]
                shapes.add(LivestockPointShape(drawService, position, model))
            }
        }
        return shapes
    }
}
