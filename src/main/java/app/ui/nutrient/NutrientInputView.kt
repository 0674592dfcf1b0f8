/*
 * A horizontal row that inflates its nutrient layout into itself and fills its label, amount and
 * main-display text views. Each view is looked up once and then kept in a cache keyed by view id.
 */
package app.ui.nutrient

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welrozo.R

class NutrientInputView(
    context : Context, attrs: AttributeSet?, defStyleAttr : Int, defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    var viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_operation_operator_input_nutrient, this, true)
        orientation = HORIZONTAL

    }



    fun setLabel(theData: String) {
        (findCachedView(R.id.label) as TextView).text = theData
    }

    fun setAmount(f: Double, unit: String) {
        // Zero shows "--"; any other value is shown with a space before the unit, so 2.5 and "g"
        // give "2.5 g".
        if(f == 0.0) {
            (findCachedView(R.id.amount) as TextView).text = "--"
        }
        else {
            (findCachedView(R.id.amount) as TextView).text = "$f $unit"
        }
    }

    fun setValueWithUnit(theData: Double, unit: String) {
        // Zero returns early and leaves the previous text in place. Otherwise no space is added,
        // so 120.0 and "kcal" give "120.0kcal".
        if(theData == 0.0) return
        (findCachedView(R.id.mainDisplay) as TextView).text = "${theData}$unit"
    }

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        // Only views that are found get cached, so a missing id is searched for again on every
        // call.
        if(view == null) {
            view = this.findViewById(id)

            if(view == null) {
                return null //skip case of no view, so null-checking will be necessary
            }
            else {
                viewCache[id] = view
            }
        }

        return view
    }

}
