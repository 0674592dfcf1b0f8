/*
 * Queued onStart call with order 4; the onStop, onDestroyView and onDestroy trims (limits 4, 2, 1)
 * remove it, while onPause's (5) does not.
 */
package app.dynamic;

final class OnStartAction implements PendingCallback {
  final BaseDynamicFragment owner;

  @Override
  public final int getOrder() {
    return 4;
  }

  @Override
  public final void execute(LifecycleDelegate lifecycleDelegate) {
    this.owner.getDelegate().onStart();
  }

  OnStartAction(BaseDynamicFragment owner) {
    this.owner = owner;
  }
}
