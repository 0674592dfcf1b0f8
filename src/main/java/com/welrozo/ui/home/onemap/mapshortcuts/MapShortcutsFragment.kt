/*
 * Shows shortcut buttons over the map and hands their taps to PresenterMapShortcuts, which decides
 * what each tap does. Each button's clicks are exposed as an Observable through MapShortcutsView.
 * The presenter calls back into this fragment to show the area-limit dialog or to close. loadData
 * puts this screen's title and a back arrow into the map toolbar, which is shared through
 * listDataSource.
 */
package com.welrozo.ui.home.onemap.mapshortcuts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView.clicks
import com.welrozo.R
import com.welrozo.ui.dialog.farmlimits.arealimit.AreaLimitWarningDialog
import com.welrozo.ui.views.ToolbarButton
import kotlinx.android.synthetic.main.fragment_map_shortcuts.*
import app.ui.base2.BaseFragment
import mvp.MvpPresenter
import rx.Observable
import javax.inject.Inject

class MapShortcutsFragment: BaseFragment(), MapShortcutsView {

    @Inject
    lateinit var mPresenter: PresenterMapShortcuts

    override fun loadData() {
        // If the fragment is detached there is no context, so the toolbar is left as it is.
        val ctx = context ?: return
        val toolbar = listDataSource.mapToolbar
        // The toolbar is shared with other map screens, so its old content is removed first;
        // otherwise this header would stack on top of the previous one.
        toolbar.removeAllViewsInLayout()
        // Inflating with attachToRoot false and then calling addView adds the header exactly once.
        val toolbarView = LayoutInflater.from(ctx).inflate(R.layout.toolbar_fragment_one_map, toolbar, false)
        toolbar.addView(toolbarView)
        (toolbarView.findViewById<View>(R.id.toolbar_title) as TextView).text = getString(R.string.map_shortcuts_title)
        (toolbarView.findViewById<View>(R.id.toolbar_far_right_bttn) as ToolbarButton).visibility = View.GONE
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back)
        // The back arrow closes through listDataSource, the same route the presenter uses after a
        // shortcut runs.
        toolbar.setNavigationOnClickListener { close() }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_map_shortcuts

    override fun getMvpComponentName(): String = "map_shortcuts"

    override fun logScreenEvent() {
        super.logScreenEvent()
        mPresenter.trackEventName("edit_map")
    }

    override fun showAreaLimitWarning() {
        // The dialog is shown with the child fragment manager, so it belongs to this fragment.
        AreaLimitWarningDialog.newInstance().show(childFragmentManager, "AreaLimitWarning")
    }

    override fun getViewContext(): Context = context!!

    /**
     * These click streams come from the synthetic button views, so they only work once the layout
     * is inflated.
     */
    override fun newFieldClicks(): Observable<Void> = clicks(newFieldBtn)

    override fun newLivestockClicks(): Observable<Void> = clicks(newLivestockBtn)

    override fun newFeatureClicks(): Observable<Void> = clicks(newFeatureBtn)

    override fun setUsageClicks(): Observable<Void> = clicks(setUsageBtn)

    override fun layersClicks(): Observable<Void> = clicks(layersBtn)

    override fun showOfflineState() {
        presenter.inject(this)
    }

    override fun initViews() {

    }

    override fun hideLoading2() {

    }

    override fun getPresenter(): MvpPresenter<*> = mPresenter

    override fun close() {
        listDataSource.closeFragment(this)
    }

    companion object {
        @JvmStatic
        fun create(): MapShortcutsFragment {
            return MapShortcutsFragment()
        }
    }

}
