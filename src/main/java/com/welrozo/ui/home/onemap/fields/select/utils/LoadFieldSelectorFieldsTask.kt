/*
 * Builds, on a background thread, the grouped list for the field selector. The farm's non-deleted
 * fields are filtered and sorted, turned into selectable items, and grouped by their usage for the
 * default farm year. Each non-empty group is emitted as a summary header followed by its fields.
 * Fields with no usage go to two synthetic groups whose fixed keys must match those in
 * getSortedFieldUsages and the search task.
 */
package com.welrozo.ui.home.onemap.fields.select.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.YearModel
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment.FieldSelectorType
import com.welrozo.ui.home.onemap.fields.view.NewFieldUsageModel
import com.welrozo.ui.home.onemap.fields.view.NoFieldUsageModel
import com.welrozo.ui.home.onemap.fields.view.utils.AssociatedFieldsTransformer
import com.welrozo.ui.home.renderers.fields.select.SelectFieldListItem
import app.list.FieldListItem
import usagegroups.FieldUsageGroup

class LoadFieldSelectorFieldsTask(private val dataManager: DataManager,
                                  private val farm: Farm,
                                  private val type: FieldSelectorType,
                                  private val preselectedFields: Map<String, String?>,
                                  private val newFields: ArrayList<String>,
                                  private val disabledFields: ArrayList<String>,
                                  private val includeArchived: Boolean,
                                  private val listener: (LoadFieldSelectorFieldsTask.FieldSelectionState) -> Unit) :
    CoroutineTask<Void, LoadFieldSelectorFieldsTask.FieldSelectionState?>() {
    
    companion object {
        
        /**
         * Returns false for a null list but true for an empty one. Every item must be a field
         * item, or the cast throws.
         */
        fun areAllDisabled(list: List<FieldListItem>?): Boolean {
            
            if (list == null) {
                return false
            }
            
            for (item in list) {
                if (!(item as SelectFieldListItem).isDisabled) {
                    return false
                }
            }
            return true
        }
        
        /**
         * Follows the same rules as areAllDisabled, applied to the selected flag.
         */
        @JvmStatic
        fun areAllSelected(list: List<FieldListItem>?): Boolean {
            
            if (list == null) {
                return false
            }
            
            for (item in list) {
                if (!(item as SelectFieldListItem).isSelected) {
                    return false
                }
            }
            return true
        }
        
    }
    
    /**
     * This year is used only to order fields by usage. Grouping always uses the default year.
     */
    private fun getRelevantYear(): YearModel =
        when (type) {
            FieldSelectorType.MULTI_FIELD_USAGES -> YearModel.getPreviousYear(farm.defaultedFarmYear)
            else -> farm.defaultedFarmYear
        }
    
    /**
     * Collects each distinct usage for the default year and sorts them by name. It then inserts
     * the two synthetic groups at indexes 0 and 1, whose uuids are the keys createResult uses for
     * fields without a usage.
     */
    private fun getSortedFieldUsages(list: List<FieldModel>): List<FieldUsageModel> {
        
        val sortedUsages = ArrayList<FieldUsageModel>()
        for (field in list) {
            val usage = field.getFieldUsage(farm.defaultedFarmYear)
            if (usage != null && !sortedUsages.contains(usage)) {
                sortedUsages.add(usage)
            }
        }
        
        sortedUsages.sortWith(FieldUsageModel::compareToByName)
        
        // Fields without a usage are grouped under these two synthetic usages at the top
        val noNewFieldUsage = NewFieldUsageModel()
        noNewFieldUsage.uuid = "new-field-size-group"
        sortedUsages.add(0, noNewFieldUsage)
        
        val newFieldUsage = NoFieldUsageModel()
        newFieldUsage.uuid = "no-usage-size-group"
        sortedUsages.add(1, newFieldUsage)
        
        return sortedUsages
    }
    
    private fun getSortedFields(): List<FieldModel> {
        val farmYear = farm.defaultedFarmYear
        val fieldUsageYear = getRelevantYear()
        // Blocks this background thread until the first emission. It keeps fields that can be
        // shown in the farm year, and archived fields only when includeArchived is set.
        val fields = dataManager.observeNotDeletedFields(farm.uuid).toBlocking().first().filter { f ->
            f.canShowInFieldList(farmYear) && (includeArchived || !f.archived)
        }
        
        return fields.sortedWith(Comparator { item1, item2 ->
            when (type) {
                FieldSelectorType.MULTI_FIELD_USAGES -> item1.compareToByNameAndUsage(item2, fieldUsageYear)
                else                                 -> item1.compareToByName(item2)
            }
        })
    }
    
    /**
     * Works in two passes. The first pass creates items and fills the group and area maps in
     * sorted field order. The second pass walks the sorted usages and appends each non-empty
     * group's header and fields to items.
     */
    private fun createResult(): LoadFieldSelectorFieldsTask.FieldSelectionState {
        
        val fields = getSortedFields()
        val usageGroupSizes = HashMap<String?, Float>()
        val result = LoadFieldSelectorFieldsTask.FieldSelectionState()
        
        result.disabledFields = disabledFields
        result.fieldUuids = fields.map { f -> f.uuid }.toHashSet()
        
        for (field in fields) {
            
            val item = AssociatedFieldsTransformer.toListItem(field, farm, disabledFields)
            // Selection depends only on the uuid being a key, so the mapped value, possibly null,
            // is ignored.
            item.isSelected = preselectedFields.containsKey(field.uuid)
            
            if (item.isSelected) {
                result.selectedItems[field.uuid] = item
            }
            
            result.itemsByUuid[field.uuid] = item
            
            val usageUuid = field.getFieldUsageUUID(farm.defaultedFarmYear) ?: if (newFields.contains(field.uuid)) "new-field-size-group" else "no-usage-size-group"
            
            var usageFields = result.usageGroups[usageUuid]
            if (usageFields == null) {
                usageFields = ArrayList<FieldListItem>()
                result.usageGroups[usageUuid] = usageFields
            }
            usageFields.add(item)
            
            // The entry starts at zero before the disabled check, so a fully disabled group still
            // totals 0. For fields of 100 and 50 sqm where the 50 is disabled, the total is 100.
            var size = usageGroupSizes[usageUuid]
            if (size == null) {
                size = 0f
                usageGroupSizes[usageUuid] = size
            }
            
            if (!disabledFields.contains(item.fieldModel.uuid)) {
                usageGroupSizes[usageUuid] = size + item.shapeSizeSqm
            }
        }
        
        // Groups with no fields are skipped, so a synthetic header appears only if some field
        // landed in it.
        for (usage in getSortedFieldUsages(fields)) {
            val usageFields = result.usageGroups[usage.uuid]
            if (usageFields != null) {
                
                val size = usageGroupSizes[usage.uuid] ?: 0f
                // The third argument is true only when every field in the group is disabled.
                val summary = FieldUsageGroup(usage, size, areAllDisabled(usageFields))
                summary.selected = areAllSelected(usageFields)
                
                result.usageSummaries[usage.uuid] = summary
                result.items.add(summary)
                result.items.addAll(usageFields)
            }
        }
        
        return result
    }
    
    override fun doInBackground(): LoadFieldSelectorFieldsTask.FieldSelectionState? {
        return createResult()
    }
    
    override fun onPostExecute(result: LoadFieldSelectorFieldsTask.FieldSelectionState?) {
        if (result != null) {
            timber.log.Timber.tag(logTag()).d(String.format("Finished: %s", result))
            listener(result)
        }
    }
    
    override fun logTag(): String {
        return "LoadFieldSelectorFieldsTask"
    }
    
    
    /* Model */
    
    class FieldSelectionState {
        
        /**
         * Preselected field items, keyed by field uuid.
         */
        val selectedItems = HashMap<String, SelectFieldListItem>()
        var fieldUuids = HashSet<String?>()
        /**
         * Flat display order, with each header followed by its fields.
         */
        val items = ArrayList<FieldListItem>()
        /**
         * Field items by usage uuid or synthetic key. The search task expands a matching header
         * from here.
         */
        val usageGroups = HashMap<String, ArrayList<FieldListItem>?>()
        /**
         * Headers under the same keys as usageGroups. The search task uses these to place a
         * matching field under its header.
         */
        val usageSummaries = HashMap<String, FieldUsageGroup>()
        val itemsByUuid = HashMap<String, SelectFieldListItem>()
        /**
         * Holds the same list instance that was passed to the task.
         */
        var disabledFields = ArrayList<String>()
        
    }
    
}
