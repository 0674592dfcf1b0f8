/*
 * Runs the rating dialog as a small state machine driven by the yes and no click streams
 * subscribed in start. The first answer moves from INITIAL to STORE or FEEDBACK and rewords the
 * prompt. The second answer logs analytics and closes the dialog, opening the store or the
 * messenger on yes. attachView must come before start, since subscribing reads the view.
 */
package com.welrozo.ui.home.rating

import app.analytics3.Analytics2
import app.mvp.BasePresenter
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences

class PresenterAppRater(
        farmStore: FarmPreferences,
        dataManager: DataManager,
        navigator: Navigator,
        errors: ErrorHandler,
        analytics: Analytics2,
        authStateManager: AuthStateManager
) : BasePresenter<AppRaterView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    enum class PromptState {
        INITIAL,
        STORE,
        FEEDBACK
    }

    /**
     * Only ever moves out of INITIAL, once; nothing here sets it back.
     */
    private var state = PromptState.INITIAL

    /**
     * A no in INITIAL is logged as not enjoying the app and leads to the feedback question; a no
     * in either later state only logs which question was declined and closes.
     */
    private fun handleNoClick() {
        if (state == PromptState.INITIAL) {
            state = PromptState.FEEDBACK
            analytics.appRatingEnjoyAnswered(false)
            view.showPrompt(R.string.app_review_feedback_request, R.string.other_yes, R.string.app_review_not_now)
        } else {
            if (state == PromptState.FEEDBACK) {
                analytics.appRatingFeedbackAnswered(false)
            } else {
                analytics.appRatingReviewAnswered(false)
            }

            view.dismissDialog()
        }
    }

    /**
     * Each state has its own branch, so a yes either advances to a second question or acts and
     * closes.
     */
    private fun handleYesClick() {
        if (state == PromptState.INITIAL) {
            state = PromptState.STORE
            analytics.appRatingEnjoyAnswered(true)
            view.showPrompt(R.string.app_review_request, R.string.app_review_confirm_review, R.string.app_review_not_now)
        } else if (state == PromptState.STORE) {
            analytics.appRatingReviewAnswered(true)
            view.openStorePage()
            view.dismissDialog()
        } else if (state == PromptState.FEEDBACK) {
            analytics.appRatingFeedbackAnswered(true)
            // Accepting feedback opens the support messenger before the dialog closes.
            navigator.openMessenger()
            view.dismissDialog()
        }
    }

    private fun observeOnNoClick() {
        subscriptions.add(
                view.noClicks()
                        .compose(ioTransformer())
                        .subscribe { handleNoClick() }
        )
    }

    private fun observeOnYesClick() {
        subscriptions.add(
                view.yesClicks()
                        .compose(ioTransformer())
                        .subscribe { handleYesClick() }
        )
    }

    override fun start() {
        observeOnYesClick()
        observeOnNoClick()
    }
}
