/*
 * Shows one of five onboarding dialogs, picked by the Type name stored in its arguments; that type
 * picks both the layout and the image loaded into it. The RPA-instructions and subfields buttons
 * push clicks into PublishSubjects, which the injected presenter subscribes to when it starts. The
 * presenter answers through setLoading, setBadgeCount, close and showErrorMessage. Tapping the
 * background or OK dismisses the dialog.
 */
package com.welrozo.ui.dialog.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import app.mvp.BasePresenter
import butterknife.ButterKnife
import com.welrozo.R
import com.welrozo.common.FMGlideModule
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject
import ui.base2.BaseDialogFragment

class OnboardDialog : BaseDialogFragment(), OnboardDialogView {
  @Inject lateinit var mPresenter: PresenterOnboardDialog

  enum class Type {
    TEAM_TRACK, TRY_WEB, TRY_WEB_IMPORT, HERD_MOVE, SUBFIELDS
  }

  /**
   * Subjects are created with the dialog, so the presenter can subscribe in start() before any
   * button has been wired to them.
   */
  private val mRPAInstructionsClick = PublishSubject.create<Void>();
  private val mSubfieldsLearnMoreClick = PublishSubject.create<Void>();

  private fun setupDialog() {
    view?.findViewById<View>(R.id.dialogBackground)?.setOnClickListener { dismiss() }
    view?.findViewById<View>(R.id.btn_ok)?.setOnClickListener { dismiss() }

    // TEAM_TRACK falls to else, so its layout keeps whatever image it declares; HERD_MOVE loads a
    // raw animation as a bitmap instead of a drawable.
    when(type) {
      Type.TRY_WEB -> FMGlideModule.loadResource(context, R.drawable.onboard_try_web, view?.findViewById<ImageView>(R.id.onboardImage))
      Type.TRY_WEB_IMPORT -> FMGlideModule.loadResource(context, R.drawable.onboard_try_web_frame, view?.findViewById<ImageView>(R.id.onboardImage))
      Type.HERD_MOVE -> FMGlideModule.loadBitmapResource(context, R.raw.animation_herd_move, view?.findViewById<ImageView>(R.id.onboardImage))
      Type.SUBFIELDS -> FMGlideModule.loadResource(context, R.drawable.onboard_subfields, view?.findViewById<ImageView>(R.id.onboardImage))
      else -> {}
    }

    // Each button exists only in some layouts, so the safe calls skip the listener when that
    // button is absent.
    view?.findViewById<Button>(R.id.rpaInstructionsButton)?.setOnClickListener { mRPAInstructionsClick.onNext(null) }
    view?.findViewById<Button>(R.id.subfieldsLearnMoreButton)?.setOnClickListener { mSubfieldsLearnMoreClick.onNext(null) }
  }

  /**
   * Stays null until onCreateView reads the arguments; while null, getLayoutResId returns 0.
   */
  private var type: Type? = null

  private fun initPresenter() {
    // The view must be attached before start(), because start() subscribes to the view's click
    // observables.
    mPresenter.attachView(this)
    mPresenter.onFarmLoaded()
    mPresenter.start()
  }

  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
    // Throws if the argument is missing or names no Type constant; newInstance always stores a
    // valid name.
    type = Type.valueOf(arguments!!.getString("EXTRA_TYPE")!!)
    return super.onCreateView(inflater, group, bundle).also {
      ButterKnife.bind(this, it!!)
    }
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    initPresenter()
    view.also {
      setupDialog()
    }
  }

  override fun getLayoutResId(): Int = when(type) {
    Type.TEAM_TRACK -> R.layout.dialog_onboard_team_track
    Type.TRY_WEB -> R.layout.dialog_onboard_web_try
    Type.TRY_WEB_IMPORT -> R.layout.dialog_onboard_web_try_import
    Type.HERD_MOVE -> R.layout.dialog_onboard_herd_move
    Type.SUBFIELDS -> R.layout.dialog_onboard_subfields
    else -> 0
  }

  override fun getPresenter(): BasePresenter<*> = mPresenter

  override fun getMvpComponentName(): String = "OnboardDialog"

  override fun setLoading(loading: Boolean) {
    // Swaps the instructions button for its progress bar while the email request runs, and swaps
    // back afterwards.
    if (loading) {
      view?.findViewById<Button>(R.id.rpaInstructionsButton)?.visibility = View.GONE
      view?.findViewById<ProgressBar>(R.id.rpaInstructionsProgress)?.visibility = View.VISIBLE
    } else {
      view?.findViewById<Button>(R.id.rpaInstructionsButton)?.visibility = View.VISIBLE
      view?.findViewById<ProgressBar>(R.id.rpaInstructionsProgress)?.visibility = View.GONE
    }
  }

  override fun observeRpaInstructionsClick(): Observable<Void> = mRPAInstructionsClick

  override fun setBadgeCount(count: Int) {
    // Treats the Int as a string resource id: the presenter passes
    // R.string.try_web_instructions_success, and that string is shown.
    Toast.makeText(context, count, Toast.LENGTH_SHORT).show()
  }

  override fun close() {
    dismiss()
  }

  override fun observeSubfieldsLearnMoreClick(): Observable<Void> = mSubfieldsLearnMoreClick

  override fun showErrorMessage(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
  }

  override fun showOfflineState() {
    component.inject(this)
  }

  companion object {
    @JvmStatic
    fun newInstance(type: Type): OnboardDialog {
      val bundle = Bundle()
      // Stores the enum name, not its ordinal, so onCreateView can rebuild the Type with valueOf.
      bundle.putString("EXTRA_TYPE", type.name)
      val dialog = OnboardDialog()
      dialog.setArguments(bundle)
      return dialog
    }
  }
}
