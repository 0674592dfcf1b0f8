package com.welrozo.ui.home.renderers.herds;

import com.welrozo.data.model.livestock.HerdModel;

import java.util.List;

/**
 * A livestock type and its herds: the group row of the herds list and tree.
 */
public class HerdHeaderListItem {
    public final String type;
    public final List<HerdModel> children;

    public HerdHeaderListItem(String type, List<HerdModel> children) {
        this.type = type;
        this.children = children;
    }
}
