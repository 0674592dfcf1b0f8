/*
 * Contract that PresenterEditUser drives: the view supplies the edited user id and Void signal
 * streams for role clicks and role refreshes, and shows the values it is given.
 */
package com.welrozo.ui.home.settings.team.edit

import com.welrozo.ui.base.activity.pro.FarmsUpdatedSource
import com.welrozo.ui.home.settings.team.role.Role
import rx.Observable

interface EditUserView : FarmsUpdatedSource {

    fun getEditedUserId():Int

    fun showLastName(lastName: String)
    fun showFirstName(firstName: String)
    fun showEmail(email: String)

    fun showRole(roleObject: Role)

    fun getRoleChanges(): Observable<Void>
    fun getRoleClicks(): Observable<Void>
}
