package app.recycler;

/**
 * Long-press callback; only the item is passed, no position.
 */
public interface OnItemLongClickListener<Item> {
    /**
     * @param item Model representing the clicked view
     */
    public void onItemLongClick(Item item);
}
