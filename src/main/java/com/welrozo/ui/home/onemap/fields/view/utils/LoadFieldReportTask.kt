/*
 * Builds a per-field report of input and yield totals in the background and hands it to a
 * listener. doInBackground expands the field into its own UUID plus its subfields for the year,
 * then buildReport collects their operation associations and keeps those whose note year matches
 * and whose completion state passes the filter. The inputs are summed per input UUID and grouped
 * by type text. The outputs are summed per output type. onPostExecute passes the finished report
 * to the listener.
 */
package com.welrozo.ui.home.onemap.fields.view.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.YearModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.rits.cloning.Cloner
import timber.log.Timber

class LoadFieldReportTask(
        private val fieldUuid: String,
        private val dataManager: DataManager,
        private val farmYear: YearModel,
        private val filter: FieldReportPanelHandler.FilterType,
        private val listener: (FieldReport) -> Unit
) : CoroutineTask<Void, LoadFieldReportTask.FieldReport?>() {

    /**
     * Returns recordings grouped by input type text, each summed across every selected field where
     * that input was applied.
     */
    private fun buildInputRecordings(models: List<OperationFieldModel>, dataManager: DataManager): Map<String, List<OperationRecordingModel>> {
        // once we have the list of fields, build out the input report
        // the report will have items that are summed in their measurements for the
        // selected fields as well as a list of associated recordings in order to generate
        // a report on a per-activity basis
        val inputs = HashMap<String, OperationRecordingModel>()

        // next let's go through each of the margin notes
        models.forEach { field ->
            dataManager
                    .listOperationRecordingsByFarm(field.note.uuid)
                    .filter { it.rateHa > 0f }
                    .forEach {
                        // set aside measurements; combine them with the same note recordings
                        // ie: combine the same fungicide applied to all fields that
                        // it was applied to; add the items up
                        it.totalWorkAreaSqm = it.rateHa * field.areaSQM
                        // The clone is taken after totalWorkAreaSqm is set, so it keeps the
                        // per-field value while the accumulator goes on growing.
                        val smallItem = Cloner().deepClone(it)

                        // The first recording seen for an input UUID becomes that input's
                        // accumulator, and later ones add onto it. For example, rates 2 and 3 on
                        // fields of 10000 and 5000 sqm give a combined rateHa of 5 and a
                        // totalWorkAreaSqm of 20000 + 15000 = 35000.
                        val combined = inputs[it.input.uuid]
                        val existingCombined: OperationRecordingModel
                        if (combined != null) {
                            combined.rateHa += it.rateHa
                            combined.totalWorkAreaSqm += it.rateHa * field.areaSQM
                            existingCombined = combined
                        } else {
                            inputs[it.input.uuid] = it
                            existingCombined = it
                        }

                        val list: MutableList<OperationRecordingModel> = existingCombined.associatedRecordings ?: ArrayList()
                        list.add(smallItem)

                        it.associatedRecordings = list
                    }
        }

        val list = ArrayList(inputs.values)
        // sort by name
        sortInputRecordings(list)
        // groupBy keeps the sorted order within each group, so recordings stay name-sorted under
        // each type text.
        return list.groupBy { it.input.getTypeText(false) }
    }

    /**
     * Returns one accumulator per output type, holding the summed yield of every yield operation
     * that produced it.
     */
    private fun buildOutputFields(fields: List<OperationFieldModel>, dataManager: DataManager): List<OperationFieldModel> {

        val outputs = HashMap<String, OperationFieldModel>()

        // An association counts only when yieldTotal is positive, its note is an OperationModel
        // marked as yield, and the note's output can be resolved.
        fields.filter { it.yieldTotal > 0f }.forEach {
            val note = it.note as? OperationModel
            // The resolved output is stored on the note object itself, so callers holding that
            // note see it afterwards.
            note?.operationOutput = dataManager.getOperationOutput(note?.operationOutputUUID)

            val outputType = note?.operationOutput

            if (note != null
                    && note.isYield
                    && outputType != null) {
                val smallItem = Cloner().deepClone(it)

                // The accumulation works like the inputs. For example, yieldTotal values of 100
                // and 50 under the same output UUID give a combined total of 150.
                val combined = outputs[outputType.uuid]
                val existingCombined: OperationFieldModel
                if (combined != null) {
                    combined.yieldRateHa += it.yieldRateHa
                    combined.yieldTotal += it.yieldTotal
                    existingCombined = combined
                } else {
                    outputs[outputType.uuid] = it
                    existingCombined = it
                }

                val list: MutableList<OperationFieldModel> = existingCombined.associatedRecordings ?: ArrayList()

                list.add(smallItem)
                it.associatedRecordings = list
            }
        }

        val list = ArrayList(outputs.values)
        sortOutputRecordings(list)

        return list
    }

    /**
     * Both setters return the same instance so the report can be built in a chain. Both
     * collections start out empty.
     */
    open class FieldReport {
        var inputs: Map<String, List<OperationRecordingModel>> = HashMap()
            private set
        var outputs: List<OperationFieldModel> = mutableListOf()
            private set

        fun withInputs(inputs: Map<String, List<OperationRecordingModel>>): FieldReport {
            this.inputs = inputs
            return this
        }

        fun withOutputs(outputs: List<OperationFieldModel>): FieldReport {
            this.outputs = outputs
            return this
        }

    }

    override fun doInBackground(): FieldReport {
        // The report covers the selected field and its subfields for the task's year.
        val targetFieldUUIDs = dataManager.getField(fieldUuid).getUuidWithSubfields(farmYear.year)

        return buildReport(targetFieldUUIDs)
    }

    private fun buildReport(targetFieldUuids: List<String>): FieldReport {
        val allAssociations = targetFieldUuids
                .map { dataManager.listOperationFieldModels(it) }
                .flatten()
                .filter { it.note.defaultedYear() == farmYear.year }
                .filter {
                    // ALL keeps every association, INCOMPLETE keeps those with isCompleted false,
                    // and COMPLETE keeps those with isCompleted true.
                    filter == FieldReportPanelHandler.FilterType.ALL
                            || (filter == FieldReportPanelHandler.FilterType.INCOMPLETE && !it.isCompleted)
                            || (filter == FieldReportPanelHandler.FilterType.COMPLETE && it.isCompleted)
                }

        val inputs = buildInputRecordings(allAssociations, dataManager)
        val outputs = buildOutputFields(allAssociations, dataManager)
        return FieldReport()
                .withInputs(inputs)
                .withOutputs(outputs)
    }

    private fun sortOutputRecordings(recordings: MutableList<OperationFieldModel>): MutableList<OperationFieldModel> {
        recordings.sortWith(Comparator { a, b -> a.compareToByNameOutput(b) })
        return recordings
    }

    /**
     * A null result is ignored, so the listener is called only when a report was built.
     */
    override fun onPostExecute(result: FieldReport?) {
        result?.let {
            Timber.tag(logTag()).d(String.format("Finished: %s", it))
            listener(it)
        }
    }

    override fun logTag(): String {
        return "LoadFieldReportTask"
    }

    companion object {
        /**
         * Sorts the list in place by compareToByName and returns that same list.
         */
        fun sortInputRecordings(recordings: MutableList<OperationRecordingModel>): MutableList<OperationRecordingModel> {
            recordings.sortWith(Comparator { a, b -> a.compareToByName(b) })
            return recordings
        }
    }
}
