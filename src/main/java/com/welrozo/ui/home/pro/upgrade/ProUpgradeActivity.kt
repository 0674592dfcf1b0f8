/*
 * Subscription upgrade screen. The injected presenter pushes UpgradeState snapshots into render,
 * which rebuilds the feature list, switches the loading and error views, labels the farm and plan,
 * binds three plan cards and fills the terms text with prices. User input flows back as streams:
 * the plan cards push chosen packages into a PublishSubject exposed by buyClicks, and
 * durationChanges exposes the duration switch. After a purchase, the presenter can show a dialog
 * whose dismissal finishes the activity.
 */
package com.welrozo.ui.home.pro.upgrade

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.welrozo.R
import com.welrozo.ui.dialog.appblocker.AppBlockerDialog
import com.welrozo.ui.home.renderers.ProFeatureRenderer
import com.jakewharton.rxbinding.widget.RxCompoundButton
import com.revenuecat.purchases.Package
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_pro_upgrade.*
import mvp.MvpActivity
import mvp.MvpPresenter
import app.recycler.MultiTypeAdapter
import rx.Observable
import rx.subjects.PublishSubject
import snackbar.SnackbarUtils

class ProUpgradeActivity : MvpActivity(), ProUpgradeView {
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ProUpgradeActivity::class.java)
        }
    }

    @Inject
    lateinit var mPresenter: PresenterProUpgrade

    /**
     * Stays null until setupRecyclerView runs from initViews; render uses safe calls, so before
     * that it leaves the list alone.
     */
    private var adapter: MultiTypeAdapter<ProFeature>? = null

    override fun getPresenter(): MvpPresenter<*> = mPresenter

    override fun getLayoutResId(): Int = R.layout.activity_pro_upgrade

    override fun getMvpComponentName(): String = "pro_upgrade"

    override fun injectDependencies() {
        super.injectDependencies()
        component.inject(this)
    }

    override fun initViews() {
        setupToolbar()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.trackEventName("pro_upgrade")
    }

    private fun setupRecyclerView() {
        adapter = MultiTypeAdapter(this, ProFeatureRenderer())
        recycler.adapter = adapter
    }

    private fun setupToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)
        toolbar?.title = getString(R.string.pro_upgrade)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Tapping the close icon acts like the back button.
        toolbar?.setNavigationOnClickListener(this::onNavigationClicked)
    }

    private fun onNavigationClicked(view: View) {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so a canceled result from any launched activity ends this
        // screen; any other result keeps it open.
        if (resultCode == RESULT_CANCELED) {
            finish()
        }
    }

    /**
     * A PublishSubject sends only to current subscribers, so clicks made before the presenter
     * subscribes are dropped; the plan cards push into it through bind.
     */
    private val mBuyClick = PublishSubject.create<Package>()

    override fun buyClicks(): Observable<Package> = mBuyClick

    override fun render(state: PresenterProUpgrade.UpgradeState) {
        // The list is replaced in full on each render, and a null features list leaves it empty.
        adapter?.clearItems()
        adapter?.addItems(state.features ?: emptyList())
        adapter?.notifyDataSetChanged()

        progress.visibility = if (state.loading) VISIBLE else GONE
        // While loading, the container is INVISIBLE rather than GONE, so it keeps its layout
        // space.
        container.visibility = if (!state.loading) VISIBLE else INVISIBLE

        emptyView.visibility = if (state.error != null) VISIBLE else GONE
        // An error hides the container even when loading is false, overriding the rule just above.
        state.error?.let {
            emptyView.setTitle(it.message)
            container.visibility = INVISIBLE
        }

        // The match ignores case, so an identifier containing "ANNUAL" counts; a null package or
        // identifier compares false against true and means monthly.
        val isCommitment = state.selectedPackage?.identifier?.contains("annual", true) == true
        val commitmentText = if(isCommitment) "Annual" else "Monthly"

        state.farmName?.let {
            farm.setHtml(getString(R.string.pro_upgrade_farm, it))
        }

        state.planNameRes?.let {
            val planName = getString(it).uppercase()
            // The period suffix is added only when a package is selected and the plan is not the
            // free plan; for example, "GOLD" with an annual package gives the plan string followed
            // by " (Annual) ".
            if (state.selectedPackage != null && planName != "FREE") {
                plan.setHtml(getString(R.string.pro_upgrade_plan, planName) + " (${commitmentText}) ")
            } else {
                plan.setHtml(getString(R.string.pro_upgrade_plan, getString(it).uppercase()))
            }
        }

        // A null taxTextRes falls back to the default tax string.
        tv_tax.setText(state.taxTextRes ?: R.string.pro_upgrade_tax)

        durationSwitch.isChecked = state.checked

        state.packages?.let { packages ->
            val usesDefaultTax = state.taxTextRes == null
            // Indexes 0, 1 and 2 go to the bronze, silver and gold cards, so packages must hold at
            // least three entries.
            plan_bronze.bind(mBuyClick, packages[0], usesDefaultTax)
            plan_silver.bind(mBuyClick, packages[1], usesDefaultTax)
            plan_gold.bind(mBuyClick, packages[2], usesDefaultTax)
            // With a custom tax note the current plan and terms are left untouched
            if (!usesDefaultTax) return
        }
        // Reached only when packages is null or the default tax note is in use, because the
        // custom-tax case has already returned from render.
        state.selectedPackage?.let { selectedPackage ->
            plan_bronze.setCurrentPackage(selectedPackage)
            plan_silver.setCurrentPackage(selectedPackage)
            plan_gold.setCurrentPackage(selectedPackage)
        }

        state.packages?.let { packages ->
            val commitmentText = if (isCommitment) "/year" else "/month"
            val p1 = packages[0].product.price.formatted
            val p2 = packages[1].product.price.formatted
            val p3 = packages[2].product.price.formatted
            setTermsText(p1 + commitmentText, p2 + commitmentText, p3 + commitmentText)
        } ?: kotlin.run {
            setTermsText(
                "$13.99/month",
                "£33.99/month",
                "£59.99/month")
        }
    }

    override fun showProPurchasedDialog(planId: String) {
        // Dismissing the dialog finishes the activity through onBlockerDismissed.
        AppBlockerDialog.newInstanceWithPlanName(AppBlockerDialog.BlockerAction.PRO_PURCHASED, planId)
            .withDismissListener(this::onBlockerDismissed)
            .show(supportFragmentManager, "AppBlockerDialog")
    }

    private fun onBlockerDismissed(di: DialogInterface) {
        finish()
    }

    override fun durationChanges(): Observable<Boolean> {
        // The binding reacts to any checked change, so setting isChecked inside render also emits
        // on this stream.
        return RxCompoundButton.checkedChanges(durationSwitch)
    }

    override fun showMessage(message: String) {
        SnackbarUtils.show(getRootView(), message)
    }

    protected fun getRootView(): View = root


    /**
     * The three strings fill the pro_terms format in order; two fixed phrases in the result are
     * then made clickable.
     */
    fun setTermsText(essentialsMonth: String, plusMonth: String, proMonth: String) {
        val links: MutableList<Pair<String, String>> = ArrayList()
        links.add(
            Pair(
                "Google Play subscription centre",
                "https://play.google.com/store/account/subscriptions?package=com.welrozo"
            )
        )
        links.add(
            Pair(
                "Terms of Service and Privacy Policy",
                "https://www.farmapp.example/terms-and-privacy-policy"
            )
        )
        val cs: CharSequence =
            createLinkedText(
                String.format(getString(R.string.pro_terms), essentialsMonth, plusMonth, proMonth),
                links
            )
        tv_terms.text = cs
        // ClickableSpan taps reach onClick only when a LinkMovementMethod is set.
        tv_terms.movementMethod = LinkMovementMethod.getInstance()
    }

    fun createLinkedText(
        text: String,
        locations: List<Pair<String, String>>
    ): SpannableString {
        val str: SpannableString = SpannableString(text)
        for (b: Pair<String, String> in locations) {
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Each span captures its own pair, so each phrase opens its own address
                    // through an ACTION_VIEW intent.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(b.second)))
                }
            }
            // Only the first match of each phrase gets a link, and the phrase must appear in the
            // formatted text.
            val start: Int = text.indexOf(b.first)
            str.setSpan(clickable, start, start + b.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return str
    }
}
