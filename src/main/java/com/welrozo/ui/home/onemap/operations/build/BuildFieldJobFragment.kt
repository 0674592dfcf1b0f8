/*
 * Turns spinner selections into commands on a public subject, emitting the chosen output model or
 * null when the selection is cleared. The listener holds the list of outputs that sits behind the
 * spinner entries.
 */
package com.welrozo.ui.home.onemap.operations.build

import android.view.View
import android.widget.AdapterView
import com.welrozo.data.model.note.operation.OperationOutputModel
import rx.subjects.PublishSubject

class BuildFieldJobFragment {
    val outputPickerCommands: PublishSubject<OperationOutputModel?> = PublishSubject.create()

    internal class OutputSelectionListener(
        private val availableOutputs: List<OperationOutputModel>,
        private val fragment: BuildFieldJobFragment
    ) : AdapterView.OnItemSelectedListener {

        // Position 0 is a placeholder and emits nothing; other positions shift by one, e.g.
        // position 1 emits availableOutputs[0].
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (position == 0) {
                return
            }

            val selectedOutput = availableOutputs.get(position - 1)
            fragment.outputPickerCommands.onNext(selectedOutput)
        }

        // A null emission tells subscribers that no output is selected.
        override fun onNothingSelected(parent: AdapterView<*>?) {
            fragment.outputPickerCommands.onNext(null as OperationOutputModel?)
        }
    }
}
