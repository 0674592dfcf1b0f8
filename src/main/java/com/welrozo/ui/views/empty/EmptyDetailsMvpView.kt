/*
 * Lets the presenter read action-button clicks from the view and push render state back to it.
 */
package com.welrozo.ui.views.empty

import app.ui.base.AttachableView
import rx.Observable

interface EmptyDetailsMvpView : AttachableView {
    fun actionClicks(): Observable<Void>
    fun renderState(state: PresenterEmptyDetails.State)
}
