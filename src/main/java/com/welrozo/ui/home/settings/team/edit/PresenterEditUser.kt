/*
 * Loads one user from DataManager by the id the view supplies and pushes the email, names and role
 * into the view. In onViewReady it binds once, then subscribes to role clicks, which open the role
 * editor for that user, and to role changes, which re-read and rebind. Both subscriptions go into
 * the base class's subscriptions.
 */
package com.welrozo.ui.home.settings.team.edit

import app.analytics3.Analytics2
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity
import com.welrozo.ui.home.settings.team.role.Role
import app.analytics2.ErrorHandler
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import app.navigation.Navigator
import app.prefs.FarmPreferences

class PresenterEditUser @Inject constructor(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenterProActivity<EditUserView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {
    /**
     * Farm updates do not affect this screen, so the override does nothing.
     */
    override fun onFarmsUpdated() {

    }
    fun getUser():UserModel {
        // Reads fresh on every call, so a rebind after a role change shows whatever dataManager
        // now holds for that id.
        return dataManager.getUserById(view.getEditedUserId())
    }



    fun observeRoleClick() {
        subscriptions.add(view.getRoleClicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
            navigator.editRole(getUser())
        })
    }
    fun observeRoleRefreshed() {
        subscriptions.add(view.getRoleChanges().observeOn(AndroidSchedulers.mainThread()).subscribe {
            bindUser(getUser())
        })
    }

    fun bindUser(user: UserModel) {
        view.showEmail(user.email)
        view.showFirstName(user.firstName)
        view.showLastName(user.lastName)
        view.showRole(Role(user.role))

    }

    override fun onViewReady() {
        bindUser(getUser())
        observeRoleClick()
        observeRoleRefreshed()
    }

}
