/*
 * Listener for opening or toggling selection of a container, plus a check for whether a given
 * container id may be opened.
 */
package container.callbacks;

import com.welrozo.data.model.ContainerModel;

public interface ContainerActionListener {
    void onOpen(ContainerModel container);
    void onToggle(ContainerModel container, boolean isSelected);
    boolean canOpen(String containerId);
}
