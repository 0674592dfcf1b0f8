/*
 * Listener told when a container is picked or when a refresh is requested.
 */
package container.callbacks;

import com.welrozo.data.model.ContainerModel;

public interface ContainerSelectionListener {
    void onContainerSelected(ContainerModel container);
    void onRefresh();
}
