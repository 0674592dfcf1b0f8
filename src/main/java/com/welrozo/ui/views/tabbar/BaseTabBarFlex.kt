/*
 * Places tabs in a FlexboxLayout from view_tabbar_flex, each sized to its content, so the flexbox
 * arranges them rather than a plain linear row.
 */
package com.welrozo.ui.views.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welrozo.R
import com.google.android.flexbox.FlexboxLayout

open class BaseTabBarFlex @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseTabBarWrap(context, attrs, defStyleAttr) {

    private val viewCache = mutableMapOf<Int, View>()

    override fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_tabbar_flex, this, true)
    }

    override fun getTabLayoutParams() = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)

    /**
     * The layout's contentPanel must be a FlexboxLayout, or this cast fails as soon as tabs are
     * added.
     */
    override fun getContentPanel(): ViewGroup = findCachedView(R.id.contentPanel) as FlexboxLayout

    /**
     * Uses this class's own cache, which does not exist yet while the BaseTabBarWrap constructor
     * runs, so it must not be called from there.
     */
    override fun findCachedView(resId: Int): View? {
        var cachedView = viewCache[resId]
        if (cachedView == null) {
            cachedView = findViewById(resId)
            if (cachedView != null) {
                viewCache[resId] = cachedView
            }
        }
        return cachedView
    }
}
