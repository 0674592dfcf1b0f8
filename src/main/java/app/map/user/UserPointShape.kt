/*
 * Wraps one UserMarkerItem, built from a position and a user model, as a point shape. The marker
 * is added to the draw service when the shape is constructed and removed when it is detached, and
 * the coordinates, id, raw model and visibility are all read from that marker.
 */
package app.map.user

import app.map.shape.PointShape
import app.map.user2.UserMarkerItem
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.home.map.DrawFenneLiaService
import com.google.android.gms.maps.model.LatLng

class UserPointShape(drawService: DrawFenneLiaService, position: LatLng, userModel: UserModel) : PointShape(null) {
    private val marker: UserMarkerItem = UserMarkerItem(position, userModel)
    override fun detachService(drawService: DrawFenneLiaService) {
        super.detachService(drawService)
        drawService.removeLayer(marker)
    }

    override fun getCoordinates(): List<LatLng> {
            val res: MutableList<LatLng> = ArrayList()
            res.add(marker.position)
            return res
    }

    /**
     * The marker title becomes the shape id, which UsersDrawingHelper uses as its map key, so two
     * markers with the same title share one entry there.
     */
    override fun getId(): String {
        return marker.title
    }

    override fun getRawModel(): Any {
        return marker
    }

    override fun isVisible(): Boolean = marker.isVisible()

    /**
     * This runs after the marker property is initialised because the initialisers run in
     * declaration order, so the marker already exists when it is added.
     */
    init {
        drawService.addLayer(marker)
    }
}
