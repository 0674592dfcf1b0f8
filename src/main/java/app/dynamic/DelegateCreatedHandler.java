/*
 * Installs a newly created delegate on its fragment and replays the queued callbacks in queue
 * order. It then empties the queue and drops the merged saved state, so later calls go straight to
 * the delegate.
 */
package app.dynamic;

import java.util.Iterator;

final class DelegateCreatedHandler implements OnDelegateCreatedListener {
  final BaseDynamicFragment owner;

  @Override
  public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
    this.owner.setDelegate(lifecycleDelegate);
    Iterator iterator = this.owner.getCallbacks().iterator();

    while (iterator.hasNext()) {
      PendingCallback pendingCallback = (PendingCallback) iterator.next();
      pendingCallback.execute(this.owner.getDelegate());
    }

    this.owner.getCallbacks().clear();
    this.owner.setSavedState(null);
  }

  DelegateCreatedHandler(BaseDynamicFragment owner) {
    this.owner = owner;
  }
}
