/*
 * Shows a rating prompt that cannot be cancelled, with wording and buttons driven by
 * PresenterAppRater, and its companion decides when to show it. Once the view exists, the fragment
 * attaches itself to the injected presenter and starts it. Starting subscribes to the yes and no
 * click streams, and the presenter then calls back into showPrompt, openStorePage and
 * dismissDialog.
 */
package com.welrozo.ui.home.rating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import ui.base2.BaseDialogFragment
import com.welrozo.R
import com.jakewharton.rxbinding.view.RxView
import app.mvp.BasePresenter
import app.prefs.AppPreferences
import app.prefs.UsageTracker
import rx.Observable
import snackbar.SnackbarUtils
import app.util.DateUtils
import java.util.Date

class AppRaterDialog : BaseDialogFragment(), AppRaterView {

    lateinit var mPresenter: PresenterAppRater

    override fun getMvpComponentName(): String = "app_rater"

    override fun getLayoutResId(): Int = R.layout.dialog_app_review

    override fun getPresenter(): BasePresenter<*> = mPresenter

    /**
     * The !! means this works only once the view exists; the presenter subscribes from start,
     * which runs inside onViewCreated.
     */
    override fun yesClicks(): Observable<Void> {
        return RxView.clicks(view?.findViewById<Button>(R.id.yesBtn)!!)
    }

    override fun noClicks(): Observable<Void> {
        return RxView.clicks(view?.findViewById<Button>(R.id.noBtn)!!)
    }

    override fun showPrompt(
            @StringRes titleRes: Int,
            @StringRes yesRes: Int,
            @StringRes noRes: Int
    ) {
        (view?.findViewById<View>(R.id.appReviewTitle) as TextView).setText(titleRes)
        (view?.findViewById<View>(R.id.yesBtn) as Button).setText(yesRes)
        (view?.findViewById<View>(R.id.noBtn) as Button).setText(noRes)
    }

    /**
     * If no installed app handles the market URI, startActivity throws ActivityNotFoundException
     * and a long toast is shown instead.
     */
    override fun openStorePage() {
        val appPackageName = "com.example.farmapp"

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
            context?.startActivity(intent)
        } catch (notFound: ActivityNotFoundException) {
            Toast.makeText(
                    context,
                    "Unable to find market app",
                    Toast.LENGTH_LONG
            ).show()
        }

    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps leave the dialog open, so it closes through dismissDialog
        // after the presenter handles an answer.
        isCancelable = false
        setUpPresenter()
    }

    /**
     * attachView must come before start, because start subscribes to the view's click streams.
     */
    private fun setUpPresenter() {
        mPresenter.attachView(this)
        mPresenter.onFarmLoaded()
        mPresenter.start()
    }

    override fun showOfflineState() {
        component.inject(this)
    }

    override fun showErrorMessage(message: String?) {
        SnackbarUtils.showSnackbar(
                view?.findViewById<NestedScrollView>(R.id.appReviewContainer),
                message
        )
    }

    companion object AppRaterLauncher {

        fun showIfEligible(
                context: Context,
                preferences: AppPreferences,
                minDaysSinceShown: Int,
                maxRequestCount: Int,
                minLaunchCount: Int,
                minSessionCount: Int,
                launchCount: Int
        ) {
            val tracker = UsageTracker.getInstance(context)

            val sessionCount = tracker.sessionCount
            val lastShownDate = preferences.reviewRequestLastShownDate
            val requestCount = preferences.reviewRequestCount

            val daysSinceLastRequest = DateUtils.daysFromNow(lastShownDate)

            // Both the day gap and the request cap must pass; with maxRequestCount 3, stored
            // counts 0 through 3 pass, so four requests can be recorded.
            if (daysSinceLastRequest >= minDaysSinceShown && requestCount <= maxRequestCount) {
                // Either usage count is enough, and both comparisons are strict: with
                // minLaunchCount 5, a launchCount of 5 fails and 6 passes.
                if (launchCount > minLaunchCount || sessionCount > minSessionCount) {
                    // The counter and date are written before the context check, so a context that
                    // is not a FragmentActivity still uses up a request without showing anything.
                    preferences.reviewRequestCount = requestCount + 1
                    preferences.setReviewRequestLastShownDate(Date())

                    if (context is FragmentActivity) {
                        val fragment = AppRaterDialog()
                        fragment.show(context.supportFragmentManager, "AppBlockerErrorDialog")
                    }
                }
            }
        }
    }
}
