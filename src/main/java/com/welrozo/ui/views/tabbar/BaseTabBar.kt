/*
 * Lays tabs out in the view_tabbar layout with equal widths. Each tab gets zero width and weight
 * 1, so the LinearLayout content panel inherited from BaseTabBarWrap splits its space evenly. The
 * class keeps its own view cache, which is not yet initialized while the BaseTabBarWrap
 * constructor runs.
 */
package com.welrozo.ui.views.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.welrozo.R

open class BaseTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseTabBarWrap(context, attrs, defStyleAttr) {

    private val viewCache = mutableMapOf<Int, View>()

    override fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_tabbar, this, true)
    }

    override fun getTabLayoutParams() = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)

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
