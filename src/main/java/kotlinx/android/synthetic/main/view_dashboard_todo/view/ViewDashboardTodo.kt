// Accessors for the views of layout view_dashboard_todo, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.view_dashboard_todo.view

import android.view.View
import android.widget.Button
import com.welrozo.R

val View.addOperationBtn: Button get() = findViewById<Button>(R.id.addOperationBtn)!!
