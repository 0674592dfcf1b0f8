/*
 * Shows the email, names and role of one team member and acts as the passive view that
 * PresenterEditUser fills. The user id travels as an int extra set by createIntent and read back
 * by getEditedUserId. The presenter is injected in injectDependencies and handed to the base class
 * through createPresenter. Clicks on the role cell go out as an observable. When any result
 * arrives for request code 249, roleChanges emits a signal, and the presenter re-reads the user
 * and binds the fields again.
 */
package com.welrozo.ui.home.settings.team.edit

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.jakewharton.rxbinding.view.RxView
import com.welrozo.R
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity
import com.welrozo.ui.home.settings.BaseSettingsActivity
import com.welrozo.ui.home.settings.team.role.Role
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject
import app.util.KeyboardUtils

class EditUserActivity : BaseSettingsActivity(),EditUserView {
    companion object IntentBuilder {
        /**
         * The key "EXTRA_USER_ID" must match the one getEditedUserId reads, or the screen falls
         * back to id 0.
         */
        fun createIntent(ctx:Context,user: Int):Intent {
            val intent = Intent(ctx,EditUserActivity::class.java)
            intent.putExtra("EXTRA_USER_ID",user)
            return intent
        }
    }
    /**
     * A missing extra yields 0, and that 0 is passed straight to dataManager.getUserById.
     */
    override fun getEditedUserId():Int = intent.getIntExtra("EXTRA_USER_ID", 0)
    override fun logScreenView() {
        super.logScreenView()
        mPresenter.trackEventName("edit_user")
    }

    override fun showLastName(lastName: String) {
        findViewById<EditText>(R.id.lastNameInput)!!.setText(lastName)
        // Moving the selection to the text length puts the cursor after the last character, ready
        // for editing.
        findViewById<EditText>(R.id.lastNameInput)!!.setSelection(lastName.length)
    }

    override fun showFirstName(firstName: String) {
        findViewById<EditText>(R.id.firstNameInput)!!.setText(firstName)
        findViewById<EditText>(R.id.firstNameInput)!!.setSelection(firstName.length)
    }

    override fun showEmail(email: String) {
        findViewById<EditText>(R.id.emailInput)!!.setText(email)
        findViewById<EditText>(R.id.emailInput)!!.setSelection(email.length)
    }

    override fun showRole(roleObject: Role) {
        findViewById<TextView>(R.id.roleText).text = getString(roleObject.getTitleRes())
    }

    /**
     * PublishSubject does not replay, so a signal sent before the presenter subscribes in
     * onViewReady is lost; it only ever emits null as a bare Void signal.
     */
    private val roleChanges = PublishSubject.create<Void>()
    override fun getRoleChanges(): Observable<Void> {
        return roleChanges
    }
    override fun getRoleClicks(): Observable<Void> {
        // Each call wraps the role cell in a new click observable; the presenter subscribes to it
        // once.
        return RxView.clicks(findViewById<LinearLayoutCompat>(R.id.roleCell))
    }

    override fun setupToolbar() {
        super.setupToolbar()
    }
    @Inject
    lateinit var mPresenter: PresenterEditUser

    /**
     * mPresenter is lateinit, so calling this before injectDependencies has run would throw.
     */
    override fun createPresenter(): BasePresenterProActivity<*> {

        return mPresenter
    }

    override fun injectDependencies() {
        super.injectDependencies()

        getComponent().inject(this)
    }

    override fun initViews() {
        super.initViews()
    }

    override fun getLayoutResId(): Int {

        return R.layout.activity_edit_team
    }

    override fun getScreenTitle(): String {
        return getString(R.string.title_settings_edit_user)
    }

    override fun getMvpComponentName(): String {
        return "EditUserActivity"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a cancelled result for 249 also triggers a rebind.
        if(requestCode==249) {
            roleChanges.onNext(null)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(this)
    }

    override fun showErrorMessage(message: String) {
        super.showErrorMessage(message)
    }

}
