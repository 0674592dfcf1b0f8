/*
 * Loads a farm's operation inputs, keeps those matching the type filter, sorts them by name and
 * splits them into archived and unarchived sets. doInBackground runs buildEntries, which also
 * stores the filtered total in entryCount. onPostExecute then passes the list and that count to
 * the listener. Depending on grouped and on which sets are empty, the list holds either two
 * ExpandableGroup headers or a flat list of inputs.
 */
package com.welrozo.ui.home.input.utils

import android.content.Context
import com.welrozo.R
import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.ui.bottomsheets.InputFiltersSheet
import expandable.ExpandableGroup
import timber.log.Timber
import java.lang.ref.WeakReference

class LoadInputsTask(
    context: Context,
    private val dataManager: DataManager,
    private val farm: Farm,
    private val grouped: Boolean,
    private val expanded: Boolean,
    private val filter: InputFiltersSheet.FilterType,
    private val listener: (List<Any>, Int) -> Unit
) : CoroutineTask<Void, List<Any>?>() {
    /**
     * The context is held weakly so the task does not keep it alive; if it has been cleared, both
     * group titles fall back to "--".
     */
    private val contextRef = WeakReference(context)
    private var entryCount = 0

    override fun logTag() = "LoadInputsTask"

    private fun buildEntries(): List<Any> {
        val startTime = System.currentTimeMillis()
        // Load all entries
        val inputs = dataManager.listOperationInputsByFarm(farm.uuid)
            .filter {
                // ALL keeps every input; any other filter keeps only inputs whose inputType equals
                // the enum constant's name.
                filter == InputFiltersSheet.FilterType.ALL ||
                        it.inputType == filter.name


            }
            .toMutableList()
        inputs.sortWith { x, y ->
            x.compareToByName(y)
        }


        // Separate archived items
        val archivedItems = inputs.filter { it.archived }
        val unarchivedItems = inputs.filter { !it.archived }
        val result = mutableListOf<Any>()


        result.add(
            ExpandableGroup(
                contextRef.get()?.getString(R.string.inputs_unarchived) ?: "--",
                unarchivedItems,
            ).apply {
                // Only applies when expanded is set: the unarchived group opens and the archived
                // group is collapsed.
                if (this@LoadInputsTask.expanded) {
                    this.isExpanded = true
                }
            }
        )
        result.add(
            ExpandableGroup(
                contextRef.get()?.getString(R.string.inputs_archived) ?: "--",
                archivedItems,
            ).apply {
                if (this@LoadInputsTask.expanded)
                    this.isExpanded = false
            }
        )
        // Counts archived and unarchived inputs together, so with 4 unarchived and 2 archived the
        // listener receives 6.
        entryCount = inputs.size

        // Both groups are built but only returned together when grouped is set and neither set is
        // empty; for example, 3 unarchived and 0 archived gives a flat list of those 3 inputs.
        if (!grouped) {
            return unarchivedItems
        } else if (archivedItems.isEmpty()) {
            return unarchivedItems
        } else if (unarchivedItems.isEmpty()) {
            return archivedItems
        }
        Timber.tag(logTag()).d("Processing items took %sms", System.currentTimeMillis() - startTime)
        return result
    }

    override fun doInBackground(): List<Any> {
        return buildEntries()
    }

    /**
     * A null result skips the listener entirely.
     */
    override fun onPostExecute(result: List<Any>?) {
        if (result != null) {
            Timber.tag(logTag()).d("Finished: %s (entries)", result.size)
            listener(result, entryCount)
        }
    }
}
