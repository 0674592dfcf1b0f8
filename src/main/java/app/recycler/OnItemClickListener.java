package app.recycler;

/**
 * Receives the tapped item together with its adapter position.
 */
public interface OnItemClickListener<Item> {
    /**
     * @param item Model representing the clicked view
     * @param position The exact position of the clicked view in the adapter
     */
    public void onItemClick (Item item, int position);
}
