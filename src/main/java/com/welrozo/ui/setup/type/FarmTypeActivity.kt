/*
 * Lets the user pick any number of farm types from a grid of six toggle buttons, then closes with
 * RESULT_OK. The activity builds each button from a fixed table and tags it with the enum name. On
 * each tap it forwards the type to the presenter's toggleSelection and flips the button's own
 * selected state, text colour and icon style. The presenter keeps the selected list and saves it
 * to the session when the next button is clicked. Back presses are swallowed, so the next button
 * is the only way out.
 */
package com.welrozo.ui.setup.type

import android.view.View
import android.widget.Button
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding.FarmTypeBinding
import app.mvp.BasePresenter
import com.welrozo.R
import com.welrozo.ui.setup.onboarding.OnboardingWhatFarmTypeEnum
import com.jakewharton.rxbinding.view.RxView
import org.javatuples.Quartet
import rx.Observable
import mvp.MvpActivity

class FarmTypeActivity : MvpActivity(), FarmTypeView {

    lateinit var mPresenter: FarmTypePresenter

    private lateinit var binding: FarmTypeBinding

    /**
     * Indexed by position in bindFarmTypeButtons, so reordering this list changes which type each
     * grid button represents.
     */
    private val farmTypes = arrayListOf(
            OnboardingWhatFarmTypeEnum.ARABLE_CROPS,
            OnboardingWhatFarmTypeEnum.LIVESTOCK,
            OnboardingWhatFarmTypeEnum.FRUIT,
            OnboardingWhatFarmTypeEnum.VEGETABLES,
            OnboardingWhatFarmTypeEnum.VINEYARD,
            OnboardingWhatFarmTypeEnum.OTHER)

    override fun injectDependencies() {
        super.injectDependencies()
        activityComponent.inject(this)
    }

    override fun initViews() {
        binding = FarmTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindFarmTypeButtons()
        binding.firstOptionalView.visibility = View.GONE
        binding.secondOptionalView.visibility = View.GONE
    }

    override fun proceedIfReady() {
        super.proceedIfReady()
    }

    override val nextClicks: Observable<Void>
        get() = RxView.clicks(binding.buttonNext)

    fun bindFarmTypeButtons() {
        // Button id, farm type, icon and label for each grid item
        val farmTypeWidgets = arrayListOf(
                Quartet(R.id.imagebutton_grid_item_0, farmTypes.get(0), R.drawable.ic_arable, R.string.farm_types_arable),
                Quartet(R.id.imagebutton_grid_item_1, farmTypes.get(2), R.drawable.ic_fruit, R.string.farm_types_fruit),
                Quartet(R.id.imagebutton_grid_item_2, farmTypes.get(4), R.drawable.ic_vineyard, R.string.farm_types_vineyard),
                Quartet(R.id.imagebutton_grid_item_4, farmTypes.get(1), R.drawable.ic_livestock_large, R.string.farm_types_livestock),
                Quartet(R.id.imagebutton_grid_item_5, farmTypes.get(3), R.drawable.ic_field_usage, R.string.farm_types_vegetables),
                Quartet(R.id.imagebutton_grid_item_6, farmTypes.get(5), R.drawable.ic_other, R.string.farm_types_other))

        // For example, imagebutton_grid_item_1 uses farmTypes[2], which is FRUIT, with the fruit
        // icon and label, and imagebutton_grid_item_4 uses farmTypes[1], which is LIVESTOCK. The
        // grid ids skip item_3. Each id must exist in the layout or the assertion throws.
        for (farmTypeWidget in farmTypeWidgets) {
            val btn = findViewById<Button>(farmTypeWidget.value0)!!
            btn.text = getString(farmTypeWidget.value3)
            btn.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getViewContext(), farmTypeWidget.value2), null, null)
            // The tag holds the constant name, such as "VINEYARD".
            btn.tag = farmTypeWidget.value1.name
            // Every button starts with the SelectedIcon style, and the drawable set just above is
            // replaced.
            applyIconStyle(farmTypeWidget.value2, R.style.SelectedIcon, btn)
            btn.setOnClickListener { view -> onFarmTypeClicked(farmTypeWidget, view) }
        }
    }

    private fun onFarmTypeClicked(farmTypeAndId: Quartet<Int, OnboardingWhatFarmTypeEnum, Int, Int>, view: View) {
        mPresenter.toggleSelection(farmTypeAndId.value1)
        // The view's selected flag and the presenter's list both flip on the same tap. They stay
        // aligned only because this handler is the only thing that changes either of them.
        view.isSelected = !view.isSelected
        val button = view as Button

        // A selected button gets white text and the DefaultIcon style; an unselected one gets
        // accent_dark text and SelectedIcon, matching its starting state.
        val textColorTheme = if (button.isSelected) {
            R.color.white
        } else {
            R.color.accent_dark
        }

        button.setTextColor(ContextCompat.getColor(getViewContext(), textColorTheme))

        val iconColorTheme = if (button.isSelected) {
            R.style.DefaultIcon
        } else {
            R.style.SelectedIcon
        }

        applyIconStyle(farmTypeAndId.value2, iconColorTheme, button)
    }

    /**
     * Wraps the activity in the given style so the drawable resolves its theme attributes against
     * that style, then sets it as the button's top compound drawable.
     */
    fun applyIconStyle(drawableId: Int, style: Int, view: Button) {
        val contextThemeWrapper = ContextThemeWrapper(this, style)
        view.setCompoundDrawablesWithIntrinsicBounds(null,
                ResourcesCompat.getDrawable(resources, drawableId, contextThemeWrapper.theme), null, null)
    }

    override fun getMvpComponentName(): String {
        return "FarmTypeActivity"
    }

    override fun getLayoutResId(): Int {
        // Returns 0; the layout is set through the binding in initViews.
        return 0
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }
}
