/*
 * Declares the screen contract for the bulk output presenter: the event streams it subscribes to
 * and the commands it sends back.
 */
package com.welrozo.ui.home.output.bulk

import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.touples.Triplet
import app.mvp.MvpView
import rx.Observable

/**
 * Each Triplet carries a field usage, the output name and the unit; the checkbox and unit streams
 * emit the affected entry.
 */
interface PresenterBulkOutputView : MvpView {

    fun setSelectedItems(items: List<Triplet<FieldUsageModel, String, String>>)

    fun setItems(items: List<Triplet<FieldUsageModel, String, String>>)

    fun showLoading()

    fun checkboxChecked(): Observable<Triplet<FieldUsageModel, String, String>>

    fun selectedUnitChanged(): Observable<Triplet<FieldUsageModel, String, String>>

    /**
     * Click streams carry no value; only the event matters.
     */
    fun saveClicks(): Observable<Void>

    fun closeClicks(): Observable<Void>

    fun setSaveEnabled(enabled: Boolean)

    fun unitChanged(): Observable<Triplet<FieldUsageModel, String, String>>

    fun checkboxUnchecked(): Observable<Triplet<FieldUsageModel, String, String>>

    fun showSaving()

    fun dismiss()
}
