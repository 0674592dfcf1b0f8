package com.welrozo.ui.home.renderers;

import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.ui.home.pro.upgrade.ProFeature;

import java.util.Arrays;

/**
 * One holder. Header and feature rows share item_pro_feature and differ only in how they are
 * bound.
 */
public class ProFeatureRenderer extends RendererBuilder<ProFeature> {

    public ProFeatureRenderer() {
        super(Arrays.asList(
                new ProFeatureAdapter$ViewHolder(R.layout.item_pro_feature)
        ));
    }

    @Override
    protected Class getPrototypeClass(ProFeature item) {
        return ProFeatureAdapter$ViewHolder.class;
    }

}
