/*
 * Defines what a herd-selection screen offers its presenter: calls to render herds, progress,
 * empty state and back navigation, plus Rx streams of herd selections, herd clicks, confirms and
 * retries.
 */
package com.welrozo.ui.home.onemap.livestock.merge.select

import app.ui.base2.ScreenView
import com.welrozo.data.model.livestock.HerdModel
import rx.Observable

interface LivestockSelectView : ScreenView {
    fun title(): String
    fun showHerds(herds: List<Any?>?)
    fun herdSelections(): Observable<HerdModel>
    fun confirmClicks(): Observable<Void?>
    fun navigateBack()
    fun showHerd(herd: HerdModel)
    fun refresh()
    fun hideProgress()
    fun showEmptyMessage()
    fun herdClicks(): Observable<HerdModel>
    fun retryClicks(): Observable<Void?>
}
