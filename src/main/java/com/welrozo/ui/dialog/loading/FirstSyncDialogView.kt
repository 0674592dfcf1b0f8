/*
 * Pairs each update stream with the show method the presenter feeds it into.
 */
package com.welrozo.ui.dialog.loading

import ui.base2.BaseView
import rx.Observable

interface FirstSyncDialogView : BaseView {
    val statusUpdates: Observable<String>
    fun showStatus(statusText: String)
    val progressUpdates: Observable<Int>
    fun showProgress(progress: Int)
}
