// Accessors for the views of layout fragment_livestock_create, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.fragment_livestock_create

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welrozo.R
import com.welrozo.ui.views.tabbar.BaseTabBarWrap

val Fragment.button_minus: Button get() = requireView().findViewById<Button>(R.id.button_minus)!!
val Fragment.button_plus: Button get() = requireView().findViewById<Button>(R.id.button_plus)!!
val Fragment.colour_list: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.colour_list)!!
val Fragment.icon_color: ImageView get() = requireView().findViewById<ImageView>(R.id.icon_color)!!
val Fragment.icon_name: TextView get() = requireView().findViewById<TextView>(R.id.icon_name)!!
val Fragment.imageView22: ImageView get() = requireView().findViewById<ImageView>(R.id.imageView22)!!
val Fragment.listExpander: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.listExpander)!!
val Fragment.sizeField: EditText get() = requireView().findViewById<EditText>(R.id.sizeField)!!
val Fragment.titleField: EditText get() = requireView().findViewById<EditText>(R.id.titleField)!!
val Fragment.tabs: BaseTabBarWrap get() = requireView().findViewById<BaseTabBarWrap>(R.id.tabs)!!
