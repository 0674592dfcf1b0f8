/*
 * Builds a list renderer from two view-holder prototypes, a header holder and a field-row holder,
 * and sends each list item to one of them by its type. The header holder gets the usage-selection
 * listener and the account preferences. The field holder also gets the search-text provider, the
 * click listener, the selector type and the farm.
 */
package com.welrozo.ui.home.renderers.fields.select;

import app.list.FieldListItem;
import app.recycler.OnItemClickListener;
import app.recycler.RendererBuilder;
import media.gallery.HighlightableViewHolder;
import listeners.UsageSelectionListener;

import com.welrozo.R;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;

import java.util.Arrays;

public class SelectFieldAdapter extends RendererBuilder<FieldListItem> {

    public SelectFieldAdapter(
            HighlightableViewHolder.SearchTextProvider searchTextProvider,
            final OnItemClickListener<FieldModel> listener,
            UsageSelectionListener usageSelectionListener,
            FieldSelectorFragment.FieldSelectorType type,
            Farm farm,
            AccountPreferences preferences
            ) {
        super(Arrays.asList(
                new SelectFieldAdapter$ViewHolderHeader(R.layout.item_field_select_header, usageSelectionListener, preferences),
                new SelectFieldAdapter$ViewHolderField(R.layout.item_field_select, searchTextProvider, listener, type, farm, preferences)
        ));
    }

    @Override
    protected Class getPrototypeClass(FieldListItem item) {
        // Only SelectFieldListItem instances get the field-row holder. Every other item falls
        // through to the header holder, including null, because instanceof is false for null.
        if (item instanceof SelectFieldListItem) {
            return SelectFieldAdapter$ViewHolderField.class;
        }
        return SelectFieldAdapter$ViewHolderHeader.class;
    }


}
