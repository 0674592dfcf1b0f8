/*
 * Draws user clusters by reusing the single-user marker artwork. A throwaway UserModel, whose
 * first name is the cluster's item count, is passed to MapMarkers.createUserMarker. The resulting
 * icon, anchor and z-index are then copied onto the shape request.
 */
package app.map.user2

import android.content.Context
import app.map.MapMarkers
import app.map.cluster.NoteClusterRenderer
import clustering.Cluster
import clustering.ClusterManager
import maps.wrapper.MapContext
import mapmodel.MapShapeRequest
import com.welrozo.data.model.user.UserModel

class UserClusterRenderer(
    context: Context,
    map: MapContext,
    manager: ClusterManager<UserMarkerItem>
) : NoteClusterRenderer<UserMarkerItem>(context, map, manager) {

    override fun onBeforeClusterRendered(cluster: Cluster<UserMarkerItem>, options: MapShapeRequest) {
        // When the context reference yields null, the options are left untouched and no icon is
        // set.
        getContextRef().get()?.let { context ->
            val item = UserModel().apply {
                firstName = "" + cluster.count
            }

            val bitmap = MapMarkers.createUserMarker(context, options.position, item)
            options.icon(bitmap.icon)
            options.anchor(bitmap.anchorU, bitmap.anchorV)
            options.zIndex(bitmap.zIndex)
        }
    }

    /**
     * Always returns false to the base renderer, whatever the cluster's size.
     */
    override fun isClusteringEnabled(): Boolean = false
}
