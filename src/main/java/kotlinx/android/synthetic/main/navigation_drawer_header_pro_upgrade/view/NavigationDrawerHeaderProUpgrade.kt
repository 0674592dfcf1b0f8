// Accessors for the views of layout navigation_drawer_header_pro_upgrade, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.navigation_drawer_header_pro_upgrade.view

import android.view.View
import android.widget.Button
import com.welrozo.R
import com.welrozo.ui.views.HtmlTextView

val View.manageBtn: Button get() = findViewById<Button>(R.id.manageBtn)!!
val View.planFeaturesBtn: Button get() = findViewById<Button>(R.id.planFeaturesBtn)!!
val View.planSummary: HtmlTextView get() = findViewById<HtmlTextView>(R.id.planSummary)!!
val View.upgradeBtn: Button get() = findViewById<Button>(R.id.upgradeBtn)!!
