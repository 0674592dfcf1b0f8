// Accessors for the views of layout activity_create_input, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.activity_create_input

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.welrozo.R
import com.welrozo.ui.views.ToolbarButton

val Activity.boronEditText: EditText get() = findViewById<EditText>(R.id.boronEditText)!!
val Activity.calciumEditText: EditText get() = findViewById<EditText>(R.id.calciumEditText)!!
val Activity.coordinatorLayout: CoordinatorLayout get() = findViewById<CoordinatorLayout>(R.id.coordinatorLayout)!!
val Activity.copperEditText: EditText get() = findViewById<EditText>(R.id.copperEditText)!!
val Activity.inputName: EditText get() = findViewById<EditText>(R.id.inputName)!!
val Activity.ironEditText: EditText get() = findViewById<EditText>(R.id.ironEditText)!!
val Activity.linkShowNutrients: TextView get() = findViewById<TextView>(R.id.linkShowNutrients)!!
val Activity.magnesiumEditText: EditText get() = findViewById<EditText>(R.id.magnesiumEditText)!!
val Activity.manganeseEditText: EditText get() = findViewById<EditText>(R.id.manganeseEditText)!!
val Activity.micronutrientsLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.micronutrientsLayout)!!
val Activity.molybdenumEditText: EditText get() = findViewById<EditText>(R.id.molybdenumEditText)!!
val Activity.nitrogenEditText: EditText get() = findViewById<EditText>(R.id.nitrogenEditText)!!
val Activity.nutrientsLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.nutrientsLayout)!!
val Activity.phosphorusEditText: EditText get() = findViewById<EditText>(R.id.phosphorusEditText)!!
val Activity.potassiumEditText: EditText get() = findViewById<EditText>(R.id.potassiumEditText)!!
val Activity.seleniumEditText: EditText get() = findViewById<EditText>(R.id.seleniumEditText)!!
val Activity.sodiumEditText: EditText get() = findViewById<EditText>(R.id.sodiumEditText)!!
val Activity.sulphurEditText: EditText get() = findViewById<EditText>(R.id.sulphurEditText)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.toolbarTitle: TextView get() = findViewById<TextView>(R.id.toolbarTitle)!!
val Activity.toolbar_far_right_bttn: ToolbarButton get() = findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn)!!
val Activity.typeSpinner: Spinner get() = findViewById<Spinner>(R.id.typeSpinner)!!
val Activity.unitSpinner: Spinner get() = findViewById<Spinner>(R.id.unitSpinner)!!
val Activity.zincEditText: EditText get() = findViewById<EditText>(R.id.zincEditText)!!
