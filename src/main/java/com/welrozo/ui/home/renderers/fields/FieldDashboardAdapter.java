/*
 * Maps each entry of a mixed dashboard list to one of five integer view types, and builds the
 * matching view holder for each type. getItemType sorts an item by its runtime class, and
 * createViewHolder turns that integer back into a holder. The two methods must stay in step: an
 * item with no matching branch, or a type with no case, throws a RuntimeException. The listener
 * and preferences are kept here and handed to the child holders, and the child and total-size
 * holders also receive the adapter itself.
 */
package com.welrozo.ui.home.renderers.fields;

import app.list.ExpandableFieldItem;

import app.recycler.OnItemLongClickListener;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.user.AccountPreferences;

import fieldseparators.SpacerItem;

import java.util.List;

import media.gallery.ViewTypeDelegate;

import adapters.BaseListAdapter;

import viewholder.GenericViewHolder;

public class FieldDashboardAdapter extends BaseListAdapter
        implements ViewTypeDelegate {

    /**
     * The five view-type ids must stay distinct because createViewHolder switches on them. Being
     * final with constant initialisers is what lets them serve as case labels.
     */
    private final int viewTypeParent = 1;
    private final int viewTypeChildExpanded = 2;
    private final int viewTypeChild = 3;
    private final int viewTypeTotalSize = 4;
    private final int viewTypeArchived = 5;

    private final OnItemLongClickListener<FieldModel> listener;
    /**
     * This field is not final because setPreferences can replace it after construction. Holders
     * given this adapter can reach the newest value through getAccountPreferences.
     */
    private AccountPreferences preferences;

    public FieldDashboardAdapter(List items, OnItemLongClickListener<FieldModel> listener, AccountPreferences preferences) {
        super(items);

        this.listener = listener;
        this.preferences = preferences;
    }

    @Override
    public GenericViewHolder<Object> createViewHolder(Object type) {
        switch ((Integer)type) {
            case viewTypeParent:
                return new FieldDashboardAdapter$ParentViewHolder();
            case viewTypeChildExpanded:
                // Both child view types use one holder class, and the boolean tells the expanded
                // variant from the plain one.
                return new FieldDashboardAdapter$ChildViewHolder(listener, true, this);
            case viewTypeChild:
                return new FieldDashboardAdapter$ChildViewHolder(listener, false, this);
            case viewTypeTotalSize:
                return new FieldDashboardAdapter$TotalSizeViewHolder(this);
            case viewTypeArchived:
                return new FieldDashboardAdapter$ArchivedViewHolder();
            default:
                throw new RuntimeException("Type not supported: type=" + type);
        }
    }

    @Override
    public Object getItemType(Object item) {
        if (item instanceof ExpandableFieldItem) {
            return viewTypeParent;
        } else if (item instanceof FieldUngroupedListItemContainer) {
            return viewTypeChild;
        } else if (item instanceof FieldListItemContainer) {
            return viewTypeChildExpanded;
        } else if (item instanceof Float) {
            return viewTypeTotalSize;
        } else if (item instanceof SpacerItem) {
            return viewTypeArchived;
        } else {
            throw new RuntimeException("Type not supported: type=" + item);
        }
    }

    @Override
    public AccountPreferences getAccountPreferences() {
        return preferences;
    }

    public void setPreferences(AccountPreferences preferences) {
        this.preferences = preferences;
    }
}
