package app.prefs;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Tracks app launches and keeps the results in the preference store.
 *
 */
public class UsageTracker {
	/** The shared instance. */
	private static UsageTracker instance;
	/** The preference store itself. */
	private AppPreferences store;

	/**
	 * Builds a new UsageTracker.
	 *
	 * @param cxt The context to use
	 */
	private UsageTracker(Context cxt) {
		initStore(cxt);
	}

	/** Returns the number of days that have elapsed between the current date and the given time.
	 * @param daysAgo a time in milliseconds from which to compute the days since
	 * @return the days that have elapsed or -1 if the time is not positive.
	 */
	private long daysSince(long daysAgo) {
		long days = -1;
		if(daysAgo > 0) {
			// Both times are moved to local midnight so the result counts calendar days: 23:50 one
			// day to 00:10 the next gives 1, not 0.
			Date toDateMidnight = startOfDay(new Date());
			Date fromMidnight = startOfDay(new Date(daysAgo));
			long dayCount = daysBetween(toDateMidnight, fromMidnight, TimeUnit.DAYS);

			days = dayCount;
		}

		return days;
	}

	/**
	 * Returns a shared instance based upon the context.
	 *
	 * @param cxt The context being used.
	 *
	 * @return A shared UsageTracker instance for the application.
	 */
	public static UsageTracker getInstance(Context cxt) {
		// Only the context from the first call is used; later calls return the same instance
		// whatever context they pass.
		if(instance == null) {
			instance = new UsageTracker(cxt);
		}

		return instance;
	}

	/**
	 * Initializes the preference store.
	 *
	 * @param cxt The Android Context
	 */
	private void initStore(Context cxt) {
		SharedPreferenceStore shared = new SharedPreferenceStore(cxt);
		store = new AppPreferences(shared);
	}

	/**
	 * Resets the time of the given date to 00:00:00.000.
	 *
	 * @param forDate The date to alter
	 *
	 * @return The date with alterations.
	 */
	private Date startOfDay(Date forDate) {
		Calendar midnight = Calendar.getInstance();
		midnight.setTime(forDate);
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		midnight.set(Calendar.MILLISECOND, 0);

		return midnight.getTime();
	}

	/**
	 * Returns the days between two dates.
	 *
	 * @param toMidnight The most recent date (already reset to midnight).
	 * @param fromMidnight The first date (reset to midnight)
	 * @param tu The unit in which to return the time between them.
	 *
	 * @return The amount of time between the two dates, or -1 if either is null.
	 */
	private long daysBetween(Date toMidnight, Date fromMidnight, TimeUnit tu) {
		long days = -1;

		if(toMidnight != null && fromMidnight != null) {
			long diff = toMidnight.getTime() - fromMidnight.getTime();
			// Rounded to the nearest unit. With both dates at midnight the difference is
			// whole days give or take a daylight-saving hour, e.g. 259,200,000 ms gives 3.
			long daysBetween = Math.round((double) diff / tu.toMillis(1));
			days = daysBetween;
		}

		return days;
	}

	/**
	 * Returns the app-updated flag stored by recordUsage().
	 *
	 * @return If the app was updated.
	 */
	public boolean isFirstUse() {
		return store.isAppUpdated();
	}

	public long getUsageCount() {
		// Returns the stored day gap between the last two launches; the launch count comes from
		// getSessionCount().
		return store.getDaysSinceLastLaunch();
	}

	/**
	 * Increments the launch count for the application.
	 */
	public void recordUsage() {
		long firstLaunch = store.getFirstLaunchDate();
		Date nowDate = new Date();

		// A negative first-launch date means no launch has been recorded, so the day gap is not
		// updated on that run.
		if(firstLaunch < 0) {
			store.setFirstLaunchDate(nowDate);
		} else {
			// Must run before setLastLaunchDate below overwrites the previous launch time.
			long daysSinceLast = daysSince(
					store.getLastLaunchDate());
			store.setDaysSinceLastLaunch(daysSinceLast);
		}

		store.setLastLaunchDate(nowDate);
		int launches = store.getLaunchCount();

		store.setLaunchCount(launches + 1);
		long usage = getUsageCount();

		// A gap of exactly one day extends the streak and a longer gap restarts it at 1. A
		// same-day gap (0) or an unknown gap (-1) leaves it unchanged.
		if(usage == 1) {
			int consecutiveDays = store.getConsecutiveDaysLaunchCount();
			store.setConsecutiveDaysLaunchCount(consecutiveDays + 1);
		} else if(usage > 1) {
			store.setConsecutiveDaysLaunchCount(1);
		}

		// store whether the app has been updated or not
		boolean updated = (965 > store.getLastVersion());
		store.setAppUpdated(updated);

		store.setLastVersion(965);
	}

	/**
	 * Returns the number of user launches
	 */
	public int getSessionCount() {
		return store.getLaunchCount();
	}
}
