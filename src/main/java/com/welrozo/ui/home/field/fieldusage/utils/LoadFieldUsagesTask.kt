/*
 * Runs as a CoroutineTask. In the background it takes the farm's field usages once from the data
 * manager's observable, sorts them by name and splits them by their archived flag. On completion
 * it hands the list and the total count to the listener. The shape of the result depends on
 * includeArchived and on which sections have items, so the listener may get plain FieldUsageModel
 * items or two FieldUsageGroup headers. The context is held weakly, so the section titles fall
 * back to "--" once it is gone.
 */
package com.welrozo.ui.home.field.fieldusage.utils

import android.content.Context
import com.welrozo.R
import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.field.FieldUsageModel
import fieldusage.group.FieldUsageGroup
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * A task that loads the farm's field usages from the database.
 *
 * @param expandSections Whether or not to auto-expand list sections.
 * @param listener Result listener.
 */
class LoadFieldUsagesTask(
    context: Context,
    private val dataManager: DataManager,
    private val farm: Farm,
    private val includeArchived: Boolean,
    private val expandSections: Boolean,
    private val listener: (List<Any>, Int) -> Unit
) : CoroutineTask<Void, List<Any>?>() {

    private val contextRef = WeakReference(context)
    /**
     * Count of all fetched usages, archived or not. It is set during the background work and read
     * in onPostExecute.
     */
    private var totalCount: Int = 0

    private fun processFieldUsages() : List<Any> {
        val timeStart = System.currentTimeMillis()
        val items = dataManager.observeFieldUsagesFiltered(farm.uuid, true).toBlocking().first()
        // Sort fields usages.
        items.sortWith(Comparator { lhs, rhs ->
            FieldUsageModel.compareToByName(lhs, rhs)
        })
        val sectionUnarchived = items.filter {  it.isArchived == false } as MutableList<FieldUsageModel>
        val sectionArchived = items.filter { it.isArchived == true } as MutableList<FieldUsageModel>
        val listItems = mutableListOf<Any>()

        // Add headers.
        val unarchivedGroup =
            FieldUsageGroup(contextRef.get()?.getString(R.string.field_usages_unarchived) ?: "--", sectionUnarchived)
        val archivedGroup =
            FieldUsageGroup(contextRef.get()?.getString(R.string.field_usages_archived) ?: "--", sectionArchived)

        // When expanding is requested, the unarchived group opens and the archived group stays
        // closed. Otherwise both groups keep their default state.
        if (expandSections) {
            unarchivedGroup.isExpanded = true
            archivedGroup.isExpanded = false
        }

        listItems.add(unarchivedGroup)
        listItems.add(archivedGroup)

        totalCount = items.size

        // Worked cases: with includeArchived false, only the unarchived models are returned. With
        // it true, 3 unarchived and 0 archived returns those 3 models with no headers, and two
        // non-empty sections return the two groups.
        if (includeArchived) {
            if (sectionArchived.isEmpty())
                return sectionUnarchived
            if (sectionUnarchived.isEmpty())
                return sectionArchived
        } else {
            return sectionUnarchived
        }

        Timber.tag(logTag()).d("Processing items took %sms", System.currentTimeMillis() - timeStart)

        return listItems
    }

    override fun doInBackground(): List<Any> {
        return processFieldUsages()
    }

    override fun onPostExecute(result: List<Any>?) {
        // A null result does not call the listener.
        result?.let {
            Timber.tag(logTag()).d("Finished: %s (entries)", it.size)
            listener.invoke(it, totalCount)
        }
    }

    override fun logTag() = "LoadFieldUsagesTask"
}
