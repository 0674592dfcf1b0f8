/*
 * Builds a generic value picker list whose one prototype renders every item of type T. It uses
 * item_value_picker by default, or a caller-supplied layout that must contain the same required
 * view ids.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.RendererBuilder;

import com.welrozo.R;
import media.gallery.ItemSource;

import java.util.Arrays;

public class ValuePickerRenderer<T> extends RendererBuilder<T> {

    public ValuePickerRenderer(ItemSource<T> selector) {
        this(R.layout.item_value_picker, selector);
    }

    public ValuePickerRenderer(int res, ItemSource<T> selector) {
        super(Arrays.asList(
                new ValuePickerAdapter$ViewHolder<>(res, selector)
        ));
    }

    @Override
    protected Class getPrototypeClass(T item) {
        return ValuePickerAdapter$ViewHolder.class;
    }

}
