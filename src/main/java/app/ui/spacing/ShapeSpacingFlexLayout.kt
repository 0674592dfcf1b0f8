/*
 * Flexbox layout that, on creation, sets a divider mode and uses the flexbox_spacing_shapes
 * drawable as its dividers to space its children.
 */
package app.ui.spacing

import android.content.Context
import com.welrozo.R
import com.google.android.flexbox.FlexboxLayout

class ShapeSpacingFlexLayout(context: Context) : FlexboxLayout(context) {

    init {
        setShowDivider(3)
        setDividerDrawable(context.getDrawable(R.drawable.flexbox_spacing_shapes))
    }
}
