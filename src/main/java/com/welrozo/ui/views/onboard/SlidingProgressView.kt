/*
 * Draws a four-segment progress strip. Each segment gets one of two rounded-rectangle backgrounds,
 * depending on whether its position equals currentProgress. The constructor inflates the layout
 * and collects the four segment views in order. After that, every assignment to currentProgress
 * repaints them through redraw. The value survives view state saving because SavedState wraps the
 * parent state, and restoring it reassigns currentProgress, which repaints.
 */
package com.welrozo.ui.views.onboard

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.welrozo.R

class SlidingProgressView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Filled once in init in segment order, so list index 0..3 maps to progress_1..progress_4, and
     * redraw compares that index with currentProgress.
     */
    private val progressViews: MutableList<View> = mutableListOf()
    private lateinit var progressView1: View
    private lateinit var progressView2: View
    private lateinit var progressView3: View
    private lateinit var progressView4: View

    /**
     * The initializer does not run the setter, so nothing is repainted until the first assignment.
     * Values outside 0..3 give every segment the second drawable.
     */
    var currentProgress = 0
    set(value) {
        field = value
        redraw()
    }

    init {
        if (context != null) {
            View.inflate(context, R.layout.view_slide_progress, this)
        }
        progressView1 = findCachedView(R.id.progress_1)!!
        progressView2 = findCachedView(R.id.progress_2)!!
        progressView3 = findCachedView(R.id.progress_3)!!
        progressView4 = findCachedView(R.id.progress_4)!!

        progressViews.add(progressView1)
        progressViews.add(progressView2)
        progressViews.add(progressView3)
        progressViews.add(progressView4)

        isSaveEnabled = true
    }

    fun redraw() {
        Log.d("ENTRY", "Redraw ")
        // Example: with currentProgress 2, progress_3 gets horizontal_rectangle_rounded_ends and
        // the other three get the _selected variant.
        progressViews.forEachIndexed { index, view ->
            view.background = ContextCompat.getDrawable(context, if (index == currentProgress) R.drawable.horizontal_rectangle_rounded_ends else R.drawable.horizontal_rectangle_rounded_ends_selected)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Assigning through the setter repaints the segments with the restored value.
        currentProgress = state.progress
    }

    override fun onSaveInstanceState(): Parcelable {
        val parcelable = super.onSaveInstanceState()
        return SavedState(parcelable, currentProgress)
    }

    /**
     * Writes the parent state first and the progress second, so createFromParcel must read them
     * back in that same order.
     */
    class SavedState : BaseSavedState {
        private var parentState: Parcelable?
        val progress: Int

        constructor(parentState: Parcelable?, progress: Int) : super(parentState) {
            this.parentState = parentState
            this.progress = progress
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parentState, flags)
            out.writeInt(progress)
        }

        companion object {
            /**
             * Exposes CREATOR as a static Java field, which is where the Android parcel machinery
             * looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object: Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState =
                        SavedState(parcel.readParcelable(SavedState::class.java.classLoader),
                                parcel.readInt())

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Stores only views that were found, so an id that is missing is searched for again on every
     * call.
     */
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
