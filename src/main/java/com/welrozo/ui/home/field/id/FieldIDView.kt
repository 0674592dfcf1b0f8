/*
 * Contract the field ID presenter drives: uuid source, ID text get, set and change stream, save
 * clicks, button styling, and closing with sync.
 */
package com.welrozo.ui.home.field.id

import rx.Observable
import app.mvp.MvpView

interface FieldIDView : MvpView {
    fun getFieldUuid(): String?
    fun getFieldName(): String
    fun setFieldName(name: String)
    fun observeFieldName(): Observable<CharSequence>
    fun observeSaveClicks(): Observable<Void>
    fun setFarButtonUnstyled()
    fun setFarButtonStyled()
    fun showErrorMessage(messageId: Int)
    fun finishWithSync()
}
