/*
 * Does date arithmetic and display formatting for timestamps in milliseconds. Day counts go
 * through truncateToDay and diffInUnits, which measure whole local calendar days. The formatters
 * add the year only when it differs from the current year, and recent dates are shown as relative
 * text from PrettyTime. Everything uses the device's default time zone, and PrettyTime uses the
 * application locale captured when the class loads.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import org.ocpsoft.prettytime.PrettyTime;
import com.welrozo.WelrozoApp;
import com.welrozo.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {

    /**
     * Built once at class load from the application instance's locale. A later locale change is
     * not picked up, and the application instance must exist before this class is first used.
     */
    private static PrettyTime prettyTimeFormatter = new PrettyTime(WelrozoApp.getInstance().getResources().getConfiguration().locale);
    private static DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("dd MMM yyyy, HH:mm");
    private static DateTimeFormatter timeDateFormatter = DateTimeFormat.forPattern("HH:mm dd MMM yyyy");
    private static DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd/MM/yyyy");

    public static long addHours(long ts, int hours) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ts);
        // Negative hours go backwards, and Calendar carries the change across day, month and year
        // boundaries.
        cal.add(Calendar.HOUR_OF_DAY, hours);
        return cal.getTimeInMillis();
    }

    /**
     * Returns a positive count for past days, a negative one for future days and 0 for any time
     * today. For example, yesterday at 15:00 truncates to yesterday's midnight, one day before
     * today's, giving 1; tomorrow gives -1.
     */
    public static long daysFromNow(long ts) {
        // truncate both dates to remove time
        Date ms = truncateToDay(new Date(ts));
        Date now = truncateToDay(new Date());

        // ts is compared before truncation, so a time later today also takes this branch and
        // yields -0, which is 0.
        if (ts > now.getTime()) {
            return -diffInUnits(ms, now, TimeUnit.DAYS);
        }

        return diffInUnits(now, ms, TimeUnit.DAYS);
    }

    public static long daysBetween(long olderTs, long newerTs) {
        Date ms = truncateToDay(new Date(olderTs));
        Date to = truncateToDay(new Date(newerTs));
        // Gives newer minus older in whole local days; swapping the arguments flips the sign.
        return diffInUnits(to, ms, TimeUnit.DAYS);
    }

    public static String formatRelativeDate(Context context, Long ts, int messageResourceId) {
        // Future timestamps become one second before now, so the relative text reads as past. A
        // null ts throws on unboxing.
        Long time = clampToNow(ts);
        // For example, six days ago shows PrettyTime text, while seven or more shows "dd MMM",
        // with the year added when it is not the current year.
        if ((int) daysBetween(time, new Date().getTime()) >= 7) {
            // 7 days or more, just show the day/month
            if (messageResourceId > 0) {
                return context.getString(messageResourceId, formatDayMonth(time));
            } else {
                return formatDayMonth(time);
            }
        } else {
            // else show a nicer pretty diff
            return prettyTimeFormatter.format(new DateTime(time).toDate());
        }

    }

    public static String formatTimeDate(Long ts) {
        return timeDateFormatter.print(ts);
    }

    public static String formatMonthYear(Long ts) {
        boolean yearHasChange = !isSameYear(ts);
        return DateTimeFormat.forPattern("MMM" + (yearHasChange ? "\nyyyy" : "")).print(ts);
    }

    public static String formatMonthDay(Long ts) {
        boolean yearHasChange = !isSameYear(ts);
        return DateTimeFormat.forPattern("MMM dd" + (yearHasChange ? "\nyyyy" : "")).print(ts);
    }

    public static String formatTimeMonthDay(Long ts) {
        boolean yearHasChange = !isSameYear(ts);
        return DateTimeFormat.forPattern("HH:mm\nMMM dd" + (yearHasChange ? ", yyyy" : "")).print(ts);
    }

    public static String formatDate(Long ts) {
        return dateFormatter.print(ts);
    }

    /**
     * Months are fixed 30-day blocks. For example, 75 days gives "2 months 15 days", 60 days gives
     * "2 months " with a trailing space, and 0 gives "0 days". Taking the absolute value makes the
     * argument order irrelevant.
     */
    public static String formatMonthsAndDays(long sinceTs, long toTs) {
        Date from = truncateToDay(new Date(sinceTs));
        Date to = truncateToDay(new Date(toTs));
        long difference = Math.abs(diffInUnits(to, from, TimeUnit.DAYS));
        long days = difference % 30;
        long months = difference / 30;
        String monthsPart = months > 0 ? months + " months " : "";
        String daysPart = days != 0 || monthsPart.isEmpty() ? days + " days" : "";
        return monthsPart + daysPart;
    }

    public static String formatLivestockMoved(Context context, Long ts) {
        // A timestamp later today or in the future gives 0 or less and falls into the PrettyTime
        // branch.
        int days = (int) daysBetween(ts, new Date().getTime());
        if (days >= 1) {
            // one day or more, show the day/month and the number of days
            return context.getString(R.string.livestock_moved, formatDayMonth(ts), days + (days == 1 ? " day ago" : " days ago"));
        } else {
            // else show a nicer pretty diff
            return context.getString(R.string.livestock_moved, formatDayMonth(ts), prettyTimeFormatter.format(new DateTime(ts).toDate()));
        }
    }

    public static String formatDateTime(Long ts) {
        return dateTimeFormatter.print(ts);
    }

    private static String formatDayMonth(long ts) {
        boolean yearHasChange = !isSameYear(ts);

        return DateTimeFormat.forPattern("dd MMM" + (yearHasChange ? " yyyy" : "")).print(ts);
    }

    public static boolean isNextMonth(Calendar now) {
        Calendar currentDate = Calendar.getInstance();
        Calendar add1month = Calendar.getInstance();
        add1month.setTime(now.getTime());
        add1month.add(Calendar.MONTH, 1);
        // Month and year are compared together. The month after the given date must fall after
        // today's month.
        return add1month.get(Calendar.YEAR) * 12 + add1month.get(Calendar.MONTH) >
                currentDate.get(Calendar.YEAR) * 12 + currentDate.get(Calendar.MONTH);
    }

    public static boolean isSameYear(long ts) {
        DateTime now = new DateTime();

        DateTime joinedOn = new DateTime(ts);
        // Both years are taken in the default time zone.
        return joinedOn.getYear() == now.getYear();
    }

    public static void setDueText(TextView priceTextView, Long dueDate) {
        // A null due date leaves the view's text and color unchanged.
        if(dueDate == null) {
            return;
        }

        Context context = priceTextView.getContext();
        // Positive means due in the future, 0 means due today and negative means overdue, counted
        // in local calendar days.
        int daysDue = (int) daysBetween(new Date().getTime(), dueDate);
        boolean displayDateTextInDaysMonth = daysDue >= 7;
        String dueTextToDisplay = "";

        if(daysDue == 0) {
            // due today
            dueTextToDisplay = context.getString(R.string.create_task_today);
            priceTextView.setTextColor(Color.RED);
        } else if(daysDue < 0) {
            // overdue task
            priceTextView.setTextColor(Color.RED);
            // The overdue count uses the absolute value, so -3 is shown as 3 in the plural string.
            dueTextToDisplay = displayDateTextInDaysMonth ? formatDayMonth(dueDate) :
                    context.getResources().getQuantityString(R.plurals.create_task_due_past_plural, Math.abs(daysDue), Math.abs(daysDue));
        } else {
            // due in the future
            int colorId = daysDue == 1 ? R.color.primary : R.color.note_meta;
            priceTextView.setTextColor(ContextCompat.getColor(context, colorId));
            // Seven or more days ahead shows the date itself instead of a count.
            dueTextToDisplay = displayDateTextInDaysMonth ? formatDayMonth(dueDate) :
                    context.getResources().getQuantityString(R.plurals.create_task_due_future_plural, daysDue, daysDue);
        }
        priceTextView.setText(context.getString(R.string.create_task_due, dueTextToDisplay));
    }

    /**
     * Rounds to the nearest day, with exactly 12 leftover hours rounding down: 36 hours gives 1
     * and 37 gives 2. A null argument throws on unboxing.
     */
    public static Integer hoursToDays(Integer horus) {
        int days = horus / 24;
        int remaining = horus % 24;

        days += remaining > 12 ? 1 : 0;
        return days;
    }

    /**
     * Gives local midnight in the default time zone. Daylight-saving shifts can make two midnights
     * 23 or 25 hours apart, which diffInUnits corrects.
     */
    private static Date truncateToDay(Date date) {
        Calendar newDateCalendar = Calendar.getInstance();
        newDateCalendar.setTime(date);
        newDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
        newDateCalendar.set(Calendar.MINUTE, 0);
        newDateCalendar.set(Calendar.SECOND, 0);
        newDateCalendar.set(Calendar.MILLISECOND, 0);
        return newDateCalendar.getTime();
    }

    /**
     * Returns d1 minus d2 in the given unit, truncated toward zero by TimeUnit.convert.
     */
    public static long diffInUnits(Date d1, Date d2, TimeUnit unit) {

        if (d1 == null || d2 == null) {
            return -1;
        }

        long d1ms = d1.getTime();
        long d2ms = d2.getTime();
        long diffms = d1ms - d2ms;
        if (unit == TimeUnit.DAYS) {
            // days are counted in local wall-clock time, so daylight-saving shifts do not change them
            TimeZone tz = TimeZone.getDefault();
            // For example, across a spring-forward night two midnights are 23 hours apart, which
            // would truncate to 0 days. Adding the one-hour offset gain makes 24 hours, so the
            // result is one day.
            diffms += tz.getOffset(d1ms) - tz.getOffset(d2ms);
        }

        return unit.convert(diffms, TimeUnit.MILLISECONDS);
    }

    /**
     * Keeps timestamps at least one second in the past; older values pass through unchanged.
     */
    private static long clampToNow(long ts) {
        long now = new Date().getTime();
        return ts >= now ? now - 1000 : ts;
    }
}
