// Accessors for the views of layout view_chart_marker, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.view_chart_marker

import android.view.View
import android.widget.TextView
import com.welrozo.R

val View.value_view: TextView get() = findViewById<TextView>(R.id.value_view)!!
