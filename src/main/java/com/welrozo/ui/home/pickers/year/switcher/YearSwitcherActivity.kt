/*
 * Full-screen year switcher that lists the farm's stored years and reloads them whenever a sync
 * broadcast arrives. User actions reach the presenter as Rx streams: list clicks, dialog choices
 * and dismissals go through PublishSubjects, and toolbar and root clicks through RxView. The
 * presenter answers by calling the show* methods, confirmYearSetup and returnSelectedYear. The
 * three copy dialogs share one dialog instance that is reconfigured in place after it is first
 * shown. The sync receiver registered in initViews is unregistered in onDestroy.
 */
package com.welrozo.ui.home.pickers.year.switcher

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrozo.R
import com.welrozo.data.model.YearModel
import com.welrozo.ui.views.ToolbarButton
import com.jakewharton.rxbinding.view.RxView
import ui.dialogs.ConfirmationDialog
import ui.dialogs.CopySubfieldsDialog
import mvp.MvpActivity
import app.mvp.BasePresenter
import app.recycler.MultiTypeAdapter
import rx.Observable
import rx.subjects.PublishSubject
import snackbar.SnackbarUtils
import app.yearlist.YearListAdapter
import javax.inject.Inject

class YearSwitcherActivity : MvpActivity(), YearSwitcherView {

    /**
     * updateToolbar and setupList read this lateinit presenter, so they throw if they run before
     * injectDependencies has filled it.
     */
    @Inject lateinit var yearSwitcherPresenter: PresenterYearSwitcher

    private var adapter: MultiTypeAdapter<YearModel>? = null
    private var receiver: BroadcastReceiver? = null
    /**
     * PublishSubjects deliver only to subscribers present at the moment of onNext, so events fired
     * before the presenter subscribes are lost.
     */
    private val yearClicks: PublishSubject<YearModel> = PublishSubject.create()
    private val backClicks: PublishSubject<Void> = PublishSubject.create()
    private val copySubfieldsEvents: PublishSubject<Boolean> = PublishSubject.create()
    private val copyUsagesEvents: PublishSubject<Boolean> = PublishSubject.create()
    private val dismissEvents: PublishSubject<Void> = PublishSubject.create()
    private val copyWorkedAreasEvents: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * One dialog is shared by the subfields, usages and worked-areas flows. Whichever show method
     * runs first creates it, and later calls reuse it with new callbacks and data.
     */
    private var dialog: CopySubfieldsDialog? = null

    override fun initViews() {
        // Matches the fade transition applied in finish, so the screen fades both in and out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        updateToolbar()
        setupList()

        registerSyncReceiver()
    }

    private fun updateToolbar() {
        findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE

        val backButton: ToolbarButton = findViewById(R.id.toolbar_back_button)
        backButton.visibility = View.GONE

        // only the year button stays visible, showing the current year
        val yearButton: ToolbarButton = findViewById(R.id.toolbar_year_btn)
        yearButton.visibility = View.VISIBLE
        // Shows the presenter's current year as plain text, for example 2021 becomes "2021".
        yearButton.setText(yearSwitcherPresenter.getCurrentYear().toString())

        supportActionBar?.hide()
    }

    /**
     * Register receiver for listening to sync broadcasts.
     */
    private fun registerSyncReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Either matching broadcast triggers a full reload of the years through the
                // presenter.
                yearSwitcherPresenter.loadYears()
            }
        }
        val syncFilter = IntentFilter()
        syncFilter.addAction(SYNC_EVENT)
        syncFilter.addAction(SYNC_EVENT_EVERYTHING_FINISHED)
        // Both actions share one receiver, which stays registered until onDestroy.
        registerReceiver(receiver, syncFilter)
    }

    private fun setupList() {
        // recycler view
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        // Each row click pushes the clicked YearModel into yearClicks for the presenter.
        adapter = MultiTypeAdapter(this, YearListAdapter(yearSwitcherPresenter.farm) { yearModel ->  yearClicks.onNext(yearModel) })
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun showYears(years: List<YearModel>) {
        // Replaces the whole list and redraws every row, so an empty list leaves the screen blank.
        adapter?.clearItems()
        adapter?.addItems(years)
        adapter?.notifyDataSetChanged()
    }

    override fun observeBackClicks(): Observable<Void> = backClicks

    override fun setLoadingVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the list does not
        // shift.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    protected val snackbarAnchor: View get() = findViewById<LinearLayout>(R.id.snackbar_anchor)

    override fun getPresenter(): BasePresenter<*> = yearSwitcherPresenter

    override fun confirmYearSetup(yearModel: YearModel) {
        // The confirm callback first sets the OK result with the year, then closes the screen.
        ConfirmationDialog.Factory.create {
            returnSelectedYear(yearModel)
            finish()
        }.show(supportFragmentManager, "year_setup_confirmation_dialog")
    }

    override fun returnSelectedYear(year: YearModel) {
        val data = Intent()
        // Putting the YearModel directly as an extra requires it to be Parcelable or Serializable.
        data.putExtra(EXTRA_YEAR, year)
        setResult(Activity.RESULT_OK, data)
    }

    override fun observeYearClicks(): Observable<YearModel> {
        return yearClicks
    }

    override fun observeDismiss(): Observable<Void> {
        return dismissEvents
    }

    override fun showErrorMessage(text: String?) {
        SnackbarUtils.show(snackbarAnchor, text)
    }

    /**
     * Runs the fade transition on every close, including the one triggered from confirmYearSetup.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun showSubfieldsDialog(currentYear: YearModel, selectedYear: YearModel, currentIndex: Int, selectedIndex: Int) {
        // The first call creates the dialog and shows it under the tag "subfield_dialog". Later
        // calls only swap the callbacks and data and rebind the existing dialog's views. This
        // variant passes false, true and no title.
        if (dialog == null) {
            dialog = CopySubfieldsDialog.Factory.create(createSubfieldsCallbacks(), currentYear, selectedYear, currentIndex, selectedIndex, false, true, null)
            dialog!!.show(supportFragmentManager, "subfield_dialog")
        } else {
            dialog!!.configure(createSubfieldsCallbacks(), currentYear, selectedYear, currentIndex, selectedIndex, false, true, null)
            dialog!!.bindViews()
        }
    }

    /**
     * Follows the same reuse pattern, but with the usages callbacks, a title string, hasMainYear
     * as the first flag and false as the second.
     */
    override fun showUsagesDialog(currentYear: YearModel, selectedYear: YearModel, currentIndex: Int, selectedIndex: Int, hasMainYear: Boolean) {
        val title = getString(R.string.would_you_like_to_copy_your_field_usages_from_last_year)
        if (dialog == null) {
            dialog = CopySubfieldsDialog.Factory.create(createUsagesCallbacks(), currentYear, selectedYear, currentIndex, selectedIndex, hasMainYear, false, title)
            dialog!!.show(supportFragmentManager, "subfield_dialog")
        } else {
            dialog!!.configure(createUsagesCallbacks(), currentYear, selectedYear, currentIndex, selectedIndex, hasMainYear, false, title)
            dialog!!.bindViews()
        }
    }

    /**
     * Follows the same reuse pattern as showUsagesDialog, with the worked-areas callbacks and
     * title and mainYearAdded as the first flag.
     */
    override fun showWorkedAreasDialog(currentYear: YearModel, selectedYear: YearModel, currentIndex: Int, selectedIndex: Int, mainYearAdded: Boolean) {
        val title = getString(R.string.would_you_like_to_copy_your_worked_areas_from_last_year)
        if (dialog == null) {
            dialog = CopySubfieldsDialog.Factory.create(createWorkedAreasCallbacks(), currentYear, selectedYear, currentIndex, selectedIndex, mainYearAdded, false, title)
            dialog!!.show(supportFragmentManager, "subfield_dialog")
        } else {
            dialog!!.configure(createWorkedAreasCallbacks(), currentYear, selectedYear, currentIndex, selectedIndex, mainYearAdded, false, title)
            dialog!!.bindViews()
        }
    }

    override fun observeCopySubfields(): Observable<Boolean> = copySubfieldsEvents

    /**
     * onConfirm emits a back click, onDismiss emits true, onSetUpFields emits false and onClose
     * emits a dismiss event. The other two factories keep this mapping and differ only in which
     * Boolean subject they feed.
     */
    fun createSubfieldsCallbacks(): CopySubfieldsDialog.ActionCallback {
        return object : CopySubfieldsDialog.ActionCallback {
            override fun onConfirm() {
                backClicks.onNext(null)
            }

            override fun onDismiss() {
                copySubfieldsEvents.onNext(true)
            }

            override fun onSetUpFields() {
                copySubfieldsEvents.onNext(false)
            }

            override fun onClose() {
                dismissEvents.onNext(null)
            }
        }
    }

    override fun observeCopyUsages(): Observable<Boolean> = copyUsagesEvents

    /**
     * Same mapping as createSubfieldsCallbacks, except that the Boolean choices go to
     * copyUsagesEvents.
     */
    fun createUsagesCallbacks(): CopySubfieldsDialog.ActionCallback {
        return object : CopySubfieldsDialog.ActionCallback {
            override fun onConfirm() {
                backClicks.onNext(null)
            }

            override fun onDismiss() {
                copyUsagesEvents.onNext(true)
            }

            override fun onSetUpFields() {
                copyUsagesEvents.onNext(false)
            }

            override fun onClose() {
                dismissEvents.onNext(null)
            }
        }
    }

    override fun observeCopyWorkedAreas(): Observable<Boolean> = copyWorkedAreasEvents

    override fun injectDependencies() {
        super.injectDependencies()
        getActivityComponent().inject(this)
    }

    override fun logScreenView() {
        super.logScreenView()
        yearSwitcherPresenter.trackEventName("years")
    }

    /**
     * Same mapping as createSubfieldsCallbacks, except that the Boolean choices go to
     * copyWorkedAreasEvents.
     */
    fun createWorkedAreasCallbacks(): CopySubfieldsDialog.ActionCallback {
        return object : CopySubfieldsDialog.ActionCallback {
            override fun onConfirm() {
                backClicks.onNext(null)
            }

            override fun onDismiss() {
                copyWorkedAreasEvents.onNext(true)
            }

            override fun onSetUpFields() {
                copyWorkedAreasEvents.onNext(false)
            }

            override fun onClose() {
                dismissEvents.onNext(null)
            }
        }
    }

    /**
     * Each call wraps the toolbar year button in a new RxBinding click stream.
     */
    override fun observeYearButtonClicks(): Observable<Void> = RxView.clicks(findViewById<ToolbarButton>(R.id.toolbar_year_btn))

    /**
     * Emits on clicks on the root layout.
     */
    override fun observeRootClicks(): Observable<Void> = RxView.clicks(findViewById<LinearLayout>(R.id.root_view))

    override fun getLayoutResId(): Int = R.layout.activity_picker_year_switch

    override fun getMvpComponentName(): String = "year_switcher"

    override fun onDestroy() {
        // Unregisters only when a receiver exists; it stays null if initViews never ran.
        receiver?.let(::unregisterReceiver)
        super.onDestroy()
    }

    companion object {
        /**
         * Key under which returnSelectedYear stores the chosen year in the result intent.
         */
        private const val EXTRA_YEAR = "EXTRA_YEAR"
        /**
         * One of the two actions the sync receiver listens for; either action reloads the year
         * list.
         */
        private const val SYNC_EVENT = "com.welrozo.action_sync_farms_finished"
        private const val SYNC_EVENT_EVERYTHING_FINISHED = "com.welrozo.action_sync_everything_finished"
    }
}
