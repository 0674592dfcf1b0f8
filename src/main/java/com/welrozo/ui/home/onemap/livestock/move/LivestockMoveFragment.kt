/*
 * Runs the screen for moving a herd on the map. It reads the herd uuid from its arguments, hands
 * it to the presenter, and then shows whatever the presenter sends through the view methods. User
 * actions reach the presenter only as Rx streams: PublishSubjects fed by toolbar buttons and the
 * date picker, or RxView click streams on layout buttons. The toolbar is rebuilt inside the shared
 * map toolbar owned by listDataSource, which also sets the map mode, takes bottom padding and
 * closes the fragment. New instances come from Factory.newInstance, which stores the uuid that
 * initViews later requires.
 */
package com.welrozo.ui.home.onemap.livestock.move

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import app.ui.base2.BaseFragment

import com.welrozo.R
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.ui.dialog.onboard.OnboardDialog
import com.welrozo.ui.home.map.DrawFenneLiaService
import com.welrozo.ui.views.ToolbarButton

import com.jakewharton.rxbinding.view.RxView

import app.dialogs.DateTimePicker
import app.dialogs.RxDialogs

import kotlinx.android.synthetic.main.fragment_livestock_move.*

import org.joda.time.DateTime

import rx.Observable
import rx.subjects.PublishSubject

import app.util.DateUtils

import app.mvp.BasePresenter

class LivestockMoveFragment : BaseFragment(), LivestockMoveView {

    /**
     * Carries close requests from the toolbar close icon and from isRefreshing. As a
     * PublishSubject it delivers only to subscribers present at that moment, so anything emitted
     * before the presenter subscribes is dropped.
     */
    private val mCloseScreenRequested = PublishSubject.create<Void>()

    private val mSaveClick = PublishSubject.create<Void>()

    lateinit var mPresenter: PresenterLivestockMove

    /**
     * Carries dates accepted in showMoveDate. Rejected dates go to mMoveDateInvalid instead, so
     * this stream never carries a date 24 hours or more ahead.
     */
    private val mMoveDateSelected = PublishSubject.create<DateTime>()

    /**
     * Carries the localized invalid-date message, exposed to the presenter as herdMoveFailures.
     */
    private val mMoveDateInvalid = PublishSubject.create<String>()

    private var rightButton: ToolbarButton? = null

    /**
     * Treats the call as a close request on the same stream as the toolbar close icon, and always
     * reports true.
     */
    override fun isRefreshing(): Boolean {
        mCloseScreenRequested.onNext(null)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        prepareArguments()

        // Requires the uuid stored by newInstance. If the Arguments had no herd, the stored value
        // is null and !! throws here.
        mPresenter.setHerdUuid(arguments?.getString("EXTRA_HERD_UUID")!!)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Puts the shared map into livestock-move mode, then pads it for the controls.
        listDataSource?.setMapMode(DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.LIVESTOCK_MOVE))
        postControlsInset()
    }

    private fun prepareArguments() {
    }

    override fun showOfflineState() {
        presenter.inject(this)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_livestock_move

    override fun getMvpComponentName(): String = "livestock_move"

    override fun logScreenEvent() {
        super.logScreenEvent()
        mPresenter.trackEventName("livestock_move")
    }

    override fun showMoveDate(date: DateTime) {
        DateTimePicker.showDatePicker(activity, DateTime(date)) { datetime: DateTime ->
            if (datetime.isBefore(DateTime.now().plusDays(1))) {
                mMoveDateSelected.onNext(datetime)
            } else {
                mMoveDateInvalid.onNext(getString(R.string.invalid_herd_move_date))
            }
        }
    }

    override fun loadData() {
        context?.let {
            // Runs only while a context exists. The shared map toolbar is cleared first so
            // repeated calls don't stack toolbar layouts.
            with(listDataSource.mapToolbar) {
                removeAllViewsInLayout()
                val toolbarContent =
                    LayoutInflater.from(it).inflate(R.layout.toolbar_fragment_one_map, this, false)
                addView(toolbarContent)
                (toolbarContent.findViewById<View>(R.id.toolbar_title) as TextView).setText(R.string.livestock_move_title)
                rightButton = toolbarContent.findViewById<View>(R.id.toolbar_far_right_bttn) as? ToolbarButton
                rightButton?.setPrimary(true)
                rightButton?.setText(getString(R.string.livestock_details_move))
                rightButton?.setEnabledAndStyle(true)
                rightButton?.setOnClickListener {
                    // Save taps carry no data; the presenter receives them through saveClicks and
                    // decides what to do.
                    mSaveClick.onNext(null)
                }

                setNavigationIcon(R.drawable.ic_close_white_24dp)
                setNavigationOnClickListener {
                    mCloseScreenRequested.onNext(null)
                }
            }
        }
    }

    override fun showHerd(herd: HerdModel, moveDate: DateTime, model: FieldModel?) {
        livestock_item_title?.text = herd.name
        livestock_item_description?.text = getString(R.string.livestock_details_total, herd.size)
        // Both locations fall back to the no-location string when the herd has no move summary or
        // no target field is given.
        livestock_move_from?.text =
            herd.getMoveLocationSummary(context) ?: getString(R.string.livestock_details_location_no_location)
        livestock_move_to?.text =
            model?.displayName ?: getString(R.string.livestock_details_location_no_location)
        move_date_value?.text = DateUtils.formatDate(moveDate.millis)
    }

    override fun saveClicks(): Observable<Void> {
        return mSaveClick
    }

    override fun close() {
        listDataSource?.closeFragment(this)
    }

    override fun showControls() {
        OnboardDialog.newInstance(OnboardDialog.Type.HERD_MOVE).show(activity!!.supportFragmentManager, "OnboardDialog")
    }

    override fun hideLoading2() {
        // nothing to do
    }

    override fun currentLocationClicks(): Observable<Void> {
        return RxView.clicks(locateMeBtn)
    }

    override fun closeClicks(): Observable<Void> {
        return mCloseScreenRequested
    }

    override fun moveDateClicks(): Observable<Void> {
        return RxView.clicks(dateBtn)
    }

    override fun showCurrentLocation(visible: Boolean) {
        // The progress indicator and the locate button swap visibility. INVISIBLE keeps their
        // space reserved, so the layout doesn't shift.
        livestock_move_current_location_progress?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        locateMeBtn?.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    override fun getPresenter(): BasePresenter<*>? {
            return mPresenter
        }

    override fun getViewContext(): Context? {
        return context
    }

    override fun showMessage(messageId: Int) {
        AlertDialog.Builder(context)
            .setMessage(getString(messageId))
            .setPositiveButton(
                getString(R.string.create_note_discard)
            ) { _, which: Int ->
                when (which) {
                    // Choosing discard closes the screen through close().
                    DialogInterface.BUTTON_POSITIVE -> {
                        close()
                    }
                }
            }
            .setNegativeButton(
                getString(R.string.create_note_continue)
            ) { _, which: Int ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        close()
                    }
                }
            }
            .show()
    }

    override fun moveDateSelections(): Observable<DateTime> {
        return mMoveDateSelected
    }

    override fun itemNotFoundEvents(): Observable<Int> {
        return RxDialogs.showConfirm(
            activity,
            getString(R.string.message_item_not_exist),
            getString(R.string.activity_log_close)
        )
    }

    override fun controlsClicks(): Observable<Void> {
        return RxView.clicks(controls)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // For request code 203, a successful result asks the data source for the location
            // again. Any other result calls showCurrentLocation(false), which stops the progress
            // and brings back the locate button.
            203 -> {
                if (resultCode == RESULT_OK) {
                    listDataSource?.requestLocation()
                } else {
                    showCurrentLocation(false)
                }
            }
        }
    }

    override fun farmBoundsClicks(): Observable<Void> {
        return RxView.clicks(fitMapBoundsBtn)
    }

    override fun herdMoveFailures(): Observable<String> {
        return mMoveDateInvalid
    }

    private fun postControlsInset() {
        // Posting defers the read until the controls have been laid out and their height is known.
        controls?.post {
            // The fragment may be detached by the time the runnable runs, so in that case nothing
            // is touched.
            if (!isAdded) {
                return@post
            }

            val controlsHeight = controls?.height ?: 0
            // Pads only the bottom, by the controls' height: a 120 px bar gives padding (0, 0, 0,
            // 120), and a missing view gives 0.
            listDataSource.setPadding(0, 0, 0, controlsHeight)
        }
    }

    companion object Factory {

        @JvmStatic
        fun newInstance(properties: Arguments): LivestockMoveFragment {
            val args = Bundle()
            // Stores null when setHerd was never called, and initViews then fails on it.
            args.putString("EXTRA_HERD_UUID", properties.getHerd()?.uuid)
            val fragment = LivestockMoveFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Builder passed to newInstance. setHerd returns the same instance so calls can be
         * chained.
         */
        class Arguments {

            private var herd: HerdModel? = null


            fun getHerd(): HerdModel? {
                return herd
            }

            fun setHerd(herd: HerdModel): Arguments {
                this.herd = herd
                return this
            }

        }
    }
}
