/*
 * Turns CharSequence search emissions into immutable Strings via toString.
 */
package com.welrozo.ui.home.onemap.operations.build

internal object SearchTextMapper : (CharSequence) -> String {
    override fun invoke(item: CharSequence): String = item.toString()
}
