/*
 * An empty-state view in an MVP setup. Its presenter holds the title, image, button and layout
 * settings and hands them back as a State through showState. The with methods forward each setting
 * to the presenter and return the view for chaining. initAttributes feeds the same methods from
 * XML attributes and then calls the base initAttributes. Button taps go out through a
 * PublishSubject that the presenter reads through getActionClicks. mPresenter is lateinit, so any
 * with method throws if it is called before injection.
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
import q5.ViewEmptyDetailsFarmChatBinding
import rx.Observable
import rx.subjects.PublishSubject
import app.ui.base.BaseMvpView

class EmptyDetailsChatView constructor(context: Context, attrs: AttributeSet?) : BaseMvpView(context, attrs), EmptyDetailsMvpView {

    private val actionClickSubject: PublishSubject<Void> = PublishSubject.create()

    lateinit var mPresenter: EmptyDetailsPresenter

    val binding: ViewEmptyDetailsFarmChatBinding
        get() = viewBinding as ViewEmptyDetailsFarmChatBinding

    /**
     * The layout id comes from the presenter. initAttributes sets it to view_empty_details when
     * the XML leaves the layout attribute out.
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
        // A state with no colour makes the view transparent; otherwise the state colour is applied.
        if (state.backgroundColor == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, state.backgroundColor!!))
        }

        // Binding fields reached with ?. are skipped when they are null, so a layout without one
        // of these views still renders.
        binding.title?.let {
            it.text = state.titleText ?: ""
        }
        binding.title?.visibility = if (state.titleText != null) View.VISIBLE else View.GONE

        binding.image?.visibility = if (state.imageRes != null) View.VISIBLE else View.GONE

        // A null imageRes clears the drawable so that an image from an earlier state does not stay
        // on screen.
        state.imageRes?.let { binding.image?.setImageResource(it) } ?: binding.image?.setImageDrawable(null)

        // The listener is set again on every state and emits null as the Void payload.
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

    fun withTitleRes(titleRes: Int?): EmptyDetailsChatView {
        mPresenter.setTitleRes(titleRes)
        return this
    }

    fun withActionClick(actionClickSubject: PublishSubject<Void>): EmptyDetailsChatView {
        mPresenter.setActionClick(actionClickSubject)
        return this
    }

    fun withButtonText(text: String?): EmptyDetailsChatView {
        mPresenter.setButtonText(text)
        return this
    }

    fun withLayoutRes(layoutRes: Int): EmptyDetailsChatView {
        mPresenter.setLayoutRes(layoutRes)
        return this
    }

    fun withTitleText(titleText: String?): EmptyDetailsChatView {
        mPresenter.setTitleText(titleText)
        return this
    }

    override fun initListeners() {
        // NO OP
    }

    override fun createBinding(): ViewBinding {
        return ViewEmptyDetailsFarmChatBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            // Indices into StyleableAttrs.EmptyDetailsView are 3 for the title text, 1 for the
            // title resource, 0 for the button text and 2 for the layout. A missing title resource
            // gives -1, and the finally block recycles the TypedArray even if one of the with
            // calls throws.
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

    /**
     * The Int goes to TextView.setText(Int), so it is read as a string resource id, not as a
     * count.
     */
    fun setSubtitle(fieldsOnTheWay: Int) {
        binding.subtitle.setText(fieldsOnTheWay)
    }
}
