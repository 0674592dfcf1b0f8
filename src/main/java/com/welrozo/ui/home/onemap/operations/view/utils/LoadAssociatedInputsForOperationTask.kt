/*
 * Fetches the recordings for one operation uuid through the data manager, sets the given work area
 * on each, sorts them by name and hands the filled result to the listener. doInBackground builds
 * the result, and onPostExecute forwards it only when it is non-null.
 */
package com.welrozo.ui.home.onemap.operations.view.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationRecordingModel

/**
 * Loads the recordings of an operation, sorted by name, and passes them to the listener when finished
 */
class LoadAssociatedInputsForOperationTask(private val workAreaSqm: Float,
                                           private val operationUuid: String,
                                           private val dataManager: DataManager,
                                           private val listener: (InputsResult) -> Unit)
    : CoroutineTask<Void, LoadAssociatedInputsForOperationTask.InputsResult?>() {

    open class InputsResult {
        /**
         * The setter is private, so outside code can only change the list's contents;
         * processInputs appends to it, and an operation with no recordings leaves it empty.
         */
        var recordings = ArrayList<OperationRecordingModel>()
            private set
    }

    private fun processInputs(result: InputsResult) {
        // map returns the same recording objects after calling setTotalWorkAreaSqm on each, so the
        // models the listener receives carry that work area.
        val associatedInputs = dataManager.listOperationRecordingsByFarm(operationUuid).map {
            it.setTotalWorkAreaSqm(workAreaSqm)
            it
        }.sortedWith(Comparator { o1, o2 -> o1.compareToByName(o2) })
        result.recordings.addAll(associatedInputs)
    }

    override fun doInBackground(): InputsResult {
        val result = InputsResult().apply {
            processInputs(this)
        }
        return result
    }

    override fun onPostExecute(result: InputsResult?) {
        if (result != null) {
            timber.log.Timber.tag(logTag()).d(String.format("Finished: %s", result))
            listener(result)
        }
    }

    override fun logTag(): String {
        return "LoadAssociatedInputsForOperationTask"
    }
}
