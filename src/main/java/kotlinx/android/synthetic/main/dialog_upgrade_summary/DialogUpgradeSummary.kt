// Accessors for the views of layout dialog_upgrade_summary, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.dialog_upgrade_summary

import android.app.Activity
import android.widget.Button
import com.welrozo.R

val Activity.btn_close: Button get() = findViewById<Button>(R.id.btn_close)!!
val Activity.btn_confirm: Button get() = findViewById<Button>(R.id.btn_confirm)!!
