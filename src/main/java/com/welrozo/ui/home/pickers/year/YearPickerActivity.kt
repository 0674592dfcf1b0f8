/*
 * Year picker built on the shared value-picker base. The current year is read as an Int from
 * "EXTRA_SELECTED_VALUE", and the chosen year is returned as an OK result under the same key.
 * Screen views are additionally tracked as "year_pick". The caller can ask for a primary done
 * button through "EXTRA_SAVE_IS_PRIMARY".
 */
package com.welrozo.ui.home.pickers.year

import android.app.Activity
import android.content.Intent
import com.welrozo.R
import com.welrozo.ui.base.picker.BasePresenterValuePicker
import com.welrozo.ui.base.picker.BaseValuePickerActivity
import app.home.farmyears.YearPickerPresenter
import app.home.farmyears.YearPickerView
import javax.inject.Inject

class YearPickerActivity : BaseValuePickerActivity<Int>(), YearPickerView {

    @Inject lateinit var yearPickerPresenter: YearPickerPresenter

    override fun injectDependencies() {
        super.injectDependencies()
        getActivityComponent().inject(this)
    }

    override fun createPresenter(): BasePresenterValuePicker<Int, *> {
        return yearPickerPresenter
    }

    override fun getMvpComponentName(): String = "year_picker"

    /**
     * If the extra is missing, the starting value is 0.
     */
    override fun getCurrentValue(): Int = intent.getIntExtra("EXTRA_SELECTED_VALUE", 0)

    /**
     * The value may be null, in which case a null Integer extra is stored. The screen stays open
     * after setting the result.
     */
    override fun showSelectedValue(value: Int?) {
        val intent = Intent()
        intent.putExtra("EXTRA_SELECTED_VALUE", value)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun logScreenView() {
        super.logScreenView()
        yearPickerPresenter.trackEventName("year_pick")
    }

    override val isDoneButtonPrimary: Boolean get() {
        // When an intent exists, the extra (default false) always decides. The base class value is
        // used only when intent is null.
        return intent?.getBooleanExtra("EXTRA_SAVE_IS_PRIMARY", false)
            ?: super.isDoneButtonPrimary
    }

    override val titleResId: Int
        get() = R.string.year_picker_title
}
