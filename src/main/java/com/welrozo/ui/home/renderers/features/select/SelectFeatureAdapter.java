/*
 * Builds the selection list's renderer from two prototype view holders, a feature-type header and
 * a feature row, and passes each the listeners and account preferences it uses. getPrototypeClass
 * sends SelectFeatureListItem instances to the feature row and every other SelectableItem to the
 * header.
 */
package com.welrozo.ui.home.renderers.features.select;

import com.welrozo.R;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.user.AccountPreferences;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemClickListener;
import app.recycler.RendererBuilder;

import feature.tree.SelectableItem;

import feature.type.FeatureTypeListener;

import media.gallery.HighlightableViewHolder;

import java.util.Arrays;

public class SelectFeatureAdapter  extends RendererBuilder<SelectableItem> {
    public SelectFeatureAdapter(HighlightableViewHolder.SearchTextProvider searchTextProvider,
                                OnItemClickListener<FeatureModel> listener,
                                FeatureTypeListener filterListener,
                                Farm farm,
                                AccountPreferences preferences) {
        super(Arrays.asList(new BaseViewHolder[]{
                new SelectFeatureAdapter$ViewHolderHeader(R.layout.item_field_select_header, filterListener, preferences),
                new SelectFeatureAdapter$ViewHolderFeature(R.layout.item_field_select, searchTextProvider, listener, farm, preferences)}));
    }

    @Override
    protected Class getPrototypeClass(SelectableItem item) {
        // Any item that is not a SelectFeatureListItem falls through to the header holder, which
        // casts its content to FeatureTypeItem.
        if (item instanceof SelectFeatureListItem) {
            return SelectFeatureAdapter$ViewHolderFeature.class;
        }

        return SelectFeatureAdapter$ViewHolderHeader.class;
    }
}
