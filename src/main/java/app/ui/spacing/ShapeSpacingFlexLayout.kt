package app.ui.spacing

import android.content.Context
import com.welrozo.R
import com.google.android.flexbox.FlexboxLayout

/**
 * Only a Context constructor exists, and setup happens in init, so every instance is configured
 * the same way.
 */
class ShapeSpacingFlexLayout(context: Context) : FlexboxLayout(context) {

    init {
        l(3)
        i(context.getDrawable(R.drawable.flexbox_spacing_shapes))
    }
}
