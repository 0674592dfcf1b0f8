package com.welrozo.ui.setup.type

import rx.Observable
import app.mvp.MvpView

/**
 * Interface for Farm Type MVP implementation
 */
interface FarmTypeView : MvpView {

    val nextClicks: Observable<Void>
    /**
     * Same signature as Activity.setResult(Int), so the activity's inherited method implements it.
     */
    fun setResult(resultCode: Int)

    fun finish()
}
