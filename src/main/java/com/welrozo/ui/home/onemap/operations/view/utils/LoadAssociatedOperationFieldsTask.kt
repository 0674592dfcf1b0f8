/*
 * Adapts the note field loader to operations: it reads operation fields instead of note fields
 * and, for yield operations, sizes and labels each row by the association's own area and yield.
 * While rows are built, createFieldItemWithUsage adds every association's yield and area to two
 * running totals. createEmptyFieldItem later reads those totals for the summary row, so that row
 * is only complete once all field rows have been created.
 */
package com.welrozo.ui.home.onemap.operations.view.utils

import com.welrozo.data.DataManager
import com.welrozo.data.model.YearModel
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.note.NoteFieldModel
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.ui.home.onemap.notes.view.utils.LoadAssociatedFieldsForNoteTask
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer
import app.list.FieldListItem

class LoadAssociatedOperationFieldsTask : LoadAssociatedFieldsForNoteTask  {
    /**
     * Running sums shared by the row builders; nothing in this class resets them, so they cover
     * every row this instance has built.
     */
    private var totalArea = 0f
    private var totalYield = 0f

    constructor(existingAssociations: List<NoteFieldModel>, note: NoteModel,
                year: YearModel, listener: ((LoadAssociatedFieldsForNoteTask.AggregateResult) -> Unit)?)
            : super(existingAssociations, note, year, listener)

    constructor(dataManager: DataManager, note: NoteModel,
                year: YearModel, listener: ((LoadAssociatedFieldsForNoteTask.AggregateResult) -> Unit)?)
            : super(dataManager, note, year, listener)


    override fun getFieldSizeSqm(association: NoteFieldModel, yearModel: YearModel): Float {
        val ofm = association as? OperationFieldModel
        val operation = association.note as? OperationModel
        // Yield operations use the area stored on the association, or 0 when it is not an
        // OperationFieldModel or has no area; other operations keep the base class size.
        val sqm = if (operation!=null && operation.isYield) {
            ofm?.areaSQM?:0f
        } else {
            super.getFieldSizeSqm(association, yearModel)
        }

        return sqm
    }

    override fun loadNoteFields(noteUuid: String, dataManager: DataManager): MutableList<NoteFieldModel> {
        return dataManager.listOperationFieldsByNote(noteUuid) as MutableList<NoteFieldModel>
    }

    override fun createFieldItemWithUsage(association: NoteFieldModel, sqm: Float, usage: FieldUsageModel?): FieldListItemContainer {
        val ofm = association as? OperationFieldModel
        val operation = association.note as? OperationModel

        // Totals grow for every association, yield or not; a missing value adds 0.
        totalYield += ofm?.yieldTotal ?: 0f
        totalArea += ofm?.areaSQM ?: 0f


        // The last argument is the value the row shows: the yield total for yield operations and
        // the area otherwise.
        val fi = if (operation!=null && operation.isYield) {
            OperationFieldListItemContainer(association.field, sqm,
                    usage, association as? OperationFieldModel,
                    ofm?.yieldTotal?:0f)
        } else {
            OperationFieldListItemContainer(association.field, sqm,
                    usage, association as? OperationFieldModel,
                    ofm?.areaSQM?:0f)
        }
        return fi
    }

    override fun createEmptyFieldItem(note: NoteModel, totalSqm: Float): FieldListItem {
        val operation = note as? OperationModel
        // Yield operations show the yield per area of the summed fields
        return if (operation!=null && operation.isYield) {
            // Example: fields with yields 10 and 30 over areas 2 and 6 give 40 / 8 = 5 per area
            // unit; a total area of 0 gives 0 instead of dividing by zero.
            OperationFieldListItemContainer(null, if (totalArea > 0f) totalYield / totalArea else 0f, null, null, totalYield)
        } else {
            OperationFieldListItemContainer(null, totalSqm, null, null, totalArea)
        }
    }

    override fun logTag(): String {
        return "LoadAssociatedFieldsForOperationTask"
    }
}
