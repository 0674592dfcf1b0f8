/*
 * Shows an empty-details placeholder whose content lives in an injected presenter. The chainable
 * setters and the XML attributes write into that presenter. The presenter produces a ViewState,
 * which render applies to the inflated binding. Action-button clicks come back out through
 * getActionClicks. The setters touch the lateinit presenter, so inject() must have run before any
 * of them is called.
 */
package com.welrozo.ui.views.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.welrozo.R
import com.welrozo.StyleableAttrs
import com.welrozo.databinding.ViewEmptyDetailsSearchBinding
import javax.inject.Inject
import app.mvp.Presenter
import app.ui.base.BaseMvpView
import rx.Observable
import rx.subjects.PublishSubject

class EmptyDetailsSearchView(context: Context, attrs: AttributeSet?) :
    BaseMvpView(context, attrs), EmptyDetailsView {

    private val actionSubject: PublishSubject<Void> = PublishSubject.create()

    @Inject
    lateinit var mPresenter: EmptyDetailsPresenter

    override fun getMvpComponentName() = "empty_details"
    override fun getPresenter(): Presenter<*> = mPresenter
    /**
     * Unless a caller changes it, this is the layout that applyStyledAttributes stored, falling
     * back to R.layout.view_empty_details when the attribute is absent.
     */
    override fun getLayoutResId() = mPresenter.layoutResId
    override fun onPrepareLayout() {
    }

    /**
     * The binding is inflated without attaching to this view.
     */
    override fun createBinding(): ViewBinding =
        ViewEmptyDetailsSearchBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * This cast holds only because createBinding always returns a ViewEmptyDetailsSearchBinding.
     */
    val binding: ViewEmptyDetailsSearchBinding
        get() = viewBinding as ViewEmptyDetailsSearchBinding

    override fun inject() {
        component.inject(this)
    }

    /**
     * The subject goes to the presenter and is separate from the view's own actionSubject that
     * getActionClicks returns.
     */
    fun bindActionSubject(subject: PublishSubject<Void>): EmptyDetailsSearchView {
        mPresenter.actionSubject = subject
        return this
    }

    fun setTitle(string: String?): EmptyDetailsSearchView {
        mPresenter.title = string
        return this
    }

    fun setDescription(description: String?): EmptyDetailsSearchView {
        mPresenter.description = description
        return this
    }

    fun setIconResId(resId: Int?): EmptyDetailsSearchView {
        mPresenter.iconResId = resId
        return this
    }

    fun setLayoutResId(resId: Int): EmptyDetailsSearchView {
        mPresenter.layoutResId = resId
        return this
    }

    override fun render(state: EmptyDetailsPresenter.ViewState) {
        // The state's colour is used whenever the state supplies one. Otherwise the background is
        // set to transparent.
        if (state.backgroundColor != null) setBackgroundColor(
            ContextCompat.getColor(
                context,
                state.backgroundColor!!
            )
        )
        else setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

        // ViewBinding makes this property nullable when the view is missing from some layout
        // variants, so these calls are skipped where it is absent.
        binding.textInlineImage?.setText(state.text ?: "")

        // Only a null text hides the view; an empty string keeps it visible but blank.
        binding.textInlineImage?.visibility =
            if (state.text != null) View.VISIBLE else View.GONE

        binding.actionButton.setText(state.actionText)

        binding.actionButton.setText(state.actionText)
        // A null actionText hides the button, so no click can be emitted for it.
        binding.actionButton.visibility =
            if (state.actionText != null) View.VISIBLE else View.GONE
        // Each render replaces the previous listener rather than adding another one.
        binding.actionButton.setOnClickListener { actionSubject.onNext(null) }
    }

    /**
     * The PublishSubject is hot, so a subscriber only sees clicks made after it subscribes.
     */
    override fun getActionClicks(): Observable<Void> {
        return actionSubject
    }

    override fun applyStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(
                    attrs,
                    StyleableAttrs.EmptyDetailsView,
                    defStyleAttr, 0
                )
            try {
                setTitle(a.getString(R.styleable.EmptyDetailsView_title))
                // The value is -1 when the icon attribute is not set.
                setIconResId(a.getResourceId(R.styleable.EmptyDetailsView_icon, -1))
                setDescription(a.getString(R.styleable.EmptyDetailsView_description))
                setLayoutResId(
                    a.getResourceId(
                        R.styleable.EmptyDetailsView_layoutResId,
                        R.layout.view_empty_details
                    )
                )
            } finally {
                // Because this is in finally, the TypedArray is recycled even if one of the
                // setters throws.
                a.recycle()
            }
        }
        // This runs even when attrs is null, so base styling is never skipped.
        super.applyStyledAttributes(attrs, defStyleAttr)
    }

    /**
     * The subtitle is written straight to the binding, bypassing the presenter, so render neither
     * sets nor clears it.
     */
    fun setSubtitleText(text: String) {
        binding.subtitleView.setText(text)
    }

    fun setSubtitleText(@StringRes resId: Int) {
        binding.subtitleView.setText(resId)
    }
}
