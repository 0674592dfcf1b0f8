/*
 * Hosts the screen for editing a field's ID text. The launcher puts the field's uuid into the
 * intent, and the injected presenter reads it back through getFieldUuid. The activity only exposes
 * views to the presenter: reading and writing the text on fieldNameLbl, RxBinding streams of its
 * text changes and of far-right toolbar button clicks, styling of that button, and error display.
 * Saving closes the screen through finishWithSync, which requests a related-entities sync before
 * finishing.
 */
package com.welrozo.ui.home.field.id

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.welrozo.R
import com.welrozo.services.sync.SyncIntents
import com.welrozo.ui.views.ToolbarButton
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import snackbar.SnackbarUtils
import rx.Observable
import mvp.MvpPresenter
import mvp.MvpActivity

class FieldIDActivity : MvpActivity(), FieldIDView {

    companion object FieldIDLauncher {
        /**
         * The "field_uuid" extra key must match the one getFieldUuid reads, or the presenter sees
         * a null uuid and closes the screen straight away.
         */
        fun createIntent(context: Context, fieldUuid: String): Intent {
            val intent = Intent(context, FieldIDActivity::class.java)
            intent.putExtra("field_uuid", fieldUuid)
            return intent
        }
    }

    /**
     * Filled by component.inject in attachPresenter, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: PresenterFieldID
    override fun getPresenter(): MvpPresenter<*> = mPresenter

    override fun attachPresenter() {
        super.attachPresenter()
        // Injection fills mPresenter, which getPresenter and logScreenView both rely on.
        component.inject(this)
    }

    override fun logScreenView() {
        super.logScreenView()
        mPresenter.trackEventName("edit_work_area")
    }

    override fun showErrorMessage(messageId: Int) {
        // The resolved string goes to the base handler and is also shown in a snackbar on
        // coordinatorLayout.
        super.showErrorMessage(getString(messageId))
        SnackbarUtils.showSnackbar(findViewById<CoordinatorLayout>(R.id.coordinatorLayout), getString(messageId))
    }

    override fun getLayoutResId(): Int = R.layout.activity_field_id

    override fun initViews() {
        setupToolbar()
    }

    override fun getFieldUuid(): String? {
        // Returns null when the activity was started without extras, which the presenter treats as
        // a reason to close.
        intent?.extras?.let {
            return it.getString("field_uuid")
        }
        return null
    }

    override fun getFieldName(): String {
        return findViewById<TextView>(R.id.fieldNameLbl).text.toString()
    }

    override fun setFieldName(name: String) {
        findViewById<TextView>(R.id.fieldNameLbl).text = name
    }

    override fun observeFieldName(): Observable<CharSequence> {
        // Emits the current text on subscribe and again on each edit, so the presenter can style
        // the save button from the start.
        return RxTextView.textChanges(findViewById<TextView>(R.id.fieldNameLbl))
    }

    override fun observeSaveClicks(): Observable<Void> {
        // The far-right toolbar button acts as the save action for this screen.
        return RxView.clicks(findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn))
    }

    override fun setFarButtonUnstyled() {
        // If the layout lacks the button, findViewById returns null and nothing changes.
        findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn)?.isStyled = false
    }

    override fun setFarButtonStyled() {
        findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn)?.isStyled = true
    }

    override fun finishWithSync() {
        // The sync request is sent before finish, both after a save and when the presenter closes
        // for a missing uuid.
        SyncIntents.sendRelatedEntitiesSync(this)
        finish()
    }

    override fun getMvpComponentName(): String = "field_id"

    private fun setupToolbar() {
        findViewById<TextView>(R.id.toolbarTitle)?.text = "Edit Field ID"
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_close_white_24dp)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The navigation icon routes to onBackPressed rather than finishWithSync, so this path
        // sends no sync request.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { onBackPressed() }
    }

}
