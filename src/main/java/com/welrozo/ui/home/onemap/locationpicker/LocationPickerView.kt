/*
 * Contract for the picker screen: click streams, spinner control, closing, and an optional
 * starting location.
 */
package com.welrozo.ui.home.onemap.locationpicker

import android.location.Location
import app.ui.base2.ScreenView
import rx.Observable

interface LocationPickerView : ScreenView {
  fun saveClicks(): Observable<Void>
  fun close()
  fun locateMeClicks(): Observable<Void>
  fun setLocating(loading: Boolean)
  fun fitBoundsClicks(): Observable<Void>
  val currentLocation: Location?
}
