/*
 * Contract for a screen that receives and displays a list of note field models.
 */
package com.welrozo.ui.home.onemap.output

import com.welrozo.data.model.note.NoteFieldModel

interface NoteFieldsView {
    fun showNoteFields(list: List<NoteFieldModel>)
}
