/*
 * Builds, off the main thread, the field and feature list items shown for a note and hands them to
 * a listener, each list headed by a summary item that carries the summed size of its entries. One
 * constructor takes field associations already in hand; the other takes a DataManager, and
 * processFields and processFeatures then load fields and features for note.uuid. doInBackground
 * runs processFields and then processFeatures. Their item factories add into the running
 * fieldArea, polygonArea and pointArea totals, and each summary item is built only after those
 * totals are complete. setAssociations reuses the field item factory to write UI models onto the
 * note instead of into the result.
 */
package com.welrozo.ui.home.onemap.notes.view.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.YearModel
import com.welrozo.data.model.feature.FeatureModel
import com.welrozo.data.model.feature.FeatureTypeModel
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.note.aggregate.NoteAggregate
import com.welrozo.data.model.note.aggregate.NoteFeatureAggregate
import com.welrozo.data.model.note.aggregate.NoteFieldAggregate
import com.welrozo.ui.home.renderers.features.FeatureListItemWithAreaContainer
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer
import app.list.FieldListItem
import feature.tree.SelectableItem
import timber.log.Timber

open class LoadAssociatedFieldsForNoteAggregateTask : CoroutineTask<Void, LoadAssociatedFieldsForNoteAggregateTask.AggregateResult?> {
    /**
     * Set by the first constructor; when a DataManager is present, processFields overwrites it
     * with freshly loaded aggregates.
     */
    private var fieldAssociations: List<NoteFieldAggregate>? = null
    private val note: NoteAggregate
    private val year: YearModel
    private val listener: ((AggregateResult) -> Unit)?

    constructor(
        existingAssociations: List<NoteFieldAggregate>,
        note: NoteAggregate,
        year: YearModel,
        listener: ((AggregateResult) -> Unit)?
    ) : super() {
        fieldAssociations = existingAssociations
        this.note = note
        this.year = year
        this.listener = listener
    }

    constructor(dataManager: DataManager, note: NoteAggregate, year: YearModel, listener: ((AggregateResult) -> Unit)?) : super() {
        this.dataManager = dataManager
        this.note = note
        this.year = year
        this.listener = listener
    }

    /**
     * Null when the task is built from existing associations, so nothing is loaded and
     * featureAggregates stays null.
     */
    private var dataManager: DataManager? = null
    private var featureAggregates: List<NoteFeatureAggregate>? = null
    /**
     * Running totals grown by createFieldItem and createFeatureItem; only fieldArea is ever reset,
     * and only by setAssociations, so polygonArea and pointArea keep growing if items are built
     * more than once.
     */
    private var fieldArea = 0f
    private var polygonArea = 0f
    private var pointArea = 0f

    /**
     * The item lists hold the summary item first, while the model lists are derived from them with
     * null models dropped.
     */
    open class AggregateResult {
        val fieldItems = ArrayList<FieldListItem>()
        val fields = ArrayList<FieldModel>()
        val featureItems = ArrayList<SelectableItem>()
        val features = ArrayList<FeatureModel>()
    }

    private fun processFields(result: AggregateResult) {
        dataManager?.let {
            fieldAssociations = loadFieldAggregates(note.uuid, it)
        }
        // Mapping calls createFieldItem for every association before anything else, so fieldArea
        // holds the full sum by the time the header is built; e.g. fields of 2.5 and 1.5 give a
        // header area of 4.0.
        val items = fieldAssociations?.map { createFieldItem(it, year) }
            ?.sortedWith(Comparator { a, b -> a.item.compareToByNameAndUsage(b.item, year) })
            ?.toMutableList()
        // Inserted after sorting so it stays at index 0; it is added even when there are no
        // associations, then with area 0.
        items?.add(0, createEmptyFieldItem(note, fieldArea))
        items?.let { result.fieldItems.addAll(it) }
        // mapNotNull skips entries whose item is null, so fields holds only the models of entries
        // that have one.
        items?.mapNotNull { i -> i.item }
            ?.let { result.fields.addAll(it) }
    }

    private fun processFeatures(result: AggregateResult) {
        dataManager?.let {
            featureAggregates = loadFeatureAggregates(note.uuid, it)
        }
        // Without a DataManager, featureAggregates is null and the whole chain yields null, so the
        // result gets no feature items and no feature header.
        val items = featureAggregates?.map(this::createFeatureItem)
            ?.sortedWith(Comparator { a, b -> a.item.compareToByName(b.item) })
            ?.toMutableList()
        // The header receives the polygon total as areaHa and the non-polygon total as lengthM.
        items?.add(0, createEmptyFeatureItem(note, polygonArea, pointArea))
        items?.let { result.featureItems.addAll(it) }
        items?.mapNotNull { i -> i.item }
            ?.let { result.features.addAll(it) }
    }

    /**
     * Fields are processed before features, both into the same result, which is never null here,
     * so onPostExecute always reaches the listener.
     */
    override fun doInBackground(): AggregateResult {
        val result = AggregateResult()
        processFields(result)
        processFeatures(result)

        return result
    }

    override fun onPostExecute(result: AggregateResult?) {
        if (result != null) {
            Timber.tag(logTag()).d(String.format("Finished: %s", result))
            listener?.invoke(result)
        }
    }

    override fun logTag(): String {
        return "LoadAssociatedFieldsForNoteTask"
    }

    // Used for updating UI models only. Does NOT return the list
    fun setAssociations(note: NoteAggregate, associations: List<NoteFieldAggregate>, year: YearModel?) {
        fieldArea = 0f

        val fields = ArrayList<FieldListItem>()
        val fieldModels = ArrayList<FieldModel>()
        for (a in associations) {
            if (a.field != null) {
                fields.add(createFieldItem(a, year!!))
                fieldModels.add(a.field)
            }
        }

        if (fields.isNotEmpty()) {
            fields.add(0, createEmptyFieldItem(note, fieldArea))
        }
        note.associatedFieldUIModels = fields
        note.associatedFields = fieldModels
    }

    /**
     * Polygon sizes fill the areaHa slot and polygonArea; all others fill the lengthM slot and
     * pointArea, and the unused slot gets 0.
     */
    private fun createFeatureItem(association: NoteFeatureAggregate): SelectableItem {
        val size = getFeatureSize(association)

        return if (association.feature.isPolygon) {
            polygonArea += size
            createFeatureItemWithArea(association, size, 0f, association.feature.featureType)
        } else {
            pointArea += size
            createFeatureItemWithArea(association, 0f, size, association.feature.featureType)
        }
    }

    /**
     * Adds this field's size to fieldArea as a side effect; callers read that total afterwards for
     * the header.
     */
    private fun createFieldItem(association: NoteFieldAggregate, year: YearModel): FieldListItem {
        val size = getFieldSizeSqm(association)
        fieldArea += size

        return createFieldItemWithUsage(association, size, association.field.getFieldUsage(year))
    }

    /**
     * Overridable, so subclasses can supply aggregates in place of the DataManager query.
     */
    protected open fun loadFieldAggregates(noteUuid: String, dataManager: DataManager): List<NoteFieldAggregate> {
        return dataManager.listNoteFieldAggregatesNotDeleted(noteUuid)
    }

    protected open fun loadFeatureAggregates(noteUuid: String, dataManager: DataManager): List<NoteFeatureAggregate> {
        return dataManager.listNoteFeatureAggregatesRaw(noteUuid)
    }

    protected open fun getFieldSizeSqm(association: NoteFieldAggregate): Float {
        return association.field.calculateSizeSqm()
    }

    protected open fun getFeatureSize(association: NoteFeatureAggregate): Float {
        return association.feature.calculateSize()
    }

    open protected fun createFeatureItemWithArea(
        association: NoteFeatureAggregate,
        areaHa: Float,
        lengthM: Float,
        featureType: FeatureTypeModel?
    ): FeatureListItemWithAreaContainer {
        return FeatureListItemWithAreaContainer(association.feature, areaHa, lengthM, featureType)
    }

    open protected fun createFieldItemWithUsage(association: NoteFieldAggregate, areaSqm: Float, fieldUsage: FieldUsageModel?): FieldListItemContainer {
        return FieldListItemContainer(association.field, areaSqm, fieldUsage)
    }

    open protected fun createEmptyFieldItem(note: NoteAggregate, area: Float): FieldListItem {
        return FieldListItemContainer(null, area, null)
    }

    open protected fun createEmptyFeatureItem(note: NoteAggregate, areaHa: Float, lengthM: Float): SelectableItem {
        return FeatureListItemWithAreaContainer(null, areaHa, lengthM, null)
    }

}
