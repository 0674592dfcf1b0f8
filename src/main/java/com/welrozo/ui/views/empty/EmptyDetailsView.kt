/*
 * Custom empty-state view that keeps no display state of its own. Its chaining setters and XML
 * attributes pass values to the injected presenter, which stores them and calls renderState back
 * once the view is attached. Rendering turns each nullable state field into a visible or hidden
 * child. Button presses leave through actionClickSubject for the presenter to handle, and child
 * views are found through a small cache keyed by id.
 */
package com.welrozo.ui.views.empty

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import app.mvp.BasePresenter
import app.ui.base.BaseMvpView
import com.android.lib.textinlineimage.TextInlineImage
import com.welrozo.R
import rx.Observable
import rx.subjects.PublishSubject
import javax.inject.Inject

class EmptyDetailsView : BaseMvpView, EmptyDetailsMvpView {

    @Inject lateinit var mPresenter: PresenterEmptyDetails

    /**
     * Emits one null item per action-button press; a PublishSubject only reaches observers
     * subscribed at that moment, which means the presenter once it has started.
     */
    private val actionClickSubject = PublishSubject.create<Void>()

    constructor(context: Context) : super(context)

    override fun showOfflineState() {
        presenter.inject(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getMvpComponentName() = "empty_details"

    override fun actionClicks(): Observable<Void> = actionClickSubject

    fun setActionClickListener(listener: OnClickListener?): EmptyDetailsView {
        mPresenter.setActionListener(listener)
        return this
    }

    private fun onActionClicked(view: View) {
        actionClickSubject.onNext(null)
    }

    /**
     * The presenter passes its whole State after every setter, so each field is applied again from
     * scratch: a null title, action title or image hides that child instead of leaving an earlier
     * value on screen.
     */
    override fun renderState(state: PresenterEmptyDetails.State) {

        if (state.backgroundColorResId != null) {
            setBackgroundColor(ContextCompat.getColor(context, state.backgroundColorResId!!))
        } else {
            // With no background colour resource the view paints transparent, so no colour from an
            // earlier state remains.
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }

        (findCachedView(R.id.empty_details_title) as TextInlineImage?)
                ?.setText(state.title ?: "")

        (findCachedView(R.id.empty_details_title) as TextInlineImage?)
                ?.visibility = if (state.title != null) View.VISIBLE else View.GONE

        (findCachedView(R.id.empty_details_action) as Button?)
                ?.text = state.actionTitle

        (findCachedView(R.id.empty_details_action) as Button?)
                ?.visibility = if (state.actionTitle != null) View.VISIBLE else View.GONE
        (findCachedView(R.id.empty_details_action) as Button?)
                ?.setOnClickListener { onActionClicked(it) }

        (findCachedView(R.id.empty_details_image) as ImageView?)
                ?.visibility = if (state.imageResId != null) View.VISIBLE else View.GONE

        // Clearing the drawable when the id is null drops the previous image rather than only
        // hiding it.
        if (state.imageResId != null) {
            (findCachedView(R.id.empty_details_image) as ImageView?)
                    ?.setImageResource(state.imageResId ?: 0)
        } else {
            (findCachedView(R.id.empty_details_image) as ImageView?)
                    ?.setImageDrawable(null)
        }
    }

    fun setActionSubject(subject: PublishSubject<Void>?): EmptyDetailsView {
        mPresenter.setActionSubject(subject)
        return this
    }

    fun setTitle(title: String?): EmptyDetailsView {
        mPresenter.setTitle(title)
        return this
    }

    fun setActionTitle(title: String?): EmptyDetailsView {
        mPresenter.setActionTitle(title)
        return this
    }

    /**
     * Attribute values reach the presenter before super.inflateLayout runs, so getLayoutResId
     * already returns the layout_res_id attribute, or view_empty_details, when the base class
     * inflates. A missing image attribute gives -1, which the presenter stores as null, so the
     * image is hidden.
     */
    override fun inflateLayout(attributes: AttributeSet?, defStyleAttr: Int) {
        attributes?.let {
            val a = context.obtainStyledAttributes(attributes, R.styleable.EmptyDetailsView, defStyleAttr, 0)
            try {
                setTitle(a.getString(R.styleable.EmptyDetailsView_title))
                setImageResId(a.getResourceId(R.styleable.EmptyDetailsView_image_res_id, -1))
                setActionTitle(a.getString(R.styleable.EmptyDetailsView_action_title))
                setLayoutResId(a.getResourceId(R.styleable.EmptyDetailsView_layout_res_id, R.layout.view_empty_details))
            } finally {
                a.recycle()
            }
        }

        super.inflateLayout(attributes, defStyleAttr)
    }

    /**
     * Read from the presenter's state, which defaults to R.layout.view_empty_details.
     */
    override fun getLayoutResId() = mPresenter.getLayoutResId()

    override fun getPresenter(): BasePresenter<*> = mPresenter

    fun setImageResId(imageResId: Int?): EmptyDetailsView {
        mPresenter.setImageResId(imageResId)
        return this
    }

    fun setLayoutResId(layoutResId: Int): EmptyDetailsView {
        mPresenter.setLayoutResId(layoutResId)
        return this
    }

    // A quick view cache
    val viewCache = mutableMapOf<Int, View?>()
    /**
     * Keyed by id alone, whatever the receiver; a lookup that found nothing is tried again next
     * time, because getOrPut treats a stored null as absent.
     */
    fun View.findCachedView(@IdRes id: Int) = viewCache.getOrPut(id, { findViewById(id) })
}
