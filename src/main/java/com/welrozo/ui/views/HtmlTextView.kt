/*
 * Renders its text as HTML: text set in XML is parsed once at construction, and later text is
 * parsed only when it goes through setHtml.
 */
package com.welrozo.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.parseAsHtml

class HtmlTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    init {
        this.refreshHtml()
    }

    private fun refreshHtml() {
        this.setHtml(this.text.toString())
    }

    fun setHtml(text: String) {
        // A plain text assignment bypasses this parsing and shows raw markup.
        this.text = text.parseAsHtml()
    }
}
