/*
 * Shows a loader image and a status text during the first sync, and closes itself when a
 * first-sync-finished broadcast arrives. It registers that receiver in onViewCreated and
 * unregisters it in onDestroy. Its own statusUpdates and progressUpdates subjects go to
 * PresenterFirstSyncDialog, which passes each value back to showStatus and showProgress.
 */
package com.welrozo.ui.dialog.loading

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import ui.base2.BaseDialogFragment
import com.bumptech.glide.Glide
import com.welrozo.R
import mvp.MvpPresenter
import rx.subjects.PublishSubject
import javax.inject.Inject

class FirstSyncDialog : BaseDialogFragment(), FirstSyncDialogView {
    override fun getLayoutResId(): Int
            = R.layout.dialog_first_sync

    override fun getMvpComponentName(): String
            = "FirstSyncDialog"

    @Inject lateinit var mPresenter: PresenterFirstSyncDialog

    override fun getPresenter(): MvpPresenter<*>
            = mPresenter

    private var statusReceiver: BroadcastReceiver? = null

    /**
     * A PublishSubject keeps no history, so any value pushed before the presenter subscribes in
     * start is lost.
     */
    override val statusUpdates: PublishSubject<String> = PublishSubject.create()
    override val progressUpdates: PublishSubject<Int> = PublishSubject.create()

    companion object {
        @JvmStatic fun newInstance() : FirstSyncDialog {
            return FirstSyncDialog()
        }
    }

    // Closes the dialog once the first sync has finished.
    fun registerStatusReceiver() {
        // Any broadcast that matches the filter dismisses the dialog, whatever extras it carries.
        statusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                dismiss()
            }
        }
        context?.registerReceiver(statusReceiver,
                IntentFilter("com.welrozo.ACTION_FIRST_EVENT_SYNC_FINISHED"))
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.unregisterReceiver(statusReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerStatusReceiver()

        // attachView must come before start, because the presenter's observe methods read view.
        mPresenter.attachView(this)
        mPresenter.start()
        // Glide loads the drawable into the tenfold ImageView; the whole block is skipped when the
        // fragment has no context.
        context?.let {
            Glide.with(this)
                    .load(ContextCompat.getDrawable(it, R.drawable.loader_no_bg))
                    .into(requireView().findViewById<ImageView>(R.id.tenfold)!!)
        }
    }

    override fun showProgress(progress: Int) {
    }

    /**
     * Runs for each value the presenter receives from statusUpdates; requireView throws if the
     * view has already been destroyed.
     */
    override fun showStatus(statusText: String) {
        requireView().findViewById<TextView>(R.id.loading_message)!!
                .setText(statusText)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showErrorMessage(string: String) {
    }

    override fun showOfflineState() {
        component.inject(this)
    }
}
