/*
 * Runs a four-step onboarding screen whose step changes and authorization flow are driven by
 * PreOnboardPresenter. The presenter calls setStage, and the activity then swaps the image, fades
 * the title and body text, sets the progress indicator and leaves one of three button rows
 * visible. Taps on the next and continue buttons are merged into a single stream that the
 * presenter reads through clickNext; back, sign-in and register taps are exposed as their own
 * click streams. initViews inflates the layout and registers the button rows before any step is
 * shown. It jumps to the last step when the launching intent asks for that, then asks the
 * presenter to start authorization, whose non-cancelled result is handed back to the presenter.
 */
package com.welrozo.ui.newonboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import android.widget.TextView
import binding.PesticideInputsView
import com.bumptech.glide.Glide
import com.welrozo.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.dialogs.LoadingDialog
import javax.inject.Inject
import app.mvp.BasePresenter
import mvp.MvpActivity
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import rx.Observable
import rx.subjects.PublishSubject
import com.jakewharton.rxbinding.view.RxView

class PreOnboardActivity : MvpActivity(),
    PreOnboardView {


    companion object

    @Inject
    lateinit var mPresenter: PreOnboardPresenter

    private lateinit var binding: PesticideInputsView

    /**
     * A PublishSubject only delivers to subscribers it already has, so taps made before the
     * presenter subscribes through clickNext are not replayed.
     */
    val onClickNext = PublishSubject.create<Void>()
    private val clickSubject = PublishSubject.create<Void>()
    private val stageLayouts = mutableListOf<LinearLayout>()

    /**
     * Needs binding to be set already, so it runs inside initViews after inflation; stage changes
     * only toggle the layouts added to stageLayouts here.
     */
    fun setClickListeners() {
        stageLayouts.add(binding.layoutNext)   // stage 0
        stageLayouts.add(binding.layoutBackNext)  // stages 1 & 2
        stageLayouts.add(binding.layoutRegister)   // stage 3

        val nextClicks = RxView.clicks(binding.nextButton)
        val continueClicks = RxView.clicks(binding.continueButton)

        // Both buttons feed the same onClickNext event, and the presenter cannot tell them apart;
        // null is emitted because the stream type is Void.
        val buttonClicks = Observable.merge(nextClicks, continueClicks)
        buttonClicks
            .subscribe { onClickNext.onNext(null) }

    }

    private val requestCode = 100

    /**
     * Fades to alpha 0 over 250 ms, sets the new text when that finishes, then fades back in over
     * 250 ms, so a change takes about 500 ms.
     */
    fun animateTextChange(textView: TextView, newText: String) {
        fadeOutThen(textView) {
            textView.text = newText
            fadeIn(textView)
        }?.start()
    }

    fun showStage(
        imageRes: Int,
        textTitle: Int,
        textBody: Int,
        progress: Int,
        visibleLayout: View
    ) {
        // The 250 ms cross-fade matches the text fade-out.
        Glide.with(this)
            .load(imageRes)
            .transition(DrawableTransitionOptions.withCrossFade(250))
            .into(binding.imageView)

        animateTextChange(binding.textviewTitle, getString(textTitle))
        animateTextChange(binding.textviewDetail, getString(textBody))
        binding.progressIndicator.setProgress(progress)

        // Only visibleLayout stays visible and every other registered row becomes GONE, so a
        // layout not added in setClickListeners hides all rows.
        stageLayouts.forEach { it.visibility = if (it == visibleLayout) View.VISIBLE else View.GONE }
    }

    override fun setStage(stage: Int) {
        // The progress value equals the step index. Steps 1 and 2 share the back/next row, and
        // values outside 0..3 change nothing.
        when (stage) {
            0 -> showStage(
                R.drawable.onboarding_new_stage_1,
                R.string.onboard_1_title,
                R.string.onboard_1_summary,
                0,
                binding.layoutNext
            )

            1 -> showStage(
                R.drawable.onboarding_new_stage_2,
                R.string.onboard_2_title,
                R.string.onboard_2_summary,
                1,
                binding.layoutBackNext
            )

            2 -> showStage(
                R.drawable.onboarding_new_stage_3,
                R.string.onboard_3_title,
                R.string.onboard_3_summary,
                2,
                binding.layoutBackNext
            )

            3 -> showStage(
                R.drawable.onboarding_new_stage_4,
                R.string.onboard_4_title,
                R.string.onboard_4_summary,
                3,
                binding.layoutRegister
            )
        }
    }

    /**
     * Shows the same content as step 3 but sets it at once, without the image cross-fade or text
     * fades.
     */
    fun showLastStage() {
        Glide.with(this)
            .load(R.drawable.onboarding_new_stage_4)
            .into(binding.imageView)


        binding.textviewTitle.text = getString(R.string.onboard_4_title)
        binding.textviewDetail.text = getString(R.string.onboard_4_summary)
        binding.progressIndicator.setProgress(3)

        stageLayouts.forEach { it.visibility = if (it == binding.layoutRegister) View.VISIBLE else View.GONE }

    }

    /**
     * Only configures the animator; the caller must call start, as animateTextChange does.
     */
    fun fadeOutThen(textView: TextView, endAction: Runnable): ViewPropertyAnimator? {
        return textView.animate()
            .alpha(0f)
            .setDuration(250)
            .withEndAction(endAction)
    }

    /**
     * Fade in.
     */
    fun fadeIn(textView: TextView) {
        textView.animate()
            .alpha(1f)
            .setDuration(250)
            .start()
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Fills mPresenter, which getPresenter returns and initViews uses.
        getActivityComponent().inject(this)
    }


    override fun backClicks(): Observable<Void> {
        // Each call returns a fresh stream bound to the button.
        return RxView.clicks(binding.buttonBack)
    }

    override fun signInClicks(): Observable<Void> {
        return RxView.clicks(binding.signIn)
    }

    override fun registerClicks(): Observable<Void> {
        return RxView.clicks(binding.registerBtn)
    }

    override fun getPresenter(): BasePresenter<*> {
        return this.mPresenter
    }

    override fun getMvpComponentName(): String {
        return "PreOnboardActivity"
    }

    override fun getLayoutResId(): Int {
        return 0

    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)

    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onPreCreate() {
        super.onPreCreate()
    }

    override fun initViews() {
        binding = PesticideInputsView.inflate(layoutInflater)
        setContentView(binding.root)
        setClickListeners()
        if (intent != null) {
            val bundle = intent.extras
            val skipOnboard = bundle?.getBoolean("SKIP_ONBOARD")

            // getBoolean gives false when the key is absent, so skipOnboard is null only when
            // there are no extras; for example, a missing bundle or false both keep step 0.
            if (skipOnboard != null && skipOnboard) {
                showLastStage()
            }
        }

        // Runs after the layout and stage are in place, so the presenter can call back into the
        // view.
        mPresenter.startAuth()

    }

    override fun startAuthIntent(intent: Intent?) {
        // The result comes back through onActivityResult.
        startActivityForResult(intent!!, requestCode)
    }

    override fun clickNext(): Observable<Void> {
        return this.onClickNext
    }

    override fun showLoading() {
        LoadingDialog.getInstance().show(getString(R.string.data_loading_farms), this)
    }

    override fun hideLoading() {
        LoadingDialog.getInstance().dismiss()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result other than cancelled is forwarded, whatever its request code, and data may
        // be null.
        if (resultCode != Activity.RESULT_CANCELED) {
            mPresenter.handleAuthResponse(data)
        }
    }

    override fun createAuthService(authConfiguration: AppAuthConfiguration): AuthorizationService {
        // Binds the service to this activity as its context.
        return AuthorizationService(this, authConfiguration)
    }

    override fun closeOnboarding() {
        finish()
    }


}
