/*
 * Handles loaded inputs: it records the total on the job when setTotal is set, then shows the
 * inputs and clears the busy state.
 */
package com.welrozo.ui.home.onemap.operations.build

import com.welrozo.data.model.note.operation.OperationInputModel

internal class LoadLocalInputsCallback(private val setTotal: Boolean, private val job: BasePresenterBuildFieldJob<*>) : (List<OperationInputModel>, Int) -> Unit {
    private fun loadInputs(data: List<OperationInputModel>, count: Int) {
        if (setTotal) job.setInputCount(count)
        // Skips all view work once the view is detached, though the count is still recorded.
        if (job.isViewAttached) {
            job.showInputsOf(data)
            (job.view as BuildFieldView?)?.setBusy(false)
        }
    }

    override fun invoke(data: List<OperationInputModel>, count: Int) {
        loadInputs(data, count)
    }
}
