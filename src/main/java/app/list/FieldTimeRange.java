/*
 * Holds a start and end timestamp and renders the span between them as the localized rest text for
 * field history.
 */
package app.list;

import android.content.Context;

import com.welrozo.R;

import app.util.DateUtils;

public class FieldTimeRange {
    long start;
    long end;

    public FieldTimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getEnd() {
        return end;
    }

    public String formatRestText(final Context context) {
        // End is passed before start to DateUtils, and the result fills the string resource's
        // single format argument.
        return context.getString(R.string.field_details_history_rest, DateUtils.formatMonthsAndDays(end, start));
    }
}
