/*
 * Map dashboard panel fragment that inflates its layout and exposes the new-livestock and
 * add-operation buttons as click observables. PresenterMapDashboard is injected into mPresenter
 * and returned from getPresenter.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.map

import android.content.Context
import com.welrozo.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_dashboard_map.view.*
import rx.Observable
import app.mvp.BasePresenter
import app.home2.BaseHomeFragment
import app.home2.HomeListController

class MapDashboardView(context: Context,
                       listController: HomeListController)
  : BaseHomeFragment(context, listController), MapDashboardContract {

  @Inject lateinit var mPresenter: PresenterMapDashboard

  override fun getMvpComponentName(): String = "map_dashboard"

  override fun getLayoutResId(): Int = R.layout.view_dashboard_map

  override fun getPresenter(): BasePresenter<*> = mPresenter

  override fun showOfflineState() {
    presenter.inject(this)
  }

  /**
   * Runs the base tracking first, then records this panel under its own event name through the
   * presenter.
   */
  override fun trackScreenView() {
    super.trackScreenView()
    mPresenter.trackEventName("map_home_panel")
  }

  override fun newLivestockClicks(): Observable<Void> {
    return com.jakewharton.rxbinding.view.RxView.clicks(newLivestockBtn)
  }

  override fun addOperationClicks(): Observable<Void> {
    return com.jakewharton.rxbinding.view.RxView.clicks(addOperationBtn)
  }

}
