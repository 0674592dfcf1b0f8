/*
 * Renders its text as Markdown. The text from XML is parsed once at construction. Every setText
 * forces a spannable buffer with link-clicking movement.
 */
package com.welrozo.util.customtextview

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import markdown.MarkdownParser

class MarkdownTextView(
    ctx: Context,
    attrs: AttributeSet?
) : AppCompatTextView(ctx, attrs) {

    init {
        val t: Spannable? = text?.toString()?.let { MarkdownParser.parse(it, ctx) }
        text = t
    }

    /**
     * The caller's buffer type is replaced so that spans stay editable.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        movementMethod = LinkMovementMethod.getInstance()
        super.setText(text, BufferType.SPANNABLE)
    }
}
