/*
 * Map panel view: a home list host with two button click streams.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.map

import rx.Observable
import app.home2.HomeListHost

interface MapDashboardContract : HomeListHost {

  fun newLivestockClicks(): Observable<Void>

  fun addOperationClicks(): Observable<Void>

}
