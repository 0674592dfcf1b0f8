/*
 * Gathers the field associations of a note for a set of field UUIDs and reconciles them with the
 * associations already stored for that note. fetchAssociations finds or builds one association per
 * field and hands the list to mergeAssociations, while fetchMergedAssociations merges a list it is
 * given. Both wrap the work in Observable.fromCallable, so nothing runs until the caller
 * subscribes.
 */
package com.welrozo.ui.home.onemap.fields.view.utils

import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.note.NoteFieldModel
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer
import rx.Observable

object AssociationSync {

    /**
     * Only the keys of fields are read. For an operation note, an association already held in the
     * note's UI list is returned before any stored one is loaded, and a new one is built only when
     * both lookups give null.
     */
    fun fetchAssociations(fields: HashMap<String, String>, farm: Farm, note: NoteModel, dataManager: DataManager, merge: Boolean? = true): Observable<List<NoteFieldModel>> = Observable.fromCallable {
        val sources = mutableListOf<NoteFieldModel>()
        fields.keys.forEach { fieldUuid ->
            val association = if (note.isOperation) {
                // OperationFieldListItemContainer
                if (note.associatedFieldUIModels.filter { it.item != null }.any { it.item.uuid == fieldUuid }) {
                    // single throws if more than one UI item wraps this field, and the cast throws
                    // if the match is not an OperationFieldListItemContainer.
                    val existing = note.associatedFieldUIModels.single { it.item != null && it.item.uuid == fieldUuid } as OperationFieldListItemContainer
                    existing.association
                } else {
                    dataManager.getOperationField(note.uuid, fieldUuid)
                }
            } else {
                dataManager.getNoteFieldWithAux(note.uuid, fieldUuid)
            } ?: run {
                // Only a new operation association gets an area, taken from the field's worked
                // area for the farm's defaulted year.
                val newAssociation = if (note.isOperation) OperationFieldModel() else NoteFieldModel()
                newAssociation.farmUUID = farm.uuid
                newAssociation.noteUuid = note.uuid
                newAssociation.fieldUuid = fieldUuid
                newAssociation.note = note
                newAssociation.field = dataManager.getField(fieldUuid)

                if (newAssociation is OperationFieldModel) {
                    newAssociation.areaSQM = newAssociation.field.getWorkedAreaForYear(farm.defaultedFarmYear).toFloat()
                }

                newAssociation
            }

            sources.add(association)
        }

        mergeAssociations(sources, note, dataManager, merge)
    }

    fun fetchMergedAssociations(fields: List<NoteFieldModel>, note: NoteModel, dataManager: DataManager, merge: Boolean? = true): Observable<List<NoteFieldModel>> = Observable.fromCallable { mergeAssociations(fields, note, dataManager, merge) }

    /**
     * With merge true, stored associations absent from sources are passed to persistAssociations
     * and any stored actionState 7 becomes 5. With merge false, stored associations still in
     * sources are returned in place of the incoming objects. With null, neither step runs and
     * every source is restamped.
     */
    private fun mergeAssociations(sources: List<NoteFieldModel>, operation: NoteModel, dataManager: DataManager, merge: Boolean?): List<NoteFieldModel> {
        val preserve = HashMap<String, NoteFieldModel>()
        val unkeep = mutableListOf<NoteFieldModel>()

        val existing = if (operation.isOperation) {
            dataManager.listOperationFieldsByNote(operation.uuid)
        } else {
            dataManager.listNoteFieldModels(operation.uuid)
        }

        existing.forEach {
            if (!sources.contains(it)) {
                // existing associations that are no longer among the sources
                unkeep.add(it)
            } else if (merge == false) {
                preserve[it.fieldUuid] = it
            }


            if (merge == true && it.actionState == 7) {
                it.actionState = 5
            }
        }

        if (merge == true) {
            persistAssociations(unkeep, dataManager)
        }

        val enter = mutableListOf<NoteFieldModel>()
        sources.forEach {
            val preservedField = preserve[it.fieldUuid]
            if (preservedField == null) {
                it.serverState = 1
                it.actionState = 5
                enter.add(it)
            } else {
                enter.add(preservedField)
            }
        }

        return enter
    }

    /**
     * An entry whose serverState is 1 is deleted outright. Any other entry, including one with a
     * null serverState, gets actionState 4 and is saved.
     */
    fun persistAssociations(associations: List<NoteFieldModel>, dataManager: DataManager) {
        associations.forEach { association ->
            if (association.serverState == null || association.serverState != 1) {
                association.actionState = 4
                dataManager.saveNoteFields(association)
            } else { // physical delete
                dataManager.deleteNoteFieldsAndOperationFields(association.noteUuid, association.fieldUuid)
            }
        }
    }

}
