// Accessors for the views of layout activity_sensor_history, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.activity_sensor_history

import android.app.Activity
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.github.mikephil.charting.charts.LineChart
import com.welrozo.R
import com.welrozo.ui.views.tabbar.BaseTabBarWrap

val Activity.coordinator_layout: CoordinatorLayout get() = findViewById<CoordinatorLayout>(R.id.coordinator_layout)!!
val Activity.data_chart: LineChart get() = findViewById<LineChart>(R.id.data_chart)!!
val Activity.data_unit_label: TextView get() = findViewById<TextView>(R.id.data_unit_label)!!
val Activity.loading_view: ProgressBar get() = findViewById<ProgressBar>(R.id.loading_view)!!
val Activity.metric_spinner: Spinner get() = findViewById<Spinner>(R.id.metric_spinner)!!
val Activity.selected_value_label: TextView get() = findViewById<TextView>(R.id.selected_value_label)!!
val Activity.tabbar: BaseTabBarWrap get() = findViewById<BaseTabBarWrap>(R.id.tabbar)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
