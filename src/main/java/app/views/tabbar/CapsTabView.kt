/*
 * Underline tab that always shows its label in capitals at a fixed 14sp, replacing any text size
 * set by the layout.
 */
package app.views.tabbar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import kotlinx.android.synthetic.main.view_tabbar_tab_underline.view.*

class CapsTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UnderlineTabView(context, attrs, defStyleAttr) {

    init {
        tabText.setAllCaps(true)
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

}
