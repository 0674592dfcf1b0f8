// Accessors for the views of layout activity_pro_upgrade, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.activity_pro_upgrade

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.welrozo.R
import com.welrozo.ui.views.HtmlTextView
import com.welrozo.ui.views.button.pro.ProPlanButton
import com.welrozo.ui.views.empty.EmptyDetailsView

val Activity.container: LinearLayout get() = findViewById<LinearLayout>(R.id.container)!!
val Activity.durationSwitch: SwitchCompat get() = findViewById<SwitchCompat>(R.id.durationSwitch)!!
val Activity.emptyView: EmptyDetailsView get() = findViewById<EmptyDetailsView>(R.id.emptyView)!!
val Activity.farm: HtmlTextView get() = findViewById<HtmlTextView>(R.id.farm)!!
val Activity.plan: HtmlTextView get() = findViewById<HtmlTextView>(R.id.plan)!!
val Activity.plan_bronze: ProPlanButton get() = findViewById<ProPlanButton>(R.id.plan_bronze)!!
val Activity.plan_gold: ProPlanButton get() = findViewById<ProPlanButton>(R.id.plan_gold)!!
val Activity.plan_silver: ProPlanButton get() = findViewById<ProPlanButton>(R.id.plan_silver)!!
val Activity.progress: ProgressBar get() = findViewById<ProgressBar>(R.id.progress)!!
val Activity.recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler)!!
val Activity.root: LinearLayout get() = findViewById<LinearLayout>(R.id.root)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.tv_tax: TextView get() = findViewById<TextView>(R.id.tv_tax)!!
val Activity.tv_terms: TextView get() = findViewById<TextView>(R.id.tv_terms)!!
