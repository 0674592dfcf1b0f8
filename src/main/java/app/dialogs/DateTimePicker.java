/*
 * Chains a date dialog into a time dialog and reports the combined value as a Joda DateTime.
 * showDatePicker seeds the date dialog from the given value, or from now. On selection, onDateSet
 * copies year, month and day into that value and opens the time dialog. onTimeSet then applies
 * hour and minute and calls the listener. Static fields hold the open dialogs, so a request made
 * while one is showing is ignored.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import java.util.Calendar;

import org.joda.time.DateTime;

public class DateTimePicker {
    private static DatePickerDialog datePicker;
    private static TimePickerDialog timePicker;

    public interface OnDateTimeSetListener {
        void onDateTimeSelected(DateTime selectedDate);
    }

    /**
     * Android date pickers count months from 0 and Joda counts from 1. Picker month 0 therefore
     * becomes January (1), matching the minus one used when seeding.
     */
    private static void onDateSet(DateTime date, Context context, @Nullable OnDateTimeSetListener listener, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        showTimePicker(context, date
                        .withYear(year)
                        .withMonthOfYear(monthOfYear + 1)
                        .withDayOfMonth(dayOfMonth),
                listener);
    }

    /**
     * The seconds and milliseconds of the starting value are kept. With a null listener the
     * selection is dropped.
     */
    private static void onTimeSet(DateTime date, @Nullable OnDateTimeSetListener listener, TimePicker view, int hourOfDay, int minute) {
        date = date
                .withHourOfDay(hourOfDay)
                .withMinuteOfHour(minute);

        if (listener != null) {
            listener.onDateTimeSelected(date);
        }
    }

    public static void showDatePicker(Context context, DateTime dateTime, @Nullable OnDateTimeSetListener listener) {
        if (datePicker == null || !datePicker.isShowing()) {

            // The value taken from Calendar carries the current seconds and milliseconds, and
            // nothing later clears them.
            final DateTime date = null == dateTime ? new DateTime(Calendar.getInstance()) : dateTime;

            datePicker = new DatePickerDialog(context,
                    (view, year, monthOfYear, dayOfMonth) -> onDateSet(date, context, listener, view, year, monthOfYear, dayOfMonth),
                    date.getYear(),
                    date.getMonthOfYear() - 1,
                    date.getDayOfMonth());

            datePicker.setOnDismissListener(d -> {
                // The field is cleared only if it still refers to this dialog, so dismissing an
                // older dialog can't drop the reference to a newer one.
                if (datePicker == d) {
                    datePicker = null;
                }
            });
            datePicker.show();
        }
    }

    private static void showTimePicker(Context context, final DateTime date, @Nullable final OnDateTimeSetListener listener) {
        if (timePicker == null || !timePicker.isShowing()) {
            // The final true selects 24-hour display.
            timePicker = new TimePickerDialog(context, (view, hourOfDay, minute) -> onTimeSet(date, listener, view, hourOfDay, minute), date.getHourOfDay(), date.getMinuteOfHour(), true);
            timePicker.setOnDismissListener(d -> {
                if (timePicker == d) {
                    timePicker = null;
                }
            });
            timePicker.show();
        }
    }
}
