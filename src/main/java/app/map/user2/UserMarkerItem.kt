/*
 * Wraps a UserModel as a map cluster item. Its key, title and visibility come from the user, and
 * it is drawn with the same marker builder the cluster renderer uses.
 */
package app.map.user2

import android.content.Context
import app.map.MapMarkers
import app.map.cluster.ClusterItemBase
import mapmodel.MapShapeRequest
import com.welrozo.data.model.user.UserModel
import com.google.android.gms.maps.model.LatLng

class UserMarkerItem(
    location: LatLng,
    item: UserModel
) : ClusterItemBase<UserModel>(location, item) {

    /**
     * The id is turned into text by string concatenation, so a null id becomes the text null
     * rather than throwing.
     */
    override fun getKey(): String = "" + getItem().id

    override fun buildPinOptions(context: Context): MapShapeRequest =
        MapMarkers.createUserMarker(context, position, getItem())

    override fun isVisible(): Boolean = getItem().isVisibleInLayers

    override fun getTitle(): String = getItem().initials
}
