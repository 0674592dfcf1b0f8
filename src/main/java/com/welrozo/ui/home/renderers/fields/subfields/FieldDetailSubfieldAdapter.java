/*
 * Adapts a mixed list of SubfieldSection headers and SubieldListItemContainer rows. getItemType
 * maps each item to an integer type, and createViewHolder builds the matching holder. The adapter
 * also acts as the ViewTypeDelegate passed to each child holder, which reads its area units
 * through getAccountPreferences.
 */
package com.welrozo.ui.home.renderers.fields.subfields;

import adapters.BaseListAdapter;
import viewholder.GenericViewHolder;
import app.recycler.OnItemLongClickListener;
import media.gallery.ViewTypeDelegate;
import sections.SubfieldSection;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.user.AccountPreferences;

import java.util.List;

public class FieldDetailSubfieldAdapter extends BaseListAdapter implements ViewTypeDelegate {
    private final OnItemLongClickListener<FieldModel> listener;
    private AccountPreferences preferences;

    /**
     * The two type codes must stay distinct, because they also serve as the switch case labels
     * below.
     */
    private final int parentType = 1;
    private final int childType = 2;

    public FieldDetailSubfieldAdapter(List models, OnItemLongClickListener<FieldModel> listener, AccountPreferences preferences) {
        super(models);
        this.listener = listener;
        this.preferences = preferences;
    }

    @Override
    public GenericViewHolder<Object> createViewHolder(Object type) {
        // The type arrives boxed from getItemType and is unboxed here. Any code other than 1 or 2
        // throws.
        switch ((int)type) {
            case parentType:
                return new FieldDetailSubfieldAdapter$ParentViewHolder();
            case childType:
                return new FieldDetailSubfieldAdapter$ChildViewHolder(
                        this.listener,
                        this
                );
            default:
                throw new RuntimeException("Type not supported: type=" + type);
        }
    }

    @Override
    public Object getItemType(Object item) {
        if (item instanceof SubfieldSection) {
            return parentType;
        }
        else if (item instanceof SubieldListItemContainer) {
            return childType;
        }
        // Items of any other class, or null, throw instead of falling back to a default type.
        throw new RuntimeException("Type not supported: type=" + item);
    }

    @Override
    public AccountPreferences getAccountPreferences() {
        return preferences;
    }
}
