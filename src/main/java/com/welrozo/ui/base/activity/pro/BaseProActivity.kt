/*
 * Base activity that turns the two sync-finished broadcasts into an observable that its presenter
 * listens to. initViews registers a receiver for both actions, and each broadcast pushes a null
 * item into a publish subject. onDestroy unregisters that receiver before the base teardown runs.
 */
package com.welrozo.ui.base.activity.pro

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import mvp.MvpPresenter

import rx.Observable
import rx.subjects.PublishSubject

import mvp.MvpActivity

abstract class BaseProActivity : MvpActivity(), FarmsUpdatedSource {
  /**
   * A publish subject reaches only current subscribers, so broadcasts that arrive before the
   * presenter subscribes in start are dropped.
   */
  private val mFarmsUpdated: PublishSubject<Void> = PublishSubject.create()
  private var farmsReceiver: BroadcastReceiver? = null
  private fun registerFarmsReceiver() {
    farmsReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        mFarmsUpdated.onNext(null)
      }
    }
    val filter = IntentFilter()
    filter.addAction("com.welrozo.action_sync_farms_finished")
    filter.addAction("com.welrozo.action_sync_everything_finished")
    registerReceiver(farmsReceiver,  filter)
  }

  override fun getFarmsUpdated(): Observable<Void> {
    return mFarmsUpdated
  }

  override fun getPresenter(): MvpPresenter<*> {
    // Builds a new presenter on every call.
    return createPresenter()
  }

  override fun initViews() {
    registerFarmsReceiver()
  }

  abstract fun createPresenter(): BasePresenterProActivity<*>

  override fun onDestroy() {
    if (farmsReceiver != null) {
      unregisterReceiver(farmsReceiver)
    }
    super.onDestroy()
  }
}
