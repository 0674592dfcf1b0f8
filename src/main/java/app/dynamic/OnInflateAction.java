/*
 * Queued onInflate call with the lowest order, 0, so no trim in BaseDynamicFragment ever removes
 * it.
 */
package app.dynamic;

import android.app.Activity;
import android.os.Bundle;

final class OnInflateAction implements PendingCallback {
  final BaseDynamicFragment owner;
  final Activity activity;
  /**
   * Holds the attrs bundle despite its name; it is passed as the second argument of onInflate.
   */
  final Bundle savedState;
  final Bundle savedInstanceState;

  @Override
  public final int getOrder() {
    return 0;
  }

  @Override
  public final void execute(LifecycleDelegate lifecycleDelegate) {
    this.owner.getDelegate().onInflate(this.activity, this.savedState, this.savedInstanceState);
  }

  OnInflateAction(BaseDynamicFragment owner, Activity activity, Bundle attrs, Bundle savedInstanceState) {
    this.owner = owner;
    this.activity = activity;
    this.savedState = attrs;
    this.savedInstanceState = savedInstanceState;
  }
}
