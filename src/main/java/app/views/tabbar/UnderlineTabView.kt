/*
 * Tab item that marks the active tab with an underline divider and darker text. It shows a text
 * badge when given a non-empty value.
 */
package app.views.tabbar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat.getColor
import com.welrozo.R
import com.welrozo.ui.views.tabbar.BaseTabItem
import kotlinx.android.synthetic.main.view_tabbar_tab_underline.view.*

open class UnderlineTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabItem(context, attrs, defStyleAttr) {

    override fun getLayoutResId() = R.layout.view_tabbar_tab_underline

    override fun setBadge(value: String?) {
        val visible = !TextUtils.isEmpty(value)
        tabBadge.visibility = if (visible) View.VISIBLE else View.GONE
        // The text is set even when the badge is hidden, so a null or empty value also clears the
        // old text.
        tabBadge.text = value
    }

    override fun setActive(isActive: Boolean) {
        // INVISIBLE keeps the divider's space, so toggling does not shift the layout.
        tabDivider.visibility = if (isActive) View.VISIBLE else View.INVISIBLE
        tabText.setTextColor(if(isActive) getColor(context, R.color.light_black) else getColor(context, R.color.gray_darker))
    }

}
