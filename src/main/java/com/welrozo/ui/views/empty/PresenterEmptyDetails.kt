/*
 * Holds the empty-state content in one mutable State and sends it to the view again after every
 * content setter, so values set before attachment are kept and shown on start. Action clicks from
 * the view lead to a keyboard hide plus calls to an optional subject and an optional listener,
 * neither of which is part of the rendered state.
 */
package com.welrozo.ui.views.empty

import android.view.View
import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.ui.base.BaseMvpPresenter
import app.util.KeyboardUtils
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import rx.subjects.PublishSubject
import javax.inject.Inject

class PresenterEmptyDetails @Inject constructor(farmStore: FarmPreferences,
                                                dataManager: DataManager,
                                                navigator: Navigator,
                                                errors: ErrorHandler,
                                                analytics: Analytics2,
                                                authStateManager: AuthStateManager)
    : BaseMvpPresenter<EmptyDetailsMvpView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    private val state = State()

    private var actionListener: View.OnClickListener? = null
    private var actionSubject: PublishSubject<Void>? = null

    private fun observeActionClick() {
        // On each click the keyboard is hidden first, then the subject and then the listener are
        // notified; the listener receives a null View, so it cannot use its argument.
        subscriptions.add(view.actionClicks()
                .compose(ioTransformer())
                .subscribe {
                    KeyboardUtils.hideKeyboard(view.viewContext)
                    actionSubject?.onNext(null)
                    actionListener?.onClick(null)
                })
    }

    override fun start() {
        observeActionClick()
        pushState()
    }

    // Try to push the state to the view - called from inside setter methods
    private fun pushState() {
        // Until both checks pass the state is only stored; start renders whatever was set before.
        if (isViewAttached() && view.isAttached()) {
            view.renderState(state)
        }
    }

    fun getLayoutResId() = state.layoutResId

    /**
     * Listener and subject are read only when a click arrives, so changing them does not trigger a
     * render.
     */
    fun setActionListener(listener: View.OnClickListener?) {
        this.actionListener = listener
    }

    fun setActionSubject(subject: PublishSubject<Void>?) {
        this.actionSubject = subject
    }

    fun setActionTitle(title: String?) {
        state.actionTitle = title
        pushState()
    }

    fun setImageResId(resId: Int?) {
        state.imageResId = resId

        // Non-positive ids, such as the -1 default from the view's image attribute, are stored as
        // null so the view hides the image.
        if (resId == null || resId <= 0) {
            // Don't render anything
            state.imageResId = null
        }

        pushState()
    }

    fun setLayoutResId(layoutResId: Int) {
        state.layoutResId = layoutResId

        pushState()
    }

    fun setTitle(title: String?) {
        state.title = title
        pushState()
    }

    /**
     * The same instance goes to the view on every render. backgroundColorResId has no setter here,
     * so it stays null and the view paints transparent.
     */
    data class State(
            var title: String? = null,
            var actionTitle: String? = null,
            var imageResId: Int? = null,
            var layoutResId: Int = R.layout.view_empty_details,
            var backgroundColorResId: Int? = null)
}
