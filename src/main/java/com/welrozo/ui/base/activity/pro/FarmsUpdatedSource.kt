/*
 * Contract for views that expose an observable of farm sync completions.
 */
package com.welrozo.ui.base.activity.pro

import rx.Observable
import app.mvp.MvpView

interface FarmsUpdatedSource : MvpView {
  fun getFarmsUpdated(): Observable<Void>
}
