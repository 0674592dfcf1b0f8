/*
 * Contract for a tab strip: switching tabs, vetoing switches and observing the selected position.
 */
package com.welrozo.ui.views.tabbar

import rx.Observable

interface TabBar {
    fun setTabSwitchInterceptor(interceptor: TabSwitchInterceptor?)
    fun selectTab(index: Int, notify: Boolean)
    fun observeTabPosition(): Observable<Int>
}
