/*
 * Fetches at most one output for an operation through the data manager and delivers it in an
 * OutputResult to the listener. doInBackground fills the result, and onPostExecute forwards it
 * only when it is non-null.
 */
package com.welrozo.ui.home.onemap.operations.view.utils

import android.text.TextUtils
import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationOutputModel

/**
 * Loads the output of an operation, if it has one, and passes it to the listener when finished
 */
class LoadAssociatedOutputsForOperationTask(private val workAreaSqm: Float,
                                            private val operation: OperationModel,
                                            private val dataManager: DataManager,
                                            private val listener: (OutputResult) -> Unit)
    : CoroutineTask<Void, LoadAssociatedOutputsForOperationTask.OutputResult?>() {

    open class OutputResult {
        var output: OperationOutputModel? = null
    }

    private fun loadOutput(result: OutputResult) {
        // TextUtils.isEmpty is true for a null or empty uuid, in which case no lookup is made and
        // output stays null; the listener still receives a result and must handle a missing
        // output.
        if (!TextUtils.isEmpty(operation.operationOutputUUID)) {
            result.output = dataManager.getOperationOutput(operation.operationOutputUUID)
        }
    }

    override fun doInBackground(): OutputResult {
        val result = OutputResult().apply {
            loadOutput(this)
        }
        return result
    }

    override fun onPostExecute(result: OutputResult?) {
        if (result != null) {
            timber.log.Timber.tag(logTag()).d(String.format("Finished: %s", result))
            listener(result)
        }
    }

    override fun logTag(): String {
        return "LoadAssociatedOutputsForOperationTask"
    }
}
