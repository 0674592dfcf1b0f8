/*
 * Filters an already built field selection state by a search string on a background thread and
 * passes the filtered list to the listener. Matching is a case-insensitive substring test. A
 * matching usage header brings in all of its fields, and a matching field brings in its header
 * before it. Headers are reused from result, so the matchesQuery flags set here change those
 * shared objects.
 */
package com.welrozo.ui.home.onemap.fields.select.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.model.farm.Farm
import com.welrozo.ui.home.renderers.fields.select.SelectFieldListItem
import app.list.FieldListItem
import usagegroups.FieldUsageGroup

class FieldSearchTask(private val query: String,
                      private val result: LoadFieldSelectorFieldsTask.FieldSelectionState,
                      private val newFields: ArrayList<String>,
                      private val farm: Farm,
                      private val listener: (List<FieldListItem>) -> Unit) : CoroutineTask<Void, List<FieldListItem>>() {
    
    /**
     * Walks result.items in order and rebuilds a list where each header appears at most once and
     * comes before its fields. The contains checks stop a field that was already added through its
     * matching group from being added twice.
     */
    private fun filterItems(): List<FieldListItem> {
        
        val items = ArrayList<FieldListItem>()
        
        for (item in result.items) {
            
            if (item is FieldUsageGroup) {
                val usage = item.usage
                
                if (usage != null) {
                    if (usage.name?.lowercase()?.contains(query.lowercase()) == true) {
                        
                        item.matchesQuery = true
                        items.add(item)
                        
                        val fields = result.usageGroups[usage.uuid]
                        if (fields != null) {
                            items.addAll(fields)
                        }
                    }
                }
                continue
            }
            
            // Every entry that is not a group header is cast as a field item, so any other type
            // would throw here.
            val listItem = item as SelectFieldListItem
            val field = listItem.fieldModel
            val matches = field?.displayName?.lowercase()?.contains(query.lowercase()) == true ||
                field?.fieldId?.lowercase()?.contains(query.lowercase()) == true
            
            if (!matches) {
                continue
            }
            
            if (!items.contains(listItem)) {
                
                // Picks the header key the same way the load task grouped the field. No usage this
                // year and listed in newFields gives the new-field bucket, no usage otherwise
                // gives the no-usage bucket, and anything else gives the usage uuid.
                val summary: FieldUsageGroup? =
                    if (field.getFieldUsageUUID(farm.defaultedFarmYear) == null && newFields.contains(listItem.fieldModel.uuid)) {
                        result.usageSummaries["new-field-size-group"]
                    }
                    else {
                        result.usageSummaries[if (field.getFieldUsageUUID(farm.defaultedFarmYear) != null) field.getFieldUsageUUID(farm.defaultedFarmYear) else "no-usage-size-group"]
                    }
                
                if (summary != null && !items.contains(summary)) {
                    
                    // A header added only for context is marked as not matching, which clears any
                    // flag left on this shared object by an earlier search.
                    summary.matchesQuery = false
                    items.add(summary)
                }
                
                items.add(listItem)
            }
        }
        
        return items
    }
    
    override fun doInBackground(): List<FieldListItem> {
        return filterItems()
    }
    
    override fun onPostExecute(list: List<FieldListItem>) {
        if (list != null) {
            timber.log.Timber.tag(logTag()).d("Finished: %d (results)", list.size)
            listener(list)
        }
    }
    
    override fun logTag(): String {
        return "FieldSelectorSearchTask"
    }
    
    
}
