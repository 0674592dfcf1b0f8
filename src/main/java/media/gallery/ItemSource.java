/*
 * Long-click listener that can also return the item it stands for.
 */
package media.gallery;

import app.recycler.OnItemLongClickListener;

public interface ItemSource<T> extends OnItemLongClickListener<T> {
    T getItem();
}
