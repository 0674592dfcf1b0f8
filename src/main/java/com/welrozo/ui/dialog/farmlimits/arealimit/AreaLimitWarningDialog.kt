/*
 * Shows a full-width, cancelable dialog warning that the field area limit is reached, with the
 * limit phrase in bold and the start of the upgrade text underlined. The upgrade button and the
 * upgrade text feed one upgradeClicks stream for the presenter, while the close icon only
 * dismisses. Views are cached for the life of the fragment's view, and the cache is emptied in
 * onDestroyView.
 */
package com.welrozo.ui.dialog.farmlimits.arealimit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.welrozo.R
import com.jakewharton.rxbinding.view.RxView
import ui.base2.BaseDialogFragment
import mvp.MvpPresenter
import rx.Observable
import app.util.StyledText

class AreaLimitWarningDialog : BaseDialogFragment(), AreaLimitWarningView {

  lateinit var mPresenter: PresenterAreaLimitWarning

  override fun showOfflineState() {
    component.inject(this)
  }

  override fun showErrorMessage(error: String) {}

  override fun getLayoutResId(): Int = R.layout.dialog_area_warning

  override fun getMvpComponentName(): String = "AreaLimitWarning"

  override fun getPresenter(): MvpPresenter<*> = mPresenter

  override fun onStart() {
    super.onStart()
    dialog?.let { dialog ->
      dialog.window?.let {
        // Widens the window to the screen width, while its height follows the content.
        it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      }
    }

    dialog?.setCancelable(true)
  }

  // View Creation

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val warningAreaText = getString(R.string.warning_max_field_area_reached)
    // 18 is the length of "maximum field area", so the slice is exactly that phrase. The resource
    // must contain it, or indexOf returns -1 and substring throws.
    val underlineText = warningAreaText.substring(
      warningAreaText.indexOf("maximum field area"),
      warningAreaText.indexOf("maximum field area") + 18
    )
    val boldSpan = StyledText.formatBold(warningAreaText, underlineText)
    (getViewOrNull(R.id.descriptionLabel) as TextView).text = boldSpan

    // Upgrade to Create More Fields
    val upgradeText = getString(R.string.upgrade_to_create_more_fields)
    // Underlines the first seven characters; a text shorter than seven characters throws.
    val ulUpgradeText = upgradeText.substring(0, 7)
    val boldSpanUpgrade = StyledText.formatUnderline(upgradeText, ulUpgradeText)
    (getViewOrNull(R.id.upgrade_text) as TextView).text = boldSpanUpgrade

    // Dismiss
    (getViewOrNull(R.id.closeButton) as ImageView).setOnClickListener { dismiss() }

    // MVP
    mPresenter.attachView(this)
    // The presenter is attached and started only after all views are set up, because start
    // subscribes to upgradeClicks at once.
    mPresenter.start()
  }

  override fun upgradeClicks(): Observable<Void> {
    return Observable.merge(
      RxView.clicks(getViewOrNull(R.id.upgradeButton) as Button),
      RxView.clicks(getViewOrNull(R.id.upgrade_text) as TextView)
    )
  }

  /**
   * Cache to manage butterknife-like views. The scope of this cache is the lifetime of the fragment's view.
   */
  private val viewCache = HashMap<Int, View>()

  fun clearViewCache() {
    viewCache.clear()
  }

  fun getViewOrNull(viewId: Int): View? {
    return viewCache[viewId]
      ?: view?.findViewById<View>(viewId)?.also { viewCache[viewId] = it }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared here so that a recreated view does not reuse views from the destroyed one.
    clearViewCache()
  }

  companion object {

    @JvmStatic
    fun newInstance(): AreaLimitWarningDialog {
      val args = Bundle()
      return AreaLimitWarningDialog().apply { arguments = args }
    }

  }

}
