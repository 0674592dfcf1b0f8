/*
 * Loads a herd's history for the farm's defaulted year in the background and passes it to a
 * listener, first from cache and then fresh. doInBackground runs fetchResult, which calls
 * getHerdHistory twice: first with its last flag true, publishing any result as progress, then
 * with it false. onPostExecute hands over either that second result or the error. buildResult
 * merges location moves and history entries into one list ordered by compareByTimestamp. The
 * companion's move-history builder and comparator are public.
 */
package com.welrozo.ui.home.onemap.livestock.view.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.livestock.HerdLocationModel
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.note.aggregate.NoteAggregate
import com.welrozo.data.model.note.aggregate.NoteHerdAggregate
import com.welrozo.data.model.response.HerdHistoryResponse
import com.welrozo.data.model.touples.Touple
import comparison.CompareChain
import timber.log.Timber
import app.list.FieldTimeRange as TimeRange
import com.rits.cloning.Cloner
import java.util.Date

class LoadHerdHistoryTask(private val herdUuid: String, private val farm: Farm, private val dataManager: DataManager, private val listener: ResultListener) : CoroutineTask<LoadHerdHistoryTask.ResultHolder, Touple<LoadHerdHistoryTask.ResultHolder, Throwable>?>() {

    /**
     * onResult can fire twice per run: once with cached=true from progress, then once with
     * cached=false on completion. onError fires only when the second load fails.
     */
    interface ResultListener {
        fun onResult(result: ResultHolder, cached: Boolean)
        fun onError(error: Throwable)
    }

    class ResultHolder {
        /**
         * The list holds mixed types, such as cloned HerdModels, TimeRanges and history entries.
         * getTimestamp must handle every type added here, or sorting throws.
         */
        val items = arrayListOf<Any>()
    }

    // Publishes the cached history first (if any), then always loads a fresh copy
    private fun fetchResult(): ResultHolder {
        // Failures in the first load are logged and swallowed, so the second load still runs.
        try {
            Timber.tag(logTag()).d("Checking cache")
            val cachedResponse: HerdHistoryResponse? = dataManager.getHerdHistory(farm.uuid, farm.defaultedFarmYear.year, herdUuid, true).toBlocking().first()
            if (cachedResponse != null) {
                Timber.tag(logTag()).d("Cache hit")
                val result: ResultHolder = buildResult(cachedResponse)
                publishProgress(result)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Timber.tag(logTag()).e(ex)
        }
        Timber.tag(logTag()).d("Refreshing cache")
        // This call is unguarded: an exception propagates to doInBackground and becomes the error
        // half of the Touple.
        val response: HerdHistoryResponse = dataManager.getHerdHistory(farm.uuid, farm.defaultedFarmYear.year, herdUuid, false).toBlocking().first()
        return buildResult(response)
    }

    override fun doInBackground(): Touple<ResultHolder, Throwable>? = try {
        fetchResult().let { Touple(it, null) }
    } catch (ex: Exception) {
        Touple(null, ex)
    }

    override fun onPostExecute(r: Touple<ResultHolder, Throwable>?) {
        // The return inside also exits onPostExecute, so an error is reported only when there is
        // no result.
        r?.run {
            first?.also {
                Timber.tag(logTag()).d(String.format("Finished: result=%s", it))
                listener.onResult(it, false)
                return
            }
            second?.also {
                Timber.tag(logTag()).d(String.format("Finished: error=%s", it))
                listener.onError(it)
            }
        }

    }

    override fun onProgressUpdate(value: ResultHolder) {
        super.onProgressUpdate(value)
        listener.onResult(value, true)
    }

    override fun logTag() = "LoadHerdHistoryTask"

    private fun buildResult(response: HerdHistoryResponse): ResultHolder{
        val result = ResultHolder()
        // Order of steps: location moves first, then history entries, then one sort over
        // everything.
        result.items.addAll(buildHerdMoveHistory(response.herdLocations, dataManager))
        collectEntries(response, result)
        result.items.sortWith(Comparator<Any> {
                item1: Any, item2: Any -> compareByTimestamp(item1, item2)
        })
        return result
    }

    private fun collectEntries(response: HerdHistoryResponse, result: ResultHolder) {

        val filteredHistory = response.herdHistory.toList()
                .filter { it.isSupported() }

        // Herd notes: Only show new notes
        val herdNoteEntries = filteredHistory
                .filter { it.category == HerdHistoryResponse.HerdHistoryEntry.Category.HERD_NOTES }
                .sortedByDescending { it.timestamp }
        // Entries are already sorted newest first and LinkedHashMap keeps insertion order, so
        // it[0] in each group is the note's latest entry. Entries with no payload group under a
        // null key.
        val herdNotes = java.util.LinkedHashMap<String?, java.util.ArrayList<HerdHistoryResponse.HerdHistoryEntry>>()
        herdNoteEntries.forEach {
            herdNotes.getOrPut(it?.getPayload<NoteHerdAggregate>()?.noteUuid, { java.util.ArrayList() }).add(it)
        }
        herdNotes.values.forEach {
            val entry = it[0]
            // For example, a note with new at t=1 and edit at t=2 has edit as its latest entry, so
            // it is not shown.
            if (entry.action?.uppercase() == HerdHistoryResponse.HerdHistoryEntry.Action.NEW.toString()) {
                result.items.add(entry)
            }
        }

        // Herd changes: every entry after the first, with the size before the change
        val herdEntries = filteredHistory
                .filter { it.category == HerdHistoryResponse.HerdHistoryEntry.Category.HERD }
                .filter { it.action != "new_from_split" }
                .filter { it.action != "merge" }

        // Entries are walked in response order, and the first only seeds lastSize. For example,
        // sizes 10, 12 and 8 add the second and third entries, with previous sizes 10 and 12.
        var lastSize = 0
        for ((i, entry) in herdEntries.withIndex()) {
            if (i > 0) {
                entry.setPrevHerdSize(lastSize)
                result.items.add(entry)
            }
            // A missing payload resets lastSize to 0 for the next entry.
            lastSize = entry.getPayload<HerdModel>()?.size ?: 0
        }

        // All remaining non-note entries: add them if they are not already present
        filteredHistory
                .filter { it.category != HerdHistoryResponse.HerdHistoryEntry.Category.HERD && it.category != HerdHistoryResponse.HerdHistoryEntry.Category.HERD_NOTES || it.category == HerdHistoryResponse.HerdHistoryEntry.Category.HERD }
                .forEach {
                    // contains relies on the entry's equals, so HERD entries added above are
                    // skipped. The first HERD entry and the merge or new_from_split entries are
                    // added here without a previous size.
                    if (!result.items.contains(it)) {
                        result.items.add(it)
                    }
                }
    }

    companion object {
        /**
         * This sorts the caller's list in place. For each location it adds a cloned herd, plus a
         * second clone for the inactive location when convertToInactiveLocation returns one.
         */
        fun buildHerdMoveHistory(locations: MutableList<HerdLocationModel>, dataManager: DataManager, showMoveIntervals: Boolean? = false): List<Any> {
            val items = ArrayList<Any>()

            locations.sortWith(Comparator<HerdLocationModel> { item1: HerdLocationModel, item2: HerdLocationModel ->
                item1.compareToByMoveDate(item2)
            })

            locations.forEachIndexed { index, herdLocationModel ->
                addLocationEntry(items, herdLocationModel, dataManager)
                herdLocationModel.convertToInactiveLocation()?.let {

                    addLocationEntry(items, it, dataManager)

                    // Intervals need a duration whose toInt() is above 0 and showMoveIntervals set
                    // to true; buildResult relies on the default of false.
                    if (it.durationHours.toInt() > 0) {

                        if (showMoveIntervals == true) {
                            // Only add an interval when a later move exists
                            val nextModel: HerdLocationModel? = if ((index + 1) < locations.size) locations[index + 1] else null
                            if (nextModel != null) {

                                if (Date(nextModel.moveDate).after(Date(it.moveDate))) {
                                    // The range ends 1 ms before the next move; for example,
                                    // inactive at 1000 with the next move at 5000 gives
                                    // TimeRange(1000, 4999).
                                    val insert = TimeRange(it.moveDate, (nextModel.moveDate - 1))
                                    items.add(insert)
                                }

                            }

                        }


                    }
                }
            }

            return items


        }

        private fun addLocationEntry(items: MutableList<Any>, model: HerdLocationModel, dataManager: DataManager) {
            // The deep clone lets each entry carry its own location without changing the herd that
            // getHerd returned. Repeated locations of one herd each get their own copy.
            val clonedHerdForDisplay = Cloner().deepClone(dataManager.getHerd(model.herdUuid))
            clonedHerdForDisplay.location = model
            items.add(clonedHerdForDisplay)
        }

        /**
         * Herds sort by their attached location's moveDate, or 0 when there is none, and ranges by
         * their end. Any other type throws, which aborts the sort.
         */
        private fun getTimestamp(item: Any): Long = when (item) {
            is NoteAggregate -> item.historyDate.toLong()
            is NoteModel -> item.historyDate.toLong()
            is HerdModel -> item.location?.moveDate ?: 0L
            is TimeRange -> item.end
            is HerdHistoryResponse.HerdHistoryEntry -> item.timestamp
            else -> throw java.lang.RuntimeException("Missing object type")
        }

        /**
         * The arguments are passed in reverse, obj2 before obj1, which flips the order
         * CompareChain would give for obj1 against obj2.
         */
        fun compareByTimestamp(obj1: Any, obj2: Any) = CompareChain()
                .compare(getTimestamp(obj2), getTimestamp(obj1))
                .result()

    }
}
