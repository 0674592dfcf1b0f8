/*
 * Builds the data for the feature selector screen in the background. It loads the farm's features
 * and sorts them by name. Each feature becomes a list item, marked selected when its uuid is a key
 * of preselectedFields. Items are grouped by feature type uuid, and area or length totals are
 * summed per group. The rows are then laid out as each type's group header followed by its items,
 * with types in name order. onPostExecute passes a non-null result to the listener.
 */
package com.welrozo.ui.home.onemap.features.select.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.feature.FeatureModel
import com.welrozo.data.model.feature.FeatureTypeModel
import com.welrozo.ui.home.onemap.features.view.utils.AssociatedFeaturesTransformer
import com.welrozo.ui.home.renderers.features.select.SelectFeatureListItem
import feature.tree.SelectableItem
import feature.type.FeatureTypeItem
import timber.log.Timber

/**
 * Asynchronous task used to fetch the features that is later displayed within the
 * feature selector screen.
 */
class LoadFeatureSelectorFeaturesTask(
    private val dataManager: DataManager,
    private val farm: Farm,
    private val preselectedFields: Map<String, String>,
    private val newFields: ArrayList<String>,
    private val disabledFields: ArrayList<String>,
    private val listener: Function1<SelectionState, Unit>
) : CoroutineTask<Void, LoadFeatureSelectorFeaturesTask.SelectionState?>() {
    /**
     * items and selectedItems are keyed by feature uuid. itemsByType and groupsByType are keyed by
     * feature type uuid, and rows is the flat display order.
     */
    class SelectionState {
        val selectedItems = HashMap<String, SelectFeatureListItem>()

        //Currently not read anywhere
        var featureUuids = HashSet<String>()

        val rows = ArrayList<SelectableItem>()
        val itemsByType = HashMap<String, ArrayList<SelectableItem>>()
        val groupsByType = HashMap<String, FeatureTypeItem>()
        val items = HashMap<String, SelectFeatureListItem>()
        var disabledFields = ArrayList<String>()
    }

    /**
     * Types are de-duplicated with equals and null types are dropped. Features whose type lookup
     * returned null therefore get no group header, and their items never reach rows.
     */
    private fun getSortedFeatureTypes(features: List<FeatureModel>): List<FeatureTypeModel> {
        val output = ArrayList<FeatureTypeModel>()
        for (feature in features) {
            val type = feature.featureType
            if (type != null && !output.contains(type))
                    output.add(type)
        }
        output.sortWith(
                Comparator { o1: FeatureTypeModel, o2: FeatureTypeModel ->
                    FeatureTypeModel.compareToByName(
                        o1,
                        o2
                    )
                }
            )
        return output
    }

    /**
     * Every access queries the data manager again and mutates the returned models by attaching
     * their looked-up feature types.
     */
    private val sortedFeatures: List<FeatureModel>
        private get() {
            val rawFeatures = dataManager.listFeaturesByFarm(farm.uuid)
            val sortedFeatures = rawFeatures.sortedWith { o1: FeatureModel, o2: FeatureModel -> o1.compareToByName(o2) }
            for (sortedFeature in sortedFeatures) {
                sortedFeature.setFeatureType(dataManager.getFeatureType(sortedFeature.featureTypeUuid))
            }
            return sortedFeatures
        }

    private fun buildSelectionState(): SelectionState {
        // The getter is read once here because each access repeats the database work.
        val allFeatures = sortedFeatures
        val usageGroupSizes = HashMap<String, Float>()
        val usageGroupLengths = HashMap<String, Float>()
        val result = SelectionState()
        // This stores the same list instance passed to the constructor, not a copy.
        result.disabledFields = disabledFields

        //Add all the available shape uuids
        val keys: MutableCollection<String> = ArrayList(allFeatures.size)
        for (allField in allFeatures) {
            keys.add(allField.uuid)
        }
        result.featureUuids = HashSet(keys)

        //Now prepare the rows based on all the fields
        for (allField in allFeatures) {
            val item = AssociatedFeaturesTransformer.toListItem(allField)
            // For example, a preselectedFields map of {"a": x} selects only the feature whose uuid
            // is "a"; the map's values are not read here.
            item.isSelected = preselectedFields.containsKey(allField.uuid)
            if (item.isSelected) {
                result.selectedItems[allField.uuid] = item
            }
            result.items[allField.uuid] = item

            //GROUPING BY FIELD TYPE ID------------------------------------------
            val featureTypeKey = allField.featureTypeUuid
            val fields: ArrayList<SelectableItem> = result.itemsByType.getOrPut(featureTypeKey) {ArrayList<SelectableItem>()}
            fields.add(item)
            // Polygons add to the area total and other shapes add to the length total. A disabled
            // feature still creates a zero entry through getOrPut but adds nothing. For example,
            // polygons of 100 and 50 sqm with the 50 one disabled give a total of 100.
            if (item.item.isPolygon) {
                val totalArea = usageGroupSizes.getOrPut(featureTypeKey) {
                    0f}
                if (!disabledFields.contains(item.featureModel.uuid)) {
                    usageGroupSizes[featureTypeKey] = totalArea + item.shapeSizeSqm
                }
            } else {
                val totalLength = usageGroupLengths.getOrPut(featureTypeKey){0f}
                if (!disabledFields.contains(item.featureModel.uuid)) {
                    usageGroupLengths[featureTypeKey] = totalLength + item.shapeLengthM
                }
            }
        }

        //Next add the groups, each followed by its fields
        for (fieldType in getSortedFeatureTypes(allFeatures)) {
            // fields is null when no item was grouped under this type's uuid, and that type is
            // then left out of rows.
            val fields = result.itemsByType[fieldType.uuid]

            //Skip any that we are missing
            if (fields != null) {
                val totalArea = usageGroupSizes[fieldType.uuid] ?: 0f
                val totalLength = usageGroupLengths[fieldType.uuid] ?: 0f
                // The group is disabled only when every item in it is disabled, and selected only
                // when every item is selected.
                val groupItem = FeatureTypeItem(fieldType, totalArea, totalLength, allDisabled(fields))
                groupItem.selected = allSelected(fields)
                result.groupsByType[fieldType.uuid] = groupItem
                result.rows.add(groupItem)
                result.rows.addAll(fields)
            }
        }
        return result
    }

    override fun doInBackground(): SelectionState? {
        return buildSelectionState()
    }

    override fun onPostExecute(result: SelectionState?) {
        if (result != null) {
            Timber.tag(logTag()).d(String.format("Finished: %s", result))
            listener.invoke(result)
        }
    }

    override fun logTag(): String {
        return "LoadFeatureSelectorFieldsTask"
    }

    companion object {
        @JvmStatic
        fun areAllSelected(fields: List<SelectableItem>?): Boolean {
            return allSelected(fields)
        }

        /**
         * A null list returns false, while an empty list returns true because all() holds
         * vacuously. Every element is cast to SelectFeatureListItem, so any other SelectableItem
         * type throws ClassCastException.
         */
        fun allSelected(fields: List<SelectableItem>?): Boolean {
            return if (fields == null) {
                false
            } else {
                fields.all {  (it as SelectFeatureListItem).isSelected }
            }
        }

        /**
         * The same null and empty rules as allSelected apply, checking isDisabled instead.
         */
        fun allDisabled(fields: List<SelectableItem>?): Boolean {
            return if (fields == null) {
                false
            } else {
                fields.all {  (it as SelectFeatureListItem).isDisabled }
            }
        }
    }
}
