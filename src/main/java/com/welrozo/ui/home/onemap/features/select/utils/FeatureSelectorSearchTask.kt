/*
 * Filters the rows of a feature selection state against a text query and produces a flat list in
 * which each group header comes before its features. When a feature type's name matches, its
 * header is marked visible and all of its items follow it. When only a feature's title matches,
 * its group header is added once, marked not visible, just before the first such feature. The
 * filtering runs in doInBackground, and onPostExecute hands the resulting list to the listener.
 */
package com.welrozo.ui.home.onemap.features.select.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.ui.home.renderers.features.select.SelectFeatureListItem
import feature.type.FeatureTypeItem
import feature.tree.SelectableItem

class FeatureSelectorSearchTask(private val query: String,
                                private val result: LoadFeatureSelectorFeaturesTask.SelectionState,
                                private val listener: (results: List<@JvmSuppressWildcards SelectableItem>) -> Unit) : CoroutineTask<Void, List<SelectableItem>>() {

    override fun logTag() = "FeatureSelectorSearchTask"

    private fun filterFeatures(): List<SelectableItem> {
        val filteredList = ArrayList<SelectableItem>()
        // The query and each name are lowercased, so matching is a case-insensitive substring
        // test; an empty query matches every non-null name.
        val lowercaseQuery = query.lowercase()

        result.rows.forEach { selectableItem ->
            when(selectableItem) {
                is FeatureTypeItem -> {
                    val featureType = selectableItem.featureType
                    val parentMatch = featureType?.name?.lowercase()?.contains(lowercaseQuery) == true
                    if (featureType != null && parentMatch) {
                        selectableItem.visible = true
                        filteredList.add(selectableItem)

                        // Find all children of this
                        val children: List<SelectableItem>? = result.itemsByType[featureType.uuid]
                        children?.let {
                            filteredList.addAll(it)
                        }
                    }
                }
                else -> {
                    // Any row that is not a FeatureTypeItem is cast to SelectFeatureListItem, and
                    // a row of any other type throws ClassCastException.
                    val featureModel = (selectableItem as SelectFeatureListItem).featureModel
                    val match = featureModel?.title?.lowercase()?.contains(lowercaseQuery) == true
                    // The contains check stops a feature already added through its matching type
                    // from being added a second time.
                    if (featureModel != null && match && !filteredList.contains(selectableItem)) {
                        val parent = result.groupsByType[featureModel.featureTypeUuid]
                        // Example: the query "gate" against type "Fences" holding feature "North
                        // gate" gives [Fences (not visible), North gate].
                        if (parent is FeatureTypeItem && !filteredList.contains(parent)) {
                            parent.visible = false

                            // Parent does not match search
                            filteredList.add(parent)
                        }
                        filteredList.add(selectableItem)
                    }
                }
            }
        }
        return filteredList
    }

    override fun doInBackground(): List<SelectableItem> = filterFeatures()

    override fun onPostExecute(results: List<SelectableItem>) {
        results?.let {
            timber.log.Timber.tag(logTag()).d("Finished: %d (results)", it.size)
            listener(results)
        }
    }
}
