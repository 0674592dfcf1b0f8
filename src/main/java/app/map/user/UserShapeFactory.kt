/*
 * Turns a user's GeoJSON area into UserPointShape objects. Each feature whose geometry has type
 * "Point" yields one shape at its first mapped coordinate, tied to the user model given to the
 * factory. Features with no geometry or with any other type are skipped, so the result may be
 * empty.
 */
package app.map.user

import app.map.shape.MapShape
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.feature.Feature
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.home.map.DrawFenneLiaService
import com.google.android.gms.maps.model.LatLng
import map.shapes.ShapeBuilder

class UserShapeFactory(private val model: UserModel) : ShapeBuilder {
    override fun buildShapes(areaGeoJson: AreaGeoJson<Feature<*>>,
                             drawService: DrawFenneLiaService): List<MapShape> {
        val userShapes = mutableListOf<MapShape>()
        areaGeoJson.features.forEach { feature ->
            val geometry = feature.geometry
            if (geometry != null) {
                val mapPointsFromCoordinates = geometry.mapPointsFromCoordinates
                when {
                    "Point" == geometry.type -> {
                        // Only index 0 is used, and an empty coordinate list throws
                        // IndexOutOfBoundsException here.
                        val position: LatLng = mapPointsFromCoordinates[0]
                        userShapes.add(UserPointShape(drawService, position, model))
                    }
                }
            }
        }
        // A fresh mutable list is returned on each call, and every element is a UserPointShape,
        // which the helper's cast relies on.
        return userShapes
    }
}
