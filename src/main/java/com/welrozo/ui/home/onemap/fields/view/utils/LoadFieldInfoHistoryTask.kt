/*
 * Builds, in the background, the activity history for one field and its subfields in the farm's
 * default year, then hands the result to a listener. doInBackground resolves the field's uuid
 * list. buildHistory then splits notes and operations into completed and current-year lists.
 * processHerds adds herds and move history, processSubfields adds field rows and a summary row,
 * and both note lists are sorted last. createFieldItem adds to the instance field totalWorkedArea
 * and processSubfields reads it, so building twice on one instance would keep adding to the same
 * total.
 */
package com.welrozo.ui.home.onemap.fields.view.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.YearModel
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.livestock.HerdLocationModel
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.note.aggregate.NoteAggregate
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.ui.home.onemap.livestock.view.utils.LoadHerdHistoryTask
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer
import comparison.CompareChain
import app.list.FieldListItem
import app.list.FieldTimeRange
import timber.log.Timber
import java.util.Date

class LoadFieldInfoHistoryTask(
    private val fieldUuid: String,
    private val dataManager: DataManager,
    private val farm: Farm,
    private val listener: (HistoryResult) -> Unit
) : CoroutineTask<Void, LoadFieldInfoHistoryTask.HistoryResult?>() {
    /**
     * Computed once at construction; every year filter, worked-area lookup and usage lookup in the
     * task uses this year.
     */
    private val farmYear = farm.getDefaultedFarmYear()
    /**
     * Running sum that createFieldItem adds to and processSubfields reads when it builds the
     * summary row.
     */
    private var totalWorkedArea = 0f

    private fun processSubfields(result: HistoryResult): HistoryResult {
        // Children found by parent uuid, kept only if they belong to the farm year and are not
        // deleted, then merged with the subfields taken from the field's own year data.
        val currentYearSubfields = dataManager.listFieldsByParent(fieldUuid)
            .filter { it.year == farmYear.year && it.deleted != true }
        val fields = dataManager.getField(fieldUuid).getYearFieldSubfields(farmYear.year).apply {
            addAll(currentYearSubfields)
        }.sortedWith { item1, item2 -> item1.compareToByName(item2) }
        val fieldListItems = fields.map { createFieldItem(it, farmYear) }
        if (fieldListItems.isNotEmpty()) { // only include the summary row if we actually have any fields
            result.getFieldItems().addAll(fieldListItems)
            // Added after every createFieldItem call has run, so the total is complete; for
            // example, subfields of 3.5 and 2.0 give a summary row of 5.5.
            result.getFieldItems().add(createSummaryItem(totalWorkedArea))
        }
        return result
    }

    private fun buildHistory(fieldUuidsToLoad: List<String>): HistoryResult {
        // Held as Any because the list later mixes NoteModel and NoteAggregate entries.
        val allNotes = fieldUuidsToLoad.map { dataManager.listNoteFieldModelsByField(it) }.flatten().map { it.note }
            .toMutableList<Any>()
        val allOperationFieldModels = fieldUuidsToLoad.map { dataManager.listOperationFieldModels(it) }.flatten()
        // Each operation link's note is cast to OperationModel, which throws if it is another
        // type, and gets its sorted input recordings attached.
        val operationModels = allOperationFieldModels.map {
            val operation = it.note as OperationModel
            operation.setAssociatedInputs(
                LoadFieldReportTask.sortInputRecordings(
                    dataManager.listOperationRecordingsByFarm(operation.uuid)
                )
            )
            operation
        }
        allNotes.addAll(operationModels)
        // Keeps entries within the farm's history limit, casting anything that is not a NoteModel
        // to NoteAggregate, then drops NoteModel entries whose actionState is 7.
        val notesBeforeLimit = allNotes.filter {
            when (it) {
                is NoteModel -> it.isWithinHistoryLimit(farm)
                else -> (it as NoteAggregate).isWithinHistoryLimit(farm)
            }
        }.filterNot { it is NoteModel && it.actionState == 7 }
        // Grouped by note uuid so an operation's completion can be read from its field links; only
        // the first link in each group is consulted.
        val allFieldOpsByNote =
            allOperationFieldModels.groupBy { it.noteUuid }

        val result = HistoryResult()
        notesBeforeLimit.forEach { modelObj ->
            when (modelObj) {
                is NoteModel -> {
                    if (modelObj.isTaskable) {
                        // For an operation, a missing link counts as not completed.
                        val isCompleted: Boolean = if (modelObj.isOperation) {
                            allFieldOpsByNote[modelObj.uuid]?.get(0)?.isCompleted == true
                        } else {
                            modelObj.isCompleted
                        }

                        if (isCompleted) {
                            result.getCompletedNotes().add(modelObj)
                            if (modelObj.isOperation) {
                                // Copies who completed the operation and when from its first field
                                // link onto the note, marks it DONE and resolves its auxiliary
                                // models.
                                val fieldOperation = allFieldOpsByNote[modelObj.uuid]?.get(0)
                                modelObj.completedByUserId = fieldOperation?.completedByUserId
                                modelObj.completedDate = fieldOperation?.completedDate
                                modelObj.status = "DONE"
                                modelObj.resolveAuxModels(dataManager)
                            }
                        } else {
                            // An incomplete taskable note is kept only when its defaulted year is
                            // the farm year; otherwise it appears in neither list.
                            if (farmYear.year == modelObj.defaultedYear()) {
                                result.getCurrentYearNotes().add(modelObj)
                            }
                        }
                    } else {
                        // A non-taskable note goes to the completed list whatever its state.
                        result.getCompletedNotes().add(modelObj)
                    }
                }
                is NoteAggregate -> {
                    if (modelObj.isTaskable) {
                        if (modelObj.isCompleted) {
                            result.getCompletedNotes().add(modelObj)
                        } else {
                            if (farmYear.year == modelObj.defaultedYear()) {
                                result.getCurrentYearNotes().add(modelObj)
                            }
                        }
                    } else {
                        result.getCompletedNotes().add(modelObj)
                    }
                }
            }
        }

        // Herds and subfields are added before sorting, so herd move entries and any date range
        // added by processHerds are sorted together with the completed notes.
        return processSubfields(processHerds(fieldUuidsToLoad, result)).apply {
            getCurrentYearNotes().sortWith { a, b -> compareActivity(a, b) }
            getCompletedNotes().sortWith { a, b -> LoadHerdHistoryTask.compareByTimestamp(a, b) }
        }
    }

    /**
     * Orders by due date, with a missing due date treated as 0L, then by last activity date; the
     * first compareInts(0, 0) step always compares equal.
     */
    fun compareActivity(item1: Any, item2: Any): Int {
        val a = if (item1 is NoteModel) item1.getLastActivityDate() else (item1 as NoteAggregate).getLastActivityDate()
        val b = if (item2 is NoteModel) item2.getLastActivityDate() else (item2 as NoteAggregate).getLastActivityDate()

        val dueDateA = if (item1 is NoteModel) item1.getDueDate() else (item1 as NoteAggregate).getDueDate()
        val dueDateB = if (item2 is NoteModel) item2.getDueDate() else (item2 as NoteAggregate).getDueDate()

        return CompareChain()
            .compareInts(0, 0)
            .compareObjects(dueDateA ?: 0L, dueDateB ?: 0L)
            .compareObjects(a, b)
            .result()
    }

    /**
     * Adds this field's worked area to totalWorkedArea as a side effect, which the later summary
     * row depends on.
     */
    private fun createFieldItem(fieldModel: FieldModel, farmYear: YearModel): FieldListItem {
        val workedArea = fieldModel.getWorkedAreaForYear(farmYear)
        totalWorkedArea += workedArea
        return FieldListItemContainer(
            fieldModel,
            workedArea,
            fieldModel.getFieldUsage(farmYear)
        )
    }

    /**
     * A summary row has no field and no usage, only the total area.
     */
    private fun createSummaryItem(totalWorkedArea: Float): FieldListItem {
        return FieldListItemContainer(
            null,
            totalWorkedArea,
            null
        )
    }

    private fun processHerds(
        fieldUuidsToLoad: List<String>,
        result: HistoryResult
    ): HistoryResult {
        // Blocks on the first emission of the farm's herds and keeps each herd whose latest
        // location is this field or any loaded subfield.
        val herds =
            dataManager.observeFarmHerds(farm.uuid).toBlocking()
                .first()
                .filter {
                    it.location?.latest == true && (it.location?.fieldUuid == fieldUuid
                            || fieldUuidsToLoad.contains(it.location?.fieldUuid))
                }
                .sortedWith { item1, item2 -> item1.compareToByName(item2) }
        result.getHerds().addAll(herds)

        // Blocks on the first emission of herd locations for each loaded uuid and flattens them
        // into one list.
        val herdLocsAllFieldsBeforeLimit = fieldUuidsToLoad
            .map { locUuid -> dataManager.observeFieldHerdLocations(locUuid).toBlocking().first() }
            .flatten()

        result.getCompletedNotes().addAll(
            LoadHerdHistoryTask.buildHerdMoveHistory(
                herdLocsAllFieldsBeforeLimit as MutableList<HerdLocationModel>,
                dataManager,
                true
            )
        )

        // When no herd is on the fields now but past locations exist, the last one is converted to
        // an inactive location. If that succeeds, a range runs from its move date to one
        // millisecond before now, and the range is also listed as a completed entry.
        if (herds.isEmpty() && herdLocsAllFieldsBeforeLimit.isNotEmpty()) {
            herdLocsAllFieldsBeforeLimit.last().convertToInactiveLocation()?.let { inactiveLoc ->
                result.setDateRange(FieldTimeRange(inactiveLoc.getMoveDate(), Date().time - 1))
                result.getCompletedNotes().add(result.getDateRange()!!)
            }
        }
        return result
    }

    /**
     * Expands the field to its own uuid plus its subfields' uuids for the farm year before
     * building the history.
     */
    override fun doInBackground(): HistoryResult {
        val fieldUuidsToLoad = dataManager.getField(fieldUuid)
            .getUuidWithSubfields(farmYear.year)

        return buildHistory(fieldUuidsToLoad)
    }

    override fun onPostExecute(result: HistoryResult?) {
        // A null result is logged nowhere and the listener is not called.
        result?.let {
            Timber.tag(logTag()).d(String.format("Finished: %s", it))
            listener.invoke(it)
        }
    }

    override fun logTag(): String = LoadFieldInfoHistoryTask::class.java.simpleName

    /**
     * Mutable holder whose getters return the live lists, so the builders above fill them in
     * place; getHerdUuids builds a new set on each call.
     */
    class HistoryResult {
        private var dateRange: FieldTimeRange? = null
        private val herds = ArrayList<HerdModel>()
        private val completedNotes = ArrayList<Any>()
        private val currentYearNotes = ArrayList<Any>()
        private val fieldItems = ArrayList<FieldListItem>()

        fun getDateRange(): FieldTimeRange? = dateRange
        fun getHerds(): ArrayList<HerdModel> = herds
        fun getHerdUuids(): Set<String> = herds.map { it.uuid }.toSet()
        fun getCompletedNotes(): ArrayList<Any> = completedNotes
        fun getFieldItems(): ArrayList<FieldListItem> = fieldItems
        fun getCurrentYearNotes(): ArrayList<Any> = currentYearNotes

        fun setDateRange(dateRange: FieldTimeRange?) {
            this.dateRange = dateRange
        }
    }
}
