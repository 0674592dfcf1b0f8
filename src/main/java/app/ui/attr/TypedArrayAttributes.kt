/*
 * Implements AttributeAccessor over an Android TypedArray. When an attribute is absent it returns
 * fixed defaults: false, -1, 0 or null. For any attribute whose resource id is in the base class's
 * shared set, it returns null, or 0 for getResourceId.
 */
package app.ui.attr

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

class TypedArrayAttributes(
    private val context: Context,
    private val typedArray: TypedArray
) : AttributeAccessor() {

    /**
     * Reads the attribute's resource id, which is 0 when it holds no reference, and checks it
     * against the shared set.
     */
    private fun isResourceReference(index: Int): Boolean {
        val resourceId = typedArray.getResourceId(index, 0)
        return containsResourceId(resourceId)
    }

    override fun getBoolean(index: Int): Boolean =
        typedArray.getBoolean(index, false)

    override fun getColorStateList(index: Int): ColorStateList? {
        if (isResourceReference(index)) return null
        return typedArray.getColorStateList(index)
    }

    /**
     * Uses -1 as the absent value, as getFloat, getInt and getLayoutDimension do.
     */
    override fun getDimensionPixelSize(index: Int): Int =
        typedArray.getDimensionPixelSize(index, -1)

    override fun getDrawable(index: Int): Drawable? {
        if (isResourceReference(index)) return null
        return typedArray.getDrawable(index)
    }

    override fun getFloat(index: Int): Float =
        typedArray.getFloat(index, -1f)

    /**
     * A font resource reference is loaded through ResourcesCompat. Otherwise the attribute's
     * string is passed as a family name to Typeface.create with normal style.
     */
    override fun getTypeface(index: Int): Typeface? {
        if (isResourceReference(index)) return null
        val fontResId = typedArray.getResourceId(index, 0)
        return when {
            fontResId != 0 -> ResourcesCompat.getFont(context, fontResId)
            else -> Typeface.create(typedArray.getString(index), Typeface.NORMAL)
        }
    }

    override fun getInt(index: Int): Int =
        typedArray.getInt(index, -1)

    override fun getLayoutDimension(index: Int): Int =
        typedArray.getLayoutDimension(index, -1)

    override fun getResourceId(index: Int): Int {
        if (isResourceReference(index)) return 0
        return typedArray.getResourceId(index, 0)
    }

    override fun getText(index: Int): CharSequence? {
        if (isResourceReference(index)) return null
        return typedArray.getText(index)
    }

    override fun hasValue(index: Int): Boolean =
        typedArray.hasValue(index)

    /**
     * Returns the TypedArray to the system, so no getter may be called afterwards.
     */
    override fun recycle() {
        typedArray.recycle()
    }
}
