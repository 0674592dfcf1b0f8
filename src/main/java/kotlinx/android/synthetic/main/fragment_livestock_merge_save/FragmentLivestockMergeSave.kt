// Accessors for the views of layout fragment_livestock_merge_save, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.fragment_livestock_merge_save

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.welrozo.R

val Fragment.create_group_root: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.create_group_root)!!
