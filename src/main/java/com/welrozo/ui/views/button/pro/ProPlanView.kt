/*
 * Defines the contract between PresenterProPlan and its view: render state and report action
 * clicks.
 */
package com.welrozo.ui.views.button.pro

import app.ui.base.AttachableView
import rx.Observable

interface ProPlanView  : AttachableView {
    fun render(proPlan : PresenterProPlan.State)
    fun observeActionClick() : Observable<Void>
}
