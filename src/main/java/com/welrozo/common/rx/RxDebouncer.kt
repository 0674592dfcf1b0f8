package com.welrozo.common.rx

import rx.Observable
import rx.Subscription
import java.util.concurrent.TimeUnit

class RxDebouncer {
  private var subscription :Subscription? = null

  private fun cancelSubscription() {
    subscription?.also {
      it.unsubscribe()
      subscription = null
    }
  }

  fun performDebouncedAction(delay :Long, action :Runnable) {
    // Each call drops the pending timer, so only the last action within delay ms runs.
    cancelSubscription()
    var handler :(Long) -> Unit = {
      action.run()
      cancelSubscription()
    }

    subscription = Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe(handler)
  }
}
