// Accessors for the views of layout view_tabbar_tab_mapshape, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.view_tabbar_tab_mapshape.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welrozo.R

val View.root: LinearLayout get() = findViewById<LinearLayout>(R.id.root)!!
val View.tabIcon: ImageView get() = findViewById<ImageView>(R.id.tabIcon)!!
val View.tabText: TextView get() = findViewById<TextView>(R.id.tabText)!!
