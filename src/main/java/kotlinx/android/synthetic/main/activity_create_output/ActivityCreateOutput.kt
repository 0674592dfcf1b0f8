// Accessors for the views of layout activity_create_output, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.activity_create_output

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.welrozo.R
import com.welrozo.ui.views.ToolbarButton

val Activity.outputName: AutoCompleteTextView get() = findViewById<AutoCompleteTextView>(R.id.outputName)!!
val Activity.root_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.root_layout)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.toolbar_far_right_bttn: ToolbarButton get() = findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn)!!
val Activity.toolbar_title: TextView get() = findViewById<TextView>(R.id.toolbar_title)!!
val Activity.unitSpinner: Spinner get() = findViewById<Spinner>(R.id.unitSpinner)!!
