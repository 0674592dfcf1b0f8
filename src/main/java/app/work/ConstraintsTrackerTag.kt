/*
 * Top-level log tag for work constraint tracking, built with WorkManager's Logger.tagWithPrefix.
 */
package app.work

import androidx.work.Logger

val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
