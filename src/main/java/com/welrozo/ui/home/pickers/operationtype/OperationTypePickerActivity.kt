/*
 * Picker screen for choosing an operation type as a String. The injected presenter drives the
 * shared value-picker base class. The starting value is read from the launching intent's
 * "EXTRA_SELECTED_VALUE" extra, and the chosen value is returned under that same key as an OK
 * result.
 */
package com.welrozo.ui.home.pickers.operationtype

import android.app.Activity
import android.content.Intent
import com.welrozo.R
import com.welrozo.ui.base.picker.BasePresenterValuePicker
import com.welrozo.ui.base.picker.BaseValuePickerActivity
import injection.OperationTypePickerPresenter
import injection.OperationTypePickerView
import javax.inject.Inject

class OperationTypePickerActivity : BaseValuePickerActivity<String>(), OperationTypePickerView {

    @Inject lateinit var operationTypePresenter: OperationTypePickerPresenter

    override fun injectDependencies() {
        super.injectDependencies()
        // createPresenter returns the lateinit field filled here, so reading it before this
        // injection has run throws UninitializedPropertyAccessException.
        getActivityComponent().inject(this)
    }

    override fun createPresenter(): BasePresenterValuePicker<String, *> {
        return operationTypePresenter
    }

    override fun getMvpComponentName(): String =
        "operation_type_picker"

    override fun getCurrentValue(): String? = intent.getStringExtra("EXTRA_SELECTED_VALUE")

    /**
     * Only sets the OK result, with a value that may be null. It does not close the screen.
     */
    override fun showSelectedValue(value: String?) {
        val intent = Intent()
        intent.putExtra("EXTRA_SELECTED_VALUE", value)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Always false here, regardless of anything the caller passes in the intent.
     */
    override val isDoneButtonPrimary: Boolean get() {
        return false
    }

    override val titleResId: Int
        get() = R.string.operation_details_type_select

}
