// Accessors for the views of layout activity_bulk_output, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.activity_bulk_output

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.welrozo.R
import com.welrozo.ui.views.ToolbarButton

val Activity.coordinator_layout: CoordinatorLayout get() = findViewById<CoordinatorLayout>(R.id.coordinator_layout)!!
val Activity.recycler_inputs: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_inputs)!!
val Activity.recycler_outputs: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_outputs)!!
val Activity.title_input: TextView get() = findViewById<TextView>(R.id.title_input)!!
val Activity.title_stage: TextView get() = findViewById<TextView>(R.id.title_stage)!!
val Activity.title_unit: TextView get() = findViewById<TextView>(R.id.title_unit)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.toolbar_far_right_bttn: ToolbarButton get() = findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn)!!
val Activity.toolbar_title: TextView get() = findViewById<TextView>(R.id.toolbar_title)!!
