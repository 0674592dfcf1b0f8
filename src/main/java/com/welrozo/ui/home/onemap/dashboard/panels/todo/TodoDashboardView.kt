/*
 * To-do panel built on ActivityDashboardView that inflates its own layout, injects
 * PresenterTodoDashboard and hands it to the base as the activity presenter. It exposes the
 * add-operation button as a click stream, builds a to-do filters sheet bound to the presenter's
 * farm, and tracks its own screen event name.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.todo

import android.content.Context
import com.welrozo.R
import com.welrozo.ui.bottomsheets.ActivityDashboardFiltersSheet
import com.welrozo.ui.bottomsheets.TodoDashboardFiltersSheet
import com.welrozo.ui.home.onemap.dashboard.panels.activity.ActivityDashboardPresenter
import com.welrozo.ui.home.onemap.dashboard.panels.activity.ActivityDashboardView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_dashboard_todo.view.*
import rx.Observable
import app.home2.HomeListController

class TodoDashboardView(context: Context,
                        listController: HomeListController,
                        event: List<Any>,
                        historyLimitMarginDays: Int,
                        enableScrollEvictor: Boolean)
  : ActivityDashboardView(context, listController, event, historyLimitMarginDays, enableScrollEvictor), TodoDashboardContract {

  override fun getMvpComponentName(): String = "todo_dashboard"

  @Inject lateinit var mPresenter: PresenterTodoDashboard

  override fun getLayoutResId(): Int = R.layout.view_dashboard_todo

  override fun getActivityPresenter(): ActivityDashboardPresenter<*> = mPresenter

  override fun showOfflineState() {
    presenter.inject(this)
  }

  override fun openNewNote() {
    // Simulating a click feeds addOperationClicks, so the presenter's subscriber starts a new note
    // edit; the safe call does nothing when the button is missing.
    addOperationBtn?.performClick()
  }

  override fun trackScreenView() {
    mPresenter?.trackEventName("todo_home_panel")
  }

  override fun addOperationClicks(): Observable<Void> {
    return com.jakewharton.rxbinding.view.RxView.clicks(addOperationBtn)
  }

  override fun createFiltersSheet(listener: ActivityDashboardFiltersSheet.FiltersListener): BottomSheetDialogFragment {
    // The sheet is built from the presenter's current farm each time one is requested.
    return TodoDashboardFiltersSheet.newInstance(mPresenter.farm, listener)
  }

}
