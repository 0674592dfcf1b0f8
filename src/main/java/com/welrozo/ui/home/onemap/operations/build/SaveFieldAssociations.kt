/*
 * Deferred action that logs each note-to-field pair from the Touple's first list, then saves them
 * all through the job's data manager in one vararg call.
 */
package com.welrozo.ui.home.onemap.operations.build

import com.welrozo.data.model.note.NoteFieldModel
import com.welrozo.data.model.touples.Touple

internal class SaveFieldAssociations(private val data: Touple<List<NoteFieldModel>, Void?>?, private val job: BasePresenterBuildFieldJob<*>) : () -> Unit {
    private fun saveAssociations() {
        data?.first?.forEach { job.logMessage("Adding Note<->Field: " + it.note.note + " <-> " + it.field.name) }
        job.dataManager.saveNoteFields(*data!!.first.toTypedArray())
    }

    override fun invoke() {
        saveAssociations()
    }
}
