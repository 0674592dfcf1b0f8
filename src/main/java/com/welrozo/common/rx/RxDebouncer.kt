package com.welrozo.common.rx

import rx.Observable
import rx.Subscription
import java.util.concurrent.TimeUnit

/**
 * Runs only the last action of a burst: each call cancels the pending timer and starts a new one.
 */
class RxDebouncer {
  private var subscription :Subscription? = null

  private fun cancelSubscription() {
    subscription?.also {
      it.unsubscribe()
      subscription = null
    }
  }

  @Synchronized
  fun performDebouncedAction(delay :Long, action :Runnable) {
    cancelSubscription()
    var own :Subscription? = null
    var handler :(Long) -> Unit = {
      action.run()
      synchronized(this) {
        // Takes the instance lock held by performDebouncedAction, so own is set by then. Only
        // clears the field if no newer timer replaced it.
        if (subscription === own) cancelSubscription()
      }
    }

    own = Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe(handler)
    subscription = own
  }
}
