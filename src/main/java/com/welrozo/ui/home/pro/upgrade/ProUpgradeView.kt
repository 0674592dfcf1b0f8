/*
 * Contract between the upgrade presenter and its screen: state comes in through render, while buy
 * clicks and duration toggles go out as observables.
 */
package com.welrozo.ui.home.pro.upgrade

import com.revenuecat.purchases.Package
import app.mvp.MvpView
import rx.Observable

interface ProUpgradeView: MvpView {
    fun render(state: PresenterProUpgrade.UpgradeState)
    fun buyClicks(): Observable<Package>
    fun showProPurchasedDialog(planId: String)
    fun durationChanges(): Observable<Boolean>
    fun showMessage(message: String)
}
