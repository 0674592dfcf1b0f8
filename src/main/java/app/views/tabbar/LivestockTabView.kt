/*
 * Livestock tab item. When active it uses the accent background drawable, accent bold text and a
 * white icon. When inactive it uses the other drawable, light_black normal text and an accent
 * icon.
 */
package app.views.tabbar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat.getColor
import com.welrozo.R
import com.welrozo.ui.views.tabbar.BaseTabItem
import kotlinx.android.synthetic.main.view_tabbar_tab_livestock.view.*

open class LivestockTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabItem(context, attrs, defStyleAttr) {

    override fun getLayoutResId() = R.layout.view_tabbar_tab_livestock

    // Empty, so any badge value passed to this tab is ignored.
    override fun setBadge(value: String?) {
    }

    override fun setActive(isActive: Boolean) {
        root.setBackgroundResource(if(isActive) R.drawable.rounded_corners_accent else R.drawable.rounded_corners_field_history_note)
        tabText.setTextColor(getColor(context, if(isActive) R.color.accent else R.color.light_black))
        // A null typeface gives the default font in the chosen style, so this call replaces any
        // custom font on tabText.
        tabText.setTypeface(null, if (isActive) Typeface.BOLD else Typeface.NORMAL)
        tabIcon.setColorFilter(getColor(context, if(isActive) R.color.white else R.color.accent))
    }

    fun setIcon(@DrawableRes icon: Int) {
        tabIcon.setImageResource(icon)
    }

}
