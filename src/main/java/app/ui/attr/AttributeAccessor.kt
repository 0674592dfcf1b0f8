/*
 * Declares index-based readers for styled attribute values, each subclass choosing its own
 * defaults. It also holds one shared, fixed set of resource ids that subclasses can test a value
 * against through containsResourceId.
 */
package app.ui.attr

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import app.res.ids.ColorIds
import app.res.ids.DrawableIds
import app.res.ids.LayoutIds
import app.res.ids.StringIds
import app.res.ids.ThemeIds
import app.res.ids.ViewIds

abstract class AttributeAccessor {

    companion object {
        /**
         * Built once from six ids and shared by every subclass instance. Membership is the only
         * question asked of it.
         */
        private val resourceIds: Set<Int> = setOf(
            ThemeIds.themeStyle,
            LayoutIds.layoutMain,
            ColorIds.colorPrimary,
            DrawableIds.drawableIcon,
            ViewIds.viewContainer,
            StringIds.stringLabel
        )
    }

    protected fun containsResourceId(resourceId: Int): Boolean {
        return resourceIds.contains(resourceId)
    }

    /**
     * Each getter takes the attribute's index, and what it returns for a missing value is left to
     * the implementation.
     */
    abstract fun getBoolean(index: Int): Boolean
    abstract fun getColorStateList(index: Int): ColorStateList?
    abstract fun getDimensionPixelSize(index: Int): Int
    abstract fun getDrawable(index: Int): Drawable?
    abstract fun getFloat(index: Int): Float
    abstract fun getTypeface(index: Int): Typeface?
    abstract fun getInt(index: Int): Int
    abstract fun getLayoutDimension(index: Int): Int
    abstract fun getResourceId(index: Int): Int
    abstract fun getText(index: Int): CharSequence?
    abstract fun hasValue(index: Int): Boolean
    /**
     * Releases whatever backs the accessor, so it should be the last call made on an instance.
     */
    abstract fun recycle()
}
