/*
 * Builds a herd marker at the given position, adds it through the draw service and wraps the
 * returned shape as a point shape.
 */
package livestock.map

import app.map.MapMarkers
import app.map.shape.PointShape
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.ui.home.map.DrawFenneLiaService
import com.google.android.gms.maps.model.LatLng

class LivestockPointShape(
    drawService: DrawFenneLiaService,
    position: LatLng,
    herd: HerdModel
) : PointShape(drawService.addMapShape(MapMarkers.createHerdMarker(drawService.context, position, herd)))
