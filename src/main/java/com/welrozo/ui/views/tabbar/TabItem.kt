/*
 * Lets a tab bar mark a tab active and set its badge.
 */
package com.welrozo.ui.views.tabbar

interface TabItem {
    fun setActive(active: Boolean)
    fun setBadge(badge: String?)
}
