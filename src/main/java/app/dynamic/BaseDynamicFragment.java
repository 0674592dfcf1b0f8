/*
 * Holds a lifecycle delegate that only becomes available later. Once it is set, lifecycle calls go
 * straight to it. Before that, the starting calls are queued as PendingCallback entries and their
 * bundles are merged into savedState, and each queued call asks the subclass for a delegate.
 * DelegateCreatedHandler then installs the delegate and replays the queue. Until then, stop,
 * pause, destroy-view and destroy trim the queue, so only stages still in effect are replayed.
 */
package app.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.internal.e0_2;

import java.util.LinkedList;

/**
 * Forwards lifecycle calls to a delegate, queueing them until the delegate has been created.
 *
 * Override {@link #addErrorView(FrameLayout)} to customize the view that is shown while no
 * delegate is available.
 *
 * @param <T> The type of delegate associated with this fragment.
 */
public abstract class BaseDynamicFragment<T extends LifecycleDelegate> {
  /**
   * One listener shared by every createDelegate call; when invoked it replays pendingCallbacks and
   * resets savedState to null.
   */
  private final OnDelegateCreatedListener delegateListener = new DelegateCreatedHandler(this);
  /**
   * Merged copy of the non-null bundles passed to queued calls while no delegate exists.
   */
  private Bundle savedState;
  /**
   * Created lazily on the first queued call, so it stays null until then.
   */
  private LinkedList pendingCallbacks;
  private LifecycleDelegate delegate;

  /**
   * The subclass reports the delegate through the listener; this may be called again on every
   * queued call until it does.
   */
  protected abstract void createDelegate(OnDelegateCreatedListener<T> listener);

  /**
   * Returns the delegate associated with this fragment instance.
   */
  public T getDelegate() {
    return (T) delegate;
  }

  // Drops queued callbacks whose lifecycle stage is at or after the given one.
  private final void trimPending(int ordinalLimit) {
    // Removes only from the tail and stops at the first lower order: a queue with orders
    // [0,1,2,4,5] and limit 4 (onStop) becomes [0,1,2].
    while (!pendingCallbacks.isEmpty() && ((PendingCallback) pendingCallbacks.getLast()).getOrder() >= ordinalLimit) {
      pendingCallbacks.removeLast();
    }
  }

  private final void queueCallback(Bundle savedInstanceState, PendingCallback callback) {
    if (this.delegate != null) {
      callback.execute(this.delegate);
    } else {
      if (this.pendingCallbacks == null) {
        this.pendingCallbacks = new LinkedList();
      }

      this.pendingCallbacks.add(callback);
      if (savedInstanceState != null) {
        if (this.savedState == null) {
          // The first bundle is cloned so later putAll merges leave the caller's bundle unchanged;
          // later bundles overwrite equal keys.
          this.savedState = (Bundle) savedInstanceState.clone();
        } else {
          this.savedState.putAll(savedInstanceState);
        }
      }

      // If the listener is invoked synchronously here, the queue, including this callback, is
      // replayed before this returns.
      this.createDelegate(this.delegateListener);
    }
  }

  protected void addErrorView(FrameLayout layout) {
    showPlayServicesError(layout);
  }

  public void onCreate(Bundle savedInstanceState) {
    this.queueCallback(savedInstanceState, new OnCreateAction(this, savedInstanceState));
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    FrameLayout layout = new FrameLayout(inflater.getContext());
    this.queueCallback(savedInstanceState, new OnCreateViewAction(this, layout,
                    inflater, container, savedInstanceState));
    // Without a delegate the placeholder stays until OnCreateViewAction empties the frame and adds
    // the delegate's view.
    if (this.delegate == null) {
      this.addErrorView(layout);
    }

    return layout;
  }

  public void onDestroy() {
    if (this.delegate != null) {
      this.delegate.onDestroy();
    } else {
      // Drops queued create, create-view, start and resume entries (orders 1 and up), keeping a
      // queued inflate.
      this.trimPending(1);
    }
  }

  public void onDestroyView() {
    if (this.delegate != null) {
      this.delegate.onDestroyView();
    } else {
      // Drops queued create-view, start and resume entries (orders 2 and up).
      this.trimPending(2);
    }
  }

  public void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
    this.queueCallback(savedInstanceState, new OnInflateAction(this, activity, attrs,
                    savedInstanceState));
  }

  public void onLowMemory() {
    // Not queued: without a delegate this call is dropped.
    if (this.delegate != null) {
      this.delegate.onLowMemory();
    }
  }

  public void onPause() {
    if (this.delegate != null) {
      this.delegate.onPause();
    } else {
      // Drops only a queued resume (order 5).
      this.trimPending(5);
    }

  }

  public void onResume() {
    this.queueCallback(null, new OnResumeAction(this));
  }

  public void onSaveInstanceState(Bundle outState) {
    if (this.delegate != null) {
      this.delegate.onSaveInstanceState(outState);
    } else if (this.savedState != null) {
      outState.putAll(this.savedState);
    }

  }

  public void onStart() {
    this.queueCallback(null, new OnStartAction(this));
  }

  public void onStop() {
    if (this.delegate != null) {
      this.delegate.onStop();
    } else {
      // Drops queued start and resume entries (orders 4 and 5).
      this.trimPending(4);
    }

  }

  /**
   * Adds a vertical layout holding a message text and, only when a non-null intent comes back for
   * the same code, a button with id android.R.id.button1 that hands that intent to
   * PlayServicesErrorClickListener.
   */
  public static void showPlayServicesError(FrameLayout layout) {
    com.google.android.gms.common.e_2 gmsAvailability = com.google.android.gms.common.e_2.o();
    Context context = layout.getContext();
    int errorCode = gmsAvailability.g(context);
    String errorMessage = e0_2.d(context, errorCode);
    String action = e0_2.c(context, errorCode);
    LinearLayout container = new LinearLayout(layout.getContext());
    container.setOrientation(LinearLayout.VERTICAL);
    container.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
    layout.addView(container);
    TextView tv = new TextView(layout.getContext());
    tv.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
    tv.setText(errorMessage);
    container.addView(tv);
    Intent intent = gmsAvailability.b(context, errorCode, null);
    if (null != intent) {
      Button button = new Button(context);
      button.setId(android.R.id.button1);
      button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
      button.setText(action);
      container.addView(button);
      button.setOnClickListener(new PlayServicesErrorClickListener(context, intent));
    }
  }

  /**
   * Package-private hooks that DelegateCreatedHandler uses to install the delegate and to read and
   * reset the queue and merged state.
   */
  void setDelegate(LifecycleDelegate delegate) {
    this.delegate = delegate;
  }

  LinkedList getCallbacks() {
    return pendingCallbacks;
  }

  void setSavedState(Bundle savedState) {
    this.savedState = savedState;
  }
}
