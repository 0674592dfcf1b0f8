/*
 * Map shape tab item. When active it fills the background with accent and draws the text and icon
 * white. When inactive it reverses this to a white background with accent text and icon.
 */
package app.views.tabbar

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat.getColor
import com.welrozo.R
import com.welrozo.ui.views.tabbar.BaseTabItem
import kotlinx.android.synthetic.main.view_tabbar_tab_mapshape.view.*

open class MapShapeTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabItem(context, attrs, defStyleAttr) {

    override fun getLayoutResId() = R.layout.view_tabbar_tab_mapshape

    // Empty, so this tab shows no badge whatever value is given.
    override fun setBadge(value: String?) {
    }

    override fun setActive(isActive: Boolean) {
        // Each colour is looked up from resources on every call, and none is cached.
        root.setBackgroundColor(if (isActive) getColor(context, R.color.accent) else getColor(context, R.color.white))
        tabText.setTextColor(if (isActive) getColor(context, R.color.white) else getColor(context, R.color.accent))
        tabIcon.setColorFilter(if (isActive) getColor(context, R.color.white) else getColor(context, R.color.accent))
    }

    fun setIcon(@DrawableRes icon: Int) {
        tabIcon.setImageResource(icon)
    }

}
