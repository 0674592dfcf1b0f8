// Accessors for the views of layout view_tabbar_tab_underline, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.view_tabbar_tab_underline.view

import android.view.View
import android.widget.TextView
import com.welrozo.R

val View.tabBadge: TextView get() = findViewById<TextView>(R.id.tabBadge)!!
val View.tabDivider: View get() = findViewById<View>(R.id.tabDivider)!!
val View.tabText: TextView get() = findViewById<TextView>(R.id.tabText)!!
