/*
 * Packs a nullable note-field list and a Void into a Touple, for use as a two-argument combining
 * function.
 */
package com.welrozo.ui.home.onemap.operations.build

import com.welrozo.data.model.note.NoteFieldModel
import com.welrozo.data.model.touples.Touple

internal object FieldAssociationPair : (List<NoteFieldModel>?, Void?) -> Touple<List<NoteFieldModel>?, Void?> {
    override fun invoke(data1: List<NoteFieldModel>?, data2: Void?): Touple<List<NoteFieldModel>?, Void?> = Touple<List<NoteFieldModel>?, Void?>(data1, data2)
}
