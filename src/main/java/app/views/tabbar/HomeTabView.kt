/*
 * Home tab item with its own layout. When active it has a white background with second_primary
 * text and icon. When inactive it swaps these, so the background is second_primary and the text
 * and icon are white.
 */
package app.views.tabbar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat.getColor
import com.welrozo.R
import com.welrozo.ui.views.tabbar.BaseTabItem
import kotlinx.android.synthetic.main.view_tabbar_tab_home.view.*

open class HomeTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabItem(context, attrs, defStyleAttr) {

    override fun getLayoutResId() = R.layout.view_tabbar_tab_home

    override fun setBadge(value: String?) {
        // The badge is only shown or hidden and its text is never set here, so any non-empty
        // value, such as "3", shows the same badge.
        val visible = !TextUtils.isEmpty(value)
        tabBadge.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setActive(isActive: Boolean) {
        root.setBackgroundColor(if (isActive) getColor(context, R.color.white) else getColor(context, R.color.second_primary))
        tabText.setTextColor(if (isActive) getColor(context, R.color.second_primary) else getColor(context, R.color.white))
        // The icon tint follows the text colour, so both flip together.
        tabIcon.setColorFilter(if (isActive) getColor(context, R.color.second_primary) else getColor(context, R.color.white))
    }

    fun setIcon(@DrawableRes icon: Int) {
        tabIcon.setImageResource(icon)
    }

}
