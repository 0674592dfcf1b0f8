/*
 * Builds activity-log sentences for notes from string resources, a user and a timestamp. Four
 * builders name the actor by first name, or by the note_list_you string when the actor's id equals
 * the caller's userId. timeSpanText alone returns a SpannableString, styled by applySpans. The
 * public builders are @JvmStatic, so Java calls them on the class, and nothing keeps state.
 */
package com.welrozo.ui.home.onemap.notes.view.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.welrozo.R
import com.welrozo.data.model.LastActivityModel
import com.welrozo.data.model.user.UserModel
import java.text.SimpleDateFormat
import java.util.Date
import app.util.DateUtils

class ActivityLogFormatter {
    companion object {
        /**
         * Bolds only the first occurrence of spannable, while the color and the 0.8 relative size
         * cover the whole text. For text "user at 09:30" and spannable "user", the bold span
         * covers 0..4 and the other two cover 0..13.
         */
        private fun applySpans(context: Context, text: String, spannable: String): SpannableString {
            val builder = SpannableString(text)
            val start = text.indexOf(spannable)
            val end = start + spannable.length
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.menu_group_text)),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(RelativeSizeSpan(0.8f), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }

        /**
         * Passes the absolute formatDateTime value before the first name, the reverse of the other
         * builders' order, and never uses the note_list_you string.
         */
        @JvmStatic
        fun completedOn(context: Context, activityUser: UserModel, date: Long): String = context.getString(R.string.activity_log_completed_date_on, DateUtils.formatDateTime(date), activityUser.firstName)

        @JvmStatic
        fun creationText(context: Context, userId: Int, activityUser: UserModel, createdDate: Long): String {
            val when_s = DateUtils.formatRelativeDate(context, createdDate, R.string.note_list_full_date)
            val activityUserId = activityUser.id
            // For userId 7, an actor id of 7 gives the note_list_you string, while an id of 9 or a
            // null id gives firstName. discussionText, templateText and resourceText repeat this
            // rule.
            val who = if (activityUserId == null || userId != activityUserId) activityUser.firstName else context.getString(R.string.note_list_you)
            return context.getString(R.string.note_list_type_create, who, when_s)
        }

        @JvmStatic
        fun discussionText(context: Context, userId: Int, activityUser: UserModel, lastActivityModel: LastActivityModel): String {
            val activityUserId = activityUser.id
            val who = if (activityUserId == null || userId != activityUserId) activityUser.firstName else context.getString(R.string.note_list_you)
            return context.getString(R.string.note_list_type_discussion, who, lastActivityModel.metadata)
        }

        /**
         * phraseRes receives who, the field name and the relative date as its first, second and
         * third format arguments.
         */
        @JvmStatic
        fun templateText(context: Context, userId: Int, activityUser: UserModel, date: Long, fieldName: String?, @StringRes phraseRes: Int): String {
            val when_s = DateUtils.formatRelativeDate(context, date, R.string.note_list_full_date)
            val activityUserId = activityUser.id
            val who = if (activityUserId == null || userId != activityUserId) activityUser.firstName else context.getString(R.string.note_list_you)
            val what = fieldNameOrDefault(fieldName)
            return context.getString(phraseRes, who, what, when_s)
        }

        @JvmStatic
        fun defaultText(context: Context, date: Long): String {
            val when_s = DateUtils.formatRelativeDate(context, date, R.string.note_list_full_date)
            return context.getString(R.string.note_list_type_default, when_s)
        }

        @JvmStatic
        fun resourceText(context: Context, userId: Int, @StringRes resId: Int, activityUser: UserModel, completedDate: Long): String {
            val time = DateUtils.formatRelativeDate(context, completedDate, R.string.note_list_full_date)
            val activityUserId = activityUser.id
            val who = if (activityUserId == null || userId != activityUserId) activityUser.firstName else context.getString(R.string.note_list_you)
            return context.getString(resId, who, time)
        }

        @JvmStatic
        fun timeSpanText(context: Context, @StringRes textResId: Int, activityUser: UserModel, timeMillis: Long): SpannableString {
            // HH:mm gives 24-hour time in the default time zone, so 2:05 PM prints as 14:05. The
            // name comes from activityLogName, which is also the text applySpans bolds.
            val sdf = SimpleDateFormat("HH:mm")
            val hourSummary = sdf.format(Date(timeMillis))
            val username = activityUser.activityLogName
            val text = context.getString(textResId, username, hourSummary)
            return applySpans(context, text, username)
        }

        /**
         * A null name becomes the fixed phrase "a field", while an empty name passes through
         * unchanged.
         */
        private fun fieldNameOrDefault(fieldName: String?): String = fieldName ?: "a field"
    }
}
