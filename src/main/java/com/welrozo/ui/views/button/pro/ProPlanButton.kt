/*
 * Shows one subscription plan card with a plan name, a price or info text, and a sign-up button.
 * Every setter and bind call is passed to the injected PresenterProPlan, which holds the state and
 * calls render back. Button clicks go through mActionClick into the presenter's observeActionClick
 * subscription. XML attributes are read in inflateLayout before the super call, which pushes the
 * title and background into the presenter state. Each render redraws the card from the whole
 * state.
 */
package com.welrozo.ui.views.button.pro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welrozo.R
import com.revenuecat.purchases.Package
import javax.inject.Inject
import app.ui.base.BaseMvpView
import rx.Observable
import rx.subjects.PublishSubject
import app.mvp.BasePresenter

class ProPlanButton constructor(context: Context, attrs: AttributeSet?) :
    BaseMvpView(context, attrs),
    ProPlanView
{

    // Must be injected before bind or any setter is called, including the ones inflateLayout
    // calls.
    @Inject
    lateinit var mPresenter: PresenterProPlan
    override fun getMvpComponentName(): String = "pro_plan_button"
    override fun getPresenter(): BasePresenter<*> = mPresenter
    override fun getLayoutResId(): Int = R.layout.view_btn_pro_plan

    // Because this is a PublishSubject, clicks made before the presenter subscribes in start are
    // dropped.
    private val mActionClick = PublishSubject.create<Void>()

    override fun showOfflineState() {
        presenter.inject(this)
    }

    // Returns this so calls can be chained with setTitle and setInfoResId.
    fun bind(handler: PublishSubject<Package>, packageDetails: Package, allowAction: Boolean): ProPlanButton {
        mPresenter.bind(handler, packageDetails, allowAction)
        return this
    }

    // Without attrs, no title or background is set. If the background attribute is missing,
    // rectangle_pro_essentials is used.
    override fun inflateLayout(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ProPlanButton,
                defStyleAttr,
                0
            )
            try {
                // Index 1 holds the title, index 0 the background drawable
                setTitle(typedArray.getString(1))
                setInfoResId(typedArray.getResourceId(
                    0,
                    R.drawable.rectangle_pro_essentials
                ))
            } finally {
                typedArray.recycle()
            }
        }
        super.inflateLayout(attrs, defStyleAttr)
    }

    override fun render(proPlan: PresenterProPlan.State) {
        proPlan.backgroundResId
        ?.let {
            findViewById<LinearLayout>(R.id.linearLayoutProPlan)
                ?.setBackgroundResource(it)
        }
        findViewById<TextView>(R.id.textViewProPlanName)?.text =
            proPlan.title
        // The comparison ignores case, and a null title compares false, so the Plus badge is shown
        // only for the "Plus" title.
        if (proPlan.title.equals("Plus", ignoreCase = true)) {
            findViewById<ImageView>(R.id.imageViewProPlanPlus).visibility =
                View.VISIBLE
            // The badge is sized square at half the container's current width. For example, a 300
            // px container gives a 150 by 150 badge with a 6 px top and left margin.
            val halfWidth = findViewById<LinearLayout>(
                R.id.linearLayoutProPlan
            ).width / 2
            val layoutParams = FrameLayout.LayoutParams(
                halfWidth, halfWidth
            )
            layoutParams.topMargin = 6
            layoutParams.leftMargin = 6
            findViewById<ImageView>(
                R.id.imageViewProPlanPlus
            ).layoutParams = layoutParams
        }
        val infoResId = proPlan.infoResId
        // Annual packages have infoResId set. For them, the price and per-farm lines are hidden
        // and the prompt text is shown instead.
        if (infoResId != null) {
            findViewById<TextView?>(R.id.textViewInfoProPrice)
                ?.setVisibility(GONE)
            findViewById<TextView?>(R.id.farmsRangePage)
                ?.setVisibility(GONE)
            findViewById<TextView>(R.id.textViewProPlanInfo)?.visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.textViewProPlanInfo).setText(infoResId)
        } else {
            proPlan.packageDetails?.let {
                findViewById<TextView>(R.id.textViewInfoProPrice)?.text =
                    it.product.price.formatted
                findViewById<TextView>(R.id.textViewInfoProPrice)?.visibility =
                    View.VISIBLE
                // Uses a case-insensitive substring test, so any identifier without "month" gets
                // the per-farm annual label.
                val isMonthly = it.identifier.contains("month", ignoreCase = true)
                findViewById<TextView>(R.id.farmsRangePage)?.setText(
                    if (isMonthly) R.string.pro_upgrade_per_farm_month else R.string.pro_upgrade_per_farm_annual
                )
                findViewById<TextView>(R.id.farmsRangePage)?.visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.textViewProPlanInfo)?.visibility =
                    View.GONE
            }
        }

        // When the current package has the same identifier, the button shows "Your plan" with an
        // outline and accent text. This branch leaves the enabled state and any click listener
        // from an earlier render unchanged.
        if (proPlan.currentPackage != null &&
            proPlan.currentPackage?.identifier ==
            proPlan.packageDetails?.identifier) {
            findViewById<Button>(R.id.buttonProSignUp).text = "Your plan"
            findViewById<Button>(R.id.buttonProSignUp).background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.rectangle_blue_stroke
                )
            findViewById<Button>(R.id.buttonProSignUp).setTextColor(
                ContextCompat.getColor(context, R.color.accent))
        } else {
            // The button is disabled when allowAction is null or false.
            findViewById<Button>(R.id.buttonProSignUp)?.setEnabled(
                proPlan.allowAction == true
            )
            findViewById<Button>(R.id.buttonProSignUp)?.setText(
                proPlan.actionResId
            )
            findViewById<Button>(
                R.id.buttonProSignUp
            )?.setOnClickListener(
                {
                    // Emits null because the subject's type is Void.
                    mActionClick.onNext(null)
                }
            )
            findViewById<Button>(R.id.buttonProSignUp)?.background =
                if (proPlan.allowAction == true) ContextCompat.getDrawable(
                    context,
                    R.drawable.rounded_corners_get_started
                ) else ContextCompat.getDrawable(
                    context,
                    R.drawable.rounded_corners_button_disabled
                )
            findViewById<Button>(R.id.buttonProSignUp)?.setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )
        }
    }

    override fun observeActionClick(): Observable<Void> {
        return mActionClick
    }
    
    fun setInfoResId(infoResId: Int?) : ProPlanButton {
        mPresenter.setInfoResId(infoResId)
        return this
    }

    // Unlike the other setters, this returns Unit, so it cannot be chained.
    fun setCurrentPackage(currentPack: Package?) {
        mPresenter.setCurrentPackage(currentPack)
    }

    fun setTitle(proPlanButtonTitle: String?) : ProPlanButton {
        mPresenter.setTitle(proPlanButtonTitle)
        return this
    }
}
