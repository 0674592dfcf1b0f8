/*
 * Screen that shows a field's name, total area and unit next to an editable work-area value, and
 * hands the edited value back. Through WorkAreaView the injected presenter can read the field_uuid
 * and note_uuid extras, watch text changes and far-right toolbar taps, style or unstyle that
 * button, and hide the total-area row. The screen ends in one of two ways. returnResult sets
 * RESULT_OK with the value and both ids, while finishWithSync sends a related-entities sync and
 * finishes with no result. The two companion factories build the launching intent, with or without
 * a note id.
 */
package com.welrozo.ui.home.field.workedarea

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.welrozo.R
import com.welrozo.services.sync.SyncIntents
import mvp.MvpActivity
import mvp.MvpPresenter
import com.welrozo.ui.views.ToolbarButton
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView

import javax.inject.Inject

import rx.Observable

/**
 * An activity for selecting a field work area
 */
class WorkAreaActivity: MvpActivity(), WorkAreaView{
    /**
     * Set by injectDependencies through the activity component; lateinit, so reading it before
     * injection throws.
     */
    @Inject lateinit var mPresenter: PresenterWorkArea

    private fun setupToolbar() {
        findViewById<TextView>(R.id.toolbar_title)?.setText(R.string.operation_details_field_work_area_edit)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The support action bar can be null, so the home-as-up flags are only set when a bar
        // exists.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        // The close icon behaves exactly like the back button.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Emits once for every tap on the far-right toolbar button.
     */
    override fun observeFarRightClicks(): Observable<Void> {
       return RxView.clicks(findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn))
    }

    override fun initViews() {
        setupToolbar()
    }

    /**
     * The same unit string labels both the total and the work-area values.
     */
    override fun showFieldDetails(name: String, total: String, workArea: String, unit: String) {
        findViewById<TextView>(R.id.fieldNameLbl).setText(name)
        findViewById<TextView>(R.id.totalAreaLbl).setText(total)
        findViewById<EditText>(R.id.workAreaField).setText(workArea)
        findViewById<TextView>(R.id.totalAreaUnit).setText(unit)
        findViewById<TextView>(R.id.workAreaUnit).setText(unit)
    }

    /**
     * Returned as raw text, so it may be empty or not a number.
     */
    override fun getWorkAreaValue(): String {
        return findViewById<EditText>(R.id.workAreaField).text.toString()
    }

    /**
     * Null when the screen was opened by createIntent, since only createRangeIntent adds
     * note_uuid.
     */
    override fun getNoteUuid(): String? {
        return intent?.extras?.getString("note_uuid")
    }

    fun getRootView(): View {
        return findViewById<CoordinatorLayout>(R.id.coordinator_layout)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        getActivityComponent().inject(this)
    }

    override fun getPresenter(): MvpPresenter<*> {
        return mPresenter
    }

    override fun logScreenView() {
        super.logScreenView()
        mPresenter.trackEventName("edit_work_area")
    }

    override fun getFieldUuid(): String? {
        return intent?.extras?.getString("field_uuid")
    }

    /**
     * The value travels as a Float under EXTRA_SELECTED_VALUE; note_uuid is passed back even when
     * it is null.
     */
    override fun returnResult(selectedValue: Float) {
        val intent = Intent()
        intent.putExtra("EXTRA_SELECTED_VALUE", selectedValue)
        intent.putExtra("note_uuid", getNoteUuid())
        intent.putExtra("field_uuid", getFieldUuid())
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * RxBinding emits the current text on subscribe and then every edit.
     */
    override fun workAreaTextChanges(): Observable<CharSequence> {
        return RxTextView.textChanges(findViewById<EditText>(R.id.workAreaField))
    }

    override fun styleFarRightButton() {
        findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn).isStyled = true
    }

    override fun unstyleFarRightButton() {
        findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn).isStyled = false
    }

    /**
     * Only an operation's work area hides the field's total-area row.
     */
    override fun hideSummary() {
        findViewById<TextView>(R.id.totalAreaLbl).visibility = View.GONE
        findViewById<TextView>(R.id.totalAreaUnit).visibility = View.GONE
    }

    /**
     * Resolves the resource id to text and passes it to the String overload.
     */
    override fun showErrorMessage(messageId: Int) {
        showErrorMessage(getString(messageId))
    }

    /**
     * Requests a sync of related entities, then closes without setting a result.
     */
    override fun finishWithSync() {
        SyncIntents.sendRelatedEntitiesSync(this)
        finish()
    }

    override fun getMvpComponentName(): String {
        return "work_area"
    }

    companion object {
        /**
         * The field's own worked area: no note_uuid, so the presenter saves on the field.
         */
        fun createIntent(context: Context, fieldUuid: String): Intent {
            return Intent(context, WorkAreaActivity::class.java).putExtra("field_uuid", fieldUuid)
        }

        /**
         * Carries both ids, so getNoteUuid returns the note id instead of null.
         */
        fun createRangeIntent(context: Context, noteUuid: String, fieldUuid: String): Intent {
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
