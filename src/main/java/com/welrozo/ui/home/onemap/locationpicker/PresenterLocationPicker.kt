/*
 * Drives the location picker. start subscribes to the view's Done, locate-me and fit-bounds
 * streams and to the map's location stream, then moves the camera to any starting location. Done
 * turns the camera centre into point geometry, hands it to the map data source and closes the
 * view.
 */
package com.welrozo.ui.home.onemap.locationpicker

import app.analytics3.Analytics2
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.AreaGeoJson
import app.analytics2.ErrorHandler
import app.ui.base2.BasePresenterImpl
import app.navigation.Navigator
import app.prefs.FarmPreferences

class PresenterLocationPicker(
        farmStore: FarmPreferences,
        dataManager: DataManager,
        navigator: Navigator,
        errors: ErrorHandler,
        analytics: Analytics2,
        authStateManager: AuthStateManager
) : BasePresenterImpl<LocationPickerView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

  private fun saveMapCenter() {
    // The picked location is whatever point sits at the camera centre when Done is tapped, not a
    // device location fix.
    val savegeoJson = AreaGeoJson.fromPoint(view.listDataSource.cameraCenter)
    view.listDataSource.notifyArea(savegeoJson, true)
    view.close()
  }

  private fun observeCurrentLocationShown() {
    subscriptions.add(
      view.listDataSource.locationStream
        .compose(ioTransformer())
        .subscribe({
          // Any emission hides the spinner, whatever location it carries.
          view.setLocating(false)
        }, { handleError(it) })
    )
  }

  private fun observeDoneClicks() {
    subscriptions.add(
        view.saveClicks()
        .compose(ioTransformer())
        .subscribe({
          saveMapCenter()
        }, { handleError(it) })
    )
  }

  private fun observeFitBoundsClicks() {
    subscriptions.add(
      view.fitBoundsClicks()
        .compose(ioTransformer())
        .subscribe {
          view.listDataSource.showFarm(farm, true)
        }
    )
  }

  private fun observeLocateMeClicks() {
    subscriptions.add(
      view.locateMeClicks()
        .compose(ioTransformer())
        .subscribe {
          // The spinner is shown before the request, so it stays on until the location stream
          // emits or the activity result hides it.
          view.setLocating(true)
          view.listDataSource.requestLocation()
        }
    )
  }

  private fun restoreInitialLocation() {
    // Runs only when both coordinates were passed to newInstance; otherwise the camera stays where
    // it is.
    if (isViewAttached() && view.currentLocation != null) {
      view.listDataSource.animateToLocation(view.currentLocation, false, view.listDataSource.cameraPosition.b)
    }
  }

  override fun start() {
    observeDoneClicks()
    observeCurrentLocationShown()
    observeFitBoundsClicks()
    observeLocateMeClicks()
    restoreInitialLocation()
  }
}
