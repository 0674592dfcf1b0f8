/*
 * The contract the presenter uses to get Next clicks and close the screen.
 */
package com.welrozo.ui.setup.usage

import rx.Observable
import app.mvp.MvpView

interface AppUsageView : MvpView {
    fun nextClicks(): Observable<Void>

    fun finish()
}
