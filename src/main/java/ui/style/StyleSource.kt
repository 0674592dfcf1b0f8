/*
 * Contract for sources that resolve attribute arrays into an AttributeAccessor.
 */
package ui.style

import android.content.Context
import app.ui.attr.AttributeAccessor

interface StyleSource {

    val isCacheable: Boolean

    fun obtainAttributes(context: Context, attrs: IntArray): AttributeAccessor
}
