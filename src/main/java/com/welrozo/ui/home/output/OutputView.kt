/*
 * Declares the contract between the presenter and the operation-output screen: the presenter
 * pushes output models and lists in through the show and update methods, and gets user edits, back
 * requests and create requests back as rx Observables.
 */
package com.welrozo.ui.home.output

import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.ui.base.activity.pro.FarmsUpdatedSource
import rx.Observable

interface OutputView : FarmsUpdatedSource {
  fun updateOutput(outputModel: OperationOutputModel)
  fun showOutput(model: OperationOutputModel)
  fun observeOutputAdded(): Observable<OperationOutputModel>
  fun observeOutputRemoved(): Observable<OperationOutputModel>
  fun observeOutputChanged(): Observable<OperationOutputModel>
  fun observeOutputUnitChanged(): Observable<OperationOutputModel>
  fun showOutputs(usages: List<Any>, position: Int, animate: Boolean)
  val isOutputSelected: Boolean
  fun observeBackRequests(): Observable<Void>
  fun observeCreateRequests(): Observable<Void>
  fun showConfirmDialog(title: Int, cancel: Int, message: Int): Observable<Int>
}
