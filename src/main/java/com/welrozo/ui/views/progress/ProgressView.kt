/*
 * Shows a row of up to three numbered dots marking a step position. setProgress recolors the dots
 * relative to one index. setSteps hides either the whole view or the third dot and its connecting
 * line for short flows. Child views are looked up once and then kept in viewCache.
 */
package com.welrozo.ui.views.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welrozo.R

class ProgressView : FrameLayout {

    private val viewCache = mutableMapOf<Int, View>()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateContent()
    }

    fun inflateContent() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.widget_progress, this, true)
    }

    /**
     * Dots before index get a dark gray fill, the dot at index gets a blue fill, and later dots
     * get a blue outline with black text. For example, index 1 gives dark, blue, outline, and
     * index -1 gives all outlines.
     */
    fun setProgress(index: Int) {
        val views = arrayOf(findCachedView(R.id.circle_1) as TextView, findCachedView(R.id.circle_2) as TextView, findCachedView(R.id.circle_3) as TextView)
        for ((dotIndex, dotView) in views.withIndex()) {
            when {
                dotIndex == index -> {
                    dotView.background = ContextCompat.getDrawable(context, R.drawable.circle_blue)
                    dotView.setTextColor(context.getColor(R.color.white))
                }
                dotIndex < index -> {
                    dotView.background = ContextCompat.getDrawable(context, R.drawable.circle_darkest_gray)
                    dotView.setTextColor(context.getColor(R.color.white))
                }
                else -> {
                    dotView.background = ContextCompat.getDrawable(context, R.drawable.circle_blue_stroke)
                    dotView.setTextColor(context.getColor(R.color.black))
                }
            }
        }

    }

    /**
     * Steps 0 and 1 hide the whole view and 2 hides the third dot and its line. Any other value
     * leaves visibility as it is, so this method never shows hidden parts again.
     */
    fun setSteps(step: Int) {
        when (step) {
            0, 1 -> visibility = View.GONE
            2 -> {
                (findCachedView(R.id.circle_3) as TextView).visibility = View.GONE
                findCachedView(R.id.view_progress_line_2)!!.visibility = View.GONE
            }
        }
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
