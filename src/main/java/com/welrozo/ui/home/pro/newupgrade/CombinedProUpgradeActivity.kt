/*
 * Hosts a Compose paywall for pro plans inside an MVP activity, driven by an injected presenter.
 * The activity first shows an inert screen. Each presenter State passed to renderState then
 * rebuilds the screen with plan lists, packages and a map of localized texts. User actions flow
 * back the other way: the screen's callbacks push Packages or signals into three Rx subjects,
 * which the presenter observes through the ProUpgradeView methods. After a purchase the presenter
 * can ask for a blocking dialog, and dismissing that dialog closes the activity.
 */
package com.welrozo.ui.home.pro.newupgrade

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import proupgrade.ProUpgradePresenter
import proupgrade.ProUpgradeView
import com.welrozo.R
import com.welrozo.ui.dialog.appblocker.AppBlockerDialog
import com.revenuecat.purchases.Package
import messages.ViewMessages
import mvp.MvpPresenter
import mvp.BaseMvpActivity
import rx.Observable
import rx.subjects.PublishSubject
import javax.inject.Inject

/**
 * As the ProUpgradeView, the presenter reads user intents from the observe methods and sends
 * results back through renderState, showMessage and showAppBlockerDialog.
 */
class CombinedProUpgradeActivity : BaseMvpActivity(), ProUpgradeView {

    /**
     * Set only by injector().inject in injectDependencies; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: ProUpgradePresenter

    /**
     * PublishSubjects hand each event only to subscribers present at that moment, so a tap made
     * while the presenter is not subscribed is dropped, not replayed.
     */
    private val viewPlansSubject = PublishSubject.create<Package>()
    private val buyPlanSubject = PublishSubject.create<Package>()
    /**
     * Void carries no value, so cancellations are signalled with onNext(null), which RxJava 1
     * subjects accept.
     */
    private val cancelBottomSheetSubject = PublishSubject.create<Void>()

    /**
     * Each subject is exposed only as an Observable, so the presenter can subscribe, while the
     * screen callbacks in renderState are the only code here that emits.
     */
    override fun observeViewPlans(): Observable<Package> = viewPlansSubject
    override fun observeCancelBottomSheet(): Observable<Void> = cancelBottomSheetSubject
    override fun observeBuyPlan(): Observable<Package> = buyPlanSubject

    override fun showMessage(message: String) {
        // Anchors the message to the window's root content view, which exists even though the UI
        // comes from setContent and not from a layout resource.
        ViewMessages.show(findViewById(android.R.id.content), message)
    }

    override fun getMvpComponentName(): String = "pro_upgrade"

    override fun getPresenter(): MvpPresenter<*> = mPresenter

    override fun injectDependencies() {
        super.injectDependencies()
        // Runs the base injection step first, then fills this activity's own fields such as
        // mPresenter.
        injector().inject(this)
    }

    /**
     * The screen is built with setContent in setupContent and renderState, not inflated from a
     * layout resource id.
     */
    override fun getLayoutResId(): Int = 0

    override fun onViewReady() {
        super.onViewReady()
        // Records a tracking event under the same name as the MVP component each time the view
        // becomes ready.
        mPresenter.trackEventName("pro_upgrade")
    }

    // Empty screen until the presenter delivers a state
    override fun setupContent() {
        setContent {
            MaterialTheme {
                Surface {
                    // Null packages, isPlansLoaded false and no-op callbacks (except onBack) keep
                    // this first screen inert, and buildUpgradeTexts gets an empty name.
                    CombinedProUpgradeScreen(
                        plans = emptyList(),
                        addOns = emptyList(),
                        extras = emptyList(),
                        onBack = { finish() },
                        onViewPlans = {},
                        isPlansLoaded = false,
                        onBuyPlan = {},
                        monthlyPackage = null,
                        yearlyPackage = null,
                        onCancelBottomSheet = {},
                        currentPackage = null,
                        pendingPackage = null,
                        lifetimePackage = null,
                        upgradeTexts = buildUpgradeTexts("")
                    )
                }
            }
        }
    }

    override fun renderState(state: ProUpgradePresenter.State) {
        // runOnUiThread runs the block at once when already on the main thread and otherwise posts
        // it there, so the presenter may call renderState from a background thread.
        runOnUiThread {
            // Each State is rendered by calling setContent again with values taken only from that
            // State, so fresh callbacks and a fresh text map are built every time.
            setContent {
                MaterialTheme {
                    Surface {
                        // Null lists become empty lists, and isPlansLoaded is true whenever
                        // errorMessage is null. For example, a State with errorMessage "timeout"
                        // and null plans renders no plans and isPlansLoaded false. onViewPlans
                        // skips plans whose package is null, and a missing userName becomes
                        // "User".
                        CombinedProUpgradeScreen(
                            plans = state.plans ?: emptyList(),
                            addOns = state.addOns ?: emptyList(),
                            extras = state.extras ?: emptyList(),
                            onBack = { finish() },
                            onViewPlans = { plan ->
                                plan.`package`?.let { viewPlansSubject.onNext(it) }
                            },
                            isPlansLoaded = state.errorMessage == null,
                            onBuyPlan = { buyPlanSubject.onNext(it) },
                            monthlyPackage = state.monthlyPackage,
                            yearlyPackage = state.yearlyPackage,
                            onCancelBottomSheet = { cancelBottomSheetSubject.onNext(null) },
                            currentPackage = state.currentPackage,
                            pendingPackage = state.pendingPackage,
                            lifetimePackage = state.lifetimePackage,
                            upgradeTexts = buildUpgradeTexts(state.userName ?: "User"),
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps the fixed keys the screen looks up to strings read from resources at call time, plus
     * the caller's name under "username". Several keys differ from the resource they read, so the
     * screen depends on the key column, not on resource names. hashMapOf keeps the last value for
     * a repeated key. The keys repeated here read the same resource both times, so the repetition
     * leaves the map unchanged.
     */
    fun buildUpgradeTexts(userName: String): HashMap<String, String> = hashMapOf(
        "username_upgrade_to_unlock_your_new_farm" to getString(R.string.username_upgrade_to_unlock_your_new_farm),
        "unlimited_work_history" to getString(R.string.unlimited_work_history),
        "unlimited_inputs_amp_yield_recording" to getString(R.string.unlimited_inputs_amp_yield_recording),
        "unlimited_herds" to getString(R.string.unlimited_herds),
        "map_printing" to getString(R.string.map_printing),
        "full_reporting" to getString(R.string.full_reporting),
        "report_export" to getString(R.string.report_export),
        "ndvi_satellite_imagery" to getString(R.string.ndvi_satellite_imagery),
        "trusted_by_more" to getString(R.string.trusted_by_more_than),
        "agrotrack_helps" to getString(R.string.welrozo_helps_you_manage_your_farm),
        "testimonial_ben_carter" to getString(R.string.testimonial_doug_price),
        "testimonial_ben_carter_location" to getString(R.string.testimonial_doug_price_location),
        "testimonial_ben_carter_testimonial" to getString(R.string.testimonial_doug_price_testimonial),
        "testimonial_lee_morgan" to getString(R.string.testimonial_jamie_patrick),
        "testimonial_lee_morgan_location" to getString(R.string.testimonial_jamie_patrick_location),
        "testimonial_lee_morgan_testimonial" to getString(R.string.testimonial_jamie_patrick_testimonial),
        "testimonial_sam_wells" to getString(R.string.testimonial_tom_hadley),
        "testimonial_sam_wells_location" to getString(R.string.testimonial_tom_hadley_location),
        "testimonial_sam_wells_testimonial" to getString(R.string.testimonial_tom_hadley_testimonial),
        "testimonial_alex_turner" to getString(R.string.testimonial_walko_jacobs),
        "testimonial_alex_turner_location" to getString(R.string.testimonial_walko_jacobs_location),
        "testimonial_alex_turner_testimonial" to getString(R.string.testimonial_walko_jacobs_testimonial),
        "maps" to getString(R.string.header_maps),
        "map_uploader" to getString(R.string.map_uploader),
        "map_printing" to getString(R.string.map_printing),
        "field_health" to getString(R.string.field_health),
        "map_comparison" to getString(R.string.map_comparison),
        "pesticide_check" to getString(R.string.pesticide_check),
        "core_features" to getString(R.string.core_features),
        "map_your_farm" to getString(R.string.walkthrough_fields),
        "farm_team_members" to getString(R.string.farm_team_members),
        "located_notes" to getString(R.string.located_notes),
        "field_jobs" to getString(R.string.field_jobs),
        "input_recording" to getString(R.string.input_recording),
        "inputs_title" to getString(R.string.inputs_title),
        "livestock_management" to getString(R.string.livestock_management),
        "start" to getString(R.string.start),
        "subfields" to getString(R.string.field_details_subfields),
        "record_field_usages_and_history" to getString(R.string.record_field_usages_and_history),
        "reporting" to getString(R.string.reporting),
        "basic_reporting" to getString(R.string.basic_reporting),
        "yield_reporting" to getString(R.string.yield_reporting),
        "cropping_summary" to getString(R.string.cropping_summary),
        "full_reporting" to getString(R.string.full_reporting),
        "report_export" to getString(R.string.report_export),
        "with_agrotrack_you_can" to getString(R.string.with_welrozo_you_can),
        "avoid_lost_information" to getString(R.string.avoid_lost_information),
        "meet_compliance_requirements" to getString(R.string.meet_compliance_requirements),
        "reduce_time_spent_on_admin" to getString(R.string.reduce_time_spent_on_admin),
        "monthly" to getString(R.string.monthly),
        "your_current_plan" to getString(R.string.your_current_plan),
        "upgrade_to" to getString(R.string.upgrade_to),
        "select_a_payment_plan" to getString(R.string.select_a_payment_plan),
        "save" to getString(R.string.save),
        "with_annual_payments" to getString(R.string.with_annual_payments),
        "best_value" to getString(R.string.best_value),
        "total_price" to getString(R.string.total_price),
        "farmyear" to getString(R.string.farmyear),
        "farmmonth" to getString(R.string.farmmonth),
        "no_discount" to getString(R.string.no_discount),
        "processing_purchase" to getString(R.string.processing_purchase),
        "username" to userName,
        "upgrade_to" to getString(R.string.upgrade_to),
        "unlock_your" to getString(R.string.unlock_your),
        "inputs_title" to getString(R.string.inputs_title),
        "and_for_more" to getString(R.string.and_for_more),
        "livestock_herds" to getString(R.string.livestock_herds),
        "choose_your_plan" to getString(R.string.choose_your_welrozo_plan)
    )

    /**
     * Shows the blocker dialog with the PRO_PURCHASED action for the given plan id. The dismiss
     * listener finishes this activity, so closing the dialog also leaves the paywall.
     */
    override fun showAppBlockerDialog(planId: String) {
        val dialog = AppBlockerDialog.newInstance(
            AppBlockerDialog.BlockerAction.PRO_PURCHASED, planId
        ).setOnDismissListener { finish() }
        // The tag lets the fragment manager find this dialog later by name.
        dialog.show(supportFragmentManager, "AppBlockerDialog")
    }

    /**
     * A named companion object; callers use Launcher.createIntent or simply createIntent on the
     * class.
     */
    companion object Launcher {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CombinedProUpgradeActivity::class.java)
        }
    }
}
