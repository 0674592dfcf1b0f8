/*
 * Declares what the description presenter needs from the edit screen: the field UUID and the text,
 * change and save-click streams, button toggling and closing.
 */
package com.welrozo.ui.home.field.description

import app.mvp.MvpView
import rx.Observable

interface FieldDescriptionView : MvpView {
    fun disableSaveButton()
    val fieldUuid: String?
    fun observeNameChanges(): Observable<CharSequence>
    val description: String
    fun setFieldName(fieldName: String)
    fun saveClicks(): Observable<Void>
    fun enableSaveButton()
    fun back()
}
