package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class used internally to wrap a new renderer returned by an RecyclerView.Adapter.
 * {@link BaseViewHolder#getView()} in a {@link RecyclerView.ViewHolder} object that can be managed by
 * the List or Grid view.
 */
public class RendererViewHolder extends RecyclerView.ViewHolder {
    /**
     * onBindViewHolder reaches the renderer through this field; the ViewHolder itself only knows
     * the root view.
     */
    private final BaseViewHolder renderer;

    /**
     * Wrap the {@link BaseViewHolder} given using its root view.
     *
     * @param renderer a renderer to use
     */
    public RendererViewHolder(BaseViewHolder renderer) {
        // getView() must already return the inflated view, so create runs before wrapping, as
        // build does.
        super(renderer.getView());
        this.renderer = renderer;
    }

    /**
     * Return the {@link BaseViewHolder} presented by the wrapper.
     *
     * @return {@link BaseViewHolder} instance
     */
    public BaseViewHolder getRenderer() {
        return renderer;
    }
}
