/*
 * Declares what a picker presenter needs from its screen: list display, click streams, the
 * starting value and handing back the result.
 */
package com.welrozo.ui.base.picker

import app.mvp.MvpView
import rx.Observable

/**
 * Views for value pickers, such as [BaseValuePickerActivity].
 */
interface PickerView<T> : MvpView {

  fun showValues(values: List<T>)

  fun getCurrentValue(): T?

  fun notifyDataChanged()

  fun valueClicks(): Observable<T>

  fun doneClicks(): Observable<Void>

  fun showSelectedValue(value: T?)

  fun close()

}
