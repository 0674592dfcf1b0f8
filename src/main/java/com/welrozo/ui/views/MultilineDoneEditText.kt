/*
 * An EditText that takes multi-line, sentence-capitalised text while showing a Done action on the
 * keyboard. It also keeps a scrolling parent from taking its touch gestures until the finger
 * lifts.
 */
package com.welrozo.ui.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

class MultilineDoneEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs)
{

    init {
        initialize()
    }

    private fun initialize() {
        configureImeOptions()
        setupTouchListener()
    }

    private fun configureImeOptions() {
        imeOptions = EditorInfo.IME_ACTION_DONE
        setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
    }

    private fun setupTouchListener() {
        setOnTouchListener { view, event ->
            handleTouchIntercept(view, event)
        }
    }

    /**
     * Every touch asks the parent not to intercept, so drags inside the field are not taken over
     * by an enclosing scroller; ACTION_UP releases the request. Returning false lets the EditText
     * still handle the event normally.
     */
    private fun handleTouchIntercept(view: View, event: MotionEvent): Boolean {
        view.parent?.requestDisallowInterceptTouchEvent(true)
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
