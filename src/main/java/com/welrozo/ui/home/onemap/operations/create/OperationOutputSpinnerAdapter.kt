/*
 * Adapts a list of OperationOutputModel to a spinner, where the dropdown rows and the collapsed
 * selection view are built differently. The dropdown inflates the caller-given layout and, unless
 * hideAddButton is set, turns its last row into an add button that runs addNewItemCallback. The
 * collapsed view always inflates item_operation_input_spinner and shows a fixed label for position
 * 0. So the item at position 0 is never shown by name when selected, and when the button is shown
 * the last item's name is hidden behind it.
 */
package com.welrozo.ui.home.onemap.operations.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.welrozo.R
import com.welrozo.ResourceIds
import com.welrozo.data.model.note.operation.OperationOutputModel

class OperationOutputSpinnerAdapter(private val hideAddButton: Boolean, context: Context,
                                    private val resourceId: Int, items: ArrayList<OperationOutputModel>,
                                    private val addNewItemCallback: () -> Unit) : ArrayAdapter<OperationOutputModel>(context, resourceId, items) {
    private fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView as LinearLayout?
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resourceId, parent, false) as LinearLayout
        }
        val nameView = convertView.findViewById<TextView>(R.id.outputName)
        nameView.text = getItem(position)?.nameAndUnit
        // Example: with 4 items and hideAddButton false, position 3 (count - 1) shows only the add
        // button, and positions 0 to 2 show their name. Both branches set both visibilities, so a
        // recycled row from the other case is reset.
        if (position == count - 1 && !hideAddButton) {
            convertView.findViewById<LinearLayout>(R.id.outputDetails).visibility = View.GONE
            convertView.findViewById<Button>(R.id.addNewItem).visibility = View.VISIBLE
            convertView.findViewById<Button>(R.id.addNewItem).setOnClickListener { v: View? -> onAddClicked(v) }
        } else {
            convertView.findViewById<LinearLayout>(R.id.outputDetails).visibility = View.VISIBLE
            convertView.findViewById<Button>(R.id.addNewItem).visibility = View.GONE
        }
        return convertView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return bindView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView as LinearLayout?
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_operation_input_spinner, parent, false) as LinearLayout
        }
        if (position == 0) {
            val nameView = convertView.findViewById<TextView>(R.id.outputName)
            nameView.text = "None selected"
        } else {
            val nameView = convertView.findViewById<TextView>(R.id.outputName)
            nameView.text = getItem(position)?.nameAndUnit
        }
        return convertView
    }

    private fun onAddClicked(v: View?) {
        addNewItemCallback.invoke()
    }
}
