/*
 * Sets the contract between the create-output screen and its presenter: the view reports form
 * state and user events as properties and observables, and the presenter calls back to fill,
 * enable save, confirm discard, close or return the saved output.
 */
package com.welrozo.ui.home.output.create

import com.welrozo.data.model.note.operation.OperationOutputModel
import app.mvp.MvpView
import rx.Observable

interface CreateOutputView : MvpView {
  val initialOutput: OperationOutputModel?

  fun showOutput(output: OperationOutputModel)

  fun unitSelectedChanges(): Observable<String>

  fun outputNameChanges(): Observable<CharSequence>

  val outputNameText: String

  val selectedUnit: String

  val isUnitSelected: Boolean

  fun saveClicks(): Observable<Void>

  fun closeRequests(): Observable<Void>

  fun setSaveEnabled(enabled: Boolean)

  fun returnResult(output: OperationOutputModel)

  fun setFieldUsageSuggestions(entries: List<String>)

  fun promptToDiscard(messageId: Int)

  fun closeScreen()
}
