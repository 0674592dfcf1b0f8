package com.welrozo.ui.home.field.workedarea

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.welrozo.R
import com.welrozo.ui.base.BasePresenter
import com.welrozo.ui.base.activity.BaseActivity
import com.welrozo.ui.views.ToolbarButton
import com.jakewharton.rxbinding.view.RxView

import javax.inject.Inject

import rx.Observable

/**
 * An activity for selecting a field work area
 */
class WorkAreaActivity: BaseActivity(), WorkAreaView{
    @Inject lateinit var mPresenter: WorkAreaPresenter

    private fun setupToolbar() {
        findViewById<TextView>(R.id.toolbar_title)?.setText(R.string.operation_details_field_work_area_edit)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        // The close icon goes through back handling, so it behaves like the system back button.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun observeFarRightClicks(): Observable<Void> {
       return RxView.clicks(findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn))
    }

    override fun onViewReady() {
        setupToolbar()
    }

    /**
     * Both unit labels get the same unit, so the total and the work area are shown in one unit.
     */
    override fun showFieldDetails(name: String, total: String, workArea: String, unit: String) {
        findViewById<TextView>(R.id.fieldNameLbl).setText(name)
        findViewById<TextView>(R.id.totalAreaLbl).setText(total)
        findViewById<EditText>(R.id.workAreaField).setText(workArea)
        findViewById<TextView>(R.id.totalAreaUnit).setText(unit)
        findViewById<TextView>(R.id.workAreaUnit).setText(unit)
    }

    /**
     * Returns the raw text as typed, so it may be empty or non-numeric; parsing is left to the
     * caller.
     */
    override fun getWorkAreaValue(): String {
        return findViewById<EditText>(R.id.workAreaField).text.toString()
    }

    /**
     * Null when the activity was started without the note_uuid extra.
     */
    override fun getNoteUuid(): String? {
        return intent?.extras?.getString("note_uuid")
    }

    override fun getRootView(): View {
        return findViewById<CoordinatorLayout>(R.id.coordinator_layout)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        getActivityComponent().inject(this)
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    override fun onResumeTracking() {
        super.onResumeTracking()
        mPresenter.trackScreenView("edit_work_area")
    }

    override fun getFieldUuid(): String? {
        return intent?.extras?.getString("field_uuid")
    }

    /**
     * Echoes both UUIDs back with the chosen area so the caller can match the result to the note
     * and field it launched for.
     */
    override fun returnResult(selectedValue: Float) {
        val intent = Intent()
        intent.putExtra("EXTRA_SELECTED_VALUE", selectedValue)
        intent.putExtra("note_uuid", getNoteUuid())
        intent.putExtra("field_uuid", getFieldUuid())
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getMvpComponentName(): String {
        return "work_area"
    }

    companion object {
        /**
         * These extra keys must match the ones read by getNoteUuid and getFieldUuid.
         */
        fun createIntent(context: Context, noteUuid: String, fieldUuid: String): Intent {
            val intent = Intent(context, WorkAreaActivity::class.java)
            intent.putExtra("note_uuid", noteUuid)
            intent.putExtra("field_uuid", fieldUuid)
            return intent
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_work_area
    }

}
