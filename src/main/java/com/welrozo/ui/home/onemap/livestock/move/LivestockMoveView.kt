/*
 * Declares the herd-move screen contract: Rx streams carry taps, date picks, not-found events and
 * failure messages out to the presenter, and the show and close calls push state back.
 */
package com.welrozo.ui.home.onemap.livestock.move

import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.livestock.HerdModel
import app.ui.base2.ScreenView
import org.joda.time.DateTime

interface LivestockMoveView : ScreenView {
    fun saveClicks(): rx.Observable<Void>
    fun closeClicks(): rx.Observable<Void>
    fun controlsClicks(): rx.Observable<Void>
    fun farmBoundsClicks(): rx.Observable<Void>
    /**
     * Subscribed only when the herd is not stored locally, and any emission closes the screen.
     */
    fun itemNotFoundEvents(): rx.Observable<Int>
    fun moveDateClicks(): rx.Observable<Void>
    fun currentLocationClicks(): rx.Observable<Void>
    fun herdMoveFailures(): rx.Observable<String>

    fun moveDateSelections(): rx.Observable<DateTime>

    fun showControls()
    fun close()
    fun showHerd(herd: HerdModel, moveDate: DateTime, field: FieldModel?)
    fun showMoveDate(date: DateTime)
    fun showMessage(message: Int)
    fun showCurrentLocation(showCurrentLocation: Boolean)
}
