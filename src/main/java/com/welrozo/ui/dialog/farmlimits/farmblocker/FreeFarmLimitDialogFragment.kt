/*
 * Shows a full-width dialog that the user can't cancel, saying a farm limit was reached, with
 * buttons to upgrade, switch farm, delete or leave the farm, and contact support. The fragment
 * only exposes button clicks and display calls. PresenterFreeFarmLimitDialog subscribes to those
 * clicks and picks the outcome, which comes back through setResult to the parent fragment manager.
 */
package com.welrozo.ui.dialog.farmlimits.farmblocker

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import ui.base2.BaseDialogFragment
import com.welrozo.R
import com.jakewharton.rxbinding.view.RxView.clicks
import kotlinx.android.synthetic.main.dialog_free_farm_limit.*
import mvp.MvpPresenter
import rx.Observable
import app.util.StyledText

class FreeFarmLimitDialogFragment : BaseDialogFragment(), FreeFarmLimitView {

    /**
     * Must be assigned before onViewCreated runs, which attaches and starts it; reading it earlier
     * throws.
     */
    lateinit var mPresenter: PresenterFreeFarmLimitDialog

    override fun getPresenter(): MvpPresenter<*> = mPresenter

    override fun onStart() {
        super.onStart()

        // Done after super.onStart, when the dialog's window exists.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Back presses and outside taps can't cancel the dialog, so it closes only after a button
        // choice.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string needs at least 33 characters or substring throws; with 40 characters the bold
        // part is indices 7 to 38.
        val resources = getString(R.string.farm_limit_reached)
        // Bold the last 32 characters, leaving out the final one.
        val boldText = resources.substring(
            resources.length - 33,
            resources.length - 1
        )
        val styledText = StyledText.formatBold(resources, boldText)

        textTitle.text = styledText

        // Attached before start, because start subscribes to the view's click streams and may
        // relabel a button.
        mPresenter.attachView(this)
        mPresenter.start()
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun showErrorMessage(message: String?) {

    }

    override fun upgradeClicks(): Observable<Void> =
        clicks(button_upgrade)

    override fun switchFarmClicks(): Observable<Void> =
        clicks(button_switch_farm)

    override fun deleteOrLeaveClicks(): Observable<Void> =
        clicks(button_delete_farm)

    override fun contactSupportClicks(): Observable<Void> =
        clicks(button_contact_support)

    override fun showLeaveLabel() {
        button_delete_farm.text =
            getString(R.string.label_leave)
    }

    /**
     * Listeners registered on the parent fragment manager under this request key get the result
     * under the bundle key.
     */
    override fun setResult(result: String) {
        parentFragmentManager.setFragmentResult("FreeFarmLimitDialog", bundleOf("FreeFarmLimitDialogResult" to result))
    }

    override fun getLayoutResId(): Int = R.layout.dialog_free_farm_limit

    override fun getMvpComponentName(): String = "FreeFarmLimitDialog"

    override fun showOfflineState() {
        component.inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): FreeFarmLimitDialogFragment {
            val arguments = Bundle()
            val fragment = FreeFarmLimitDialogFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
