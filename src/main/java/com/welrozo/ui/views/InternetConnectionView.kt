/*
 * A FrameLayout that inflates the internet-connection-required layout as its own child when
 * constructed.
 */
package com.welrozo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.welrozo.R

class InternetConnectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    init {
        this.inflateLayout()
    }

    private fun inflateLayout() {
        // With this as the root, the inflated layout is attached directly under the FrameLayout.
        View.inflate(getContext(), R.layout.dialog_internet_connection_required, this)
    }
}
