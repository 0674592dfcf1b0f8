package com.welrozo.ui.home.onemap.notes.create

import app.list.FieldListItem
import com.welrozo.data.model.MediaModel
import com.welrozo.data.model.livestock.HerdModel
import feature.tree.SelectableItem
import geometry2.GeometryEntry
import rx.Observable

/**
 * The create-note form: the note form plus its description, task box, photos and the lists of
 * what the note is tied to.
 */
interface CreateNoteView : NoteFormView {
    fun getDescription(): String
    fun isMakeTaskChecked(): Boolean
    fun showFieldItems(fieldList: List<FieldListItem?>)
    fun showFeatureFields(featureList: List<SelectableItem?>)
    fun showHerds(herds: List<HerdModel?>)
    fun showShapes(shapeList: List<GeometryEntry?>)
    fun showReminder(dueDate: Long?)
    fun showMedia(list: List<MediaModel>)
    fun observeDeleteMediaClicks(): Observable<Int>
    fun observePhotoAdded(): Observable<String>
}
