package app.recycler;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

/**
 * One row renderer of a {@link MultiTypeAdapter}. The instances given to a {@link RendererBuilder}
 * are prototypes: each row gets a copy, which inflates and binds its layout in onCreate and shows
 * its item in render.
 */
public abstract class BaseViewHolder<T> implements Cloneable {

    private final int layoutId;
    private View view;
    private T item;
    private int position;

    public BaseViewHolder(int layoutId) {
        this.layoutId = layoutId;
    }

    public void onCreate(T item, LayoutInflater inflater, ViewGroup parent) {
        this.item = item;
        this.view = inflate(inflater, parent);
    }

    /**
     * Inflates the row and binds its views (Butter Knife).
     */
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(layoutId, parent, false);
        ButterKnife.bind(this, v);
        return v;
    }

    public abstract void render();

    @SuppressWarnings("unchecked")
    public BaseViewHolder<T> copy() {
        try {
            return (BaseViewHolder<T>) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public T getContent() {
        return item;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getItemPosition() {
        return position;
    }

    public int getPosition() {
        return position;
    }

    public View getView() {
        return view;
    }

    public View getRootView() {
        return view;
    }

    public View getItemView() {
        return view;
    }

    protected int getColor(int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    protected Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(view.getContext(), drawableRes);
    }
}
