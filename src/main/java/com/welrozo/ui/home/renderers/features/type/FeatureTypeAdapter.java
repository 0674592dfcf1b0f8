/*
 * Shows a two-level list of header rows and feature type rows built over one untyped item list.
 * getItemType tags each item by its class, and createViewHolder turns that tag back into the
 * matching holder. Every child holder gets the same matcher and select-mode flag.
 */
package com.welrozo.ui.home.renderers.features.type;

import com.welrozo.data.model.feature.FeatureTypeModel;

import featuretype.FeatureTypeHeader;
import app.feature.type.FeatureTypeMatcher;
import adapters.BaseListAdapter;
import viewholder.GenericViewHolder;

import java.util.List;

public class FeatureTypeAdapter extends BaseListAdapter {

    // View types: group headers and feature types
    private final int parentType = 1;
    private final int childType = 2;

    private final FeatureTypeMatcher listener;
    private final boolean selectMode;

    public FeatureTypeAdapter(List items, FeatureTypeMatcher listener, boolean selectMode) {
        super(items);
        this.listener = listener;
        this.selectMode = selectMode;
    }

    @Override
    public GenericViewHolder<Object> createViewHolder(Object o) {
        // The tag arrives as a boxed Integer and is unboxed here, and any tag other than 1 or 2
        // produces null.
        switch ((int) o) {
            case parentType: return new FeatureTypeAdapter$ParentViewHolder();
            case childType: return new FeatureTypeAdapter$ChildViewHolder(listener, selectMode);
            default:
                return null;
        }
    }

    @Override
    public Object getItemType(Object object) {

        if (object instanceof FeatureTypeHeader) {
            return parentType;
        } else if (object instanceof FeatureTypeModel) {
            return childType;
        }

        // An item that is neither a header nor a feature type fails here instead of getting the
        // wrong kind of row.
        throw new RuntimeException("Unsupported type " + object);
    }
}
