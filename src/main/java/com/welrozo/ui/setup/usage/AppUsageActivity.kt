/*
 * Shows eight usage types as toggle buttons on an onboarding grid and passes the user's picks to
 * AppUsagePresenter. initViews inflates FarmTypeBinding, fills each grid button from a Quartet of
 * button id, type, icon and label, and shows the Next and Skip buttons. A grid tap flips the
 * button's selected state and restyles it, while the presenter toggles the same type in its own
 * list, so the two must stay in step. The button behind binding.buttonNext is exposed through
 * nextClicks for the presenter to observe, whereas button_next only gets a listener that calls
 * resetSession.
 */
package com.welrozo.ui.setup.usage

import android.view.View
import android.widget.Button
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding.FarmTypeBinding
import com.welrozo.R
import com.welrozo.ui.setup.onboarding.OnboardingAllDoneTypeEnum
import com.jakewharton.rxbinding.view.RxView
import org.javatuples.Quartet
import rx.Observable
import app.mvp.BasePresenter
import mvp.MvpActivity

class AppUsageActivity : MvpActivity(), AppUsageView {

    private lateinit var binding: FarmTypeBinding
    /**
     * Lateinit and never assigned in this file, so getPresenter and both click handlers need it
     * set before they run.
     */
    lateinit var mPresenter: AppUsagePresenter

    // Child views already looked up, by id.
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Order matters: entry i is paired with imagebutton_grid_item_i in setupGridItems, so
     * reordering changes which type each button toggles.
     */
    private val onboardingTypes = arrayListOf(
        OnboardingAllDoneTypeEnum.MAPPING,
        OnboardingAllDoneTypeEnum.LIVESTOCK,
        OnboardingAllDoneTypeEnum.INPUTS,
        OnboardingAllDoneTypeEnum.COMMUNICATION,
        OnboardingAllDoneTypeEnum.PLANNING,
        OnboardingAllDoneTypeEnum.SCOUTING,
        OnboardingAllDoneTypeEnum.SATELLITE,
        OnboardingAllDoneTypeEnum.LOGGING
    )

    override fun initViews() {
        binding = FarmTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupGridItems()
        setTitleTexts()
        findViewCached<Button>(R.id.buttonNext)!!.visibility = View.VISIBLE
        findViewCached<Button>(R.id.buttonSkip)!!.visibility = View.VISIBLE
        findViewCached<Button>(R.id.button_next)!!.visibility = View.VISIBLE
        findViewCached<View>(R.id.button_skip)!!.visibility = View.VISIBLE
        // This path calls resetSession only, which resets walkthrough progress and finishes
        // without saving the selections.
        findViewCached<Button>(R.id.button_next)!!.setOnClickListener { onNextClicked(this@AppUsageActivity, it) }
    }

    fun setupGridItems() {
        val items = listOf(
            Quartet(R.id.imagebutton_grid_item_0, onboardingTypes[0], R.drawable.ic_areas, getString(R.string.mapping_my_farm)),
            Quartet(R.id.imagebutton_grid_item_1, onboardingTypes[1], R.drawable.ic_livestock_large, getString(R.string.keeping_livestock_recors)),
            Quartet(R.id.imagebutton_grid_item_2, onboardingTypes[2], R.drawable.ic_inputs, getString(R.string.keeping_records)),
            Quartet(R.id.imagebutton_grid_item_3, onboardingTypes[3], R.drawable.ic_team, getString(R.string.communication_with_team)),
            Quartet(R.id.imagebutton_grid_item_4, onboardingTypes[4], R.drawable.ic_plan_task, getString(R.string.planning_and_tracking)),
            Quartet(R.id.imagebutton_grid_item_5, onboardingTypes[5], R.drawable.ic_note_plus, getString(R.string.scouting_and_noting)),
            Quartet(R.id.imagebutton_grid_item_6, onboardingTypes[6], R.drawable.ic_mapnew, getString(R.string.satellite_imagery)),
            Quartet(R.id.imagebutton_grid_item_7, onboardingTypes[7], R.drawable.ic_data, getString(R.string.logging_data))
        )

        // In each Quartet, value0 is the button id, value1 the type, value2 the icon resource and
        // value3 the label; the tag holds the enum name, for example "LIVESTOCK".
        items.forEach { quartet ->
            findViewById<Button>(quartet.value0)!!.apply {
                visibility = View.VISIBLE // items 3 and 7 start hidden: the farm types leave them unbound
                text = quartet.value3
                setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(viewContext, quartet.value2), null, null)
                tag = quartet.value1.name
                applyIconStyle(quartet.value2, R.style.SelectedIcon, this)
                setOnClickListener { onGridItemClicked(this@AppUsageActivity, quartet, it) }
            }
        }
    }

    fun setTitleTexts() {
        binding.titleText.text = getString(R.string.walkthrough_field_job_success)
        binding.subtitleText.text = getString(R.string.label_multiple_choice)
    }

    /**
     * The presenter list and the view's isSelected are flipped together; a selected button gets
     * white text and an unselected one gets accent_dark.
     */
    private fun onGridItemClicked(activity: AppUsageActivity, arr: Quartet<Int, OnboardingAllDoneTypeEnum, Int, String>, view: View) {
        activity.mPresenter.toggleSelection(arr.value1)
        view.isSelected = !view.isSelected
        activity.applyIconStyle(arr.value2, if ((view as Button).isSelected) R.style.DefaultIcon else R.style.SelectedIcon, view)
        view.setTextColor(ContextCompat.getColor(activity.viewContext, if (view.isSelected) R.color.white else R.color.accent_dark))
    }

    /**
     * The drawable is loaded with the theme of a wrapper built from styleResId, so theme
     * attributes inside the icon resolve against that style; the other three compound drawable
     * sides are cleared.
     */
    fun applyIconStyle(iconResId : Int, styleResId : Int, view: Button) {
        val contextThemeWrapper = ContextThemeWrapper(this, styleResId)
        view.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ResourcesCompat.getDrawable(
                resources,
                iconResId,
                contextThemeWrapper.theme
            ),
            null,
            null
        )
    }

    /**
     * AppUsagePresenter.observeNextButton subscribes to this stream, and each emission saves the
     * selections before finishing.
     */
    override fun nextClicks(): Observable<Void> {
        return RxView.clicks(binding.buttonNext)
    }

    private fun onNextClicked(activity: AppUsageActivity, view: View) {
        activity.mPresenter.resetSession()
    }

    /**
     * The content view comes from the binding inflated in initViews, not from a layout id.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getMvpComponentName(): String {
        return "AppUsageActivity"
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    override fun onBackPressed() {
        // Back presses are ignored on this screen.
    }

    override fun proceedIfReady() {
        super.proceedIfReady()
    }

    /**
     * component.inject(this) runs after the superclass step.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        component.inject(this)
    }

    /**
     * The first lookup of an id calls findViewById and stores a non-null result; misses are not
     * stored, so they are retried on the next call, and stored entries are never removed. The cast
     * to T is unchecked, so a wrong T fails only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }
}
