/*
 * Hosts the screen for editing a field's description. It is opened through newIntent with the
 * field UUID under the "field_uuid" extra, and it injects PresenterFieldDescription and hands it
 * this view. The presenter reads the UUID and the current text of fieldNameLbl through this class,
 * and it listens to text changes and to clicks on the toolbar's far-right button. It calls back
 * here to fill the text box, to switch the save button's style and to close the screen.
 */
package com.welrozo.ui.home.field.description

import android.content.Context
import android.content.Intent
import com.welrozo.R
import com.welrozo.services.sync.SyncIntents
import com.jakewharton.rxbinding.view.RxView.clicks
import com.jakewharton.rxbinding.widget.RxTextView.textChanges
import mvp.MvpPresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_field_description.*
import mvp.MvpActivity
import rx.Observable

class FieldDescriptionActivity : MvpActivity(), FieldDescriptionView {

    @Inject lateinit var mPresenter: PresenterFieldDescription

    override fun getMvpComponentName(): String = "field_description"

    override fun getLayoutResId() = R.layout.activity_field_description

    private fun setupToolbar() {
        tv_toolbar_title?.text = "Edit Field Description"
        toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun disableSaveButton() {
        toolbar_far_right_bttn?.setStyled(false)
    }

    /**
     * Null when the activity was started with no extras or with no "field_uuid" key, as happens
     * when it is not launched through newIntent.
     */
    override val fieldUuid: String?
        get() = intent?.run {
            extras.run {
                this?.getString("field_uuid")
            }
        }

    /**
     * Starts a related-entities sync through SyncIntents before finishing. The presenter calls
     * this after saving and also when no field UUID is present.
     */
    override fun back() {
        SyncIntents.sendRelatedEntitiesSync(this)
        finish()
    }

    override fun observeNameChanges(): Observable<CharSequence> {
        return textChanges(fieldNameLbl)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        component.inject(this)
    }

    override val description: String get() = fieldNameLbl.text.toString()

    override fun getPresenter(): MvpPresenter<*> {
        return mPresenter
    }

    override fun logScreenView() {
        super.logScreenView()
        mPresenter.trackEvent("edit_work_area", null)
    }

    override fun initViews() {
        setupToolbar()
    }

    override fun setFieldName(name: String) {
        fieldNameLbl.setText(name)
    }

    /**
     * Each tap of the toolbar's far-right button is emitted here, and the presenter turns it into
     * a save.
     */
    override fun saveClicks(): Observable<Void> {
        return clicks(toolbar_far_right_bttn)
    }

    override fun enableSaveButton() {
        toolbar_far_right_bttn?.setStyled(true)
    }

    companion object {
        /**
         * Stores fieldUuid under "field_uuid", the same key the fieldUuid getter reads back.
         */
        fun newIntent(context: Context, fieldUuid: String): Intent {
            val intent = Intent(context, FieldDescriptionActivity::class.java)
            intent.putExtra("field_uuid", fieldUuid)
            return intent
        }
    }
}
