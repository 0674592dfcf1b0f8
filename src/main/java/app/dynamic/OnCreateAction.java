/*
 * Queued onCreate call with order 1; it replays, on the owner's delegate, the bundle given when it
 * was queued.
 */
package app.dynamic;

import android.os.Bundle;

final class OnCreateAction implements PendingCallback {
  final BaseDynamicFragment owner;

  @Override
  public final int getOrder() {
    return 1;
  }

  @Override
  public final void execute(LifecycleDelegate lifecycleDelegate) {
    this.owner.getDelegate().onCreate(this.savedState);
  }

  final Bundle savedState;

  OnCreateAction(BaseDynamicFragment owner, Bundle savedState) {
    this.owner = owner;
    this.savedState = savedState;
  }
}
