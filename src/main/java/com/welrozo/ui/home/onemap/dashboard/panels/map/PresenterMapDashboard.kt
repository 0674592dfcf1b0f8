/*
 * Presenter for the map panel that, once started, turns the view's two button click streams into
 * actions on the home list data source. Each subscription is added to subscriptions, and its
 * errors go to handleError.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.map

import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.ui.home.onemap.operations.create.BaseCreateOperationFragment
import com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragment
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.navigation.Navigator
import app.home2.HomePresenter
import app.analytics3.Analytics2

class PresenterMapDashboard(
  farmStore: FarmPreferences,
  dataManager: DataManager,
  navigator: Navigator,
  errors: ErrorHandler,
  analytics: Analytics2,
  authStateManager: AuthStateManager
) : HomePresenter<MapDashboardContract>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

  override fun start() {
    super.start()
    observeNewOperationClick()
    observeLivestockClick()
  }

  private fun observeLivestockClick() {
    // Each livestock click opens the livestock creator with a new default Properties2 value.
    subscriptions.add(view.newLivestockClicks()
      .compose(ioTransformer())
      .subscribe({ view.homeListController.listDataSource.showLivestockCreator(CreateLivestockFragment.Factory.Properties2()) },
        { handleError(it) }))
  }

  private fun observeNewOperationClick() {
    subscriptions.add(view.addOperationClicks()
      .compose(ioTransformer())
      .subscribe({
        // Starts a note edit in NEW mode, with null as the second argument.
        view.homeListController
          .listDataSource
          .startNoteEdit(BaseCreateOperationFragment.EditType.NEW, null)
      }, { handleError(it) }))
  }


}
