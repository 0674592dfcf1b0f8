package com.welrozo.ui.home.onemap.dashboard.panels.map

import android.content.Context
import com.welrozo.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_dashboard_map.view.*
import rx.Observable
import app.mvp.BasePresenter
import app.home2.BaseHomeFragment
import app.home2.HomeListController

/**
 * Map home panel. Its two buttons feed PresenterMapDashboard.
 */
class MapDashboardView(context: Context,
                       listController: HomeListController)
  : BaseHomeFragment(context, listController), MapDashboardContract {

  /**
   * lateinit, so presenter throws if read before injection.
   */
  @Inject lateinit var mPresenter: PresenterMapDashboard

  override val mvpComponentName: String
    get() = "map_dashboard"

  override val layoutResId: Int
    get() = R.layout.view_dashboard_map

  override val presenter: BasePresenter<*>?
    get() = mPresenter

  override fun showOfflineState() {
    component.inject(this)
  }

  override fun trackScreenView() {
    // The base screen view is recorded first, then this panel's own event name.
    super.trackScreenView()
    presenter?.trackEventName("map_home_panel")
  }

  override fun newLivestockClicks(): Observable<Void> {
    return com.jakewharton.rxbinding.view.RxView.clicks(newLivestockBtn)
  }

  override fun addOperationClicks(): Observable<Void> {
    return com.jakewharton.rxbinding.view.RxView.clicks(addOperationBtn)
  }

}
