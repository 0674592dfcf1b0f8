package com.welrozo.ui.home.field.workedarea

import app.mvp.MvpView
import rx.Observable

/**
 * The work-area screen as its presenter drives it: the operation and field it was opened for, the
 * typed work area, the save button's style, and the two ways it closes (a result for an operation,
 * a sync after saving on the field).
 */
interface WorkAreaView : MvpView {
    fun getNoteUuid(): String?
    fun getFieldUuid(): String?
    fun getWorkAreaValue(): String
    fun observeFarRightClicks(): Observable<Void>
    fun workAreaTextChanges(): Observable<CharSequence>
    fun showFieldDetails(name: String, total: String, workArea: String, unit: String)
    fun hideSummary()
    fun styleFarRightButton()
    fun unstyleFarRightButton()
    fun showErrorMessage(messageId: Int)
    fun returnResult(selectedValue: Float)
    fun finishWithSync()
}
