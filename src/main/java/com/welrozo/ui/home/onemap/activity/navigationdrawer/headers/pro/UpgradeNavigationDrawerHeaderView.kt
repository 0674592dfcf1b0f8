/*
 * A linear-layout navigation drawer header that inflates its layout, gets its presenter injected
 * and shows plan upgrade controls. The presenter pushes a State into render, which shows or hides
 * the header and each button and restyles the upgrade and manage buttons. Clicks on the three
 * buttons are exposed as RxBinding observables that the presenter can subscribe to.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.pro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ui.base.BaseMvpLinearLayout
import com.welrozo.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.navigation_drawer_header_pro_upgrade.view.*
import rx.Observable
import app.mvp.BasePresenter

class UpgradeNavigationDrawerHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) :
  BaseMvpLinearLayout(context, attrs, defStyle), UpgradeNavigationDrawerHeaderContract {

  override fun getMvpComponentName(): String = "nav_menu_header_upgrade"

  /**
   * Because this is lateinit, reading it through getPresenter before injection throws.
   */
  @Inject lateinit var mPresenter: PresenterUpgradeNavigationDrawerHeader

  override fun getLayoutResId(): Int = R.layout.navigation_drawer_header_pro_upgrade

  override fun getPresenter(): BasePresenter<*> = mPresenter


  override fun showOfflineState() {
    presenter.inject(this)
  }

  override fun render(state: PresenterUpgradeNavigationDrawerHeader.State) {
    visibility = if (state.visible) View.VISIBLE else View.GONE
    // A null resource id leaves the summary text that is already shown unchanged.
    state.planSummaryResId?.let {
      planSummary.setHtml(context.getString(it))
    }
    // Shown when either action is possible; e.g. upgradeAllowed false and manageAllowed true gives
    // a visible upgrade button with white text on the get-started background, next to an
    // accent-coloured manage button.
    upgradeBtn.visibility =
      if (state.upgradeAllowed || state.manageAllowed) View.VISIBLE else View.GONE
    upgradeBtn.setTextColor(if (state.upgradeAllowed) ContextCompat.getColor(context,
      R.color.accent) else ContextCompat.getColor(context, R.color.white))
    upgradeBtn.setBackgroundResource(if (state.upgradeAllowed) R.drawable.rounded_corners_task_complete else R.drawable.rounded_corners_get_started)
    manageBtn.visibility = if (state.manageAllowed) View.VISIBLE else View.GONE
    manageBtn.setTextColor(if (!state.manageAllowed) ContextCompat.getColor(context,
      R.color.white) else ContextCompat.getColor(context, R.color.accent))
    manageBtn.setBackgroundResource(if (!state.manageAllowed) R.drawable.rounded_corners_get_started else R.drawable.rounded_corners_task_complete)
    planFeaturesBtn.visibility = if (state.viewPlanAllowed) View.VISIBLE else View.GONE
  }

  override fun upgradeClicks(): Observable<Void> {
    return com.jakewharton.rxbinding.view.RxView.clicks(upgradeBtn)
  }

  override fun manageClicks(): Observable<Void> {
    return com.jakewharton.rxbinding.view.RxView.clicks(manageBtn)
  }

  override fun planFeaturesClicks(): Observable<Void> {
    return com.jakewharton.rxbinding.view.RxView.clicks(planFeaturesBtn)
  }

}
