/*
 * Keeps a set of lifecycle targets that are only weakly referenced, and relays onStart, onStop and
 * onDestroy to every target still present when the event arrives.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Weakly holds lifecycle targets and forwards lifecycle events to them.
 */
public final class LifecycleListenerSet implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a target that nothing else references can be dropped by the
     * garbage collector without a call to removeLifecycleTarget; adding an equal target twice
     * keeps one entry.
     */
    private final Set<RemoveEmptyUsageRows.LifecycleTarget<?>> lifecycleListeners =
            Collections.newSetFromMap(new WeakHashMap<RemoveEmptyUsageRows.LifecycleTarget<?>, Boolean>());

    public void clear() {
        lifecycleListeners.clear();
    }

    public List<RemoveEmptyUsageRows.LifecycleTarget<?>> getLifecycleTargets() {
        return HasSelectedFieldMaps.CollectionUtils.toList(lifecycleListeners);
    }

    /**
     * Adds a lifecycle target.
     */
    public void addLifecycleTarget(RemoveEmptyUsageRows.LifecycleTarget<?> target) {
        lifecycleListeners.add(target);
    }

    /**
     * Removes a lifecycle target.
     */
    public void removeLifecycleTarget(RemoveEmptyUsageRows.LifecycleTarget<?> target) {
        lifecycleListeners.remove(target);
    }

    @Override
    public void onDestroy() {
        // Iterates the list built from the set by toList rather than the set itself; onStart and
        // onStop follow the same pattern.
        for (RemoveEmptyUsageRows.LifecycleTarget<?> target : HasSelectedFieldMaps.CollectionUtils.toList(lifecycleListeners)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (RemoveEmptyUsageRows.LifecycleTarget<?> target : HasSelectedFieldMaps.CollectionUtils.toList(lifecycleListeners)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (RemoveEmptyUsageRows.LifecycleTarget<?> target : HasSelectedFieldMaps.CollectionUtils.toList(lifecycleListeners)) {
            target.onStop();
        }
    }


}
