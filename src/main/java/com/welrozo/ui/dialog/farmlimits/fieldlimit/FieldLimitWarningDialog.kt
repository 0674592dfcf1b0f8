package com.welrozo.ui.dialog.farmlimits.fieldlimit

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.core.os.bundleOf
import ui.base2.BaseDialogFragment
import com.welrozo.R
import com.jakewharton.rxbinding.view.RxView.clicks
import mvp.MvpPresenter
import rx.Observable

/**
 * The warning shown when the farm's fields pass the plan's limits. The four flags the map screen
 * passes (area exceeded, users exceeded, owner, blocked) travel in the arguments.
 */
class FieldLimitWarningDialog : BaseDialogFragment(), FieldLimitWarningView {

    lateinit var mPresenter: PresenterFieldLimitWarning

    override fun getPresenter(): MvpPresenter<*> = mPresenter

    override fun getLayoutResId(): Int = R.layout.dialog_field_limit_warning

    override fun getMvpComponentName(): String = "FieldLimitWarningDialog"

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.closeButton)!!.setOnClickListener { dismiss() }
        mPresenter.attachView(this)
        mPresenter.start()
    }

    override fun showOfflineState() {
        component.inject(this)
    }

    override fun showErrorMessage(message: String?) {
    }

    override fun upgradeClicks(): Observable<Void> =
        clicks(requireView().findViewById<Button>(R.id.button_upgrade)!!)

    override fun switchFarmClicks(): Observable<Void> =
        clicks(requireView().findViewById<Button>(R.id.button_switch_farm)!!)

    override fun contactSupportClicks(): Observable<Void> =
        clicks(requireView().findViewById<Button>(R.id.button_contact_support)!!)

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun publishResult(result: String) {
        // The map screen listens on key "FieldLimitWarningDialog" and reads "FieldLimitWarningResult".
        parentFragmentManager.setFragmentResult("FieldLimitWarningDialog", bundleOf("FieldLimitWarningResult" to result))
    }

    companion object {
        @JvmStatic
        fun newInstance(areaExceeded: Boolean, usersExceeded: Boolean, owner: Boolean, blocked: Boolean): FieldLimitWarningDialog {
            val fragment = FieldLimitWarningDialog()
            fragment.arguments = bundleOf(
                "areaExceeded" to areaExceeded,
                "usersExceeded" to usersExceeded,
                "owner" to owner,
                "blocked" to blocked
            )
            return fragment
        }
    }
}
