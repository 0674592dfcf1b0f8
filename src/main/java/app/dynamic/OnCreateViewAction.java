/*
 * Queued onCreateView call with order 2; it fills the frame the fragment has already returned with
 * the delegate's view.
 */
package app.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class OnCreateViewAction implements PendingCallback {
  final BaseDynamicFragment owner;
  final FrameLayout container;
  final LayoutInflater inflater;
  final ViewGroup group;
  final Bundle savedState;

  @Override
  public final int getOrder() {
    return 2;
  }

  @Override
  public final void execute(LifecycleDelegate lifecycleDelegate) {
    // Clears the placeholder added by addErrorView first, so the frame ends up holding only the
    // delegate's view.
    this.container.removeAllViews();
    // The delegate is read from the owner, not the argument; both callers pass that same object.
    this.container.addView(this.owner.getDelegate().onCreateView(this.inflater, this.group, this.savedState));
  }

  OnCreateViewAction(BaseDynamicFragment owner, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
    this.owner = owner;
    this.container = frameLayout;
    this.inflater = layoutInflater;
    this.group = viewGroup;
    this.savedState = savedState;
  }
}
