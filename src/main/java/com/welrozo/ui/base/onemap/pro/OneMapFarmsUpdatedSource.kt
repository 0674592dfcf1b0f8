/*
 * Contract for screen views that expose an observable of farm sync completions.
 */
package com.welrozo.ui.base.onemap.pro

import app.ui.base2.ScreenView

import rx.Observable

interface OneMapFarmsUpdatedSource : ScreenView {
  fun getFarmsUpdated(): Observable<Void>
}
