/*
 * A horizontal compound view that inflates the nutrient rate layout into itself and writes two
 * numeric inputs and two labels into its children. The setters look each child up by id on every
 * call.
 */
package com.welrozo.ui.home.input.rate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.welrozo.R

class RateInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToRoot true makes the inflated children direct children of this
        // LinearLayout, which is why findViewById on this view finds them.
        inflater.inflate(R.layout.operation_nutrient_rate, this, true)
        orientation = HORIZONTAL
    }

    fun setLeftUnit(unit: String) {
        // The unit is currently ignored
    }

    fun setRightUnit(unit: String) {
        // The unit is currently ignored
    }

    fun setLeftInput(input: Double) {
        // Double.toString always shows a decimal part, so 2.5 becomes "2.5" and 3 becomes "3.0".
        findViewById<EditText>(R.id.leftInput).setText(input.toString())
    }

    fun setRightInput(input: Double) {
        findViewById<EditText>(R.id.rightInput).setText(input.toString())
    }

    fun setTitleLeft(data: String) {
        findViewById<TextView>(R.id.e1_label).text = data
    }

    fun setTitleRight(data: String) {
        findViewById<TextView>(R.id.e2_label).text = data
    }
}
