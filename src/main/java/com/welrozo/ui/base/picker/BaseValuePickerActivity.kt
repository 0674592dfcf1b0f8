package com.welrozo.ui.base.picker

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrozo.R
import com.welrozo.ResourceIds
import com.welrozo.ui.home.renderers.ValuePickerRenderer
import com.welrozo.ui.views.ToolbarButton
import com.jakewharton.rxbinding.view.RxView
import mvp.MvpActivity
import app.mvp.Presenter
import app.recycler.MultiTypeAdapter
import rx.Observable
import rx.subjects.PublishSubject
import media.gallery.ItemSource
import snackbar.SnackbarUtils

/**
 * Activity that shows a list of values to pick one from.
 */
abstract class BaseValuePickerActivity<T> : MvpActivity(), PickerView<T> {

  override fun getLayoutResId() = R.layout.activity_picker_value

  override fun setupViews() {
    setupToolbar()
    setupRecycler()
  }

  /**
   * Each read of this property calls createPresenter().
   */
  override val presenter: Presenter<*>
    get() = createPresenter()

  abstract fun createPresenter(): BasePresenterValuePicker<T, *>

  // Layout

  open val doneButtonText: Int
    get() = R.string.other_done

  abstract val titleResId: Int

  open val isDoneButtonPrimary: Boolean
    get() = true

  private fun setupToolbar() {
    (findCachedView(ResourceIds.titleText) as TextView).setText(titleResId)
    (findCachedView(ResourceIds.toolbar_far_right_bttn) as ToolbarButton).setText(doneButtonText)
    (findCachedView(ResourceIds.toolbar_far_right_bttn) as ToolbarButton).setPrimary(isDoneButtonPrimary)
    setSupportActionBar(findCachedView(ResourceIds.toolbar) as Toolbar)
    supportActionBar?.apply {
      t(true)
      u(true)
      v(false)
      w(R.drawable.ic_close_white_24dp)
    }
    (findCachedView(ResourceIds.toolbar) as Toolbar).setNavigationOnClickListener { close() }
  }

  protected open val listContainer: View?
    get() = findCachedView(ResourceIds.listContainerLayout) as RelativeLayout?

  override fun injectDependencies() {}

  override fun setLoadingVisible(visible: Boolean) {
    (findCachedView(ResourceIds.progressBar) as ProgressBar).setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
  }

  override fun showErrorMessage(error: String) {
    SnackbarUtils.show(listContainer, error)
  }

  // List

  private var adapter: MultiTypeAdapter<T>? = null

  open fun setupRecycler() {
    val layoutManager = LinearLayoutManager(this)
    (findCachedView(ResourceIds.recycler) as RecyclerView).layoutManager = layoutManager
    adapter = MultiTypeAdapter(
      this,
      ValuePickerRenderer(object : ItemSource<T> {
        override fun onItemClick(item: T) {
          mOnValueClick.onNext(item)
        }

        // The renderer marks as selected the item equal to the presenter's current selection.
        override fun getItem(): T? = createPresenter().currentSelection()
      })
    )
    (findCachedView(ResourceIds.recycler) as RecyclerView).adapter = adapter
  }

  override fun showValues(values: List<T>) {
    // The new list replaces the old one completely rather than being appended.
    adapter?.clearItems()
    adapter?.addItems(values)
    adapter?.notifyDataSetChanged()
  }

  override fun notifyDataChanged() {
    adapter?.notifyDataSetChanged()
  }

  // Input

  val mOnValueClick = PublishSubject.create<T>()

  override fun valueClicks(): Observable<T> {
    return mOnValueClick
  }

  override fun doneClicks(): Observable<Void> {
    // Each call wraps the same toolbar button in a new click stream.
    return RxView.clicks(findCachedView(ResourceIds.toolbar_far_right_bttn) as ToolbarButton)
  }

  /**
   * Cache to manage butterknife-like views. The scope of this cache is the lifetime of the activity.
   */
  private val viewCache = HashMap<Int, View>()

  /**
   * Only views that are found get cached. An id that resolves to null is looked up again on every
   * call.
   */
  fun findCachedView(viewId: Int): View? {
    // Cached views stay valid for the whole activity, because the activity's view hierarchy is
    // never rebuilt here.
    return viewCache[viewId] ?: findViewById<View>(viewId)?.also { viewCache[viewId] = it }
  }

}
