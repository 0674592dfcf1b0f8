// Accessors for the views of layout activity_field_description, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.activity_field_description

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.welrozo.R
import com.welrozo.ui.views.ToolbarButton

val Activity.fieldNameLbl: EditText get() = findViewById<EditText>(R.id.fieldNameLbl)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.toolbar_far_right_bttn: ToolbarButton get() = findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn)!!
val Activity.tv_toolbar_title: TextView get() = findViewById<TextView>(R.id.tv_toolbar_title)!!
