/*
 * Contract letting the presenter read button click streams and report which button was pressed.
 */
package com.welrozo.ui.setup.tutorialintro

import rx.Observable
import app.mvp.MvpView

/**
 * Interface for Tutorial Progress MVP implementation
 */
interface TutorialProgressView : MvpView {

    fun onPositiveClicked()

    fun onNegativeClicked()

    val positiveClicks: Observable<Void>

    val negativeClicks: Observable<Void>
}
