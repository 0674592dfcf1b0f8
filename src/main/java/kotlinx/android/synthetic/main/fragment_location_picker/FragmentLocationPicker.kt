// Accessors for the views of layout fragment_location_picker, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.fragment_location_picker

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.welrozo.R

val Fragment.current_location_spinner: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.current_location_spinner)!!
val Fragment.fitMapBoundsBtn: ImageButton get() = requireView().findViewById<ImageButton>(R.id.fitMapBoundsBtn)!!
val Fragment.fragment_container3: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.fragment_container3)!!
val Fragment.keep_last_location: View get() = requireView().findViewById<View>(R.id.keep_last_location)!!
val Fragment.locateMeBtn: ImageButton get() = requireView().findViewById<ImageButton>(R.id.locateMeBtn)!!
