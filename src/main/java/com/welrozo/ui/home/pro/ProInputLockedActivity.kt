package com.welrozo.ui.home.pro

import android.content.Context
import android.content.Intent
import com.welrozo.R
import com.jakewharton.rxbinding.view.RxView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_pro_input_locked.*
import mvp.MvpActivity
import app.mvp.Presenter
import rx.Observable

class ProInputLockedActivity : MvpActivity(), ProInputLockedView {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ProInputLockedActivity::class.java)
        }
    }

    @Inject
    lateinit var mPresenter: PresenterProInputLocked

    override val presenter: Presenter<*>
        get() = mPresenter

    override val layoutResId: Int get() = R.layout.activity_pro_input_locked

    override val mvpComponentName: String get() = "pro_upgrade"

    override fun injectDependencies() {
        super.injectDependencies()
        appComponent().inject(this)
    }

    /**
     * Nothing to set up here, because the presenter binds the buttons through the click streams.
     */
    override fun setupViews() {
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        // This runs on every resume, so returning to the screen is tracked again.
        mPresenter.onTrackScreen("pro_input_locked")
    }

    override fun closeClicks(): Observable<Void> {
        return RxView.clicks(closeBtn)
    }

    override fun upgradeClicks(): Observable<Void> {
        return RxView.clicks(upgradeBtn)
    }

    override fun showMaxInputs(max: Int) {
        // The spread passes max as the single format argument of pro_upgrade_subtitle_1.
        tv_desc.text = getString(R.string.pro_upgrade_subtitle_1, *arrayOf<Any>(max))
    }
}
