// Accessors for the views of layout activity_pro_input_locked, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.activity_pro_input_locked

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.welrozo.R

val Activity.closeBtn: Button get() = findViewById<Button>(R.id.closeBtn)!!
val Activity.tv_desc: TextView get() = findViewById<TextView>(R.id.tv_desc)!!
val Activity.upgradeBtn: Button get() = findViewById<Button>(R.id.upgradeBtn)!!
