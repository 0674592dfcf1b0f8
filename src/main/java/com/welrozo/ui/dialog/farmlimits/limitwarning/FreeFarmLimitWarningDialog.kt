package com.welrozo.ui.dialog.farmlimits.limitwarning

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import ui.base2.BaseDialogFragment
import com.welrozo.R
import com.jakewharton.rxbinding.view.RxView
import mvp.MvpPresenter
import rx.Observable

class FreeFarmLimitWarningDialog : BaseDialogFragment(), FreeFarmLimitWarningView {

    lateinit var mPresenter: PresenterFreeFarmLimitWarning

    override fun getPresenter(): MvpPresenter<*> = mPresenter

    override fun getLayoutResId(): Int = R.layout.dialog_area_warning

    override fun getMvpComponentName(): String = "FreeFarmLimitWarning"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.descriptionLabel)!!.setText(R.string.farm_limit_reached)
        view.findViewById<View>(R.id.closeButton)!!.setOnClickListener { dismiss() }
        mPresenter.attachView(this)
        mPresenter.start()
    }

    override fun showOfflineState() {
        component.inject(this)
    }

    override fun showErrorMessage(message: String?) {
    }

    override fun upgradeClicks(): Observable<Void> =
        RxView.clicks(requireView().findViewById<Button>(R.id.upgradeButton)!!)

    companion object {
        @JvmStatic
        fun newInstance(): FreeFarmLimitWarningDialog = FreeFarmLimitWarningDialog()
    }
}
