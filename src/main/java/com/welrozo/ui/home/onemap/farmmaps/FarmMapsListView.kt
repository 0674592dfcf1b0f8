/*
 * Sets the contract between the farm maps list screen and its presenter. The presenter calls the
 * display methods to change the list, the empty state, loading and the field health section, and
 * subscribes to the Observable methods to receive clicks, sync updates and close requests.
 */
package com.welrozo.ui.home.onemap.farmmaps

import app.ui.base2.ScreenView
import com.welrozo.data.model.integrations.maps.MapFarmIntegration
import com.welrozo.data.model.map.BriroLioModel
import rx.Observable

interface FarmMapsListView : ScreenView {
  fun showEmptyIfNeeded()
  fun notifyDataChanged()
  fun showFieldHealth(show: Boolean)
  fun showIntegrations(integrations: List<MapFarmIntegration>)
  fun briroLioClicks(): Observable<BriroLioModel>
  fun fieldHealthLearnMoreClicks(): Observable<Void>
  fun updateEmptyView()
  fun mapVisibilityClicks(): Observable<Void>
  fun farmsUpdatedEvents(): Observable<Void>
  fun closeScreen()
  fun closeScreenClicks(): Observable<Void>
  fun upgradeClicks(): Observable<Void>
  fun retryClicks(): Observable<Void>
  fun setMapVisibilityIcon(visible: Boolean)
  fun updateListState()
  fun setListVisible(visible: Boolean)
}
