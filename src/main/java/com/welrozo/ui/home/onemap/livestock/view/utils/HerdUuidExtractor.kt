/*
 * Collects each herd's uuid in list order into a new list, and returns an empty list for a null
 * input.
 */
package com.welrozo.ui.home.onemap.livestock.view.utils

import com.welrozo.data.model.livestock.HerdModel

object HerdUuidExtractor {
    fun getUuids(herds: List<HerdModel>?): ArrayList<String> {
        val herdUuids = arrayListOf<String>()
        herds?.forEach {
            herdUuids.add(it.uuid)
        }
        return herdUuids
    }
}
