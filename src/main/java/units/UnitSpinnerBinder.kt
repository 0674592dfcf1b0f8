/*
 * Binds a Spinner to unit names with a placeholder in front, and pushes the chosen unit value into
 * a PublishSubject. Names and values pair by index, so unitNames[i] matches unitValues[i], and
 * both sit at spinner position i + 1 because of the placeholder. Picking the placeholder emits an
 * empty string. An optional starting value is preselected only when it appears in unitValues.
 */
@file:JvmName("UnitSpinnerBinder")

package units

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import rx.subjects.PublishSubject

/**
 * Lets Java callers omit the placeholder and get "Select unit".
 */
@JvmOverloads
fun setupUnitSpinner(context: Context, spinner: Spinner, unitSelectedObservable: PublishSubject<String>, selectedUnitValue: String?, unitNames: Array<String>, unitValues: Array<String>, placeholder: String = "Select unit") {
    val unitList = ArrayList<String>()
    unitList.addAll(unitNames)
    // Putting the placeholder at position 0 shifts every name up by one position.
    unitList.add(0, placeholder)

    val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, unitList)
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    spinner.adapter = adapter

    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (position > 0) {
                // For example, position 2 maps back to unitValues[1].
                val selectedUnit = unitValues[position - 1]
                unitSelectedObservable.onNext(selectedUnit)
            }
            else {
                unitSelectedObservable.onNext("")
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    // Preselect the unit if valid
    if (selectedUnitValue != null && unitValues.contains(selectedUnitValue)) {
        // The +1 skips the placeholder. With values ["ha", "ac"], "ac" selects position 2, and a
        // duplicated value picks its first index.
        spinner.setSelection(unitValues.indexOf(selectedUnitValue) + 1)
    }
}
