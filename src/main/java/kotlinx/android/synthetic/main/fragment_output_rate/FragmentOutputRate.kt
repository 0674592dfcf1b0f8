// Accessors for the views of layout fragment_output_rate, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.fragment_output_rate

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welrozo.R

val Fragment.addBtn: Button get() = requireView().findViewById<Button>(R.id.addBtn)!!
val Fragment.btnOutputRateNext: Button get() = requireView().findViewById<Button>(R.id.btnOutputRateNext)!!
val Fragment.btnOutputRateNextContainer: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.btnOutputRateNextContainer)!!
val Fragment.btnOutputRateNextNext: Button get() = requireView().findViewById<Button>(R.id.btnOutputRateNextNext)!!
val Fragment.fragCancelLayout: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.fragCancelLayout)!!
val Fragment.fragFieldRecycler: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.fragFieldRecycler)!!
val Fragment.fragPartialServiceBanner: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.fragPartialServiceBanner)!!
val Fragment.fragProgress: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.fragProgress)!!
val Fragment.layoutOutputRateNextButtons: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.layoutOutputRateNextButtons)!!
val Fragment.rateField: EditText get() = requireView().findViewById<EditText>(R.id.rateField)!!
val Fragment.summaryText: TextView get() = requireView().findViewById<TextView>(R.id.summaryText)!!
val Fragment.totalField: EditText get() = requireView().findViewById<EditText>(R.id.totalField)!!
