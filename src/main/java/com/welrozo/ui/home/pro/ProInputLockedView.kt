/*
 * Lets the locked-input presenter read clicks, show the limit and close the screen.
 */
package com.welrozo.ui.home.pro

import app.mvp.MvpView
import rx.Observable

interface ProInputLockedView: MvpView {
    fun closeClicks(): Observable<Void>
    fun upgradeClicks(): Observable<Void>
    fun showMaxInputs(max: Int)
    fun close()
}
