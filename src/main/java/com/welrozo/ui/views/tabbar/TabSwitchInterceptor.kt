/*
 * Lets a listener veto a tab click by returning false for the new position.
 */
package com.welrozo.ui.views.tabbar

interface TabSwitchInterceptor {
    fun allowTabSwitch(newTabPosition: Int): Boolean
}
