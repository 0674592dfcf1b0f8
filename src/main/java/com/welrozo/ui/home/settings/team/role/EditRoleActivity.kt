/*
 * Lets the user pick a role for a team member passed in as a serializable extra, serving as the
 * view for PresenterEditRole. showRoles adds one RoleItemView per role and wires each to the
 * shared roleChanges subject. showUser checks the item matching the member's current role, and
 * selectRole unchecks every other item. The toolbar save button feeds saveClicks, and the close
 * icon finishes the screen as cancelled. hideLoading and dismiss disable and enable the save
 * button. showError sets RESULT_OK and finishes.
 */
package com.welrozo.ui.home.settings.team.role

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.welrozo.R
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity
import com.welrozo.ui.home.settings.BaseSettingsActivity
import com.welrozo.ui.views.ToolbarButton
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject
import app.util.KeyboardUtils

class EditRoleActivity : BaseSettingsActivity(), RoleContract {
    companion object IntentBuilder {
        fun createIntent(ctx:Context,user: UserModel):Intent {
            val intent = Intent(ctx,EditRoleActivity::class.java)
            // getEditedUser reads this key back with getSerializableExtra and casts the result to
            // UserModel.
            intent.putExtra("EXTRA_USER",user)
            return intent
        }
    }
    override fun logScreenView() {
        super.logScreenView()
        // Logs the same "edit_user" event name as EditUserActivity.
        mPresenter.trackEventName("edit_user")
    }
    override fun getScreenTitle(): String = getString(R.string.title_settings_set_role)

    override fun selectRole(role: Role) {
        val listFlexContainer = findViewById<LinearLayout>(R.id.roles)
        for(child in listFlexContainer.children) {
            // Every child of the roles container must be a RoleItemView, or this cast throws.
            val item = child as RoleItemView
            // Role equality decides which item stays as it is; all others are unchecked.
            if(item.role!=role) {
                item.uncheck()
            }
        }
    }

    override fun hideLoading() {
        findViewById<ToolbarButton>(R.id.toolbarButton).setEnabledAndStyle(false)
    }

    /**
     * Each item pushes its role into roleChanges, so a selection from any row reaches
     * roleSelections.
     */
    private val roleChanges = PublishSubject.create<Role>()
    private val saveClicks = PublishSubject.create<Void>()

    override fun showRoles(roles: List<Role>) {
        for(role in roles) {
            val listFlexContainer = findViewById<LinearLayout>(R.id.roles)
            val item = RoleItemView(this)
            item.bind(role,roleChanges)
            // Items are only appended, so calling showRoles twice would list every role twice.
            listFlexContainer.addView(item)
        }
    }

    override fun showUser(user: UserModel) {
        val listFlexContainer = findViewById<LinearLayout>(R.id.roles)
        for(child in listFlexContainer.children) {
            val item = child as RoleItemView
            // Compares the name of the item role's id with the user's role string, so an id ADMIN
            // matches a role of "ADMIN". An item with no role never matches.
            if(item.role?.id?.name == user.role) {
                item.check()
            }
        }
    }

    override fun submitClicks(): Observable<Void> = saveClicks
    override fun roleSelections(): Observable<Role> = roleChanges

    override fun showError() {
        // The presenter calls this after a successful save, so the caller receives RESULT_OK and
        // the screen closes.
        setResult(RESULT_OK)
        finish()
    }

    override fun dismiss() {
        findViewById<ToolbarButton>(R.id.toolbarButton).setEnabledAndStyle(true)
    }


    override fun initViews() {
        super.initViews()
        setupToolbar2()
    }
    @Inject
    lateinit var mPresenter: PresenterEditRole
    override fun createPresenter(): BasePresenterProActivity<*> {
        return mPresenter
    }

    override fun injectDependencies() {
        super.injectDependencies()
        getComponent().inject(this)
    }

    override fun getEditedUser():UserModel {
        // The cast throws if the extra is missing or is not a UserModel.
        return intent.getSerializableExtra("EXTRA_USER") as UserModel
    }
    private fun setupToolbar2() {
        findViewById<TextView>(R.id.toolbarText).text=getString(R.string.edit_role)
        findViewById<ToolbarButton>(R.id.toolbarButton).text=getString(R.string.save)
        findViewById<ToolbarButton>(R.id.toolbarButton).setPrimary(true)


        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finishCancelled()
        }
        findViewById<ToolbarButton>(R.id.toolbarButton).setOnClickListener {
            // Sends null as a Void signal; the presenter decides whether anything is saved.
            saveClicks.onNext(null)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_role
    }

    override fun getMvpComponentName(): String {
        return "EditRoleActivity"
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(this)
    }

}
