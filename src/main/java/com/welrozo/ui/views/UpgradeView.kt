/*
 * A dismissible upgrade banner built from dialog_upgrade. At construction it looks up the message
 * text and the upgrade button, wires the close image to hide the whole view, and makes part of the
 * message bold. Callers attach the upgrade action through the lambda overload of
 * setOnClickListener.
 */
package com.welrozo.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welrozo.R

class UpgradeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    // Child views already looked up, by id.
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Assigned in initViews during construction.
     */
    lateinit var upgradeText: TextView
    lateinit var upgradeButton: Button

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.dialog_upgrade, this)
        upgradeText = findViewCached<AppCompatTextView>(R.id.textProUpgrade)!!
        upgradeButton = findViewCached<Button>(R.id.upgradeBtn)!!

        // Sets the whole banner to GONE; nothing in this class shows it again.
        findViewCached<AppCompatImageView>(R.id.image_close)!!.setOnClickListener { it -> hideOnClose(this, it) }
        styleUpgradeText()
    }

    private fun hideOnClose(upgradeView: UpgradeView, view: View) {
        upgradeView.visibility = View.GONE
    }

    /**
     * Bolds the first occurrence of the bold string inside the full string; for example, with full
     * "Get Pro now" and bold "Pro", the span covers 4 to 7. If the bold string is absent, indexOf
     * returns -1, and setSpan throws IndexOutOfBoundsException.
     */
    private fun styleUpgradeText() {
        val fullText = context.getString(R.string.pro_upgrade_pesticide_db)
        val boldText = context.getString(R.string.pro_upgrade_pesticide_db_bold_text)
        val spannableString = SpannableStringBuilder(fullText).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                fullText.indexOf(boldText),
                fullText.indexOf(boldText) + boldText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewCached<AppCompatTextView>(R.id.textProUpgrade)!!.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * This overload wires only upgradeButton; the inherited
     * View.setOnClickListener(OnClickListener) still applies to the banner itself.
     */
    fun setOnClickListener(onClickListener: () -> Unit) {
        upgradeButton.setOnClickListener {
            onClickListener.invoke()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }
}
