/*
 * Loads a farm's operation inputs, filters them by type, sorts them by name and keeps only the
 * unarchived ones as a flat list. doInBackground builds the list and records the filtered total.
 * onPostExecute passes both to the listener.
 */
package com.welrozo.ui.home.input.utils

import android.content.Context
import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.ui.bottomsheets.InputFiltersSheet
import timber.log.Timber
import java.lang.ref.WeakReference

class LoadPesticideInputsTask(
    context: Context,
    private val dataManager: DataManager,
    private val farm: Farm,
    private val filter: InputFiltersSheet.FilterType,
    private val listener: (List<Any>, Int) -> Unit
) : CoroutineTask<Void, List<Any>?>() {
    private val contextRef = WeakReference(context)
    private var entryCount = 0

    override fun logTag() = "LoadPesticideInputsTask"

    private fun buildEntries(): List<Any> {
        val startTime = System.currentTimeMillis()
        // Load all entries
        val inputs = dataManager.listOperationInputsByFarm(farm.uuid)
            .filter {
                // ALL keeps everything; otherwise inputType must equal the filter's enum name.
                filter == InputFiltersSheet.FilterType.ALL ||
                        it.inputType == filter.name
            }
            .toMutableList()
        inputs.sortWith { x, y ->
            x.compareToByName(y)
        }

        // Keep only unarchived items
        val unarchivedItems = inputs.filter { !it.archived }
        val result = mutableListOf<Any>()

        result.addAll(unarchivedItems)
        // Counted before archived inputs are dropped, so with 5 filtered inputs of which 2 are
        // archived, the list has 3 entries but the count is 5.
        entryCount = inputs.size

        Timber.tag(logTag()).d("Processing items took %sms", System.currentTimeMillis() - startTime)
        return result
    }

    override fun doInBackground(): List<Any> {
        return buildEntries()
    }

    /**
     * The listener is called only for a non-null result.
     */
    override fun onPostExecute(result: List<Any>?) {
        if (result != null) {
            Timber.tag(logTag()).d("Finished: %s (entries)", result.size)
            listener(result, entryCount)
        }
    }
}
