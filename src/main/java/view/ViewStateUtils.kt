/*
 * Keeps a lazily created ViewState and a boolean flag on each view through view tags, and resets
 * the ViewState of every view across a view tree.
 */
package view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewGroupKt
import androidx.core.view.allViews

private val stateTagKey = TagKeys.state
private val flagTagKey = TagKeys.flag

fun View.resetDescendants() {
    // allViews includes the receiver itself, so its own state is reset as well.
    allViews.forEach {
        getOrCreateState(it).reset()
    }
}

fun ViewGroup.resetChildren() {
    ViewGroupKt.a(this).forEach {
        getOrCreateState(it).reset()
    }
}

private fun getOrCreateState(view: View): ViewState =
    view.getTag(stateTagKey) as ViewState? ?: ViewState().also {
        view.setTag(stateTagKey, it)
    }

fun View.setFlag(flag: Boolean) {
    setTag(flagTagKey, flag)
}
