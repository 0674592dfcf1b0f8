/*
 * Builds SpannableStrings that bold or underline part of a text. formatBold and formatUnderline
 * first put the hint into a format string, then style the hint's first occurrence in the result.
 * boldAll styles each listed word in text that is already complete.
 */
package app.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

class StyledText {
    companion object {

        fun formatBold(text: String, hint: String): SpannableString {

            val s = String.format(text, hint)
            val ss = SpannableString(s)
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Spans the first occurrence, which can come before the substitution point if the
            // template already contains the hint. Example: format "%s!" with hint "ab" gives "ab!"
            // and a span from 0 to 2.
            val start = ss.indexOf(hint)
            val end = start + hint.length

            ss.setSpan(boldSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

            return ss
        }

        fun boldAll(text: String, hint: ArrayList<String>): SpannableString {

            val ss = SpannableString(text)

            hint.forEach { bld ->
                val boldSpan = StyleSpan(Typeface.BOLD)
                // Each word gets its own span object, and only the word's first occurrence is
                // bolded.
                val start = ss.indexOf(bld)
                val end = start + bld.length
                ss.setSpan(boldSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            return ss
        }

        fun formatUnderline(text: String, hint: String): SpannableString {

            val s = String.format(text, hint)
            val ss = SpannableString(s)
            val underlineSpan = UnderlineSpan()
            val start = ss.indexOf(hint)
            val end = start + hint.length

            ss.setSpan(underlineSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

            return ss
        }
    }
}
