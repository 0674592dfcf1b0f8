// Accessors for the views of layout dialog_free_farm_limit, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.dialog_free_farm_limit

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welrozo.R

val Fragment.button_contact_support: Button get() = requireView().findViewById<Button>(R.id.button_contact_support)!!
val Fragment.button_delete_farm: Button get() = requireView().findViewById<Button>(R.id.button_delete_farm)!!
val Fragment.button_switch_farm: Button get() = requireView().findViewById<Button>(R.id.button_switch_farm)!!
val Fragment.button_upgrade: Button get() = requireView().findViewById<Button>(R.id.button_upgrade)!!
val Fragment.textTitle: TextView get() = requireView().findViewById<TextView>(R.id.textTitle)!!
