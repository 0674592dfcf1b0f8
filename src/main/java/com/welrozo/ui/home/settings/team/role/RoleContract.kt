/*
 * Declares the view side of the role screen: it shows a user and role list, streams submit clicks
 * and role selections, and receives selection, error, loading and dismiss calls.
 */
package com.welrozo.ui.home.settings.team.role

import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.base.activity.pro.FarmsUpdatedSource
import rx.Observable

interface RoleContract: FarmsUpdatedSource {
    fun showUser(user: UserModel)
    fun getEditedUser(): UserModel?

    fun showRoles(roles: List<Role>)

    fun submitClicks(): Observable<Void>
    fun roleSelections(): Observable<Role>

    fun selectRole(role: Role)

    fun dismiss()

    fun showError()
    fun hideLoading()
}
