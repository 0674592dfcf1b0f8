/*
 * Android screen behind ProInputLockedView. It exposes the close and upgrade buttons as click
 * streams for the injected presenter, fills the description text with the maximum input count, and
 * finishes itself when asked to close. The overridden hooks supply the layout, component name and
 * injection to the MvpActivity base. The presenter can be used only after injectDependencies has
 * filled mPresenter.
 */
package com.welrozo.ui.home.pro

import android.content.Context
import android.content.Intent
import com.welrozo.R
import com.jakewharton.rxbinding.view.RxView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_pro_input_locked.*
import mvp.MvpActivity
import mvp.MvpPresenter
import rx.Observable

class ProInputLockedActivity : MvpActivity(), ProInputLockedView {
    companion object FACTORY {
        /**
         * Builds an explicit intent with no extras, so a caller needs nothing but a context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ProInputLockedActivity::class.java)
        }
    }

    /**
     * Filled by component.inject in injectDependencies; as a lateinit, reading it any earlier
     * throws.
     */
    @Inject
    lateinit var mPresenter: PresenterProInputLocked

    override fun getPresenter(): MvpPresenter<*> = mPresenter

    override fun getLayoutResId(): Int = R.layout.activity_pro_input_locked

    override fun getMvpComponentName(): String = "pro_upgrade"

    override fun injectDependencies() {
        super.injectDependencies()
        component.inject(this)
    }

    override fun initViews() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen logs the event again.
        mPresenter.trackEventName("pro_input_locked")
    }

    override fun closeClicks(): Observable<Void> {
        return RxView.clicks(closeBtn)
    }

    override fun upgradeClicks(): Observable<Void> {
        return RxView.clicks(upgradeBtn)
    }

    override fun close() {
        finish()
    }

    override fun showMaxInputs(max: Int) {
        // The count becomes the first format argument of the subtitle string, passed through the
        // vararg by spreading an Any array; a max of 5 puts 5 into the subtitle.
        tv_desc.text = getString(R.string.pro_upgrade_subtitle_1, *arrayOf<Any>(max))
    }
}
