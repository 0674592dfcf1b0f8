/*
 * Lists what PresenterAppRater needs from the rating dialog: yes and no click streams, prompt
 * rewording, opening the store and closing.
 */
package com.welrozo.ui.home.rating

import androidx.annotation.StringRes
import ui.base2.BaseView
import rx.Observable

interface AppRaterView : BaseView {
    fun dismissDialog()

    fun noClicks(): Observable<Void>

    fun openStorePage()

    fun showPrompt(
            @StringRes titleRes: Int,
            @StringRes yesRes: Int,
            @StringRes noRes: Int
    )

    fun yesClicks(): Observable<Void>
}
