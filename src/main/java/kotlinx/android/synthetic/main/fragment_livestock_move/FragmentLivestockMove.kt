// Accessors for the views of layout fragment_livestock_move, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.fragment_livestock_move

import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welrozo.R

val Fragment.controls: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.controls)!!
val Fragment.dateBtn: Button get() = requireView().findViewById<Button>(R.id.dateBtn)!!
val Fragment.fitMapBoundsBtn: ImageButton get() = requireView().findViewById<ImageButton>(R.id.fitMapBoundsBtn)!!
val Fragment.livestock_item_description: TextView get() = requireView().findViewById<TextView>(R.id.livestock_item_description)!!
val Fragment.livestock_item_title: TextView get() = requireView().findViewById<TextView>(R.id.livestock_item_title)!!
val Fragment.livestock_move_current_location_progress: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.livestock_move_current_location_progress)!!
val Fragment.livestock_move_from: TextView get() = requireView().findViewById<TextView>(R.id.livestock_move_from)!!
val Fragment.livestock_move_to: TextView get() = requireView().findViewById<TextView>(R.id.livestock_move_to)!!
val Fragment.locateMeBtn: ImageButton get() = requireView().findViewById<ImageButton>(R.id.locateMeBtn)!!
val Fragment.move_date_value: TextView get() = requireView().findViewById<TextView>(R.id.move_date_value)!!
