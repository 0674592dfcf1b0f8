/*
 * Wraps a role type and maps it to Android string resources for its title and description, looked
 * up in two companion maps keyed by that type.
 */
package com.welrozo.ui.home.settings.team.role

import com.welrozo.R

data class Role(val id: RoleType) {

    enum class RoleType {
        OWNER, ADMIN, MEMBER, NO_ACCESS
    }

    /**
     * Parses a role from its exact enum constant name: "ADMIN" gives ADMIN, while "admin" makes
     * valueOf throw IllegalArgumentException.
     */
    constructor(name: String) : this(RoleType.valueOf(name))

    fun getTitleRes(): Int = titleResIds[id] ?: R.string.role_title_member
    fun getDescriptionRes(): Int = descriptionResIds[id] ?: R.string.role_description_member


    companion object {
        private val titleResIds = mapOf(
            RoleType.ADMIN to R.string.role_title_admin,
            RoleType.OWNER to R.string.role_title_owner,
            RoleType.MEMBER to R.string.role_title_member,
            RoleType.NO_ACCESS to R.string.role_title_no_access
        )

        private val descriptionResIds = mapOf(
            RoleType.ADMIN to R.string.role_description_admin,
            RoleType.OWNER to R.string.role_description_owner,
            RoleType.MEMBER to R.string.role_description_member,
            RoleType.NO_ACCESS to R.string.role_description_no_access
        )
    }
}
