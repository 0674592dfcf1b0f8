/*
 * A LinearLayout that shows the NDVI legend by inflating view_ndvi_legend into itself at
 * construction.
 */
package com.welrozo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.welrozo.R

class NDVILegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    init {
        initAttrs(attrs, 0)
    }

    private fun initAttrs(attrs: AttributeSet, defStyleAttr: Int) {
        inflateLayout(attrs, defStyleAttr)
    }

    private fun inflateLayout(attrs: AttributeSet, defStyleAttr: Int) {
        // Uses this as the root, so the legend views become children of this LinearLayout.
        View.inflate(context, R.layout.view_ndvi_legend, this)
    }
}
