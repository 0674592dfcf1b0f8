package app.recycler;

/**
 * Called for both checking and unchecking; isChecked tells which.
 */
public interface OnItemCheckedListener<Item> {
    /**
     * @param item Model representing the clicked view
     * @param isChecked If the click marked or unmarked the item
     */
    void onItemChecked(Item item, boolean isChecked);
}
