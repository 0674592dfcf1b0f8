/*
 * View contract for container items: it handles long-clicks on a ContainerModel and decides
 * whether the item is shown for a given farm.
 */
package media.gallery;

import app.recycler.OnItemLongClickListener;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.farm.Farm;

public interface ContainerItemView extends OnItemLongClickListener<ContainerModel> {
    boolean isVisibleFor(Farm farm);
}
