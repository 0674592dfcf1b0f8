/*
 * Handles selections in the outputs spinner built by setOutputs, which lists the "--" placeholder,
 * the outputs, then "NEW". A chosen output is pushed into the fragment's editedOutput subject and
 * may rename the title, while the placeholder or an empty selection pushes null.
 */
package com.welrozo.ui.home.onemap.operations.create

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView

import com.welrozo.R
import com.welrozo.data.model.note.operation.OperationOutputModel

class OutputSelectedListener(private val outputs: List<OperationOutputModel>,
                             private val fragment: CreateOperationFragment) :
        AdapterView.OnItemSelectedListener {

    // The spinner reports position 0 once for each new adapter; only a move back to "--" clears.
    private var selected = 0

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first entry is the "--" placeholder
        if (position == 0) {
            if (selected != 0) fragment.editedOutput.onNext(null)
            selected = 0
            return
        }
        selected = position
        // Position 1 is the first output, because position 0 is the placeholder.
        val output = outputs[position - 1]
        fragment.editedOutput.onNext(output)
        // Only a title still equal to one of these two type titles is renamed: for example,
        // "Harvesting" with output "Wheat" becomes "Harvesting Wheat", built from the type title,
        // a space and the output name.
        if (fragment.findViewCached<EditText>(R.id.title)!!.text.toString() == "Silage/hay making"
                || fragment.findViewCached<EditText>(R.id.title)!!.text.toString() == "Harvesting") {
            fragment.findViewCached<EditText>(R.id.title)!!.setText("${fragment.findViewCached<TextView>(R.id.typeTitle)?.text} ${output.name}")
        }

    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
        fragment.editedOutput.onNext(null)
    }
}
