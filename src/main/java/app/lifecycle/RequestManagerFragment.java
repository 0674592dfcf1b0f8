package app.lifecycle;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.RequestManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A view-less Fragment that forwards its lifecycle events to an {@link ActivityFragmentLifecycle}
 * and holds a request manager.
 */
public class RequestManagerFragment extends Fragment {
  private static final String TAG = "SupportRMFragment";

  private final ActivityFragmentLifecycle fragmentLifecycle;
  /**
   * Inner class, so every query reads this fragment's current registration state; one instance
   * serves for its whole life.
   */
  private final RequestManagerTreeNode treeNode = new DescendantRequestManagers();
  private final Set<RequestManagerFragment> childRequestManagerFragments = new HashSet<>();
  private RequestManagerFragment parentRequestManagerFragment;

  private RequestManager requestManager;
  private Fragment parentFragmentHint;

  public RequestManagerFragment() {
    this(new ActivityFragmentLifecycle());
  }

  public RequestManagerFragment(ActivityFragmentLifecycle lifecycle) {
    this.fragmentLifecycle = lifecycle;
  }

  /**
   * Returns the lifecycle that receives this fragment's start, stop and destroy events.
   */
  ActivityFragmentLifecycle getFragmentLifecycle() {
    return fragmentLifecycle;
  }

  /**
   * Returns the current request manager or null if one has not yet been set.
   */
  public RequestManager getRequestManager() {
    return requestManager;
  }

  /**
   * Returns a {@link RequestManagerTreeNode} that can be used to collect the request managers
   * of descendant fragments.
   *
   * @see #getRequestManager()
   */
  public RequestManagerTreeNode getRequestManagerTreeNode() {
    return treeNode;
  }

  /**
   * Stands in for getParentFragment() when this fragment is not added as that fragment's child.
   * Registration happens only if the hint is attached (has a context) and its topmost ancestor has
   * a FragmentManager; otherwise the hint is just stored.
   */
  void setParentFragmentHint(Fragment parentFragmentHint) {
    this.parentFragmentHint = parentFragmentHint;
    if (parentFragmentHint != null && parentFragmentHint.getContext() != null) {
      FragmentManager fm = getRootFragmentManager(parentFragmentHint);
      if (fm == null) {
        return;
      }
      registerWithRootRequestManager(parentFragmentHint.getContext(), fm);
    }
  }

  /**
   * Sets the current request manager.
   *
   * @param requestManager The manager to set.
   */
  public void setRequestManager(RequestManager requestManager) {
    this.requestManager = requestManager;
  }

  private void addChildRequestManagerFragment(RequestManagerFragment child) {
    childRequestManagerFragments.add(child);
  }

  private void removeChildRequestManagerFragment(RequestManagerFragment child) {
    childRequestManagerFragments.remove(child);
  }

  private Fragment getEffectiveParentFragment() {
    Fragment parent = getParentFragment();
    return parent != null ? parent : parentFragmentHint;
  }

  /**
   * Returns the FragmentManager of the topmost ancestor of the given fragment.
   *
   * @param pseudoRoot The fragment to traverse parents up from.
   */
  private static FragmentManager getRootFragmentManager(Fragment pseudoRoot) {
    Fragment current = pseudoRoot;
    Fragment parent;
    // Climbs to the outermost fragment so every fragment under one root resolves the same root
    // FragmentManager. A detached root yields null, which callers check.
    while ((parent = current.getParentFragment()) != null) {
      current = parent;
    }

    return current.getFragmentManager();
  }

  // Returns whether this fragment's effective parent is an ancestor of the given fragment.
  private boolean isDescendant(Fragment fragment) {
    Fragment root = getEffectiveParentFragment();
    while (true) {
      // Only strict ancestors are compared; the given fragment itself matching the root does not
      // count.
      Fragment parent = fragment.getParentFragment();
      if (parent == null) {
        return false;
      }
      if (parent.equals(root)) {
        return true;
      }
      fragment = fragment.getParentFragment();
    }
  }

  /**
   * Looks up the root fragment for the given FragmentManager and registers this fragment
   * as its child, unless this fragment is the root itself.
   */
  private void registerWithRootRequestManager(Context context,
      FragmentManager fm) {
    // Leaves any earlier root first, so re-registering never leaves this fragment in an old root's
    // child set.
    unregisterWithParent();
    this.parentRequestManagerFragment = com.bumptech.glide.Glide.get(context).getRequestManagerRetriever().l(fm);
    // The root resolves to itself; adding itself would make it its own descendant.
    // getDescendantRequestManagerFragments relies on this self-equality to detect the root.
    if (!equals(this.parentRequestManagerFragment)) {
      this.parentRequestManagerFragment.addChildRequestManagerFragment(this);
    }
  }

  private void unregisterWithParent() {
    if (parentRequestManagerFragment != null) {
      parentRequestManagerFragment.removeChildRequestManagerFragment(this);
      parentRequestManagerFragment = null;
    }
  }

  Set<RequestManagerFragment> getDescendantRequestManagerFragments() {
    // Not registered yields empty. The root returns a read-only view of its live child set. Others
    // filter the root's children to those whose effective parent sits below this fragment's
    // effective parent.
    if (parentRequestManagerFragment == null) {
      return Collections.emptySet();
    } else if (equals(parentRequestManagerFragment)) {
      return Collections.unmodifiableSet(childRequestManagerFragments);
    } else {
      Set<RequestManagerFragment> descendants = new HashSet<>();
      for (RequestManagerFragment fragment : parentRequestManagerFragment.getDescendantRequestManagerFragments()) {
        if (isDescendant(fragment.getEffectiveParentFragment())) {
          descendants.add(fragment);
        }
      }
      return Collections.unmodifiableSet(descendants);
    }
  }

  /**
   * Registers this fragment with the root fragment of its topmost ancestor's FragmentManager.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Uses this fragment's own ancestors, not the hint.
    FragmentManager fm = getRootFragmentManager(this);
    if (fm == null) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Unable to register fragment with root, ancestor detached");
      }
      return;
    }

    // A failed lookup is logged and swallowed, so attach still completes, just without a
    // registered parent.
    try {
      registerWithRootRequestManager(getContext(), fm);
    } catch (IllegalStateException e) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Unable to register fragment with root", e);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    fragmentLifecycle.c();
    // Runs on both destroy and detach; the second call does nothing because the parent was already
    // nulled.
    unregisterWithParent();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so a detached fragment stops reporting the hint as its parent.
    parentFragmentHint = null;
    unregisterWithParent();
  }

  @Override
  public void onStart() {
    super.onStart();
    fragmentLifecycle.d();
  }

  @Override
  public void onStop() {
    super.onStop();
    fragmentLifecycle.e();
  }

  @Override
  public String toString() {
    return super.toString() + "{parent=" + getEffectiveParentFragment() + "}";
  }

  private class DescendantRequestManagers implements RequestManagerTreeNode {
    DescendantRequestManagers() {
    }

    @Override
    public Set<RequestManager> getDescendantRequestManagers() {
      final Set<RequestManagerFragment> descendantFragments = getDescendantRequestManagerFragments();
      final Set<RequestManager> descendants = new HashSet<>(descendantFragments.size());
      for (RequestManagerFragment fragment : descendantFragments) {
        // Fragments with no request manager yet are skipped, so the result never holds null.
        if (fragment.getRequestManager() != null) {
          descendants.add(fragment.getRequestManager());
        }
      }

      return descendants;
    }

    @Override
    public String toString() {
      return super.toString() + "{fragment=" + RequestManagerFragment.this + "}";
    }
  }
}
