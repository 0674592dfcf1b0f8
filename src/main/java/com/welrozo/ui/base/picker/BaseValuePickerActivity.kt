/*
 * Implements the picker view as an activity with a toolbar and a list. The toolbar's done button
 * feeds doneClicks, and the list renderer pushes long-clicked items into a subject exposed as
 * valueClicks. The presenter answers these by redrawing or closing. Views are looked up by id once
 * and cached for the activity's life.
 */
package com.welrozo.ui.base.picker

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrozo.R
import com.welrozo.ui.home.renderers.ValuePickerRenderer
import com.welrozo.ui.views.ToolbarButton
import com.jakewharton.rxbinding.view.RxView
import mvp.MvpActivity
import mvp.MvpPresenter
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

  override fun initViews() {
    setupToolbar()
    setupRecycler()
  }

  override fun getPresenter(): MvpPresenter<*> = createPresenter()

  abstract fun createPresenter(): BasePresenterValuePicker<T, *>

  // Layout

  open val doneButtonText: Int
    get() = R.string.other_done

  abstract val titleResId: Int

  open val isDoneButtonPrimary: Boolean
    get() = true

  /**
   * The far-right toolbar button doubles as the done button and is styled by the overridable
   * properties above. The up indicator is drawn as a close icon, and its click calls close(),
   * which finishes the activity.
   */
  private fun setupToolbar() {
    (findCachedView(R.id.titleText) as TextView).setText(titleResId)
    (findCachedView(R.id.toolbar_far_right_bttn) as ToolbarButton).setText(doneButtonText)
    (findCachedView(R.id.toolbar_far_right_bttn) as ToolbarButton).setPrimary(isDoneButtonPrimary)
    setSupportActionBar(findCachedView(R.id.toolbar) as Toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setDisplayShowTitleEnabled(false)
      setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    }
    (findCachedView(R.id.toolbar) as Toolbar).setNavigationOnClickListener { close() }
  }

  protected open val listContainer: View?
    get() = findCachedView(R.id.listContainerLayout) as RelativeLayout?

  override fun injectDependencies() {}

  override fun close() {
    finish()
  }

  /**
   * INVISIBLE rather than GONE keeps the progress bar's space in the layout while it is hidden.
   */
  override fun setLoadingVisible(visible: Boolean) {
    (findCachedView(R.id.progressBar) as ProgressBar).setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
  }

  override fun showErrorMessage(error: String) {
    // The snackbar is anchored to listContainer, which subclasses can override; it is null when
    // the layout lacks that id.
    SnackbarUtils.show(listContainer, error)
  }

  // List

  private var adapter: MultiTypeAdapter<T>? = null

  open fun setupRecycler() {
    val layoutManager = LinearLayoutManager(this)
    (findCachedView(R.id.recycler) as RecyclerView).layoutManager = layoutManager
    adapter = MultiTypeAdapter(
      this,
      ValuePickerRenderer(object : ItemSource<T> {
        override fun onItemLongClick(item: T) {
          // A long click on a row counts as picking that value and is pushed to the subject read
          // by valueClicks.
          mOnValueClick.onNext(item)
        }

        override fun getItem(): T? = createPresenter().currentSelection()
      })
    )
    (findCachedView(R.id.recycler) as RecyclerView).adapter = adapter
  }

  /**
   * Replaces the whole list rather than appending, then redraws every row.
   */
  override fun showValues(values: List<T>) {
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

  /**
   * Each call wraps the done button in a new click observable; its Void items only signal that a
   * click happened.
   */
  override fun doneClicks(): Observable<Void> {
    return RxView.clicks(findCachedView(R.id.toolbar_far_right_bttn) as ToolbarButton)
  }

  /**
   * Cache to manage butterknife-like views. The scope of this cache is the lifetime of the activity.
   */
  private val viewCache = HashMap<Int, View>()

  /**
   * Returns the cached view if there is one, otherwise looks it up and caches it. A missing id
   * returns null and is not cached, so later calls search again.
   */
  fun findCachedView(viewId: Int): View? {
    return viewCache[viewId] ?: findViewById<View>(viewId)?.also { viewCache[viewId] = it }
  }

}
