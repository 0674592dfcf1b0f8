/*
 * The contract between the shortcut screen and its presenter: tap streams in, warning and close
 * commands out.
 */
package com.welrozo.ui.home.onemap.mapshortcuts

import app.ui.base2.ScreenView
import rx.Observable

interface MapShortcutsView : ScreenView {
    fun newFieldClicks(): Observable<Void>
    fun newLivestockClicks(): Observable<Void>
    fun newFeatureClicks(): Observable<Void>
    fun setUsageClicks(): Observable<Void>
    fun layersClicks(): Observable<Void>
    fun showAreaLimitWarning()
    fun close()
}
