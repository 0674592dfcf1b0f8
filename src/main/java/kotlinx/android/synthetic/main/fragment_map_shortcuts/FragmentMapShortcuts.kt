// Accessors for the views of layout fragment_map_shortcuts, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.fragment_map_shortcuts

import android.widget.Button
import androidx.fragment.app.Fragment
import com.welrozo.R

val Fragment.layersBtn: Button get() = requireView().findViewById<Button>(R.id.layersBtn)!!
val Fragment.newFeatureBtn: Button get() = requireView().findViewById<Button>(R.id.newFeatureBtn)!!
val Fragment.newFieldBtn: Button get() = requireView().findViewById<Button>(R.id.newFieldBtn)!!
val Fragment.newLivestockBtn: Button get() = requireView().findViewById<Button>(R.id.newLivestockBtn)!!
val Fragment.setUsageBtn: Button get() = requireView().findViewById<Button>(R.id.setUsageBtn)!!
