// Accessors for the views of layout view_dashboard_map, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.view_dashboard_map.view

import android.view.View
import android.widget.Button
import com.welrozo.R

val View.addOperationBtn: Button get() = findViewById<Button>(R.id.addOperationBtn)!!
val View.newLivestockBtn: Button get() = findViewById<Button>(R.id.newLivestockBtn)!!
