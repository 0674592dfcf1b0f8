/*
 * Wraps a NoteAggregate as a cluster item. Its key and title come from the aggregate's uuid and
 * note, its visibility from isVisibleInLayers, and its pin from
 * MapMarkers.createNoteAggregateMarker at the item's position.
 */
package app.map.cluster

import android.content.Context
import app.map.MapMarkers
import mapmodel.MapShapeRequest as k_2
import com.welrozo.data.model.note.aggregate.NoteAggregate
import com.google.android.gms.maps.model.LatLng

class NoteAggregateItem(
    location: LatLng,
    noteAggregate: NoteAggregate
) : ClusterItemBase<NoteAggregate>(location, noteAggregate) {

    override fun getKey(): String {
        return model.uuid
    }

    override fun getTitle(): String {
        return model.note
    }

    override fun buildPinOptions(context: Context): k_2 {
        return MapMarkers.createNoteAggregateMarker(context, getPosition(), model)
    }
    
    override fun isVisible(): Boolean {
        return model.isVisibleInLayers
    }
}
