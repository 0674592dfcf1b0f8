/*
 * Builds, off the main thread, the list items for the fields linked to a note and passes them to a
 * listener, headed by a summary item that carries the summed size of all the fields. The task is
 * built either with associations already in hand or with a DataManager, from which processFields
 * loads the note's field models by note.uuid. createFieldItem adds each size to the shared
 * fieldArea total, which the summary item reads once every item has been made. setAssociations
 * applies the same item building directly to the note's UI model fields.
 */
package com.welrozo.ui.home.onemap.notes.view.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.YearModel
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.note.NoteFieldModel
import com.welrozo.data.model.note.NoteModel
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer
import app.list.FieldListItem
import timber.log.Timber

open class LoadAssociatedFieldsForNoteTask : CoroutineTask<Void, LoadAssociatedFieldsForNoteTask.AggregateResult?> {
    private var fieldAssociations: List<NoteFieldModel>? = null
    private val note: NoteModel
    private val year: YearModel
    private val listener: ((AggregateResult) -> Unit)?

    constructor(
        existingAssociations: List<NoteFieldModel>,
        note: NoteModel,
        year: YearModel,
        listener: ((AggregateResult) -> Unit)?
    ) : super() {
        // Used as is when no DataManager is given; otherwise processFields replaces it with loaded
        // models.
        fieldAssociations = existingAssociations
        this.note = note
        this.year = year
        this.listener = listener
    }

    constructor(dataManager: DataManager, note: NoteModel, year: YearModel, listener: ((AggregateResult) -> Unit)?) : super() {
        this.dataManager = dataManager
        this.note = note
        this.year = year
        this.listener = listener
    }

    /**
     * Null for the first constructor, which skips loading entirely.
     */
    private var dataManager: DataManager? = null
    /**
     * Running total of field sizes; setAssociations resets it, but doInBackground does not.
     */
    private var fieldArea = 0f

    open class AggregateResult {
        val fieldItems = ArrayList<FieldListItem>()
    }

    private fun processFields(result: AggregateResult) {
        dataManager?.let {
            fieldAssociations = loadNoteFields(note.uuid, it)
        }
        // All items are created before sorting and before the header, so fieldArea is complete
        // when the header reads it.
        val items = fieldAssociations?.map { createFieldItem(it, year) }
            ?.sortedWith(Comparator { a, b -> a.item.compareToByNameAndUsage(b.item, year) })
            ?.toMutableList()
        // Added even for an empty list, then with area 0, and kept at index 0 because sorting has
        // already happened.
        items?.add(0, createEmptyFieldItem(note, fieldArea))
        items?.let { result.fieldItems.addAll(it) }
    }

    /**
     * Always returns a non-null result, so the listener is called whenever the task completes.
     */
    override fun doInBackground(): AggregateResult {
        val result = AggregateResult()
        processFields(result)

        return result
    }

    override fun onPostExecute(result: AggregateResult?) {
        if (result != null) {
            Timber.tag(logTag()).d(String.format("Finished: %s", result))
            listener?.invoke(result)
        }
    }

    override fun logTag(): String {
        return "LoadAssociatedFieldsForNoteTask"
    }

    // Used for updating UI models only. Does NOT return the list
    fun setAssociations(note: NoteModel, associations: List<NoteFieldModel>, year: YearModel?) {
        fieldArea = 0f

        val fields = ArrayList<FieldListItem>()
        val tmpFieldModels = ArrayList<FieldModel>()
        for (a in associations) {
            if (a.field != null) {
                fields.add(createFieldItem(a, year!!))
                tmpFieldModels.add(a.field)
            }
        }

        if (fields.isNotEmpty()) {
            fields.add(0, createEmptyFieldItem(note, fieldArea))
        }
        note.associatedFieldUIModels = fields
        note.associatedFields = tmpFieldModels
    }

    /**
     * Side effect: adds the size to fieldArea.
     */
    private fun createFieldItem(association: NoteFieldModel, year: YearModel): FieldListItem {
        val size = getFieldSizeSqm(association, year)
        fieldArea += size

        return createFieldItemWithUsage(association, size, association.field.getFieldUsage(year))
    }

    protected open fun loadNoteFields(noteUuid: String, dataManager: DataManager): List<NoteFieldModel> {
        return dataManager.listNoteFieldModels(noteUuid)
    }

    /**
     * The default ignores year; it is passed so overrides can use it.
     */
    protected open fun getFieldSizeSqm(association: NoteFieldModel, year: YearModel): Float {
        return association.field.calculateSizeSqm()
    }

    open protected fun createFieldItemWithUsage(association: NoteFieldModel, areaSqm: Float, fieldUsage: FieldUsageModel?): FieldListItemContainer {
        return FieldListItemContainer(association.field, areaSqm, fieldUsage)
    }

    open protected fun createEmptyFieldItem(note: NoteModel, area: Float): FieldListItem {
        return FieldListItemContainer(null, area, null)
    }

}
