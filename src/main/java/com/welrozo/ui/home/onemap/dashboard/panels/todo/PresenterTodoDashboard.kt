/*
 * Presenter for the to-do panel, built on ActivityDashboardPresenter, that adds an add-operation
 * click handler, its own empty icon and message, and a filter check on the session's to-do user
 * ids. The click stream subscribed in start begins a new note edit on the home list data source.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.todo

import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.ui.home.onemap.dashboard.panels.activity.ActivityDashboardPresenter
import com.welrozo.ui.home.onemap.operations.create.BaseCreateOperationFragment
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.navigation.Navigator
import app.analytics3.Analytics2

class PresenterTodoDashboard(
  farmStore: FarmPreferences,
  dataManager: DataManager,
  navigator: Navigator,
  errors: ErrorHandler,
  analytics: Analytics2,
  authStateManager: AuthStateManager
) : ActivityDashboardPresenter<TodoDashboardContract>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

  override fun getEmptyIconRes(): Int {
    return R.drawable.empty_todo
  }

  override fun start() {
    super.start()
    observeNewOperationClick()
  }

  // False only when the user filter holds just the current user.
  override fun hasAnyFilters(): Boolean {
    val filteredUserIds = session.todoUserIds
    // isEmpty is tested first, so first() is never reached on an empty collection; e.g. ids
    // {current} gives false and {current, other} gives true.
    return filteredUserIds.isEmpty() || filteredUserIds.size > 1 || filteredUserIds.first() != dataManager.cache.userId
  }

  private fun observeNewOperationClick() {
    subscriptions.add(view.addOperationClicks()
      .compose(ioTransformer())
      .subscribe({
        view.homeListController.listDataSource.startNoteEdit(BaseCreateOperationFragment.EditType.NEW, null)
      }, { handleError(it) }))
  }

  override fun showEmptyState(state: Int, isOffline: Boolean) {
    // Only states 0 and 1 while online get the to-do empty message; any other state, or being
    // offline, falls back to the base handling.
    val isEmptyStateAppropriate = (state == 0 ||
      state == 1)
    if (isEmptyStateAppropriate && !isOffline) {
      view.showEmptyDetails(getEmptyIconRes(), R.string.note_list_empty_title_todo, -1)
    } else {
      super.showEmptyState(state, isOffline)
    }
  }

}
