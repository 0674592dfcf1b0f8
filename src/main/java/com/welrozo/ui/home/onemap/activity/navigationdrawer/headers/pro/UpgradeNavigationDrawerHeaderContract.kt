/*
 * Declares what the upgrade header view offers its presenter: a way to render a state and three
 * button click streams.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.pro

import ui.base.DialogView
import rx.Observable

interface UpgradeNavigationDrawerHeaderContract : DialogView {

  fun render(state: PresenterUpgradeNavigationDrawerHeader.State)

  fun upgradeClicks(): Observable<Void>

  fun manageClicks(): Observable<Void>

  fun planFeaturesClicks(): Observable<Void>

}
