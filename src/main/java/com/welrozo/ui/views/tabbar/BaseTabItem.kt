/*
 * Base for tab views. The constructor inflates the layout that a subclass names in getLayoutResId,
 * then turns off child and padding clipping. setActive and setBadge are left to subclasses.
 */
package com.welrozo.ui.views.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welrozo.R

abstract class BaseTabItem(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr), TabItem {

    private val viewCache = mutableMapOf<Int, View>()

    init {
        // Called from the superclass constructor, so getLayoutResId must not read subclass
        // properties, which are not yet initialized.
        inflateLayout()
        clipChildren = false
        clipToPadding = false
    }

    private fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(getLayoutResId(), this, true)
    }

    abstract fun getLayoutResId(): Int

    open fun setTitle(title: String) {
        // The subclass layout must contain view_tabbar_item_text_title as a TextView.
        val titleView = findCachedView(R.id.view_tabbar_item_text_title) as TextView
        titleView.text = title
    }

    fun findCachedView(resId: Int): View? {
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
