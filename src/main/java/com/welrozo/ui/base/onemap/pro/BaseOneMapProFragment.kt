/*
 * Fragment version of the pro activity base. initViews registers a receiver for the two
 * sync-finished actions through the list data source, and each broadcast emits a null item on the
 * farms-updated stream. The receiver is unregistered through the same source in onDestroyView, so
 * it follows the view lifecycle.
 */
package com.welrozo.ui.base.onemap.pro

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import mvp.MvpPresenter
import app.ui.base2.BaseFragment

import rx.Observable
import rx.subjects.PublishSubject

abstract class BaseOneMapProFragment : BaseFragment(), OneMapFarmsUpdatedSource {
  private val mFarmsUpdated: PublishSubject<Void> = PublishSubject.create()
  private var farmsReceiver: BroadcastReceiver? = null

  private fun registerFarmsReceiver() {
    // Each initViews call replaces the stored receiver, and onDestroyView unregisters only the
    // latest one.
    farmsReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        mFarmsUpdated.onNext(null)
      }
    }
    val filter = IntentFilter()
    filter.addAction("com.welrozo.action_sync_farms_finished")
    filter.addAction("com.welrozo.action_sync_everything_finished")
    getListDataSource().registerReceiverWithFilter(farmsReceiver, filter)
  }

  override fun initViews() {
    registerFarmsReceiver()
  }

  override fun getFarmsUpdated(): Observable<Void> {
    return mFarmsUpdated
  }

  override fun getPresenter(): MvpPresenter<*> {
    return createPresenter()
  }

  abstract fun createPresenter(): BasePresenterOneMapProFragment<*>

  override fun onDestroyView() {
    getListDataSource().unregisterReceiver(farmsReceiver)
    super.onDestroyView()
  }
}
