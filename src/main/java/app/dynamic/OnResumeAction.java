/*
 * Queued onResume call with the highest order, 5, so the trim in onPause removes only entries of
 * this kind.
 */
package app.dynamic;

final class OnResumeAction implements PendingCallback {
  final BaseDynamicFragment owner;

  @Override
  public final int getOrder() {
    return 5;
  }

  @Override
  public final void execute(LifecycleDelegate lifecycleDelegate) {
    this.owner.getDelegate().onResume();
  }

  OnResumeAction(BaseDynamicFragment owner) {
    this.owner = owner;
  }
}
