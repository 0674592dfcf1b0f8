/*
 * Contract between the set-usages screen and its presenter: observe methods expose user actions as
 * Rx streams, several carrying a row index, and the other methods let the presenter add, fill or
 * remove rows, prompt, show instructions or close the screen.
 */
package com.welrozo.ui.home.onemap.fieldusages

import app.list.FieldListItem
import app.ui.base2.ScreenView
import com.welrozo.data.model.field.FieldUsageModel
import rx.Observable
import java.util.HashMap

interface SetMultiFieldUsagesView : ScreenView {

    fun observeFieldsSelected(): Observable<HashMap<String, String>>

    fun setSaveButtonStyled(styled: Boolean)

    fun showFieldCreatedMessage(fieldCreatedName: String)

    fun observeUsageSelections(): Observable<Int>

    fun observeInstructionsDismissed(): Observable<Void>

    fun observePreselectedFields(): Observable<ArrayList<String>>

    fun observeFieldSelections(): Observable<Int>

    fun observeFieldDeletions(): Observable<Int>

    fun showInstructionsDialog()

    fun observeSetAnotherClicks(): Observable<Void>

    fun observeSaveClicks(): Observable<Void>

    fun addInputLayout()

    fun removeInputLayout(index: Int)

    fun closeScreen()

    /**
     * Null when the screen was created without arguments.
     */
    fun shouldSkipDialog(): Boolean?

    fun observeBackClicks(): Observable<Void>

    fun promptToDiscard()

    /**
     * index and position address rows in the order addInputLayout created them.
     */
    fun showFieldsForUsage(fields: List<FieldListItem>, index: Int)

    fun showUsage(usage: FieldUsageModel?, position: Int)
}
