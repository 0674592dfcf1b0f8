/*
 * Drives a two-level list in which FeatureTypeItem entries become header rows and FeatureScore
 * entries become feature rows. getItemType turns each item into key 1 or 2. createViewHolder
 * builds the matching holder from that key and hands each feature row the shared listener and
 * preferences.
 */
package com.welrozo.ui.home.renderers.features;

import adapters.BaseListAdapter;
import viewholder.GenericViewHolder;
import app.recycler.OnItemLongClickListener;
import feature.tree.FeatureScore;
import feature.tree.FeatureTypeItem;

import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.user.AccountPreferences;

import java.util.List;

public class FeatureAdapter extends BaseListAdapter {
    private final int parentViewType = 1;
    private final int childViewType = 2;

    private OnItemLongClickListener<FeatureModel> listener;

    private AccountPreferences preferences;

    public FeatureAdapter(List items, OnItemLongClickListener<FeatureModel> onClickListener, AccountPreferences preferences) {
        super(items);

        this.listener = onClickListener;
        this.preferences = preferences;
    }

    @Override
    public GenericViewHolder<Object> createViewHolder(Object key) {
        // The key must be an Integer, or the cast throws ClassCastException.
        int type = (Integer) key;
        switch (type) {
            case parentViewType: return new FeatureAdapter$ParentViewHolder();
            case childViewType: return new FeatureAdapter$ChildViewHolder(this.listener, this.preferences);
        }

        return null;
    }

    @Override
    public Object getItemType(Object item) {
        // Any other item yields -1, for which createViewHolder matches no case and returns null.
        Object returnedKey = -1;
        if(item instanceof FeatureTypeItem) {
            returnedKey = parentViewType;
        }
        else if(item instanceof FeatureScore) {
            returnedKey = childViewType;
        }
        return returnedKey;
    }
}
