/*
 * Prepares feature data for lists by wrapping each piece of work in Observable.fromCallable, so
 * nothing runs until the Observable is subscribed. One path builds a uuid-to-uuid map. The other
 * looks up the selected uuids through DataManager, turns each feature into a
 * SelectFeatureListItem, sorts the items by name and puts a header item holding the totals at the
 * front.
 */
package com.welrozo.ui.home.onemap.features.view.utils

import com.welrozo.data.DataManager
import com.welrozo.data.model.feature.FeatureModel
import com.welrozo.ui.home.renderers.features.select.SelectFeatureListItem
import rx.Observable
import java.util.ArrayList
import java.util.HashMap

object AssociatedFeaturesTransformer {

    /**
     * A null list gives an empty map, and each key maps to itself, so the map only records which
     * uuids are present.
     */
    private fun toUuidMap(list: List<FeatureModel>?): HashMap<String, String> {
        val map = HashMap<String, String>()
        list?.let { features ->
            for (f in features) {
                map[f.uuid] = f.uuid
            }
        }
        return map
    }

    private fun buildSelectedFeaturesList(selectedFeatureUuids: ArrayList<String>,
                                          dataManager: DataManager): List<SelectFeatureListItem> {

        val list = ArrayList<SelectFeatureListItem>()
        var totalLength = 0f
        var totalArea = 0f
        for (uuid in selectedFeatureUuids) {
            // Uuids for which getFeature returns null are skipped and add nothing to the totals.
            dataManager.getFeature(uuid)?.let { feature ->

                val featureListItem = toListItem(feature)
                list.add(featureListItem)

                // Polygons add to the area total and every other shape adds to the length total;
                // for example, polygons of 100 and 50 sqm plus one line of 30 m give an area of
                // 150 and a length of 30.
                if (feature.isPolygon) {
                    totalArea += featureListItem.shapeSizeSqm
                } else {
                    totalLength += featureListItem.shapeLengthM
                }
            }
        }

        // Sorting runs before the header is inserted, so the header stays at index 0.
        list.sortWith { lhs, rhs -> lhs.item.compareToByName(rhs.item) }

        // Add a header item holding the totals
        list.add(0, SelectFeatureListItem(null, totalLength, totalArea, null, false))

        return list
    }

    fun toUuidMapSingle(list: List<FeatureModel>?): Observable<HashMap<String, String>> {
        return Observable.fromCallable { toUuidMap(list) }
    }

    fun observeSelectedFeatures(features: ArrayList<String>,
                                dataManager: DataManager): Observable<List<SelectFeatureListItem>> {
        return Observable.fromCallable {
            buildSelectedFeaturesList(features, dataManager)
        }
    }

    fun toListItem(featureModel: FeatureModel): SelectFeatureListItem {
        return SelectFeatureListItem(
                featureModel, featureModel.calculateSize(), featureModel.calculateSize(), featureModel.featureType, false)
    }
}
