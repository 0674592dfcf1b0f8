/*
 * Adds an add-operation button click stream to the activity dashboard contract.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.todo

import rx.Observable
import contracts.ActivityDashboardContract

interface TodoDashboardContract : ActivityDashboardContract {

  fun addOperationClicks(): Observable<Void>

}
