/*
 * Loads a farm's feature types, sorts them by name and splits them into unarchived and archived
 * lists. It then chooses what a list screen shows. When archived types are shown and both sides
 * are non-empty, the result is the two header groups, each holding its items. Otherwise it is a
 * flat list of models. The second value is the total count of loaded types, archived ones
 * included.
 */
package com.welrozo.services.protosync.events.organizers

import android.content.Context

import featuretype.FeatureTypeHeader as FeatureTypeGroup

import com.welrozo.R
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.feature.FeatureTypeModel

import java.lang.ref.WeakReference

import timber.log.Timber as a_2

class FeatureTypeProcessor(context: Context, private val dataManager: DataManager, private val farm: Farm, private val showArchived: Boolean, private val expandUnarchived: Boolean) {

  private var itemCount = 0
  /**
   * Held weakly so the processor does not keep the context alive. Once the context is gone, the
   * group titles fall back to "--".
   */
  private val contextRef: WeakReference<Context> = WeakReference(context)

  fun processFeatureTypes(): Pair<List<Any>, Int> {
    val t = System.currentTimeMillis()
    // Blocks the calling thread until the observable emits its first list.
    val items = dataManager.observeFeatureTypes(farm.uuid).toBlocking().first()
    // Sorts the loaded list in place
    items.sortWith { o1: FeatureTypeModel, o2: FeatureTypeModel -> FeatureTypeModel.compareToByName(o1, o2) }
    val unarchived = ArrayList<FeatureTypeModel>()
    val archived = ArrayList<FeatureTypeModel>()
    for (item in items) {
      if (item.isArchived) {
        archived.add(item)
      } else {
        unarchived.add(item)
      }
    }
    val list = ArrayList<Any>()
    val unarchivedGroup = FeatureTypeGroup(contextRef.get()?.getString(R.string.feature_types_unarchived) ?: "--", unarchived)
    val archivedGroup = FeatureTypeGroup(contextRef.get()?.getString(R.string.feature_types_archived) ?: "--", archived)
    // When false, the groups keep whatever expanded state they were built with.
    if (expandUnarchived) {
      unarchivedGroup.expanded = true
      archivedGroup.expanded = false
    }
    list.add(unarchivedGroup)
    list.add(archivedGroup)
    itemCount = items.size
    // Example: 3 unarchived and 2 archived with showArchived true gives the two groups and 5. With
    // showArchived false it gives the 3 unarchived models and 5. If both lists are empty, the
    // first branch returns the empty unarchived list.
    return if (showArchived) {
      if (archived.isEmpty()) {
        a_2.tag(logTag()).d("Processing items took %sms", System.currentTimeMillis() - t)
        Pair(unarchived, itemCount)
      } else if (unarchived.isEmpty()) {
        a_2.tag(logTag()).d("Processing items took %sms", System.currentTimeMillis() - t)
        Pair(archived, itemCount)
      } else {
        Pair(list, itemCount)
      }
    } else {
      a_2.tag(logTag()).d("Processing items took %sms", System.currentTimeMillis() - t)
      Pair(unarchived, itemCount)
    }
  }

  fun logTag(): String {
    return "KitchenSync"
  }
}
