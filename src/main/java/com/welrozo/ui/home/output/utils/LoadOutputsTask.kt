package com.welrozo.ui.home.output.utils

import android.content.Context
import com.welrozo.R
import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.note.operation.OperationOutputModel
import ui.expandable.ExpandableItem
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Asynchronous task for loading all output items for given farm.
 * It also processes the items and returns [ExpandableItem]s if necessary.
 *
 * @param farm to what items belongs
 * @param groupArchived if true, items are grouped into unarchived and archived ones (when both
 * exist), otherwise only unarchived items are returned
 * @param expandGroups if true, the unarchived group is expanded and the archived one collapsed
 * @param listener to be invoked when finished with list of items (which can be grouped) for given
 * farm and number of all items
 */
class LoadOutputsTask(
    context: Context,
    private val dataManager: DataManager,
    private val farm: Farm,
    private val groupArchived: Boolean,
    private val expandGroups: Boolean,
    private val listener: (List<Any>, Int) -> Unit
) : CoroutineTask<Void, List<Any>?>() {

    /**
     * Set on the background thread in processOutputs and read in onPostExecute. It counts every
     * output for the farm, archived ones included, whichever list is returned.
     */
    private var itemCount: Int = 0
    /**
     * Held weakly so the running task does not keep the Context alive; once the Context is gone
     * the group titles fall back to "--".
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun logTag(): String =
        "LoadOutputsTask"

    /**
     * Outputs are sorted by name before being split, so each group keeps name order. Example: 3
     * unarchived and 2 archived with groupArchived false gives a list of 3 and an itemCount of 5.
     */
    private fun processOutputs(): List<Any> {
        val now: Long = System.currentTimeMillis()

        // load items
        val outputs = dataManager.listOperationOutputsForFarm(farm.uuid)
        // sort them
        outputs.sortWith(Comparator { o1: OperationOutputModel, o2: OperationOutputModel -> o1.compareToByName(o2) })
        // prepare archived and unarchived lists
        val archivedItems = ArrayList<OperationOutputModel>()
        val unarchivedItems = ArrayList<OperationOutputModel>()
        for (output in outputs) {
            if (output.archived) {
                archivedItems.add(output)
            } else {
                unarchivedItems.add(output)
            }
        }

        // the result
        val items = ArrayList<Any>()

        val expandableUnarchived = ExpandableItem(contextRef.get()?.getString(R.string.outputs_unarchived) ?: "--", unarchivedItems)
        val expandableArchived = ExpandableItem(contextRef.get()?.getString(R.string.outputs_archived) ?: "--", archivedItems)
        // When expandGroups is false, the expansion state is left as ExpandableItem sets it.
        if (expandGroups) {
            expandableUnarchived.isExpanded = true
            expandableArchived.isExpanded = false
        }
        items.add(expandableUnarchived) // first add unarchived
        items.add(expandableArchived)

        // prepare result
        itemCount = outputs.size
        // A flat list is returned unless grouping is asked for and both groups have items. Only
        // the grouped case reaches the timing log.
        if (!groupArchived) {
            return unarchivedItems
        }
        if (archivedItems.isEmpty()) {
            return unarchivedItems
        }
        if (unarchivedItems.isEmpty()) {
            return archivedItems
        }

        Timber.tag(logTag()).d("Processing items took %sms", System.currentTimeMillis() - now)
        return items
    }

    override fun doInBackground(): List<Any> = processOutputs()

    override fun onPostExecute(result: List<Any>?) {
        // A null result never reaches the listener.
        if (result == null) return
        Timber.tag(logTag()).d("Finished: %s (entries)", result.size)
        listener.invoke(result, itemCount)
    }

}
