/*
 * An empty-state view in an MVP setup that mirrors EmptyDetailsChatView. Its presenter stores the
 * title, image, button and layout settings and pushes them back as a State through showState. The
 * with methods forward settings to the presenter and return the view for chaining, and
 * initAttributes feeds them from XML before calling the base initAttributes. This variant can also
 * take a click listener for the button through the presenter. Taps on the bound button reach the
 * presenter through the actionClickSubject exposed by getActionClicks.
 */
package com.welrozo.ui.views.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.welrozo.R
import com.welrozo.StyleableAttrs
import app.mvp.Presenter
import q5.ViewEmptyDetailsBinding
import rx.Observable
import rx.subjects.PublishSubject
import app.ui.base.BaseMvpView

class EmptyDetailsDefaultView : BaseMvpView, EmptyDetailsMvpView {

    private val actionClickSubject: PublishSubject<Void> = PublishSubject.create()

    lateinit var mPresenter: EmptyDetailsPresenter

    val binding: ViewEmptyDetailsBinding
        get() = viewBinding as ViewEmptyDetailsBinding

    /**
     * Used when the view is created in code. attrs is then null, so initAttributes sets nothing
     * and the presenter keeps its own defaults.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The presenter supplies the layout id, which initAttributes sets to view_empty_details unless
     * the XML names another layout.
     */
    override fun getLayoutResId(): Int {
        return mPresenter.layoutRes
    }

    override fun getMvpComponentName(): String {
        return "empty_details"
    }

    override fun getPresenter(): Presenter<*> {
        return mPresenter

    }

    override fun inject() {
        component.inject(this)
    }

    override fun showState(state: EmptyDetailsPresenter.State) {
        // A missing state colour results in transparency; the state colour is used otherwise.
        if (state.backgroundColor == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, state.backgroundColor!!))
        }

        // The title may be missing from the inflated layout, so it is reached with ?. and the
        // update is skipped when it is null.
        binding.title?.let {
            it.text = state.titleText ?: ""
        }
        binding.title?.visibility = if (state.titleText != null) View.VISIBLE else View.GONE

        // Here the image is a non-null binding field, so any layout used with this view has to
        // contain it.
        binding.image.visibility = if (state.imageRes != null) View.VISIBLE else View.GONE

        // Clearing the drawable when imageRes is null stops a previous image from showing.
        if (state.imageRes != null) {
            binding.image.setImageResource(state.imageRes!!)
        } else {
            binding.image.setImageDrawable(null)
        }
        // The click listener is attached again on every state and emits null as the Void payload.
        binding.actionButton?.let {
            it.text = state.buttonText
            it.visibility = if (state.buttonText == null) View.GONE else View.VISIBLE
            it.setOnClickListener {
                actionClickSubject.onNext(null)
            }
        }
    }

    override fun getActionClicks(): Observable<Void> {
        return actionClickSubject
    }

    fun withTitleText(titleText: String?): EmptyDetailsDefaultView {
        mPresenter.setTitleText(titleText)
        return this
    }

    fun withTitleRes(titleRes: Int?): EmptyDetailsDefaultView {
        mPresenter.setTitleRes(titleRes)
        return this
    }

    fun withActionClick(actionClickSubject: PublishSubject<Void>): EmptyDetailsDefaultView {
        mPresenter.setActionClick(actionClickSubject)
        return this
    }

    fun withButtonText(text: String?): EmptyDetailsDefaultView {
        mPresenter.setButtonText(text)
        return this
    }

    fun withLayoutRes(layoutRes: Int): EmptyDetailsDefaultView {
        mPresenter.setLayoutRes(layoutRes)
        return this
    }

    /**
     * Stores a plain click listener on the presenter alongside the Rx tap stream.
     */
    fun withActionClickListener(listener: View.OnClickListener): EmptyDetailsDefaultView {
        mPresenter.setActionClickListener(listener)
        return this
    }

    override fun initListeners() {
        // NO OP
    }

    override fun createBinding(): ViewBinding {
        return ViewEmptyDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            // Index 3 holds the title text, 1 the title resource (-1 if absent), 0 the button text
            // and 2 the layout (view_empty_details if absent). finally recycles the array even if
            // a with call throws.
            val t = context.obtainStyledAttributes(attrs, StyleableAttrs.EmptyDetailsView, defStyleAttr, 0)
            try {
                withTitleText(t.getString(3))
                withTitleRes(t.getResourceId(1, -1))
                withButtonText(t.getString(0))
                withLayoutRes(t.getResourceId(2, R.layout.view_empty_details))
            } finally {
                t.recycle()
            }
        }
        super.initAttributes(attrs, defStyleAttr)
    }
}
