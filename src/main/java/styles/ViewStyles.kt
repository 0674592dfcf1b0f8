package styles

import android.widget.TextView
import androidx.core.view.ViewCompat
import com.welrozo.R

/**
 * Applies a button style's text colour and background tint to a view already inflated.
 */
object ViewStyles {

    @JvmStatic
    fun applyStyle(view: TextView, styleRes: Int) {
        val values = view.context.obtainStyledAttributes(styleRes, intArrayOf(android.R.attr.textColor, R.attr.backgroundTint))
        values.getColorStateList(0)?.let { view.setTextColor(it) }
        ViewCompat.setBackgroundTintList(view, values.getColorStateList(1))
        values.recycle()
    }
}
