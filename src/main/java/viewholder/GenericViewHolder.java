package viewholder;

import android.view.View;

/**
 * One row of a {@link adapters.BaseListAdapter}: the adapter inflates getLayoutId(), hands the
 * view to bindViews once, and calls bind for every item shown in it and reset when the row is
 * recycled.
 */
public abstract class GenericViewHolder<T> {

    public abstract int getLayoutId();

    public abstract void bindViews(View view);

    public abstract void bind(T item, int position);

    public abstract void reset();
}
