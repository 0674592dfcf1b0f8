/*
 * Shows a one-screen tutorial step whose picture, message and both button labels all come from int
 * resource ids in the launching intent's extras. The presenter subscribes to the positive and
 * negative click streams and calls back into onPositiveClicked or onNegativeClicked. Those
 * callbacks finish the activity with RESULT_OK or RESULT_CANCELED for the caller. The binding must
 * be inflated in initViews before the presenter reads either click stream, or the lateinit access
 * throws.
 */
package com.welrozo.ui.setup.tutorialintro

import android.app.Activity
import app.binding.TutorialProgressBinding
import app.mvp.BasePresenter
import com.jakewharton.rxbinding.view.RxView
import rx.Observable
import rx.subjects.PublishSubject
import mvp.MvpActivity

class TutorialProgressActivity : MvpActivity(), TutorialProgressView {

    lateinit var mPresenter: TutorialProgressPresenter

    private lateinit var binding: TutorialProgressBinding

    private val subject: PublishSubject<Int> = PublishSubject.create()

    override fun injectDependencies() {
        super.injectDependencies()
        activityComponent.inject(this)
    }

    /**
     * The content view comes from the binding here, so the picture and texts are bound only after
     * inflation.
     */
    override fun initViews() {
        binding = TutorialProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindImage()
        bindTexts()
    }

    override fun proceedIfReady() {
        super.proceedIfReady()
    }

    fun bindImage(){
        // The extras bundle must exist or the assertion throws; a missing key yields 0 from
        // getInt.
        binding.imagePicture.setImageResource(intent.extras!!.getInt("EXTRA_PICTURE_ID"))
    }

    fun bindTexts(){
        binding.textMessage.text = getString(intent.extras!!.getInt("EXTRA_TEXT_ID"))
        binding.buttonNegative.text = getString(intent.extras!!.getInt("EXTRA_NEGATIVE_TEXT"))
        binding.buttonPositive.text = getString(intent.extras!!.getInt("EXTRA_POSITIVE_TEXT"))
    }

    override fun onPositiveClicked() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onNegativeClicked() {
        finishCancelled()
    }

    fun finishCancelled(){
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override val positiveClicks: Observable<Void>
        get() = RxView.clicks(binding.buttonPositive)

    override val negativeClicks: Observable<Void>
        get() = RxView.clicks(binding.buttonNegative)

    override fun getMvpComponentName(): String {
        // Falls back to a fixed name when the launching intent gives no screen name.
        return intent.getStringExtra("EXTRA_SCREEN_NAME") ?: "TutorialProgressActivity"
    }

    override fun getLayoutResId(): Int {
        // Returns 0; the layout is set through the binding in initViews.
        return 0
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }
}
