/*
 * Supplies styled attributes from a style resource id and always reports itself as cacheable. The
 * TypedArray from obtainStyledAttributes is wrapped in TypedArrayAttributes.
 */
package ui.style

import android.content.Context
import app.ui.attr.AttributeAccessor
import app.ui.attr.TypedArrayAttributes

data class ResourceStyle(
    private val styleRes: Int,
    private var name: String? = null
): StyleSource {

    private val isMergeable: Boolean = true
    override val isCacheable: Boolean = true

    override fun obtainAttributes(context: Context, attrs: IntArray): AttributeAccessor {
        return TypedArrayAttributes(context, context.obtainStyledAttributes(styleRes, attrs))
    }
}
