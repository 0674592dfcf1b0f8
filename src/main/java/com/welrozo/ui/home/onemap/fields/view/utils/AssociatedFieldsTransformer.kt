/*
 * Builds the rows of a field-selection list for a farm, with the work deferred inside RxJava
 * Observables. Callers first turn a field list into a uuid map with createFieldMapObservable, then
 * pass that map to buildSelectedFieldsList. That step looks each uuid up in the DataManager,
 * converts the field with toListItem, sorts the rows and puts a total-area row first. Area, usage
 * and sort order all use the farm's defaulted year.
 */
package com.welrozo.ui.home.onemap.fields.view.utils

import com.welrozo.data.DataManager
import com.welrozo.data.model.YearModel
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.ui.home.renderers.fields.select.SelectFieldListItem
import rx.Observable

object AssociatedFieldsTransformer {

    /**
     * Maps each uuid to itself, so duplicate uuids collapse into one entry; null input gives an
     * empty map.
     */
    private fun indexFieldsByUuid(
            fields: List<FieldModel>?): HashMap<String, String> {
        val result = HashMap<String, String>()
        if (fields != null) {
            for (field in fields) {
                result.put(field.uuid, field.uuid)
            }
        }
        return result
    }

    private fun buildFieldListItems(
            fields: HashMap<String, String>,
            dataManager: DataManager,
            farm: Farm,
            disabledItems: ArrayList<String>): List<SelectFieldListItem> {
        val fieldsList = ArrayList<SelectFieldListItem>()
        var total = 0f
        // Uuids the DataManager cannot resolve are skipped and add nothing to the total. HashMap
        // order does not matter because the list is sorted afterwards.
        fields.keys.forEach { key ->
            val field = dataManager.getField(key)
            if (field != null) {
                val listItem = toListItem(field, farm, disabledItems)
                fieldsList.add(listItem)
                // For example, fields of 1200 and 800 sqm give a total of 2000.
                total += listItem.shapeSizeSqm
            }
        }
        val farmYear: YearModel? = farm.defaultedFarmYear
        fieldsList.sortWith { oo1: SelectFieldListItem, oo2: SelectFieldListItem ->
            oo1.item.compareToByNameAndUsage(oo2.item, farmYear)
        }
        // Leading item without a field carries the total area of the listed fields
        fieldsList.add(0, SelectFieldListItem(null, total, null, false))
        return fieldsList
    }

    fun createFieldMapObservable(fields: List<FieldModel>?): Observable<HashMap<String, String>> {
        // fromCallable runs the indexing only when the Observable is subscribed.
        return rx.Observable.fromCallable { indexFieldsByUuid(fields) }
    }

    fun buildSelectedFieldsList(
            fields: HashMap<String, String>,
            dataManager: DataManager,
            farm: Farm,
            disabledItems: ArrayList<String>): Observable<List<SelectFieldListItem>> {
        return rx.Observable.fromCallable { buildFieldListItems(fields, dataManager, farm, disabledItems) }
    }

    fun toListItem(
            field: FieldModel,
            farm: Farm,
            disabledItems: ArrayList<String>): SelectFieldListItem {
        val area = field.getWorkedAreaForYear(farm.defaultedFarmYear).toFloat()
        val usage: FieldUsageModel? = field.getFieldUsage(farm.defaultedFarmYear)
        // A field is disabled only when its uuid is in disabledItems.
        val disabled = disabledItems.contains(field.uuid)
        return SelectFieldListItem(field, area, usage, disabled)
    }
}
