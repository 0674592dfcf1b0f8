/*
 * Contract the presenter drives: four click streams it subscribes to, plus calls to relabel, close
 * and publish a result.
 */
package com.welrozo.ui.dialog.farmlimits.farmblocker

import ui.base2.BaseView
import rx.Observable

interface FreeFarmLimitView : BaseView {
    fun upgradeClicks(): Observable<Void>
    fun switchFarmClicks(): Observable<Void>
    fun deleteOrLeaveClicks(): Observable<Void>
    fun contactSupportClicks(): Observable<Void>
    fun dismissDialog()
    fun showLeaveLabel()
    fun setResult(result: String)
}
