/*
 * Collects the notes linked to one feature and splits them into two sorted groups. buildHistory
 * reads the note-feature aggregates from DataManager and drops entries outside the farm's history
 * limit, along with NoteModel entries whose action state is 7. It then routes each NoteAggregate
 * into dueNotes or otherNotes. dueNotes are ordered by compareHistoryEntries and otherNotes by
 * LoadHerdHistoryTask.compareByTimestamp. The work runs in doInBackground, and onPostExecute
 * passes the HistoryResult to the listener.
 */
package com.welrozo.ui.home.onemap.features.view.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.YearModel
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.note.aggregate.NoteAggregate
import com.welrozo.ui.home.onemap.livestock.view.utils.LoadHerdHistoryTask
import java.util.ArrayList

class LoadFeatureInfoHistoryTask(private val featureUuid: String,
                                  private val dataManager: DataManager,
                                  private val farm: Farm,
                                  private val listener: (result: HistoryResult) -> Unit) : CoroutineTask<Void, LoadFeatureInfoHistoryTask.HistoryResult>() {

    override fun logTag() = "LoadFeatureInfoHistoryTask"

    /**
     * The farm year is read once, when the task is built, and every due-year check in buildHistory
     * uses that value.
     */
    private val farmYear: YearModel = farm.defaultedFarmYear

    /**
     * Both lists hold Any because their entries may be NoteModel or NoteAggregate.
     */
    class HistoryResult {
        val otherNotes = ArrayList<Any>()
        val dueNotes = ArrayList<Any>()
    }

    /**
     * Any argument that is not a NoteModel is cast to NoteAggregate. A null due date counts as 0,
     * so undated entries sort before dated ones. The first unequal field decides the order: (due
     * null, activity 900) sorts before (due 500, activity 100), and last activity only breaks ties
     * on due date.
     */
    fun compareHistoryEntries(item1: Any, item2: Any) : Int {

        val lhsDateModified = when(item1) {
            is NoteModel -> item1.lastActivityDate
            else -> (item1 as NoteAggregate).lastActivityDate
        }

        val rhsDateModified = when(item2) {
            is NoteModel -> item2.lastActivityDate
            else -> (item2 as NoteAggregate).lastActivityDate
        }

        val lhsDue = when(item1) {
            is NoteModel -> item1.dueDate
            else -> (item1 as NoteAggregate).dueDate
        } ?: 0L

        val rhsDue = when(item2) {
            is NoteModel -> item2.dueDate
            else -> (item2 as NoteAggregate).dueDate
        } ?: 0L

        return org.apache.commons.lang3.builder.CompareToBuilder()
                .append(0, 0)
                .append(lhsDue, rhsDue)      // By due date
                .append(lhsDateModified, rhsDateModified)       // Then by last activity date
                .toComparison()
    }

    private fun buildHistory(featureUuid: String) : HistoryResult {
        val list = ArrayList<Any>()
        // Each entry must be a NoteModel or a NoteAggregate; any other type throws
        // ClassCastException in the history-limit filter.
        list.addAll(dataManager.listNoteFeatureAggregates(featureUuid).map { it.note })

        // Remove any that are outside history limit
        val filteredList = list.filter { note ->
            when(note) {
                is NoteModel -> note.isWithinHistoryLimit(farm)
                else -> (note as NoteAggregate).isWithinHistoryLimit(farm)
            }
        }.filter { note ->
            // Remove notes in action state 7
            when(note) {
                is NoteModel -> note.actionState != 7
                else -> true
            }
        }

        // Then separate into 2 groups of due notes for the current year, all others
        val result = HistoryResult()
        // Only NoteAggregate entries are placed in a group, so entries of other types that pass
        // the filters end up in neither list.
        filteredList.forEach { note ->
            when(note) {
                is NoteAggregate -> {
                    // A completed taskable aggregate goes to otherNotes whatever its year. An
                    // uncompleted one goes to dueNotes only when its defaulted year equals the
                    // farm year, and is dropped otherwise.
                    if (note.isTaskable()) {

                        when {
                            note.isCompleted() -> result.otherNotes.add(note)    // Completed
                            farmYear.year == note.defaultedYear() -> result.dueNotes.add(note)
                            else -> { /* Not in current year */ }
                        }
                    } else {
                        // Just add it
                        result.otherNotes.add(note)
                    }
                }
            }
        }

        // Sort them all
        result.dueNotes.sortWith { item1, item2 -> compareHistoryEntries(item1, item2) }
        result.otherNotes.sortWith { item1, item2 -> LoadHerdHistoryTask.compareByTimestamp(item1, item2) }

        return result
    }

    override fun doInBackground(): HistoryResult = buildHistory(featureUuid)

    override fun onPostExecute(result: HistoryResult) {
        result?.let {
            timber.log.Timber.tag(logTag()).d(String.format("Finished: %s", result))
            listener(it)
        }
    }
}
