/*
 * Keeps the one selected value of a picker screen and drives the view from two click streams: a
 * value click stores the value and asks the view to redraw, and a done click passes the selection
 * back to the view and closes it.
 */
package com.welrozo.ui.base.picker

import app.analytics3.Analytics2
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import app.analytics2.ErrorHandler
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences

/**
 * [BasePresenter] for [BaseValuePickerActivity]
 */
abstract class BasePresenterValuePicker<T, K : PickerView<T>>(
  farmStore: FarmPreferences,
  dataManager: DataManager,
  navigator: Navigator,
  errors: ErrorHandler,
  analytics: Analytics2,
  authStateManager: AuthStateManager
) : BasePresenter<K>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

  private var selectedValue: T? = null

  open fun currentSelection(): T? = selectedValue

  /**
   * The screen closes even when nothing was picked, and null is passed on.
   */
  private fun confirmSelection() {
    view?.showSelectedValue(selectedValue)
    view?.close()
  }

  private fun selectValue(selectedValue: T) {
    this.selectedValue = selectedValue
    view?.notifyDataChanged()
  }

  open fun showValues(values: List<T>) {
    view?.showValues(values)
  }

  private fun observeDone() {
    val subscription = view!!.doneClicks()
      .compose(ioTransformer())
      .subscribe({ confirmSelection() }, { handleError(it) })

    subscriptions.add(subscription)
  }

  private fun observeOnValueSelected() {
    val subscription = view!!.valueClicks()
      .compose(ioTransformer())
      .subscribe({ selectValue(it) }, { handleError(it) })

    subscriptions.add(subscription)
  }

  private fun loadInitialValue() {
    selectedValue = view!!.getCurrentValue()
  }

  /**
   * Needs an attached view, since each step uses view!!. The selection is seeded from the view
   * first, so any redraw before the first click shows the existing value.
   */
  override fun start() {
    loadInitialValue()
    observeOnValueSelected()
    observeDone()
  }

}
