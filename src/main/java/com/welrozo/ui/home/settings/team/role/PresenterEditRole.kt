/*
 * Shows the ADMIN and MEMBER roles, checks the member's current role and records it as
 * selectedRole. It then subscribes to selections and save clicks and starts with save disabled.
 * Picking the current role disables save; picking another role stores it and enables save. Saving
 * requires connectivity, shows a busy state, sends the role id name for the farm's uuid, stores
 * the returned user, then closes with RESULT_OK through showError. Failures go to handleError.
 */
package com.welrozo.ui.home.settings.team.role

import app.analytics3.Analytics2
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.user.ModifyRoleDTO
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity
import app.analytics2.ErrorHandler
import javax.inject.Inject
import app.util.ConnectivityChecker
import rx.android.schedulers.AndroidSchedulers
import app.navigation.Navigator
import app.prefs.FarmPreferences

class PresenterEditRole @Inject constructor(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenterProActivity<RoleContract>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {
    override fun onFarmsUpdated() {

    }
    private var selectedRole:Role?=null
    fun loadRoles() {
        val roles = arrayListOf(
            Role(Role.RoleType.ADMIN),
            Role(Role.RoleType.MEMBER))
        view.showRoles(roles)
        view.showUser(view.getEditedUser()!!)
        // Starting from the current role means getSelectedRole is never null after load.
        selectedRole = Role(view.getEditedUser()!!.role)
    }

    fun observeRoleClick() {
        subscriptions.add(view.roleSelections().observeOn(AndroidSchedulers.mainThread()).subscribe {
            view.selectRole(it)
            // Picking the original role again does not reset selectedRole. For a MEMBER user,
            // picking ADMIN stores ADMIN and enables save; picking MEMBER afterwards disables
            // save, but selectedRole stays ADMIN.
            if(it == Role(view.getEditedUser()!!.role)) {
                view.hideLoading()
            } else {
                setSelectedRole(it)
                view.dismiss()
            }
        })
    }
    fun observeSaveClick() {
        subscriptions.add(view.submitClicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
            if(getSelectedRole()!=null)
                applyRoleToUser(getSelectedRole()!!, view.getEditedUser()!!)
        })
    }

    fun applyRoleToUser(role: Role, userModel: UserModel) {
        // When offline it only shows a message and returns, before setting busy or sending any
        // request.
        if(!ConnectivityChecker.isConnected(view.getViewContext()))
        {
            view.showErrorMessage(view.getViewContext().getString(R.string.change_roles_online))
            return
        }
        view.setBusy(true,view.getViewContext().getString(R.string.saving_role))
        // The request's subscription joins subscriptions, and both outcomes clear the busy state
        // first.
        subscriptions.add(dataManager.updateUserRole(farm.uuid, userModel.id, ModifyRoleDTO(role.id.name)).compose(ioToMainTransformer()).subscribe({ updated ->
            view.setBusy(false,null)
            // Stores the updated user through dataManager before closing.
            dataManager.saveUser(updated)
            view.showError()
        }, {
            view.setBusy(false,null)
            handleError(it)
        }))
    }


    override fun onViewReady() {
        loadRoles()
        observeRoleClick()
        observeSaveClick()

        // Runs after loadRoles, so the save button begins disabled until a different role is
        // picked.
        view.hideLoading()
    }

    fun setSelectedRole(k1: Role) {
        selectedRole = k1
    }
    fun getSelectedRole(): Role? {
        return selectedRole
    }

}
