/*
 * Wraps a NoteModel as a cluster item. Its key and title come from the note's uuid and text, its
 * visibility from isVisibleInLayers, and its pin from MapMarkers.createNoteMarker at the item's
 * position.
 */
package app.map.cluster

import android.content.Context
import app.map.MapMarkers
import mapmodel.MapShapeRequest as k_2
import com.welrozo.data.model.note.NoteModel
import com.google.android.gms.maps.model.LatLng

class NoteModelItem(
    location: LatLng,
    note: NoteModel
) : ClusterItemBase<NoteModel>(location, note) {

    override fun getKey(): String {
        return model.uuid
    }

    override fun getTitle(): String {
        return model.note
    }

    override fun buildPinOptions(context: Context): k_2 {
        return MapMarkers.createNoteMarker(context, getPosition(), model)
    }
    
    override fun isVisible(): Boolean {
        return model.isVisibleInLayers
    }
}
