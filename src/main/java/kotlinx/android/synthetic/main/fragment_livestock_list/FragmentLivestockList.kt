// Accessors for the views of layout fragment_livestock_list, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.fragment_livestock_list

import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welrozo.R
import com.welrozo.ui.views.WarningView
import com.welrozo.ui.views.empty.EmptyDetailsView

val Fragment.addBtn: Button get() = requireView().findViewById<Button>(R.id.addBtn)!!
val Fragment.empty_view: EmptyDetailsView get() = requireView().findViewById<EmptyDetailsView>(R.id.empty_view)!!
val Fragment.proLimitOverView: WarningView get() = requireView().findViewById<WarningView>(R.id.proLimitOverView)!!
val Fragment.progress_bar: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.progress_bar)!!
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
