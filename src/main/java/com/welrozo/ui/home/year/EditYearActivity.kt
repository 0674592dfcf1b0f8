/*
 * Hosts a year-editing screen in an MVP setup. The presenter reads the year passed in the launch
 * intent and calls showYear. The Compose EditYearScreen then reports year picks, back taps and
 * save taps through three PublishSubjects, which the presenter observes through the getter
 * methods. The presenter ends the flow by calling finishWithYear, which returns the chosen year to
 * the caller as an activity result under the same extra key that newIntent uses. mPresenter is a
 * lateinit field filled by injectDependencies, so reading it before injection throws.
 */
package com.welrozo.ui.home.year

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welrozo.R
import com.welrozo.data.model.YearModel
import mvp.MvpPresenter
import mvp.BaseMvpActivity
import q5.ActivityEditYearBinding
import rx.Observable
import rx.subjects.PublishSubject
import ud.EditYearPresenter
import ud.EditYearScreen
import ud.EditYearView

class EditYearActivity : BaseMvpActivity(), EditYearView {

    /**
     * Relays Compose callbacks to the presenter. A PublishSubject emits only to subscribers
     * present at emission time, so taps made before the presenter subscribes are dropped.
     */
    private val backClickSubject: PublishSubject<Void> = PublishSubject.create()
    private val saveClickSubject: PublishSubject<Void> = PublishSubject.create()
    private val yearSelectedSubject: PublishSubject<YearModel> = PublishSubject.create()

    lateinit var mPresenter: EditYearPresenter

    companion object {

        /**
         * This key is shared by newIntent, getYearFromIntent and finishWithYear, so the incoming
         * year and the returned year travel under the same extra.
         */
        private val EXTRA_SELECTED_YEAR = "SELECTED_YEAR"

        fun getExtraKey(): String {
            return EXTRA_SELECTED_YEAR
        }

        private const val MVP_COMPONENT_NAME = "edit_year"

        /**
         * Builds the launch intent with the year stored under the shared key, where
         * getYearFromIntent reads it back.
         */
        fun newIntent(context: Context, yearModel: YearModel): Intent {
            return Intent(context, EditYearActivity::class.java)
                    .apply {
                        putExtra(getExtraKey(), yearModel)
                    }
        }
    }

    private val binding: ActivityEditYearBinding
        get() = viewBinding as ActivityEditYearBinding

    /**
     * Runs the base setup first, then gives the presenter the same component name that
     * getMvpComponentName returns.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.onCreate(MVP_COMPONENT_NAME)
    }

    override fun initViews() {
        super.initViews()
        setupToolbar()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showError(id: Int) {
        super.showError(id)
    }

    override fun setupListeners() {
        // NO OP
    }

    /**
     * Returns 0 because the view comes from createBinding rather than from a layout id.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createBinding(): ViewBinding {
        return ActivityEditYearBinding.inflate(layoutInflater)
    }

    override fun getMvpComponentName(): String {
        return MVP_COMPONENT_NAME
    }

    override fun getPresenter(): MvpPresenter<*> {
        return mPresenter
    }

    /**
     * Runs the base injection first, then the activity component fills mPresenter.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        getActivityComponent().inject(this)
    }

    override fun getSaveClicks(): Observable<Void> {
        return saveClickSubject
    }

    override fun getBackClicks(): Observable<Void> {
        return backClickSubject
    }

    /**
     * The cast is to a non-null type, so a missing intent, missing extras or a missing year makes
     * this throw instead of returning null.
     */
    override fun getYearFromIntent(): YearModel {
        return intent?.extras?.getSerializable(EXTRA_SELECTED_YEAR) as YearModel
    }

    override fun getYearSelectedClicks(): Observable<YearModel> {
        return yearSelectedSubject
    }

    /**
     * Each call replaces the whole Compose content. The lambdas push into the subjects and send
     * null as the Void payload for back and save.
     */
    override fun showYear(yearModel: YearModel, farmYears: List<YearModel>, deleteAllowed: Boolean) {
        with(binding) {
            selectYearComposable.setContent {
                EditYearScreen(
                        deleteAllowed,
                        farmYears,
                        yearModel,
                        { yearSelectedSubject.onNext(it) },
                        { backClickSubject.onNext(null) },
                        { saveClickSubject.onNext(null) }
                )
            }
        }
    }

    /**
     * A null year still returns RESULT_OK, only without the extra, so the caller has to handle an
     * absent value.
     */
    override fun finishWithYear(newOrUpdatedYearId: YearModel?) {
        setResult(Activity.RESULT_OK, Intent().apply {
            if (null != newOrUpdatedYearId) {
                putExtra(EXTRA_SELECTED_YEAR, newOrUpdatedYearId)
            }
        })

        finish()
    }

    /**
     * The toolbar's navigation icon acts like the system back button.
     */
    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun setupToolbar() {
        with (binding) {
            // Hides the add action and shows a close icon in place of the usual up arrow.
            detailsToolbar.add.visibility = View.INVISIBLE
            detailsToolbar.title.setText(R.string.activity_log_year)
            detailsToolbar.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
            setSupportActionBar(detailsToolbar.toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            detailsToolbar.toolbar.setNavigationOnClickListener(this@EditYearActivity::onNavigationClick)
        }
    }
}
